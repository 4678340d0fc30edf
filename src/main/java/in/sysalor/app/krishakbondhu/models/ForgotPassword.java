package in.sysalor.app.krishakbondhu.models;

/**
 * The answer of GET /api/forget_password: the user the OTP was made for and the mobile it went to.
 */
public class ForgotPassword {
    /**
     * There are no setters. The fields are set only by deserializing the answer.
     */
    private int user_id;
    private String mobile;

    public int getUser_id() {
        return user_id;
    }

    public String getMobile() {
        return mobile;
    }
}
