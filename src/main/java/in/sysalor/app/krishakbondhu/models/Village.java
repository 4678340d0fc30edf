/*
 * Holds one village record: an id, an HStore name, a gram panchayat id, a block id and a code
 * string. The accessors store values as given, and toString prints every field.
 */
package in.sysalor.app.krishakbondhu.models;

public class Village {

    private int id;

    /**
     * Each Village creates its own HStore, so getName returns non-null until setName is called
     * with null.
     */
    private HStore name = new HStore();

    /**
     * gram_panchayat_id and block_id are stored independently, and nothing checks that they agree
     * with each other.
     */
    private int gram_panchayat_id;

    private int block_id;

    private String code_data;

    public Village() {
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

    public int getGram_panchayat_id() {
        return gram_panchayat_id;
    }

    public void setGram_panchayat_id(int gram_panchayat_id) {
        this.gram_panchayat_id = gram_panchayat_id;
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
     * name prints through HStore's toString without quotes, while code_data is quoted and shows as
     * code_data='null' when unset.
     */
    @Override
    public String toString() {
        return "Village{" +
                "id=" + id +
                ", name=" + name +
                ", gram_panchayat_id=" + gram_panchayat_id +
                ", block_id=" + block_id +
                ", code_data='" + code_data + '\'' +
                '}';
    }
}
