/*
 * Stores and reads police station rows in a Room database for PoliceStationDao. Both add overloads
 * send entities through one shared insertion adapter inside a transaction. The district lookup
 * maps each cursor row back into a PoliceStation. The two-language name is one HStore on the
 * entity but separate namebn and nameen columns in the table, so it is split on write and rebuilt
 * on read.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.HStore;
import in.sysalor.app.krishakbondhu.models.PoliceStation;

import java.util.ArrayList;
import java.util.List;

public final class PoliceStationDao_Impl implements PoliceStationDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both add overloads; it compiles the insert once
   * and binds one entity per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPoliceStation;

  public PoliceStationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoliceStation = new EntityInsertionAdapter<PoliceStation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites any existing row that the new one conflicts with instead of
        // failing, so adding the same stations again updates them.
        return "INSERT OR REPLACE INTO `police_stations`(`id`,`code_data`,`district_id`,`namebn`,`nameen`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoliceStation value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode_data() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode_data());
        }
        stmt.bindLong(3, value.getDistrict_id());
        // A null name binds NULL to both name columns; otherwise each language is bound on its
        // own, so one may be NULL while the other is set.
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
  }

  @Override
  public void add(List<PoliceStation> police_stations) {
    // The whole batch commits together: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoliceStation.insert(police_stations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void add(PoliceStation... police_stations) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoliceStation.insert(police_stations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PoliceStation> getPoliceStationsByDistId(int dist_id) {
    final String _sql = "SELECT * FROM police_stations WHERE district_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dist_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found by name once, before the loop; a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCodeData = _cursor.getColumnIndexOrThrow("code_data");
      final int _cursorIndexOfDistrictId = _cursor.getColumnIndexOrThrow("district_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("namebn");
      final int _cursorIndexOfEn = _cursor.getColumnIndexOrThrow("nameen");
      final List<PoliceStation> _result = new ArrayList<PoliceStation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PoliceStation _item;
        final HStore _tmpName;
        // The name is null only when both columns are NULL; with one NULL an HStore is still built
        // with that field null. For example, a station saved with an HStore whose bn and en are
        // both null reads back with a null name.
        if (!(_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEn))) {
          _tmpName = new HStore();
          _tmpName.setBn(_cursor.getString(_cursorIndexOfName));
          _tmpName.setEn(_cursor.getString(_cursorIndexOfEn));
        }  else  {
          _tmpName = null;
        }
        _item = new PoliceStation();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCode_data(_cursor.getString(_cursorIndexOfCodeData));
        _item.setDistrict_id(_cursor.getInt(_cursorIndexOfDistrictId));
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
