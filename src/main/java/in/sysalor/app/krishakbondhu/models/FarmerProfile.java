/*
 * Holds one farmer's personal details: an int id, the name and father/husband name as HStore
 * values, and age as an int. Relation, date of birth, voter card, gender, caste and farmer type
 * are plain strings. Both HStore fields start as new instances. Age is stored as set and never
 * worked out from date_of_birth here, so the two can drift apart if only one is updated.
 */
package in.sysalor.app.krishakbondhu.models;

public class FarmerProfile {
    private int id;
    private HStore name = new HStore();
    private HStore father_husband_name = new HStore();
    /**
     * Free string; no allowed values are enforced here.
     */
    private String relation_with_farmer;
    /**
     * Kept as a raw string; no date format is parsed or checked.
     */
    private String date_of_birth;
    private String voter_id_card;
    /**
     * Primitive int, so an unset age reads as 0, which cannot be told apart from a real zero.
     */
    private int age;
    private String gender;
    private String caste;
    private String type_of_farmer;

    public FarmerProfile() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HStore getName() {
        return name;
    }

    public void setName(HStore name) {
        this.name = name;
    }

    public HStore getFather_husband_name() {
        return father_husband_name;
    }

    public void setFather_husband_name(HStore father_husband_name) {
        this.father_husband_name = father_husband_name;
    }

    public String getRelation_with_farmer() {
        return relation_with_farmer;
    }

    public void setRelation_with_farmer(String relation_with_farmer) {
        this.relation_with_farmer = relation_with_farmer;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getVoter_id_card() {
        return voter_id_card;
    }

    public void setVoter_id_card(String voter_id_card) {
        this.voter_id_card = voter_id_card;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getType_of_farmer() {
        return type_of_farmer;
    }

    public void setType_of_farmer(String type_of_farmer) {
        this.type_of_farmer = type_of_farmer;
    }

    @Override
    public String toString() {
        return "FarmerProfile{" +
                "id=" + id +
                ", name=" + name +
                ", father_husband_name=" + father_husband_name +
                ", relation_with_farmer='" + relation_with_farmer + '\'' +
                ", date_of_birth='" + date_of_birth + '\'' +
                ", voter_id_card='" + voter_id_card + '\'' +
                ", age=" + age +
                ", gender='" + gender + '\'' +
                ", caste='" + caste + '\'' +
                ", type_of_farmer='" + type_of_farmer + '\'' +
                '}';
    }
}
