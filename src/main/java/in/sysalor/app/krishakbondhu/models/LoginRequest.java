/*
 * Holds the sign-in fields, which are filled through setters; there are no getters.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * The body of /oauth/token.
 */
public class LoginRequest {
    private String username;
    private String password;
    private String imei;
    private String grant_type;
    /**
     * Latitude and longitude are primitive doubles, so a login without a location fix sends 0.0
     * for each.
     */
    private double latitude;
    private double longitude;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
