/*
 * Holds one agent account: login fields, location, an active flag and three nested agent objects,
 * with accessors that pass values through unchanged. toJson serializes the whole object with Gson.
 * The nested objects start as fresh instances, so their getters return non-null until a setter is
 * given null.
 */
package in.sysalor.app.krishakbondhu.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class User {

    private int id;

    private String UID;

    private String last_ack;

    private String email;

    private String password;

    private String agent_type;

    /**
     * Latitude and longitude are kept as Strings with no parsing or range check, so any text
     * passes through setLatitude and setLongitude as given.
     */
    private String latitude;

    private String longitude;

    /**
     * active is a primitive boolean and reads false until setActive(true) is called.
     */
    private boolean active;

    @SerializedName("agent_profile")
    private AgentProfile agentProfile = new AgentProfile();

    @SerializedName("agent_address")
    private AgentAddress agentAddress = new AgentAddress();

    @SerializedName("agent_bank")
    private AgentBank agentBank = new AgentBank();

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getLast_ack() {
        return last_ack;
    }

    public void setLast_ack(String last_ack) {
        this.last_ack = last_ack;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(String agent_type) {
        this.agent_type = agent_type;
    }

    public AgentProfile getAgentProfile() {
        return agentProfile;
    }

    public void setAgentProfile(AgentProfile agentProfile) {
        this.agentProfile = agentProfile;
    }

    public AgentAddress getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(AgentAddress agentAddress) {
        this.agentAddress = agentAddress;
    }

    public AgentBank getAgentBank() {
        return agentBank;
    }

    public void setAgentBank(AgentBank agentBank) {
        this.agentBank = agentBank;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The nested objects are printed through their own toString, and one that was set to null
     * prints as the word null.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", UID='" + UID + '\'' +
                ", last_ack='" + last_ack + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", agent_type='" + agent_type + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", active=" + active +
                ", agentProfile=" + agentProfile +
                ", agentAddress=" + agentAddress +
                ", agentBank=" + agentBank +
                '}';
    }

    public String toJson(){
        return new Gson().toJson(this);
    }
}
