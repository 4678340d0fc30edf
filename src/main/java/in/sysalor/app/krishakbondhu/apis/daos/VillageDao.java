/*
 * Room operations on the villages table: replace-on-conflict inserts for single items or lists,
 * deletion by id, lookup by gram panchayat, the row with the highest id, and a full listing.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.sysalor.app.krishakbondhu.models.Village;

import java.util.List;

@Dao
public interface VillageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(Village... Villages);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(List<Village> Villages);

    /**
     * Deleting an id that has no row is not an error; nothing changes.
     */
    @Query("DELETE FROM villages WHERE id=:village_id")
    void remove(long village_id);

    @Query("SELECT * FROM villages WHERE gram_panchayat_id=:panchayat_id")
    List<Village> getVillageByPanchayetId(long panchayat_id);

    @Query("SELECT * FROM villages ORDER BY id DESC LIMIT 1")
    Village getLastVillage();

    @Query("SELECT * FROM villages")
    List<Village> getAll();
}
