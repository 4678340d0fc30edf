package in.sysalor.app.krishakbondhu.models;

/**
 * The answer of /oauth/token: the token, or the error description of a refused login.
 */
public class LoginResponse {
    /**
     * On a refused login the token is null and error_description holds the reason. Check the token
     * before using it.
     */
    private String access_token;
    private String token_type;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getError_description() {
        return error_description;
    }
}
