/*
 * One report row with getters only. The date is a String, so nothing here parses or orders rows by
 * date. Both counts are ints and read 0 when absent.
 */
package in.sysalor.app.krishakbondhu.models;

/**
 * One MIS row: a gramdoot's counts of KB ids and registrations on one date.
 */
public class MIS {
    private String date;
    private String gd_id;
    private String gd_name;
    private String district;
    private String block;
    private String panchayat;
    private int kb_id_count;
    private int reg_id_count;

    public String getDate() {
        return date;
    }

    public String getGd_id() {
        return gd_id;
    }

    public String getGd_name() {
        return gd_name;
    }

    public String getDistrict() {
        return district;
    }

    public String getBlock() {
        return block;
    }

    public String getPanchayat() {
        return panchayat;
    }

    public int getKb_id_count() {
        return kb_id_count;
    }

    public int getReg_id_count() {
        return reg_id_count;
    }
}
