/*
 * Holds the lookup lists. Any list absent from the data stays null.
 */
package in.sysalor.app.krishakbondhu.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The lookup data of /api/data_dirs: districts, blocks, panchayats and police stations.
 */
public class LGResponse {
    private List<District> districts;
    private List<Block> blocks;
    /**
     * These annotations map the snake_case keys onto camelCase fields. Districts and blocks rely
     * on their field names matching the keys.
     */
    @SerializedName("gram_panchayats")
    private List<Panchayat> panchayats;
    @SerializedName("police_stations")
    private List<PoliceStation> policeStations;

    public List<District> getDistricts() {
        return districts;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public List<Panchayat> getPanchayats() {
        return panchayats;
    }

    public List<PoliceStation> getPoliceStations() {
        return policeStations;
    }
}
