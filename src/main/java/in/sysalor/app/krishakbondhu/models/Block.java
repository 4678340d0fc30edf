/*
 * Holds one block's data: an int id, a name stored in an HStore, the int id of its district, and a
 * code string. toString prints all four fields.
 */
package in.sysalor.app.krishakbondhu.models;

public class Block {
    private int id;
    /**
     * Starts as a new HStore, so getName() is non-null until setName(null) is called.
     */
    private HStore name = new HStore();
    /**
     * Links to District.id by value only; nothing here checks that such a district exists.
     */
    private int district_id;
    private String code_data;

    public Block() {  }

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

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getCode_data() {
        return code_data;
    }

    public void setCode_data(String code_data) {
        this.code_data = code_data;
    }

    @Override
    public String toString() {
        return "Block{" +
                "id=" + id +
                ", name=" + name +
                ", district_id=" + district_id +
                ", code_data='" + code_data + '\'' +
                '}';
    }
}
