/*
 * Aggregates one farmer's record: identifiers, email, mobile, image, the _by_gd status and
 * remarks, fill-up date, and nested address, profile, bank and nominee objects. It also holds
 * lists of ID cards and cultivable land, plus a self-declaration flag and image. Nested objects
 * and lists start as fresh instances, so a new Farmer can be filled step by step without null
 * checks until a setter stores null. Getters return the live objects and setters store the passed
 * references, so changes made through them alter this Farmer directly. toJson writes the whole
 * object graph with a default Gson.
 */
package in.sysalor.app.krishakbondhu.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Farmer {
    /**
     * Primitive long, so it is 0 until an id is set.
     */
    private long id;
    private String acknowledgement_no;
    private String duare_sarkar_id;
    private String email;
    /**
     * Starts as a new Mobile, so getMobile_no() is non-null until setMobile_no(null) is called.
     */
    private Mobile mobile_no = new Mobile();
    private String image;
    private boolean status_by_gd;
    private String remarks_by_gd;
    private String fillup_date;

    /**
     * SerializedName maps this camelCase field to the key farmer_address, both in toJson and when
     * Gson parses a Farmer.
     */
    @SerializedName("farmer_address")
    private FarmerAddress farmerAddress = new FarmerAddress();
    @SerializedName("farmer_profile")
    private FarmerProfile farmerProfile = new FarmerProfile();
    @SerializedName("farmer_bank")
    private FarmerBank farmerBank = new FarmerBank();
    @SerializedName("nominee_details")
    private NomineeDetails nomineeDetails = new NomineeDetails();
    /**
     * The JSON key farmer_id_details maps to idCards; adding through getIdCards() changes this
     * list in place.
     */
    @SerializedName("farmer_id_details")
    private List<IDCard> idCards = new ArrayList<>();
    @SerializedName("cultivable_land_details")
    private List<LandDetails> landDetails = new ArrayList<>();
    /**
     * Primitive boolean, so a missing key leaves it false rather than null.
     */
    private boolean self_declaration;
    private String self_declaration_image;

    /**
     * Gson calls a no-arg constructor when one is present, so the field initializers run and
     * nested objects exist after parsing, even for absent keys.
     */
    public Farmer(){}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAcknowledgement_no() {
        return acknowledgement_no;
    }

    public void setAcknowledgement_no(String acknowledgement_no) {
        this.acknowledgement_no = acknowledgement_no;
    }

    public String getDuare_sarkar_id() {
        return duare_sarkar_id;
    }

    public void setDuare_sarkar_id(String duare_sarkar_id) {
        this.duare_sarkar_id = duare_sarkar_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Mobile getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(Mobile mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isStatus_by_gd() {
        return status_by_gd;
    }

    public void setStatus_by_gd(boolean status_by_gd) {
        this.status_by_gd = status_by_gd;
    }

    public String getRemarks_by_gd() {
        return remarks_by_gd;
    }

    public void setRemarks_by_gd(String remarks_by_gd) {
        this.remarks_by_gd = remarks_by_gd;
    }

    public String getFillup_date() {
        return fillup_date;
    }

    public void setFillup_date(String fillup_date) {
        this.fillup_date = fillup_date;
    }

    public FarmerAddress getFarmerAddress() {
        return farmerAddress;
    }

    public void setFarmerAddress(FarmerAddress farmerAddress) {
        this.farmerAddress = farmerAddress;
    }

    public FarmerProfile getFarmerProfile() {
        return farmerProfile;
    }

    public void setFarmerProfile(FarmerProfile farmerProfile) {
        this.farmerProfile = farmerProfile;
    }

    public FarmerBank getFarmerBank() {
        return farmerBank;
    }

    public void setFarmerBank(FarmerBank farmerBank) {
        this.farmerBank = farmerBank;
    }

    public List<IDCard> getIdCards() {
        return idCards;
    }

    /**
     * Stores the given list itself, so the caller and this Farmer share one list afterwards.
     */
    public void setIdCards(List<IDCard> idCards) {
        this.idCards = idCards;
    }

    public List<LandDetails> getLandDetails() {
        return landDetails;
    }

    public void setLandDetails(List<LandDetails> landDetails) {
        this.landDetails = landDetails;
    }

    public NomineeDetails getNomineeDetails() {
        return nomineeDetails;
    }

    public void setNomineeDetails(NomineeDetails nomineeDetails) {
        this.nomineeDetails = nomineeDetails;
    }

    public boolean isSelf_declaration() {
        return self_declaration;
    }

    public void setSelf_declaration(boolean self_declaration) {
        this.self_declaration = self_declaration;
    }

    public String getSelf_declaration_image() {
        return self_declaration_image;
    }

    public void setSelf_declaration_image(String self_declaration_image) {
        this.self_declaration_image = self_declaration_image;
    }

    @Override
    public String toString() {
        return "Farmer{" +
                "id=" + id +
                ", acknowledgement_no='" + acknowledgement_no + '\'' +
                ", duare_sarkar_id='" + duare_sarkar_id + '\'' +
                ", email='" + email + '\'' +
                ", mobile_no=" + mobile_no +
                ", image='" + image + '\'' +
                ", status_by_gd=" + status_by_gd +
                ", remarks_by_gd='" + remarks_by_gd + '\'' +
                ", fillup_date='" + fillup_date + '\'' +
                ", farmerAddress=" + farmerAddress +
                ", farmerProfile=" + farmerProfile +
                ", farmerBank=" + farmerBank +
                ", nomineeDetails=" + nomineeDetails +
                ", idCards=" + idCards +
                ", landDetails=" + landDetails +
                ", self_declaration=" + self_declaration +
                ", self_declaration_image='" + self_declaration_image + '\'' +
                '}';
    }

    /**
     * Builds a new Gson on each call with default settings. It writes every non-transient field,
     * including un-annotated ones, omits null values, and writes nested objects and lists
     * recursively. Keys come from SerializedName where set, otherwise from field names such as
     * mobile_no.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
