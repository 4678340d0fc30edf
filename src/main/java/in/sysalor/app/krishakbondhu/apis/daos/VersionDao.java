/*
 * Room operations on the versions table; getLastLocalVersion reads the row with the highest id,
 * and getCount counts rows with a non-null id.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import in.sysalor.app.krishakbondhu.models.Version;

@Dao
public interface VersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(Version... version);

    @Update
    void update(Version... version);

    @Query("SELECT * FROM versions ORDER BY id DESC LIMIT 1")
    Version getLastLocalVersion();

    @Query("SELECT COUNT(id) FROM versions")
    Integer getCount();

}
