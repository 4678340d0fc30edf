/*
 * Room DAO for the districts table. It inserts or replaces districts in bulk, deletes one by id,
 * and reads all districts or one by id.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.sysalor.app.krishakbondhu.models.District;

import java.util.List;

@Dao
public interface DistrictDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(District... models);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(List<District> models);

    @Query("DELETE FROM districts WHERE id=:id")
    void remove(long id);

    @Query("SELECT * FROM districts")
    List<District> getAll();

    /**
     * Returns null when no district has that id. ORDER BY id DESC with LIMIT 1 makes the highest
     * id among the matching rows win.
     */
    @Query("SELECT * FROM districts WHERE id=:district_id ORDER BY id DESC LIMIT 1")
    District getSingleDistrictById(long district_id);
}
