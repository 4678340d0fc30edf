/*
 * Persists and reads Village rows for VillageDao through Room. Writes use an insertion adapter and
 * a reusable delete statement, both built once in the constructor, and each write runs inside a
 * transaction. All three reads share one mapping: column positions are found by name, namebn and
 * nameen are folded back into one HStore, and the cursor and pooled query are released in a
 * finally block. The two list reads return an empty list when nothing matches, while
 * getLastVillage returns null.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.HStore;
import in.sysalor.app.krishakbondhu.models.Village;

import java.util.ArrayList;
import java.util.List;

public final class VillageDao_Impl implements VillageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVillage;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public VillageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVillage = new EntityInsertionAdapter<Village>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in column order; bind below must fill 1 to 6 in that same order, and OR
        // REPLACE overwrites any row the new one conflicts with.
        return "INSERT OR REPLACE INTO `villages`(`id`,`gram_panchayat_id`,`block_id`,`code_data`,`namebn`,`nameen`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Village value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGram_panchayat_id());
        stmt.bindLong(3, value.getBlock_id());
        if (value.getCode_data() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode_data());
        }
        // A null name writes NULL to both name columns; otherwise each language is bound on its
        // own and may be NULL separately.
        final HStore _tmpName = value.getName();
        if (_tmpName != null) {
          if (_tmpName.getBn() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpName.getBn());
          }
          if (_tmpName.getEn() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpName.getEn());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    // The delete is compiled once and shared; each acquire must be matched by a release so later
    // calls can reuse the statement.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM villages WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void add(Village... Villages) {
    // Both add overloads commit their batch as a unit; an exception before
    // setTransactionSuccessful rolls back every village of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVillage.insert(Villages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void add(List<Village> Villages) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVillage.insert(Villages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(long village_id) {
    // Acquired before the transaction and released after it ends in the finally block, so the
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, village_id);
      // The count of removed rows is ignored, so a missing id passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public List<Village> getVillageByPanchayetId(long panchayat_id) {
    final String _sql = "SELECT * FROM villages WHERE gram_panchayat_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panchayat_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGramPanchayatId = _cursor.getColumnIndexOrThrow("gram_panchayat_id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      // Sized to the cursor's row count so the list does not grow while filling; no matching rows
      // gives an empty list, not null.
      final List<Village> _result = new ArrayList<Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Village _item;
        final HStore _tmpName;
        // The HStore stays null only when both name columns are NULL. For example, namebn set and
        // nameen NULL yields an HStore with en null, while a village saved with both fields null
        // comes back with a null name.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEn))) {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfName));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }  else  {
          _tmpName = null;
        }
        _item = new Village();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfGramPanchayatId));
        _item.setBlock_id(_cursor.getInt(_cursorIndexOfBlockId));
        _item.setCode_data(_cursor.getString(_cursorIndexOfCodeData));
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
  public Village getLastVillage() {
    // Returns the row with the highest id, or null when the table is empty and moveToFirst fails.
    final String _sql = "SELECT * FROM villages ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGramPanchayatId = _cursor.getColumnIndexOrThrow("gram_panchayat_id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final Village _result;
      if(_cursor.moveToFirst()) {
        final HStore _tmpName;
        // Same name rule as the list reads: a null name only when both columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEn))) {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfName));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }  else  {
          _tmpName = null;
        }
        _result = new Village();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfGramPanchayatId));
        _result.setBlock_id(_cursor.getInt(_cursorIndexOfBlockId));
        _result.setCode_data(_cursor.getString(_cursorIndexOfCodeData));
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
  public List<Village> getAll() {
    // No filter or ORDER BY, so the order of the list is whatever the database returns.
    final String _sql = "SELECT * FROM villages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGramPanchayatId = _cursor.getColumnIndexOrThrow("gram_panchayat_id");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("block_id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final List<Village> _result = new ArrayList<Village>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Village _item;
        final HStore _tmpName;
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEn))) {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfName));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }  else  {
          _tmpName = null;
        }
        _item = new Village();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGram_panchayat_id(_cursor.getInt(_cursorIndexOfGramPanchayatId));
        _item.setBlock_id(_cursor.getInt(_cursorIndexOfBlockId));
        _item.setCode_data(_cursor.getString(_cursorIndexOfCodeData));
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
