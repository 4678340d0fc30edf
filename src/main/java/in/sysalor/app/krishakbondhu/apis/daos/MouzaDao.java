/*
 * Room DAO for the mouzas table. It inserts or replaces mouzas in bulk and looks them up by id, by
 * block, by JL number within a block, as the newest row, or as all rows.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.sysalor.app.krishakbondhu.models.Mouza;

import java.util.List;

@Dao
public interface MouzaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(List<Mouza> models);


    @Query("SELECT * FROM mouzas WHERE id=:id")
    Mouza getSingleMouza(long id);


    /**
     * The parameter is compared against the column blocks_id.
     */
    @Query("SELECT * FROM mouzas WHERE blocks_id=:block_id")
    List<Mouza> getMouzaByBlockId(long block_id);

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM mouzas ORDER BY id DESC LIMIT 1")
    Mouza getLastMouza();

    @Query("SELECT * FROM mouzas")
    List<Mouza> getAllMouzas();

    /**
     * Returns null when nothing matches. If several rows match, Room maps only the first one
     * returned.
     */
    @Query("SELECT * FROM mouzas WHERE jl_number=:jl_number AND blocks_id=:block_id")
    Mouza getMouzaByJlNoAndBlockId(String jl_number, int block_id);
}
