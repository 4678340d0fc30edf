/*
 * Persists Version records for VersionDao using Room. Inserts and updates each go through an
 * adapter built once in the constructor and run inside a transaction, so a batch commits or rolls
 * back as one unit. The two reads fetch the row with the highest id, mapped field by field into a
 * Version, and a row count. Both close the cursor and release the pooled query in a finally block.
 */
package in.sysalor.app.krishakbondhu.apis.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.sysalor.app.krishakbondhu.models.Version;

public final class VersionDao_Impl implements VersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVersion;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVersion;

  public VersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersion = new EntityInsertionAdapter<Version>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a bound id of 0 as NULL rather than 0. Any other id is used as given
        // and replaces a conflicting row.
        return "INSERT OR REPLACE INTO `versions`(`id`,`app_version`,`version_url`,`lg_data`,`mouza`,`village`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Version value) {
        stmt.bindLong(1, value.getId());
        if (value.getApp_version() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_version());
        }
        if (value.getVersion_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion_url());
        }
        stmt.bindLong(4, value.getLg_data());
        stmt.bindLong(5, value.getMouza());
        stmt.bindLong(6, value.getVillage());
      }
    };
    this.__updateAdapterOfVersion = new EntityDeletionOrUpdateAdapter<Version>(__db) {
      @Override
      public String createQuery() {
        // The id is both a SET value and the WHERE key, so parameters 1 and 7 both carry getId();
        // a Version whose id matches no row changes nothing and is not inserted.
        return "UPDATE OR ABORT `versions` SET `id` = ?,`app_version` = ?,`version_url` = ?,`lg_data` = ?,`mouza` = ?,`village` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Version value) {
        stmt.bindLong(1, value.getId());
        if (value.getApp_version() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_version());
        }
        if (value.getVersion_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion_url());
        }
        stmt.bindLong(4, value.getLg_data());
        stmt.bindLong(5, value.getMouza());
        stmt.bindLong(6, value.getVillage());
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void add(Version... versions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersion.insert(versions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Version... version) {
    __db.beginTransaction();
    try {
      // handleMultiple applies the update once per element inside this transaction; the count of
      // changed rows it yields is not returned to the caller.
      __updateAdapterOfVersion.handleMultiple(version);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Version getLastLocalVersion() {
    final String _sql = "SELECT * FROM versions ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("app_version");
      final int _cursorIndexOfVersionUrl = _cursor.getColumnIndexOrThrow("version_url");
      final int _cursorIndexOfLgData = _cursor.getColumnIndexOrThrow("lg_data");
      final int _cursorIndexOfMouza = _cursor.getColumnIndexOrThrow("mouza");
      final int _cursorIndexOfVillage = _cursor.getColumnIndexOrThrow("village");
      final Version _result;
      // With an empty table moveToFirst fails and null is returned, so callers must check for null
      // before use.
      if(_cursor.moveToFirst()) {
        _result = new Version();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpApp_version;
        _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
        _result.setApp_version(_tmpApp_version);
        final String _tmpVersion_url;
        _tmpVersion_url = _cursor.getString(_cursorIndexOfVersionUrl);
        _result.setVersion_url(_tmpVersion_url);
        final int _tmpLg_data;
        _tmpLg_data = _cursor.getInt(_cursorIndexOfLgData);
        _result.setLg_data(_tmpLg_data);
        final int _tmpMouza;
        _tmpMouza = _cursor.getInt(_cursorIndexOfMouza);
        _result.setMouza(_tmpMouza);
        final int _tmpVillage;
        _tmpVillage = _cursor.getInt(_cursorIndexOfVillage);
        _result.setVillage(_tmpVillage);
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
  public Integer getCount() {
    final String _sql = "SELECT COUNT(id) FROM versions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // COUNT returns one row even for an empty table, where the value is 0, so a normal call
      // yields a number rather than null.
      if(_cursor.moveToFirst()) {
        final Integer  _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
