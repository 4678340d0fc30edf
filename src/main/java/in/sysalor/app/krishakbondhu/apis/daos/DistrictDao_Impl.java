/*
 * Implements DistrictDao on the districts table through RoomDatabase, using the same pattern as
 * the block DAO. Writes bind id, code_data and the two halves of the HStore name to a shared
 * insert statement inside one transaction. Reads map each cursor row back into a District. Cursors
 * and queries are released in finally, and transactions are ended in finally, whether the call
 * succeeds or throws.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.District;
import in.sysalor.app.krishakbondhu.models.HStore;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DistrictDao_Impl implements DistrictDao {
  private final RoomDatabase __db;

  /**
   * The INSERT OR REPLACE statement and its binding for District, shared by both add overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDistrict;

  /**
   * A reused DELETE statement; remove acquires it and must release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public DistrictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `districts`(`id`,`code_data`,`namebn`,`nameen`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode_data() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode_data());
        }
        final HStore _tmpName = value.getName();
        // When the name is null, both name columns are stored as NULL. Otherwise each half is
        // bound on its own, and a null half becomes NULL.
        if (_tmpName != null) {
          if (_tmpName.getBn() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpName.getBn());
          }
          if (_tmpName.getEn() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpName.getEn());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM districts WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void add(District... models) {
    // The whole batch is one transaction, so an exception partway through leaves none of the
    // districts stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void add(List<District> models) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(long id) {
    // A missing id deletes nothing and does not throw. The statement is released after
    // endTransaction so it can be reused.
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
  public List<District> getAll() {
    final String _sql = "SELECT * FROM districts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      // An empty table gives an empty list, not null.
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        final HStore _tmpName;
        // A District gets a null name only when both name columns are NULL. If either column is
        // set, an HStore is built, and its other field may be null.
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _item = new District();
        final int _tmpId;
        // The id is read with getInt, even though remove and getSingleDistrictById take a long
        // parameter.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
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
  public District getSingleDistrictById(long district_id) {
    final String _sql = "SELECT * FROM districts WHERE id=? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, district_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfBn = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final District _result;
      // Only the first row is mapped; no row means the method returns null.
      if(_cursor.moveToFirst()) {
        final HStore _tmpName;
        if (_cursor.isNull(_cursorIndexOfBn) && _cursor.isNull(_cursorIndexOfEn)) {
          _tmpName = null;
        } else {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfBn));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }
        _result = new District();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
}
