/*
 * A plain holder with a getter and setter for each field and no checks. Its 11 fields match, name
 * for name, the agent_bank-prefixed columns of the users table in Migrations.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * An agent's bank account, PAN and the photos of both.
 */
public class AgentBank {
    /**
     * The bank record's own id, separate from agent_id below.
     */
    private int id;
    private int agent_id;
    private String bank_name;
    private String branch_name;
    private String account_holder_name;
    /**
     * Held as text, so the digits are kept as entered rather than parsed as a number.
     */
    private String account_number;
    /**
     * PAN is held here with the bank account, and its card photo sits beside it.
     */
    private String pan_number;
    /**
     * Image fields hold text, as the TEXT columns of the users table do.
     */
    private String pan_card_image;
    private String account_type;
    private String passbook_image;
    /**
     * The IFSC is held as text, like the other bank fields.
     */
    private String ifsc;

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

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getAccount_holder_name() {
        return account_holder_name;
    }

    public void setAccount_holder_name(String account_holder_name) {
        this.account_holder_name = account_holder_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public String getPan_card_image() {
        return pan_card_image;
    }

    public void setPan_card_image(String pan_card_image) {
        this.pan_card_image = pan_card_image;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getPassbook_image() {
        return passbook_image;
    }

    public void setPassbook_image(String passbook_image) {
        this.passbook_image = passbook_image;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
