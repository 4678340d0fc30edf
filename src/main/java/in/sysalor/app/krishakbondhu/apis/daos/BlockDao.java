/*
 * Room DAO for the blocks table. It inserts or replaces blocks in bulk, deletes one by id, and
 * reads blocks by district, a single block by id, or all rows.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import in.sysalor.app.krishakbondhu.models.Block;

import java.util.List;

@Dao
public interface BlockDao {
    /**
     * With REPLACE, a block whose id already exists overwrites the stored row instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(Block... models);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(List<Block> models);

    @Query("DELETE FROM blocks WHERE id=:id")
    void remove(long id);

    @Query("SELECT * FROM blocks WHERE district_id=:district_id")
    List<Block> getBlockByDistrictId(int district_id);

    /**
     * Returns null when no block has that id.
     */
    @Query("SELECT * FROM blocks WHERE id=:block_id LIMIT 1")
    Block getSingleBlockById(int block_id);

    @Query("SELECT * FROM blocks")
    List<Block> getAll();
}
