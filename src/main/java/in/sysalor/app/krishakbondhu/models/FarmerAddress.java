/*
 * Plain bean for one address. Each level of the place hierarchy (district, block, gram panchayat,
 * village) is held as an int id next to its name, and nothing here checks that an id matches its
 * name or that the levels belong together. Post office and police station are free text with no
 * id.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * A farmer's address, with the ids and names of its district, block, panchayat and village.
 */
public class FarmerAddress {
    /**
     * An int, so an address that was never given an id reads 0.
     */
    private int id;
    private String address;
    private String post_office;
    private String police_station;
    private int district_id;
    private String district;
    private int block_id;
    private String block;
    /**
     * This class names the level gram_panchayat, while Campaigning names the same level panchayat;
     * code copying between the two must map the names by hand.
     */
    private int gram_panchayat_id;
    private String gram_panchayat;
    private int village_id;
    private String village;
    /**
     * Stored as a number, so the pincode can't keep leading zeros or spaces, and an unset one
     * reads 0.
     */
    private int pincode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPost_office() {
        return post_office;
    }

    public void setPost_office(String post_office) {
        this.post_office = post_office;
    }

    public String getPolice_station() {
        return police_station;
    }

    public void setPolice_station(String police_station) {
        this.police_station = police_station;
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

    public int getGram_panchayat_id() {
        return gram_panchayat_id;
    }

    public void setGram_panchayat_id(int gram_panchayat_id) {
        this.gram_panchayat_id = gram_panchayat_id;
    }

    public String getGram_panchayat() {
        return gram_panchayat;
    }

    public void setGram_panchayat(String gram_panchayat) {
        this.gram_panchayat = gram_panchayat;
    }

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public int getPincode() {
        return pincode;
    }

    public void setPincode(int pincode) {
        this.pincode = pincode;
    }
}
