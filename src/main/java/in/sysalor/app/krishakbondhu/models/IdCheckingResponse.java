/*
 * Holder with getters and no setters, so app code can only read it. Places are names only, with no
 * ids, unlike FarmerAddress.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * The registration found for an id number by /api/search_id.
 */
public class IdCheckingResponse {
    private String name;
    private String ack;
    private String kb_no;
    private String district;
    private String block;
    private String gram_panchayat;
    private String village;
    /**
     * An int, so a pincode missing from the data reads 0 and leading zeros are lost.
     */
    private int pincode;
    private String post_office;
    private String police_station;

    public String getName() {
        return name;
    }

    public String getAck() {
        return ack;
    }

    public String getKb_no() {
        return kb_no;
    }

    public String getDistrict() {
        return district;
    }

    public String getBlock() {
        return block;
    }

    public String getGram_panchayat() {
        return gram_panchayat;
    }

    public String getVillage() {
        return village;
    }

    public int getPincode() {
        return pincode;
    }

    public String getPost_office() {
        return post_office;
    }

    public String getPolice_station() {
        return police_station;
    }
}
