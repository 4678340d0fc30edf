/*
 * Plain bean for a farmer's bank details. CryptographyManager encrypts account_holder_name and
 * account_number on a copy of the farmer before it goes to the server, so in that copy these two
 * fields hold ciphertext. IFSC, bank, branch and type stay as typed.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * A farmer's bank account and the photo of its passbook.
 */
public class FarmerBank {
    private int id;
    private String account_holder_name;
    /**
     * The account number is a String, so leading zeros survive, and no length or digit check is
     * made here.
     */
    private String account_number;
    private String ifsc;
    private String bank_name;
    private String branch_name;
    private String account_type;
    /**
     * The passbook photo is kept as a String; nothing in this class checks what it holds.
     */
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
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

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
