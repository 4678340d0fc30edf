/*
 * Holds one nominee entry as a plain mutable object: id, name, two relation fields, a husband's
 * name, date of birth, age and guardian name. Each field has a getter and setter that pass the
 * value through unchanged, and toString lists all of them.
 */
package in.sysalor.app.krishakbondhu.models;

public class NomineeDetails {

    private int id;

    private String name;

    /**
     * relation_with_applicant and relation_with_nominee are separate free-text fields, and setting
     * one never fills or checks the other.
     */
    private String relation_with_applicant;

    private String farmer_husband_name;

    private String relation_with_nominee;

    /**
     * date_of_birth is kept as free text and age as a separate int. Neither setter updates the
     * other field, so when one changes the caller has to set both to keep them in agreement.
     */
    private String date_of_birth;

    /**
     * age defaults to 0 when it is never set, which cannot be told apart from an age explicitly
     * set to 0.
     */
    private int age;

    private String name_of_guardian;

    public NomineeDetails() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation_with_applicant() {
        return relation_with_applicant;
    }

    public void setRelation_with_applicant(String relation_with_applicant) {
        this.relation_with_applicant = relation_with_applicant;
    }

    public String getFarmer_husband_name() {
        return farmer_husband_name;
    }

    public void setFarmer_husband_name(String farmer_husband_name) {
        this.farmer_husband_name = farmer_husband_name;
    }

    public String getRelation_with_nominee() {
        return relation_with_nominee;
    }

    public void setRelation_with_nominee(String relation_with_nominee) {
        this.relation_with_nominee = relation_with_nominee;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getName_of_guardian() {
        return name_of_guardian;
    }

    public void setName_of_guardian(String name_of_guardian) {
        this.name_of_guardian = name_of_guardian;
    }

    /**
     * Text fields print in quotes, so an unset name shows as name='null', while age prints bare,
     * for example age=0.
     */
    @Override
    public String toString() {
        return "NomineeDetails{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", relation_with_applicant='" + relation_with_applicant + '\'' +
                ", farmer_husband_name='" + farmer_husband_name + '\'' +
                ", relation_with_nominee='" + relation_with_nominee + '\'' +
                ", date_of_birth='" + date_of_birth + '\'' +
                ", age=" + age +
                ", name_of_guardian='" + name_of_guardian + '\'' +
                '}';
    }
}
