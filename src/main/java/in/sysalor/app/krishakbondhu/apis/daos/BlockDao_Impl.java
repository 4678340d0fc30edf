/*
 * Implements BlockDao on the blocks table through RoomDatabase. Writes bind a Block to a reusable
 * statement inside a transaction, spreading its HStore name across the namebn and nameen columns.
 * Reads run a query, map each cursor row back into a Block, and rebuild the name from those two
 * columns. Each read closes its cursor and releases its query in finally, and each write ends its
 * transaction in finally, so an exception leaves no cursor or transaction open.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.Block;
import in.sysalor.app.krishakbondhu.models.HStore;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BlockDao_Impl implements BlockDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds a Block to it. Both add overloads share it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBlock;

  /**
   * A single DELETE statement reused across remove calls; each acquire must be matched by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public BlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlock = new EntityInsertionAdapter<Block>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `blocks`(`id`,`district_id`,`code_data`,`namebn`,`nameen`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Block value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDistrict_id());
        // Strings get an explicit bindNull because bindString does not accept null.
        if (value.getCode_data() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode_data());
        }
        final HStore _tmpName = value.getName();
        if (_tmpName != null) {
          if (_tmpName.getBn() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpName.getBn());
          }
          if (_tmpName.getEn() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpName.getEn());
          }
        } else {
          // A block with no name stores NULL in both name columns; the reads turn that back into a
          // null name.
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blocks WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void add(Block... models) {
    // Every row goes in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole batch, so no row is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void add(List<Block> models) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlock.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(long id) {
    // The statement is released only after the transaction ends, so it is free for the next
    // caller. Deleting an id that is not stored changes nothing and does not throw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public List<Block> getBlockByDistrictId(int district_id) {
    final String _sql = "SELECT * FROM blocks WHERE district_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, district_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing, instead of returning -1 and failing
      // later on a read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("district_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      // Sized to the row count. When no block matches, the result is an empty list, not null.
      final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Block _item;
        final HStore _tmpName;
        // The name is null only when both columns are null. If only nameen is set, the Block gets
        // an HStore whose bn is null and whose en holds the stored text.
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _item = new Block();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDistrict_id;
        _tmpDistrict_id = _cursor.getInt(_cursorIndexOfDistrictId);
        _item.setDistrict_id(_tmpDistrict_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _item.setCode_data(_tmpCode_data);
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
  public Block getSingleBlockById(int block_id) {
    final String _sql = "SELECT * FROM blocks WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, block_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("district_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final Block _result;
      // Only the first row is mapped. An empty result returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _result = new Block();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpDistrict_id;
        _tmpDistrict_id = _cursor.getInt(_cursorIndexOfDistrictId);
        _result.setDistrict_id(_tmpDistrict_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _result.setCode_data(_tmpCode_data);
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
  public List<Block> getAll() {
    final String _sql = "SELECT * FROM blocks";
    // The query has no placeholders, so it is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("district_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
      // Each row is mapped the same way as in getBlockByDistrictId.
      while(_cursor.moveToNext()) {
        final Block _item;
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _item = new Block();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDistrict_id;
        _tmpDistrict_id = _cursor.getInt(_cursorIndexOfDistrictId);
        _item.setDistrict_id(_tmpDistrict_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _item.setCode_data(_tmpCode_data);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
