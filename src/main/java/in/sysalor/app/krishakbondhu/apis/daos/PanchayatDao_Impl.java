/*
 * Implements panchayat storage over the panchayats table of a Room database. Both add overloads
 * share one insertion adapter that flattens each Panchayat and its embedded two-part name into
 * five columns, each call inside its own transaction, while remove reuses one shared compiled
 * DELETE statement. The two read methods acquire a pooled query, map each row back into a
 * Panchayat with the inverse of the bind mapping, and close the cursor and release the query in a
 * finally block.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.HStore;
import in.sysalor.app.krishakbondhu.models.Panchayat;

import java.util.ArrayList;
import java.util.List;

public final class PanchayatDao_Impl implements PanchayatDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both add overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPanchayat;

  /**
   * One compiled DELETE reused across calls; each acquire must be paired with a release so the
   * statement is returned for the next remove.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public PanchayatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPanchayat = new EntityInsertionAdapter<Panchayat>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row on a uniqueness conflict instead of failing; the
        // column order here must match bind indexes 1 to 5.
        return "INSERT OR REPLACE INTO `panchayats`(`id`,`block_id`,`code_data`,`namebn`,`nameen`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Panchayat value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBlock_id());
        if (value.getCode_data() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode_data());
        }
        // The embedded name is split into namebn and nameen; a null name stores NULL in both,
        // which the reads turn back into a null name.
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
          stmt.bindNull(4);
          stmt.bindNull(5);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the id, bound afresh on each remove call.
        final String _query = "DELETE FROM panchayats WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void add(Panchayat... panchayets) {
    // The varargs and list overloads do the same work, each in one transaction; a failure on any
    // element rolls back every element of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPanchayat.insert(panchayets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void add(List<Panchayat> panchayets) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPanchayat.insert(panchayets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(int id) {
    // Acquired before the transaction opens so the finally block can always release it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding replaces any value left from the previous call on this shared statement.
      _stmt.bindLong(_argIndex, id);
      // The count of deleted rows is discarded; removing an id that does not exist deletes nothing
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is free for the next caller whether
      // or not the delete succeeded.
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public List<Panchayat> getPanchayetByBlockId(int block_id) {
    // No ORDER BY, so rows come in whatever order SQLite returns; no match gives an empty list.
    final String _sql = "SELECT * FROM panchayats WHERE block_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, block_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final List<Panchayat> _result = new ArrayList<Panchayat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Panchayat _item;
        final HStore _tmpName;
        // The name is null only when both parts are NULL; one present part yields an HStore with
        // the other part null.
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _item = new Panchayat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBlock_id;
        _tmpBlock_id = _cursor.getInt(_cursorIndexOfBlockId);
        _item.setBlock_id(_tmpBlock_id);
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
  public List<Panchayat> getAll() {
    // Reads every row with no filter; an empty table yields an empty list.
    final String _sql = "SELECT * FROM panchayats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final List<Panchayat> _result = new ArrayList<Panchayat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Panchayat _item;
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _item = new Panchayat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBlock_id;
        _tmpBlock_id = _cursor.getInt(_cursorIndexOfBlockId);
        _item.setBlock_id(_tmpBlock_id);
        final String _tmpCode_data;
        _tmpCode_data = _cursor.getString(_cursorIndexOfCodeData);
        _item.setCode_data(_tmpCode_data);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
