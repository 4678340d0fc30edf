/*
 * A plain holder with a getter and setter for each field and no checks. Its 9 fields match, name
 * for name, the agent_profile-prefixed columns of the users table in Migrations.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * The personal part of an agent's account.
 */
public class AgentProfile {
    /**
     * The profile record's own id, separate from agent_id below.
     */
    private int id;
    private int agent_id;
    private String name;
    private String fathers_name;
    private String mobile_no;
    private String gender;
    /**
     * Held as text, as in the agent_profileimage column.
     */
    private String image;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String dob;
    private String caste;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFathers_name() {
        return fathers_name;
    }

    public void setFathers_name(String fathers_name) {
        this.fathers_name = fathers_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }
}
