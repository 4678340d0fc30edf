/*
 * Declares the storage operations for panchayat records: batch adds, removal by id, and reads of
 * all rows or those in one block.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import in.sysalor.app.krishakbondhu.models.Panchayat;

import java.util.List;

public interface PanchayatDao {
    public void add(Panchayat... panchayats);

    public void add(List<Panchayat> panchayats);

    public void remove(int id);

    public List<Panchayat> getPanchayetByBlockId(int block_id);

    public List<Panchayat> getAll();
}
