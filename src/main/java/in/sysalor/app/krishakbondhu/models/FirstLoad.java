/*
 * Bundles six lists: districts, blocks, gram panchayats, villages, mouzas and police stations.
 * Each starts empty, so a getter returns an empty list, not null, until a setter stores null. No
 * links are resolved between the lists; blocks point at districts only through Block.district_id.
 */
package in.sysalor.app.krishakbondhu.models;

import java.util.ArrayList;
import java.util.List;

public class FirstLoad {
    private List<District> districts = new ArrayList<>();
    private List<Block> blocks = new ArrayList<>();
    /**
     * The field gram_panchayats holds Panchayat items; its snake_case name is the key a
     * field-name-based mapper uses.
     */
    private List<Panchayat> gram_panchayats = new ArrayList<>();
    private List<Village> villages = new ArrayList<>();
    private List<Mouza> mouzas = new ArrayList<>();
    private List<PoliceStation> police_stations = new ArrayList<>();

    public FirstLoad() {
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public List<Panchayat> getGram_panchayats() {
        return gram_panchayats;
    }

    public void setGram_panchayats(List<Panchayat> gram_panchayats) {
        this.gram_panchayats = gram_panchayats;
    }

    public List<Village> getVillages() {
        return villages;
    }

    public void setVillages(List<Village> villages) {
        this.villages = villages;
    }

    public List<Mouza> getMouzas() {
        return mouzas;
    }

    public void setMouzas(List<Mouza> mouzas) {
        this.mouzas = mouzas;
    }

    public List<PoliceStation> getPolice_stations() {
        return police_stations;
    }

    public void setPolice_stations(List<PoliceStation> police_stations) {
        this.police_stations = police_stations;
    }

    /**
     * Prints every element of all six lists, so the string grows with the amount of data held.
     */
    @Override
    public String toString() {
        return "FirstLoad{" +
                "districts=" + districts +
                ", blocks=" + blocks +
                ", gram_panchayats=" + gram_panchayats +
                ", villages=" + villages +
                ", mouzas=" + mouzas +
                ", police_stations=" + police_stations +
                '}';
    }
}
