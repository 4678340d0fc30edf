package in.sysalor.app.krishakbondhu.models;

/**
 * The answer of /api/agent_profiles: the logged-in user, the server's public key and the last acknowledgement number.
 */
public class LoginExtra {
    private User user;
    private String public_key;
    private String last_ack;

    public User getUser() {
        return user;
    }

    public String getPublic_key() {
        return public_key;
    }

    public String getLast_ack() {
        return last_ack;
    }

    /**
     * last_ack is the only field with a setter, so it can be changed locally after the answer is
     * read.
     */
    public void setLast_ack(String last_ack) {
        this.last_ack = last_ack;
    }
}
