/*
 * Room DAO for the farmers table. It covers insert, update and delete of Farmer entities, and
 * queries by id, by acknowledgement number, for the newest row and for all rows.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import in.sysalor.app.krishakbondhu.models.Farmer;

import java.util.List;

@Dao
public interface FarmerDao {
    /**
     * REPLACE means a farmer whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(Farmer... farmers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void add(List<Farmer> farmers);

    /**
     * The varargs update uses REPLACE on a constraint conflict.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Farmer... farmers);

    /**
     * The list update uses Room's default strategy, which aborts on a constraint conflict, unlike
     * the varargs form.
     */
    @Update()
    void update(List<Farmer> farmers);

    /**
     * Rows are matched by primary key; a farmer with no stored row is skipped.
     */
    @Delete
    void delete(Farmer... farmers);

    @Delete
    void delete(List<Farmer> farmers);

    @Query("SELECT * FROM farmers")
    List<Farmer> getAll();

    /**
     * Returns null when no farmer has that id.
     */
    @Query("SELECT * FROM farmers WHERE id=:id")
    Farmer getFarmerById(long id);

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM farmers ORDER BY id DESC LIMIT 1")
    Farmer getLastFarmer();

    /**
     * Returns a list because several rows may share an acknowledgement number; it is empty when
     * none match.
     */
    @Query("SELECT * from farmers WHERE acknowledgement_no=:acknowledgementNo")
    List<Farmer> findByAcknowledgementNo(String acknowledgementNo);
}
