/*
 * Holds one promotional camp entry as a plain bean whose values are set one by one and then turned
 * into JSON by toJson. Each place level (district, block, panchayat) is kept twice, as a numeric
 * id and as its name, and nothing here keeps the pair in step.
 */
package in.sysalor.app.krishakbondhu.models;

import com.google.gson.Gson;

/**
 * A camp (promotional) entry with its place, BTL type, location and two photos.
 */
public class Campaigning {
    /**
     * The agent is an int id while the user id below is a String; both reach the JSON under these
     * exact field names.
     */
    private int agent_id;
    private String user_id;
    private int district_id;
    private String district;
    private int block_id;
    private String block;
    private int panchayat_id;
    private String panchayat;
    private String promo_type;
    /**
     * Latitude and longitude are primitive doubles, so an entry whose location was never set still
     * carries 0.0 for each instead of leaving them out.
     */
    private double latitude;
    private double longitude;
    private String image1;
    private String image2;

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public int getPanchayat_id() {
        return panchayat_id;
    }

    public void setPanchayat_id(int panchayat_id) {
        this.panchayat_id = panchayat_id;
    }

    public void setPanchayat(String panchayat) {
        this.panchayat = panchayat;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(String promo_type) {
        this.promo_type = promo_type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    /**
     * Gson writes each field under its Java name, so these snake_case names are the JSON keys and
     * renaming a field changes the output. Under Gson's default settings, String fields that are
     * still null are left out, while ints and doubles always appear. A new Gson is built on each
     * call.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
