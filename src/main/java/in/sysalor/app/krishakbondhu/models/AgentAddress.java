/*
 * A plain holder with a getter and setter for each field and no checks. Its 15 fields match, name
 * for name, the agent_address-prefixed columns of the users table in Migrations.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * An agent's address and address proof.
 */
public class AgentAddress {
    /**
     * The address record's own id, separate from agent_id below.
     */
    private int id;
    /**
     * The agent this address belongs to.
     */
    private int agent_id;
    /**
     * resetFarmer copies this id and the district name into each new farmer's address.
     */
    private int district_id;
    private String district;
    /**
     * resetFarmer also copies this id and the block name into each new farmer.
     */
    private int block_id;
    private String block;
    /**
     * The int ids default to 0 when the source gives no value.
     */
    private int gram_panchayat_id;
    private String gram_panchayat;
    private int village_id;
    private String village;
    private String address;
    /**
     * Text here, and TEXT in the users table, while a farmer's pincode column is INTEGER.
     */
    private String pincode;
    /**
     * The three proof fields are held as text, the image included.
     */
    private String address_proof_type;
    private String address_proof_type_id;
    private String address_proof_image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAddress_proof_type() {
        return address_proof_type;
    }

    public void setAddress_proof_type(String address_proof_type) {
        this.address_proof_type = address_proof_type;
    }

    public String getAddress_proof_type_id() {
        return address_proof_type_id;
    }

    public void setAddress_proof_type_id(String address_proof_type_id) {
        this.address_proof_type_id = address_proof_type_id;
    }

    public String getAddress_proof_image() {
        return address_proof_image;
    }

    public void setAddress_proof_image(String address_proof_image) {
        this.address_proof_image = address_proof_image;
    }
}
