/*
 * Holds one farmer record's fields: name, reference number, farmer id, KB number, Aadhaar number,
 * upload and verification flags, and phone number. Each is mapped to a snake_case JSON key through
 * SerializedName and marked with Expose. Date of birth, age and a local Aadhaar image path carry
 * no annotations. A Gson built with excludeFieldsWithoutExposeAnnotation leaves those three out of
 * JSON in both directions, while a default Gson still includes them. Implementing Serializable
 * also lets the whole object pass through Java serialization, such as an Android Intent or Bundle.
 */
package in.sysalor.app.krishakbondhu.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    @SerializedName("farmer_name")
    @Expose
    private String farmerName;
    @SerializedName("aadhaar_uploaded")
    @Expose
    private Boolean aadhaarUploaded;
    @SerializedName("reference_no")
    @Expose
    private String referenceNo;
    @SerializedName("aadhaar_verified")
    @Expose
    private Boolean aadhaarVerified;
    @SerializedName("farmer_id")
    @Expose
    private Integer farmerId;

    @SerializedName("aadhaar_no")
    @Expose
    private String aadhaarNo;

    @SerializedName("kb_no")
    @Expose
    private String kbNo;

    @SerializedName("phone_no")
    @Expose
    private String phoneNo;

    /**
     * Has no SerializedName, so when Gson does include it, the key is the field name dob as
     * spelled.
     */
    private String dob;
    /**
     * Boxed, like farmerId, so null means unset rather than zero.
     */
    private Integer age;
    /**
     * Holds a path string on the device, separate from the aadhaarUploaded flag, which is not
     * updated when this is set.
     */
    private String localAadhaarImage;


    public Integer getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public String getKbNo() {
        return kbNo;
    }

    public void setKbNo(String kbNo) {
        this.kbNo = kbNo;
    }

    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }


    /**
     * May return null, so test it with Boolean.TRUE.equals(...) rather than unboxing it directly.
     */
    public Boolean getAadhaarUploaded() {
        return aadhaarUploaded;
    }

    public void setAadhaarUploaded(Boolean aadhaarUploaded) {
        this.aadhaarUploaded = aadhaarUploaded;
    }

    public Boolean getAadhaarVerified() {
        return aadhaarVerified;
    }

    public void setAadhaarVerified(Boolean aadhaarVerified) {
        this.aadhaarVerified = aadhaarVerified;
    }

    public String getLocalAadhaarImage() {
        return localAadhaarImage;
    }

    public void setLocalAadhaarImage(String localAadhaarImage) {
        this.localAadhaarImage = localAadhaarImage;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    @Override
    public String toString() {
        return "Data{" +
                "farmerId=" + farmerId +
                ", kbNo='" + kbNo + '\'' +
                ", aadhaarNo='" + aadhaarNo + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", dob='" + dob + '\'' +
                ", age=" + age +
                ", farmerName='" + farmerName + '\'' +
                ", referenceNo='" + referenceNo + '\'' +
                ", aadhaarUploaded=" + aadhaarUploaded +
                ", aadhaarVerified=" + aadhaarVerified +
                ", localAadhaarImage='" + localAadhaarImage + '\'' +
                '}';
    }
}
