/*
 * Holds one panchayat record: an id, an HStore name, a block id and a code string. The accessors
 * pass values through unchanged, and toString lists all four.
 */
package in.sysalor.app.krishakbondhu.models;

public class Panchayat {

    private int id;

    /**
     * name is created eagerly for each Panchayat, so getName is non-null unless setName was called
     * with null.
     */
    private HStore name = new HStore();

    private int block_id;

    private String code_data;

    public Panchayat() {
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

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public String getCode_data() {
        return code_data;
    }

    public void setCode_data(String code_data) {
        this.code_data = code_data;
    }

    /**
     * name is printed through its own toString and is not quoted.
     */
    @Override
    public String toString() {
        return "Panchayat{" +
                "id=" + id +
                ", name=" + name +
                ", block_id=" + block_id +
                ", code_data='" + code_data + '\'' +
                '}';
    }
}
