/*
 * Stores and reads mouza rows in the mouzas table of a Room database through a fixed set of SQL
 * statements. Writes go through one insertion adapter that flattens each Mouza, including its
 * embedded two-part name, into nine bound columns, and add runs the whole batch inside one
 * transaction. Each read acquires a pooled query, resolves every column index by name, rebuilds
 * Mouza objects row by row with the inverse of the bind mapping, and closes the cursor and
 * releases the query in a finally block. The database handle given to the constructor is shared by
 * every method.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.HStore;
import in.sysalor.app.krishakbondhu.models.Mouza;

import java.util.ArrayList;
import java.util.List;

public final class MouzaDao_Impl implements MouzaDao {
  /**
   * Database handle used to open transactions and run every query; supplied once by the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;
  
  /**
   * Insert helper built in the constructor and used by add for every write.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMouza;
  
  public MouzaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter keeps the SQL and the binding rules together, so the column order in createQuery
    // must match the indexes 1 to 9 used in bind.
    __insertionAdapterOfMouza = new EntityInsertionAdapter<Mouza>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness conflict overwrite the existing row
        // instead of failing, so adding the same mouza again updates it. The nine placeholders are
        // filled by bind below in exactly this order.
        return "INSERT OR REPLACE INTO `mouzas`(`id`,`block_id`,`code_data`,`jl_no`,`idn`,`kt2`,`police_station_id`,`namebn`,`nameen`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mouza value) {
        // These fields are bound directly with bindLong and have no null branch; only the text
        // fields and the name need the null checks that follow.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBlock_id());
        // Each nullable text field is checked and bound as SQL NULL when absent, otherwise as a
        // string.
        if (value.getCode_data() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode_data());
        }
        if (value.getJl_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJl_no());
        }
        if (value.getIdn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdn());
        }
        if (value.getKt2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKt2());
        }
        // police_station_id is bound as a long with no null branch.
        stmt.bindLong(7, value.getPolice_station_id());
        // The name object is embedded rather than stored in its own table: its two parts land in
        // namebn and nameen.
        final HStore _tmpName = value.getName();
        if (_tmpName != null) {
          if (_tmpName.getBn() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpName.getBn());
          }
          if (_tmpName.getEn() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpName.getEn());
          }
        } else {
          // A missing name object is stored as NULL in both columns; the reads turn that pair back
          // into a null name, so a null name round-trips as null.
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
  }

  @Override
  public void add(List<Mouza> mouzas) {
    // The whole list is inserted inside one transaction: if any row fails, endTransaction runs
    // without setTransactionSuccessful and every row of this call is rolled back. An empty list
    // opens and commits a transaction that writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMouza.insert(mouzas);
      // Success is marked only after insert returns; only then does endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, committing or rolling back, so a transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public List<Mouza> getAllMouzas() {
    final String _sql = "SELECT * FROM mouzas";
    // Acquired from Room's shared query pool with zero arguments; it is released in the finally
    // block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once, before the loop; getColumnIndexOrThrow fails at
      // once if the result lacks any expected column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfJlNo = _cursor.getColumnIndexOrThrow("jl_no");
      final int _cursorIndexOfIdn = _cursor.getColumnIndexOrThrow("idn");
      final int _cursorIndexOfKt2 = _cursor.getColumnIndexOrThrow("kt2");
      final int _cursorIndexOfPoliceStationId = _cursor.getColumnIndexOrThrow("police_station_id");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      // Presized to the row count so adding rows does not grow the list; an empty table yields an
      // empty list, not null.
      final List<Mouza> _result = new ArrayList<Mouza>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mouza _item;
        final HStore _tmpName;
        // The name is rebuilt only when at least one part is present. For example namebn "x" with
        // nameen NULL gives an HStore with bn "x" and en null, while both NULL gives a null name,
        // matching how bind stores a null name.
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _item = new Mouza();
        final int _tmpId;
        // getInt on a NULL column yields 0 for SQLite cursors, so integer fields never come back
        // as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBlock_id;
        _tmpBlock_id = _cursor.getInt(_cursorIndexOfBlockId);
        _item.setBlock_id(_tmpBlock_id);
        final String _tmpCode_data;
        // getString returns null for a NULL column, so nullable text fields keep their null.
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _item.setCode_data(_tmpCode_data);
        final String _tmpJl_no;
        _tmpJl_no = _cursor.getString(_cursorIndexOfJlNo);
        _item.setJl_no(_tmpJl_no);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _item.setIdn(_tmpIdn);
        final String _tmpKt2;
        _tmpKt2 = _cursor.getString(_cursorIndexOfKt2);
        _item.setKt2(_tmpKt2);
        final int _tmpPolice_station_id;
        _tmpPolice_station_id = _cursor.getInt(_cursorIndexOfPoliceStationId);
        _item.setPolice_station_id(_tmpPolice_station_id);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Mouza> getMouzaByBlockId(long block_id) {
    // Returns every mouza whose block_id equals the argument, in whatever order SQLite yields them
    // since no ORDER BY is given; no match gives an empty list.
    final String _sql = "SELECT * FROM mouzas WHERE block_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the single argument binds at index 1.
    _statement.bindLong(_argIndex, block_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfJlNo = _cursor.getColumnIndexOrThrow("jl_no");
      final int _cursorIndexOfIdn = _cursor.getColumnIndexOrThrow("idn");
      final int _cursorIndexOfKt2 = _cursor.getColumnIndexOrThrow("kt2");
      final int _cursorIndexOfPoliceStationId = _cursor.getColumnIndexOrThrow("police_station_id");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      // Same per-row mapping as getAllMouzas; a change to the columns or to Mouza must be made in
      // every read method.
      final List<Mouza> _result = new ArrayList<Mouza>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Mouza _item;
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _item = new Mouza();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBlock_id;
        _tmpBlock_id = _cursor.getInt(_cursorIndexOfBlockId);
        _item.setBlock_id(_tmpBlock_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _item.setCode_data(_tmpCode_data);
        final String _tmpJl_no;
        _tmpJl_no = _cursor.getString(_cursorIndexOfJlNo);
        _item.setJl_no(_tmpJl_no);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _item.setIdn(_tmpIdn);
        final String _tmpKt2;
        _tmpKt2 = _cursor.getString(_cursorIndexOfKt2);
        _item.setKt2(_tmpKt2);
        final int _tmpPolice_station_id;
        _tmpPolice_station_id = _cursor.getInt(_cursorIndexOfPoliceStationId);
        _item.setPolice_station_id(_tmpPolice_station_id);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Mouza getSingleMouza(long mouza_id) {
    // Matches on id and keeps at most one row; the result is null rather than an exception when no
    // row has that id.
    final String _sql = "SELECT * FROM mouzas WHERE id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mouza_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfJlNo = _cursor.getColumnIndexOrThrow("jl_no");
      final int _cursorIndexOfIdn = _cursor.getColumnIndexOrThrow("idn");
      final int _cursorIndexOfKt2 = _cursor.getColumnIndexOrThrow("kt2");
      final int _cursorIndexOfPoliceStationId = _cursor.getColumnIndexOrThrow("police_station_id");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final Mouza _result;
      // moveToFirst returns false on an empty result, which selects the null branch below; only
      // the first row is ever mapped.
      if(_cursor.moveToFirst()) {
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _result = new Mouza();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBlock_id;
        _tmpBlock_id = _cursor.getInt(_cursorIndexOfBlockId);
        _result.setBlock_id(_tmpBlock_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _result.setCode_data(_tmpCode_data);
        final String _tmpJl_no;
        _tmpJl_no = _cursor.getString(_cursorIndexOfJlNo);
        _result.setJl_no(_tmpJl_no);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _result.setIdn(_tmpIdn);
        final String _tmpKt2;
        _tmpKt2 = _cursor.getString(_cursorIndexOfKt2);
        _result.setKt2(_tmpKt2);
        final int _tmpPolice_station_id;
        _tmpPolice_station_id = _cursor.getInt(_cursorIndexOfPoliceStationId);
        _result.setPolice_station_id(_tmpPolice_station_id);
        _result.setName(_tmpName);
      } else {
        // Callers must handle null for an unknown id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Mouza getLastMouza() {
    // Sorting by id descending and taking one row gives the mouza with the largest id, so ids 3, 7
    // and 5 yield 7; an empty table returns null.
    final String _sql = "SELECT * FROM mouzas ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfJlNo = _cursor.getColumnIndexOrThrow("jl_no");
      final int _cursorIndexOfIdn = _cursor.getColumnIndexOrThrow("idn");
      final int _cursorIndexOfKt2 = _cursor.getColumnIndexOrThrow("kt2");
      final int _cursorIndexOfPoliceStationId = _cursor.getColumnIndexOrThrow("police_station_id");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final Mouza _result;
      if(_cursor.moveToFirst()) {
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _result = new Mouza();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBlock_id;
        _tmpBlock_id = _cursor.getInt(_cursorIndexOfBlockId);
        _result.setBlock_id(_tmpBlock_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _result.setCode_data(_tmpCode_data);
        final String _tmpJl_no;
        _tmpJl_no = _cursor.getString(_cursorIndexOfJlNo);
        _result.setJl_no(_tmpJl_no);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _result.setIdn(_tmpIdn);
        final String _tmpKt2;
        _tmpKt2 = _cursor.getString(_cursorIndexOfKt2);
        _result.setKt2(_tmpKt2);
        final int _tmpPolice_station_id;
        _tmpPolice_station_id = _cursor.getInt(_cursorIndexOfPoliceStationId);
        _result.setPolice_station_id(_tmpPolice_station_id);
        _result.setName(_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Mouza getMouzaByJlNoAndBlockId(String jl_no, int block_id) {
    // No ORDER BY or LIMIT: if several rows share the jl_no and block_id, only the first row the
    // cursor returns is mapped, and the query does not fix which one that is.
    final String _sql = "SELECT * FROM mouzas WHERE jl_no=? AND block_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null jl_no is bound as SQL NULL; since jl_no=NULL is never true in SQL, no row matches and
    // the method returns null.
    if (jl_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jl_no);
    }
    // The index moves to 2 for the second placeholder, block_id.
    _argIndex = 2;
    _statement.bindLong(_argIndex, block_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfJlNo = _cursor.getColumnIndexOrThrow("jl_no");
      final int _cursorIndexOfIdn = _cursor.getColumnIndexOrThrow("idn");
      final int _cursorIndexOfKt2 = _cursor.getColumnIndexOrThrow("kt2");
      final int _cursorIndexOfPoliceStationId = _cursor.getColumnIndexOrThrow("police_station_id");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final Mouza _result;
      if(_cursor.moveToFirst()) {
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _result = new Mouza();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBlock_id;
        _tmpBlock_id = _cursor.getInt(_cursorIndexOfBlockId);
        _result.setBlock_id(_tmpBlock_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _result.setCode_data(_tmpCode_data);
        final String _tmpJl_no;
        _tmpJl_no = _cursor.getString(_cursorIndexOfJlNo);
        _result.setJl_no(_tmpJl_no);
        final String _tmpIdn;
        _tmpIdn = _cursor.getString(_cursorIndexOfIdn);
        _result.setIdn(_tmpIdn);
        final String _tmpKt2;
        _tmpKt2 = _cursor.getString(_cursorIndexOfKt2);
        _result.setKt2(_tmpKt2);
        final int _tmpPolice_station_id;
        _tmpPolice_station_id = _cursor.getInt(_cursorIndexOfPoliceStationId);
        _result.setPolice_station_id(_tmpPolice_station_id);
        _result.setName(_tmpName);
      } else {
        // No matching row gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Released on every path, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
