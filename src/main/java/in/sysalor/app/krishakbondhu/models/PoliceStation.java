/*
 * Holds one police-station record: an id, an HStore name, a code string and a district id. The
 * accessors store values as given, and toString prints each field.
 */
package in.sysalor.app.krishakbondhu.models;

public class PoliceStation {

    private int id;

    /**
     * Each PoliceStation starts with its own empty HStore, so callers can read name without a null
     * check until setName replaces it.
     */
    private HStore name = new HStore();

    private String code_data;

    /**
     * district_id is a bare int with no link to a district object. It reads 0 until it is set.
     */
    private int district_id;

    public PoliceStation() {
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

    public String getCode_data() {
        return code_data;
    }

    public void setCode_data(String code_data) {
        this.code_data = code_data;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    @Override
    public String toString() {
        return "PoliceStation{" +
                "id=" + id +
                ", name=" + name +
                ", code_data='" + code_data + '\'' +
                ", district_id=" + district_id +
                '}';
    }
}
