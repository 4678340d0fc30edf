/*
 * Holds one land record as a plain mutable object: numeric ids with matching text names for
 * district, block and mouza, khatian fields, three land-area figures, two flags and several
 * strings including image data. Every field is private and reached through a getter and setter
 * that store and return the value as given, with no checks or conversions. The no-argument
 * constructor leaves ints at 0, doubles at 0.0, booleans false and strings null until a setter is
 * called. toString renders every field for logging.
 */
package in.sysalor.app.krishakbondhu.models;

public class LandDetails {

    private int id;

    /**
     * district_id and district are set separately, and nothing keeps the id and the text name in
     * step; the same holds for block_id/block and mouza_id/mouza below.
     */
    private int district_id;

    private String district;

    private int block_id;

    private String block;

    private int mouza_id;

    private String mouza;

    /**
     * jl_no is a String rather than a number, so any text given to setJl_no, leading zeros
     * included, is kept exactly as given.
     */
    private String jl_no;

    private String khatian_type;

    private String khatian_no;

    /**
     * The three area fields are independent doubles. No setter derives eligible_land from
     * cultivable_land and non_eligible_land, so a caller that needs them consistent has to set all
     * three itself.
     */
    private double cultivable_land;

    private double non_eligible_land;

    private double eligible_land;

    /**
     * land_status is a primitive boolean, so a record whose status was never set reads false from
     * isLand_status rather than null.
     */
    private boolean land_status;

    private String image;

    /**
     * self_declaration is stored apart from the two self-declaration image strings, and setting it
     * to true does not require or check that those strings are filled.
     */
    private boolean self_declaration;

    private String ror_name;

    private String ror_relation;

    /**
     * other_ror_relation is declared beside ror_relation, but its getter and setter sit at the end
     * of the class.
     */
    private String other_ror_relation;

    private String barga_record_name;

    private String deed_no;

    private String other;

    private String self_declaration_image_type;

    private String self_declaration_image;

    /**
     * The constructor has no body, so every field keeps its Java default until a setter runs.
     */
    public LandDetails() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getMouza_id() {
        return mouza_id;
    }

    public void setMouza_id(int mouza_id) {
        this.mouza_id = mouza_id;
    }

    public String getMouza() {
        return mouza;
    }

    public void setMouza(String mouza) {
        this.mouza = mouza;
    }

    public String getJl_no() {
        return jl_no;
    }

    public void setJl_no(String jl_no) {
        this.jl_no = jl_no;
    }

    public String getKhatian_type() {
        return khatian_type;
    }

    public void setKhatian_type(String khatian_type) {
        this.khatian_type = khatian_type;
    }

    public String getKhatian_no() {
        return khatian_no;
    }

    public void setKhatian_no(String khatian_no) {
        this.khatian_no = khatian_no;
    }

    public double getCultivable_land() {
        return cultivable_land;
    }

    public void setCultivable_land(double cultivable_land) {
        this.cultivable_land = cultivable_land;
    }

    public double getNon_eligible_land() {
        return non_eligible_land;
    }

    public void setNon_eligible_land(double non_eligible_land) {
        this.non_eligible_land = non_eligible_land;
    }

    public double getEligible_land() {
        return eligible_land;
    }

    public void setEligible_land(double eligible_land) {
        this.eligible_land = eligible_land;
    }

    /**
     * The accessors for the boolean fields use the "is" prefix, so isLand_status and
     * isSelf_declaration are the read methods for the two flags.
     */
    public boolean isLand_status() {
        return land_status;
    }

    public void setLand_status(boolean land_status) {
        this.land_status = land_status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isSelf_declaration() {
        return self_declaration;
    }

    public void setSelf_declaration(boolean self_declaration) {
        this.self_declaration = self_declaration;
    }

    public String getRor_name() {
        return ror_name;
    }

    public void setRor_name(String ror_name) {
        this.ror_name = ror_name;
    }

    public String getRor_relation() {
        return ror_relation;
    }

    public void setRor_relation(String ror_relation) {
        this.ror_relation = ror_relation;
    }

    public String getBarga_record_name() {
        return barga_record_name;
    }

    public void setBarga_record_name(String barga_record_name) {
        this.barga_record_name = barga_record_name;
    }

    public String getDeed_no() {
        return deed_no;
    }

    public void setDeed_no(String deed_no) {
        this.deed_no = deed_no;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getSelf_declaration_image_type() {
        return self_declaration_image_type;
    }

    public void setSelf_declaration_image_type(String self_declaration_image_type) {
        this.self_declaration_image_type = self_declaration_image_type;
    }

    public String getSelf_declaration_image() {
        return self_declaration_image;
    }

    public void setSelf_declaration_image(String self_declaration_image) {
        this.self_declaration_image = self_declaration_image;
    }

    public String getOther_ror_relation() {
        return other_ror_relation;
    }

    public void setOther_ror_relation(String other_ror_relation) {
        this.other_ror_relation = other_ror_relation;
    }

    /**
     * String fields are wrapped in single quotes and numbers and booleans are not, so a null
     * district prints as district='null' and an unset cultivable_land prints as
     * cultivable_land=0.0.
     */
    @Override
    public String toString() {
        return "LandDetails{" +
                "id=" + id +
                ", district_id=" + district_id +
                ", district='" + district + '\'' +
                ", block_id=" + block_id +
                ", block='" + block + '\'' +
                ", mouza_id=" + mouza_id +
                ", mouza='" + mouza + '\'' +
                ", jl_no='" + jl_no + '\'' +
                ", khatian_type='" + khatian_type + '\'' +
                ", khatian_no='" + khatian_no + '\'' +
                ", cultivable_land=" + cultivable_land +
                ", non_eligible_land=" + non_eligible_land +
                ", eligible_land=" + eligible_land +
                ", land_status=" + land_status +
                ", image='" + image + '\'' +
                ", self_declaration=" + self_declaration +
                ", ror_name='" + ror_name + '\'' +
                ", ror_relation='" + ror_relation + '\'' +
                ", other_ror_relation='" + other_ror_relation + '\'' +
                ", barga_record_name='" + barga_record_name + '\'' +
                ", deed_no='" + deed_no + '\'' +
                ", other='" + other + '\'' +
                ", self_declaration_image_type='" + self_declaration_image_type + '\'' +
                ", self_declaration_image='" + self_declaration_image + '\'' +
                '}';
    }
}
