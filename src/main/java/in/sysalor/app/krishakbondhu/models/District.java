/*
 * Holds one district's data: an int id, an HStore name and a code string. Block refers to a
 * district by holding its id in district_id.
 */
package in.sysalor.app.krishakbondhu.models;

public class District {
    private int id;
    /**
     * Starts as a new HStore, not null.
     */
    private HStore name = new HStore();
    private String code_data;

    public District() {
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

    @Override
    public String toString() {
        return "District{" +
                "id=" + id +
                ", name=" + name +
                ", code_data='" + code_data + '\'' +
                '}';
    }
}
