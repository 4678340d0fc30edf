/*
 * Holds one mouza record as a plain mutable object: an id, a name held as an HStore, the block and
 * police-station ids it refers to, and several text codes. The accessors store and return values
 * unchanged, and toString prints every field.
 */
package in.sysalor.app.krishakbondhu.models;

public class Mouza {

    private int id;

    /**
     * name starts as a fresh HStore rather than null, and each Mouza gets its own instance, so
     * getName returns non-null until setName is given null.
     */
    private HStore name = new HStore();

    private int block_id;

    private String code_data;

    private String jl_no;

    private String idn;

    private String kt2;

    /**
     * police_station_id and block_id are plain ints with no lookup behind them. An unset reference
     * reads as 0.
     */
    private int police_station_id;

    public Mouza() {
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

    public String getJl_no() {
        return jl_no;
    }

    public void setJl_no(String jl_no) {
        this.jl_no = jl_no;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public String getKt2() {
        return kt2;
    }

    public void setKt2(String kt2) {
        this.kt2 = kt2;
    }

    public int getPolice_station_id() {
        return police_station_id;
    }

    public void setPolice_station_id(int police_station_id) {
        this.police_station_id = police_station_id;
    }

    /**
     * name is printed through its own toString with no quotes, unlike the String fields.
     */
    @Override
    public String toString() {
        return "Mouza{" +
                "id=" + id +
                ", name=" + name +
                ", block_id=" + block_id +
                ", code_data='" + code_data + '\'' +
                ", jl_no='" + jl_no + '\'' +
                ", idn='" + idn + '\'' +
                ", kt2='" + kt2 + '\'' +
                ", police_station_id=" + police_station_id +
                '}';
    }
}
