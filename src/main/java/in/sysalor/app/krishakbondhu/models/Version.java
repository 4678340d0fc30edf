/*
 * Holds one version record: an id, an app version string with a default, a URL and three int
 * fields. The accessors pass values through unchanged. toString and toJson render the fields as
 * text and as JSON through Gson.
 */
package in.sysalor.app.krishakbondhu.models;

import com.google.gson.Gson;

public class Version {
    /**
     * id is a long, unlike the int ids of the other model classes.
     */
    private long id;
    /**
     * app_version starts as "1.0.0" rather than null. When Gson builds the object through the
     * no-arg constructor, that default is kept if the JSON has no app_version key.
     */
    private String app_version = "1.0.0";
    private String version_url;
    /**
     * lg_data, mouza and village are primitive ints, so they read 0 when never set.
     */
    private int lg_data;
    private int mouza;
    private int village;

    public Version() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public int getLg_data() {
        return lg_data;
    }

    public void setLg_data(int lg_data) {
        this.lg_data = lg_data;
    }

    public int getMouza() {
        return mouza;
    }

    public void setMouza(int mouza) {
        this.mouza = mouza;
    }

    public int getVillage() {
        return village;
    }

    public void setVillage(int village) {
        this.village = village;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    @Override
    public String toString() {
        return "Version{" +
                "id=" + id +
                ", app_version='" + app_version + '\'' +
                ", version_url='" + version_url + '\'' +
                ", lg_data=" + lg_data +
                ", mouza=" + mouza +
                ", village=" + village +
                '}';
    }

    /**
     * Primitive fields are always written; for example, an unset village appears as "village":0.
     * version_url is omitted while it is null, because Gson skips nulls by default.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }
}
