package in.sysalor.app.krishakbondhu.models;

/**
 * The bank and branch of an IFSC code.
 */
public class IfscData {
    /**
     * Read-only: both names come only from the deserialized lookup answer.
     */
    private String bank_name;
    private String branch_name;

    public String getBank_name() {
        return bank_name;
    }

    public String getBranch_name() {
        return branch_name;
    }
}
