/*
 * Both numbers are Strings, so leading zeros or a country code stay as typed; either one may be
 * null.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * A farmer's primary and secondary mobile numbers.
 */
public class Mobile {
    private String primary;
    private String secondary;

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }
}
