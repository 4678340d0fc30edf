/*
 * Sets up and runs the app's on-device SQLite database through the Room runtime, as the concrete
 * form of AppDatabase. createOpenHelper wraps a RoomOpenHelper delegate in the configured
 * SupportSQLiteOpenHelper factory. Table creation, drops, schema checks and open callbacks run
 * inside that delegate only when the helper first opens the file. Nine tables are involved, and
 * the same nine names appear in createAllTables, dropAllTables, validateMigration, the
 * invalidation tracker and clearAllTables, so those lists must stay in step. Each DAO getter
 * builds its implementation once, passing this database, and later calls share that instance.
 */
package in.sysalor.app.krishakbondhu.apis;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.sysalor.app.krishakbondhu.apis.daos.BlockDao;
import in.sysalor.app.krishakbondhu.apis.daos.BlockDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.DistrictDao;
import in.sysalor.app.krishakbondhu.apis.daos.DistrictDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.FarmerDao;
import in.sysalor.app.krishakbondhu.apis.daos.FarmerDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.MouzaDao;
import in.sysalor.app.krishakbondhu.apis.daos.MouzaDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.PanchayatDao;
import in.sysalor.app.krishakbondhu.apis.daos.PanchayatDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.PoliceStationDao;
import in.sysalor.app.krishakbondhu.apis.daos.PoliceStationDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.UserDao;
import in.sysalor.app.krishakbondhu.apis.daos.UserDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.VersionDao;
import in.sysalor.app.krishakbondhu.apis.daos.VersionDao_Impl;
import in.sysalor.app.krishakbondhu.apis.daos.VillageDao;
import in.sysalor.app.krishakbondhu.apis.daos.VillageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database at schema version 4. It supplies the abstract setup hooks and DAO getters of
 * AppDatabase, and suppresses unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, one per table, each null until its getter first runs. They are volatile
  // so that the unlocked null check in a getter sees a fully built object even when another thread
  // wrote it under the lock.
  private volatile VersionDao _versionDao;

  private volatile FarmerDao _farmerDao;

  private volatile UserDao _userDao;

  private volatile DistrictDao _districtDao;

  private volatile BlockDao _blockDao;

  private volatile PanchayatDao _panchayatDao;

  private volatile VillageDao _villageDao;

  private volatile MouzaDao _mouzaDao;

  private volatile PoliceStationDao _policeStationDao;

  // Called by the Room base class while the database object is being set up, and returns the
  // helper through which every connection is opened. Nothing in the delegate runs here; its
  // methods fire later, when the helper first opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 4 goes to the delegate. The first string after the delegate is the identity
    // hash, which RoomOpenHelper compares with the value stored in room_master_table on open. The
    // second is a legacy hash that the same check also accepts. If the stored value matches
    // neither, opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs on a brand-new file, and again after dropAllTables when an upgrade falls back to
      // rebuilding the schema. Every statement uses IF NOT EXISTS, so a table that is already
      // present is left untouched instead of raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // versions uses AUTOINCREMENT, so SQLite hands out ids that never reuse a value from a
        // deleted row. lg_data, mouza and village are NOT NULL, so an insert that binds NULL to
        // any of them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `versions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_version` TEXT, `version_url` TEXT, `lg_data` INTEGER NOT NULL, `mouza` INTEGER NOT NULL, `village` INTEGER NOT NULL)");
        // Nested data is flattened into columns that share a prefix (address, profile, bank,
        // nominee). Every prefixed column is nullable, so a whole group can be absent and comes
        // back as NULLs. idCards and landDetails are single TEXT columns, so each holds its value
        // as one string. Only id, status_by_gd and self_declaration are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `farmers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `acknowledgement_no` TEXT, `duare_sarkar_id` TEXT, `email` TEXT, `image` TEXT, `status_by_gd` INTEGER NOT NULL, `remarks_by_gd` TEXT, `fillup_date` TEXT, `idCards` TEXT, `landDetails` TEXT, `self_declaration` INTEGER NOT NULL, `self_declaration_image` TEXT, `mobileprimary` TEXT, `mobilesecondary` TEXT, `addressid` INTEGER, `addressaddress` TEXT, `addresspost_office` TEXT, `addresspolice_station` TEXT, `addressdistrict_id` INTEGER, `addressdistrict` TEXT, `addressblock_id` INTEGER, `addressblock` TEXT, `addressgram_panchayat_id` INTEGER, `addressgram_panchayat` TEXT, `addressvillage_id` INTEGER, `addressvillage` TEXT, `addresspincode` INTEGER, `profileid` INTEGER, `profilerelation_with_farmer` TEXT, `profiledate_of_birth` TEXT, `profilevoter_id_card` TEXT, `profileage` INTEGER, `profilegender` TEXT, `profilecaste` TEXT, `profiletype_of_farmer` TEXT, `profilenamebn` TEXT, `profilenameen` TEXT, `profilefather_husband_namebn` TEXT, `profilefather_husband_nameen` TEXT, `bankid` INTEGER, `bankaccount_holder_name` TEXT, `bankaccount_number` TEXT, `bankifsc` TEXT, `bankbank_name` TEXT, `bankbranch_name` TEXT, `bankaccount_type` TEXT, `bankimage` TEXT, `nomineeid` INTEGER, `nomineename` TEXT, `nomineerelation_with_applicant` TEXT, `nomineefarmer_husband_name` TEXT, `nomineerelation_with_nominee` TEXT, `nomineedate_of_birth` TEXT, `nomineeage` INTEGER, `nomineename_of_guardian` TEXT)");
        // Unlike farmers, id has no AUTOINCREMENT, so the caller supplies it and a second row with
        // the same id conflicts with the primary key. Agent profile, address and bank data are
        // flattened under agent_ prefixes. agent_addresspincode is TEXT here, while addresspincode
        // in farmers is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `UID` TEXT, `last_ack` TEXT, `email` TEXT, `password` TEXT, `agent_type` TEXT, `latitude` TEXT, `longitude` TEXT, `active` INTEGER NOT NULL, `agent_profileid` INTEGER, `agent_profileagent_id` INTEGER, `agent_profilename` TEXT, `agent_profilefathers_name` TEXT, `agent_profilemobile_no` TEXT, `agent_profilegender` TEXT, `agent_profileimage` TEXT, `agent_profiledob` TEXT, `agent_profilecaste` TEXT, `agent_addressid` INTEGER, `agent_addressagent_id` INTEGER, `agent_addressdistrict_id` INTEGER, `agent_addressdistrict` TEXT, `agent_addressblock_id` INTEGER, `agent_addressblock` TEXT, `agent_addressgram_panchayat_id` INTEGER, `agent_addressgram_panchayat` TEXT, `agent_addressvillage_id` INTEGER, `agent_addressvillage` TEXT, `agent_addressaddress` TEXT, `agent_addresspincode` TEXT, `agent_addressaddress_proof_type` TEXT, `agent_addressaddress_proof_type_id` TEXT, `agent_addressaddress_proof_image` TEXT, `agent_bankid` INTEGER, `agent_bankagent_id` INTEGER, `agent_bankbank_name` TEXT, `agent_bankbranch_name` TEXT, `agent_bankaccount_holder_name` TEXT, `agent_bankaccount_number` TEXT, `agent_bankpan_number` TEXT, `agent_bankpan_card_image` TEXT, `agent_bankaccount_type` TEXT, `agent_bankpassbook_image` TEXT, `agent_bankifsc` TEXT, PRIMARY KEY(`id`))");
        // The place tables (blocks, districts, mouzas, panchayats, police_stations, villages) all
        // take their id from the caller. They point to parent rows only through plain integer
        // columns such as district_id. There is no FOREIGN KEY clause, so SQLite does not check
        // that the parent row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blocks` (`id` INTEGER NOT NULL, `district_id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `districts` (`id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))");
        // A mouza row points to both a block and a police station, and both ids are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mouzas` (`id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `code_data` TEXT, `jl_no` TEXT, `idn` TEXT, `kt2` TEXT, `police_station_id` INTEGER NOT NULL, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `panchayats` (`id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `police_stations` (`id` INTEGER NOT NULL, `code_data` TEXT, `district_id` INTEGER NOT NULL, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))");
        // A village row holds both its gram_panchayat_id and its block_id directly, and both are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `villages` (`id` INTEGER NOT NULL, `gram_panchayat_id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row keyed by 42 that holds the schema's identity hash.
        // RoomOpenHelper reads it on every open to confirm that the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps this at one row when createAllTables runs again after a drop.
        // The stored hash must equal the identity hash passed to RoomOpenHelper below, or the next
        // open throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8f30ded1658ba1beb2f29d20163f1d99\")");
      }

      // Drops the nine entity tables but keeps room_master_table, so the createAllTables that
      // follows overwrites the stored hash instead of creating that table again. IF EXISTS stops a
      // table that was never created from failing the whole drop.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `versions`");
        _db.execSQL("DROP TABLE IF EXISTS `farmers`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `blocks`");
        _db.execSQL("DROP TABLE IF EXISTS `districts`");
        _db.execSQL("DROP TABLE IF EXISTS `mouzas`");
        _db.execSQL("DROP TABLE IF EXISTS `panchayats`");
        _db.execSQL("DROP TABLE IF EXISTS `police_stations`");
        _db.execSQL("DROP TABLE IF EXISTS `villages`");
      }

      // Runs after createAllTables on a new file and forwards the event to each callback
      // registered on the builder, in registration order. mCallbacks can be null when none were
      // added, which is why it is checked first.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are reached by index rather than
          // through an iterator.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open database in mDatabase and starts the invalidation tracker on it before any
      // user callback runs. A callback's onOpen therefore sees the tracker already set up on this
      // connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // This must come first, because the base class reaches the open connection through
        // mDatabase.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs during an upgrade after the migrations have executed. For each table it builds the
      // expected layout as a TableInfo and compares it with the layout read from the file. It
      // throws on the first table that differs, so the open fails instead of continuing against a
      // wrong layout. Tables are checked in the order they are created.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 6 here. Each Column takes a name, a declared
        // type, a NOT NULL flag and a position in the primary key, where 0 means the column is not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsVersions = new HashMap<String, TableInfo.Column>(6);
        // id is NOT NULL and sits at key position 1, its only key column. This matches the INTEGER
        // PRIMARY KEY declaration in createAllTables.
        _columnsVersions.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVersions.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0));
        _columnsVersions.put("version_url", new TableInfo.Column("version_url", "TEXT", false, 0));
        // lg_data, mouza and village are expected as NOT NULL. A migration that adds any of them
        // without NOT NULL fails this check.
        _columnsVersions.put("lg_data", new TableInfo.Column("lg_data", "INTEGER", true, 0));
        _columnsVersions.put("mouza", new TableInfo.Column("mouza", "INTEGER", true, 0));
        _columnsVersions.put("village", new TableInfo.Column("village", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so both sets are empty. An extra foreign key or
        // index present in the file makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersions = new TableInfo("versions", _columnsVersions, _foreignKeysVersions, _indicesVersions);
        // TableInfo.read loads the table's current columns, foreign keys and indices from the
        // file, using the same table name as the CREATE statement.
        final TableInfo _existingVersions = TableInfo.read(_db, "versions");
        // The message prints both layouts, so the differing column can be found by comparing the
        // Expected and Found parts.
        if (! _infoVersions.equals(_existingVersions)) {
          throw new IllegalStateException("Migration didn't properly handle versions(in.sysalor.app.krishakbondhu.models.Version).\n"
                  + " Expected:\n" + _infoVersions + "\n"
                  + " Found:\n" + _existingVersions);
        }
        // Expects 55 columns, one for each column in the farmers CREATE statement. A column added
        // to that statement but not here, or the reverse, fails this check after an upgrade.
        final HashMap<String, TableInfo.Column> _columnsFarmers = new HashMap<String, TableInfo.Column>(55);
        // Only id, status_by_gd and self_declaration are expected as NOT NULL; every other farmers
        // column is nullable.
        _columnsFarmers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFarmers.put("acknowledgement_no", new TableInfo.Column("acknowledgement_no", "TEXT", false, 0));
        _columnsFarmers.put("duare_sarkar_id", new TableInfo.Column("duare_sarkar_id", "TEXT", false, 0));
        _columnsFarmers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsFarmers.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsFarmers.put("status_by_gd", new TableInfo.Column("status_by_gd", "INTEGER", true, 0));
        _columnsFarmers.put("remarks_by_gd", new TableInfo.Column("remarks_by_gd", "TEXT", false, 0));
        _columnsFarmers.put("fillup_date", new TableInfo.Column("fillup_date", "TEXT", false, 0));
        _columnsFarmers.put("idCards", new TableInfo.Column("idCards", "TEXT", false, 0));
        _columnsFarmers.put("landDetails", new TableInfo.Column("landDetails", "TEXT", false, 0));
        _columnsFarmers.put("self_declaration", new TableInfo.Column("self_declaration", "INTEGER", true, 0));
        _columnsFarmers.put("self_declaration_image", new TableInfo.Column("self_declaration_image", "TEXT", false, 0));
        _columnsFarmers.put("mobileprimary", new TableInfo.Column("mobileprimary", "TEXT", false, 0));
        _columnsFarmers.put("mobilesecondary", new TableInfo.Column("mobilesecondary", "TEXT", false, 0));
        // The flattened address, profile, bank and nominee columns are all expected as nullable,
        // the same as in the CREATE statement.
        _columnsFarmers.put("addressid", new TableInfo.Column("addressid", "INTEGER", false, 0));
        _columnsFarmers.put("addressaddress", new TableInfo.Column("addressaddress", "TEXT", false, 0));
        _columnsFarmers.put("addresspost_office", new TableInfo.Column("addresspost_office", "TEXT", false, 0));
        _columnsFarmers.put("addresspolice_station", new TableInfo.Column("addresspolice_station", "TEXT", false, 0));
        _columnsFarmers.put("addressdistrict_id", new TableInfo.Column("addressdistrict_id", "INTEGER", false, 0));
        _columnsFarmers.put("addressdistrict", new TableInfo.Column("addressdistrict", "TEXT", false, 0));
        _columnsFarmers.put("addressblock_id", new TableInfo.Column("addressblock_id", "INTEGER", false, 0));
        _columnsFarmers.put("addressblock", new TableInfo.Column("addressblock", "TEXT", false, 0));
        _columnsFarmers.put("addressgram_panchayat_id", new TableInfo.Column("addressgram_panchayat_id", "INTEGER", false, 0));
        _columnsFarmers.put("addressgram_panchayat", new TableInfo.Column("addressgram_panchayat", "TEXT", false, 0));
        _columnsFarmers.put("addressvillage_id", new TableInfo.Column("addressvillage_id", "INTEGER", false, 0));
        _columnsFarmers.put("addressvillage", new TableInfo.Column("addressvillage", "TEXT", false, 0));
        // addresspincode is checked as INTEGER here. agent_addresspincode in users is checked as
        // TEXT.
        _columnsFarmers.put("addresspincode", new TableInfo.Column("addresspincode", "INTEGER", false, 0));
        _columnsFarmers.put("profileid", new TableInfo.Column("profileid", "INTEGER", false, 0));
        _columnsFarmers.put("profilerelation_with_farmer", new TableInfo.Column("profilerelation_with_farmer", "TEXT", false, 0));
        _columnsFarmers.put("profiledate_of_birth", new TableInfo.Column("profiledate_of_birth", "TEXT", false, 0));
        _columnsFarmers.put("profilevoter_id_card", new TableInfo.Column("profilevoter_id_card", "TEXT", false, 0));
        _columnsFarmers.put("profileage", new TableInfo.Column("profileage", "INTEGER", false, 0));
        _columnsFarmers.put("profilegender", new TableInfo.Column("profilegender", "TEXT", false, 0));
        _columnsFarmers.put("profilecaste", new TableInfo.Column("profilecaste", "TEXT", false, 0));
        _columnsFarmers.put("profiletype_of_farmer", new TableInfo.Column("profiletype_of_farmer", "TEXT", false, 0));
        _columnsFarmers.put("profilenamebn", new TableInfo.Column("profilenamebn", "TEXT", false, 0));
        _columnsFarmers.put("profilenameen", new TableInfo.Column("profilenameen", "TEXT", false, 0));
        _columnsFarmers.put("profilefather_husband_namebn", new TableInfo.Column("profilefather_husband_namebn", "TEXT", false, 0));
        _columnsFarmers.put("profilefather_husband_nameen", new TableInfo.Column("profilefather_husband_nameen", "TEXT", false, 0));
        _columnsFarmers.put("bankid", new TableInfo.Column("bankid", "INTEGER", false, 0));
        _columnsFarmers.put("bankaccount_holder_name", new TableInfo.Column("bankaccount_holder_name", "TEXT", false, 0));
        _columnsFarmers.put("bankaccount_number", new TableInfo.Column("bankaccount_number", "TEXT", false, 0));
        _columnsFarmers.put("bankifsc", new TableInfo.Column("bankifsc", "TEXT", false, 0));
        _columnsFarmers.put("bankbank_name", new TableInfo.Column("bankbank_name", "TEXT", false, 0));
        _columnsFarmers.put("bankbranch_name", new TableInfo.Column("bankbranch_name", "TEXT", false, 0));
        _columnsFarmers.put("bankaccount_type", new TableInfo.Column("bankaccount_type", "TEXT", false, 0));
        _columnsFarmers.put("bankimage", new TableInfo.Column("bankimage", "TEXT", false, 0));
        _columnsFarmers.put("nomineeid", new TableInfo.Column("nomineeid", "INTEGER", false, 0));
        _columnsFarmers.put("nomineename", new TableInfo.Column("nomineename", "TEXT", false, 0));
        _columnsFarmers.put("nomineerelation_with_applicant", new TableInfo.Column("nomineerelation_with_applicant", "TEXT", false, 0));
        _columnsFarmers.put("nomineefarmer_husband_name", new TableInfo.Column("nomineefarmer_husband_name", "TEXT", false, 0));
        _columnsFarmers.put("nomineerelation_with_nominee", new TableInfo.Column("nomineerelation_with_nominee", "TEXT", false, 0));
        _columnsFarmers.put("nomineedate_of_birth", new TableInfo.Column("nomineedate_of_birth", "TEXT", false, 0));
        _columnsFarmers.put("nomineeage", new TableInfo.Column("nomineeage", "INTEGER", false, 0));
        _columnsFarmers.put("nomineename_of_guardian", new TableInfo.Column("nomineename_of_guardian", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFarmers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFarmers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFarmers = new TableInfo("farmers", _columnsFarmers, _foreignKeysFarmers, _indicesFarmers);
        final TableInfo _existingFarmers = TableInfo.read(_db, "farmers");
        if (! _infoFarmers.equals(_existingFarmers)) {
          throw new IllegalStateException("Migration didn't properly handle farmers(in.sysalor.app.krishakbondhu.models.Farmer).\n"
                  + " Expected:\n" + _infoFarmers + "\n"
                  + " Found:\n" + _existingFarmers);
        }
        // Expects 44 columns. Only id and active are NOT NULL, and id is the single key column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(44);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsers.put("UID", new TableInfo.Column("UID", "TEXT", false, 0));
        _columnsUsers.put("last_ack", new TableInfo.Column("last_ack", "TEXT", false, 0));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUsers.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUsers.put("agent_type", new TableInfo.Column("agent_type", "TEXT", false, 0));
        _columnsUsers.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsUsers.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsUsers.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsUsers.put("agent_profileid", new TableInfo.Column("agent_profileid", "INTEGER", false, 0));
        _columnsUsers.put("agent_profileagent_id", new TableInfo.Column("agent_profileagent_id", "INTEGER", false, 0));
        _columnsUsers.put("agent_profilename", new TableInfo.Column("agent_profilename", "TEXT", false, 0));
        _columnsUsers.put("agent_profilefathers_name", new TableInfo.Column("agent_profilefathers_name", "TEXT", false, 0));
        _columnsUsers.put("agent_profilemobile_no", new TableInfo.Column("agent_profilemobile_no", "TEXT", false, 0));
        _columnsUsers.put("agent_profilegender", new TableInfo.Column("agent_profilegender", "TEXT", false, 0));
        _columnsUsers.put("agent_profileimage", new TableInfo.Column("agent_profileimage", "TEXT", false, 0));
        _columnsUsers.put("agent_profiledob", new TableInfo.Column("agent_profiledob", "TEXT", false, 0));
        _columnsUsers.put("agent_profilecaste", new TableInfo.Column("agent_profilecaste", "TEXT", false, 0));
        _columnsUsers.put("agent_addressid", new TableInfo.Column("agent_addressid", "INTEGER", false, 0));
        _columnsUsers.put("agent_addressagent_id", new TableInfo.Column("agent_addressagent_id", "INTEGER", false, 0));
        _columnsUsers.put("agent_addressdistrict_id", new TableInfo.Column("agent_addressdistrict_id", "INTEGER", false, 0));
        _columnsUsers.put("agent_addressdistrict", new TableInfo.Column("agent_addressdistrict", "TEXT", false, 0));
        _columnsUsers.put("agent_addressblock_id", new TableInfo.Column("agent_addressblock_id", "INTEGER", false, 0));
        _columnsUsers.put("agent_addressblock", new TableInfo.Column("agent_addressblock", "TEXT", false, 0));
        _columnsUsers.put("agent_addressgram_panchayat_id", new TableInfo.Column("agent_addressgram_panchayat_id", "INTEGER", false, 0));
        _columnsUsers.put("agent_addressgram_panchayat", new TableInfo.Column("agent_addressgram_panchayat", "TEXT", false, 0));
        _columnsUsers.put("agent_addressvillage_id", new TableInfo.Column("agent_addressvillage_id", "INTEGER", false, 0));
        _columnsUsers.put("agent_addressvillage", new TableInfo.Column("agent_addressvillage", "TEXT", false, 0));
        _columnsUsers.put("agent_addressaddress", new TableInfo.Column("agent_addressaddress", "TEXT", false, 0));
        // The declared type is part of the comparison, so this column must be TEXT in the file for
        // users to pass.
        _columnsUsers.put("agent_addresspincode", new TableInfo.Column("agent_addresspincode", "TEXT", false, 0));
        _columnsUsers.put("agent_addressaddress_proof_type", new TableInfo.Column("agent_addressaddress_proof_type", "TEXT", false, 0));
        _columnsUsers.put("agent_addressaddress_proof_type_id", new TableInfo.Column("agent_addressaddress_proof_type_id", "TEXT", false, 0));
        _columnsUsers.put("agent_addressaddress_proof_image", new TableInfo.Column("agent_addressaddress_proof_image", "TEXT", false, 0));
        _columnsUsers.put("agent_bankid", new TableInfo.Column("agent_bankid", "INTEGER", false, 0));
        _columnsUsers.put("agent_bankagent_id", new TableInfo.Column("agent_bankagent_id", "INTEGER", false, 0));
        _columnsUsers.put("agent_bankbank_name", new TableInfo.Column("agent_bankbank_name", "TEXT", false, 0));
        _columnsUsers.put("agent_bankbranch_name", new TableInfo.Column("agent_bankbranch_name", "TEXT", false, 0));
        _columnsUsers.put("agent_bankaccount_holder_name", new TableInfo.Column("agent_bankaccount_holder_name", "TEXT", false, 0));
        _columnsUsers.put("agent_bankaccount_number", new TableInfo.Column("agent_bankaccount_number", "TEXT", false, 0));
        _columnsUsers.put("agent_bankpan_number", new TableInfo.Column("agent_bankpan_number", "TEXT", false, 0));
        _columnsUsers.put("agent_bankpan_card_image", new TableInfo.Column("agent_bankpan_card_image", "TEXT", false, 0));
        _columnsUsers.put("agent_bankaccount_type", new TableInfo.Column("agent_bankaccount_type", "TEXT", false, 0));
        _columnsUsers.put("agent_bankpassbook_image", new TableInfo.Column("agent_bankpassbook_image", "TEXT", false, 0));
        _columnsUsers.put("agent_bankifsc", new TableInfo.Column("agent_bankifsc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(in.sysalor.app.krishakbondhu.models.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // blocks expects id as the key, district_id as NOT NULL, and nullable code_data, namebn
        // and nameen. The place tables below follow the same pattern, each with its own parent id
        // columns.
        final HashMap<String, TableInfo.Column> _columnsBlocks = new HashMap<String, TableInfo.Column>(5);
        _columnsBlocks.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlocks.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0));
        _columnsBlocks.put("code_data", new TableInfo.Column("code_data", "TEXT", false, 0));
        _columnsBlocks.put("namebn", new TableInfo.Column("namebn", "TEXT", false, 0));
        _columnsBlocks.put("nameen", new TableInfo.Column("nameen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlocks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlocks = new TableInfo("blocks", _columnsBlocks, _foreignKeysBlocks, _indicesBlocks);
        final TableInfo _existingBlocks = TableInfo.read(_db, "blocks");
        if (! _infoBlocks.equals(_existingBlocks)) {
          throw new IllegalStateException("Migration didn't properly handle blocks(in.sysalor.app.krishakbondhu.models.Block).\n"
                  + " Expected:\n" + _infoBlocks + "\n"
                  + " Found:\n" + _existingBlocks);
        }
        // districts is the only place table with no parent id column, so it has just four columns.
        final HashMap<String, TableInfo.Column> _columnsDistricts = new HashMap<String, TableInfo.Column>(4);
        _columnsDistricts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDistricts.put("code_data", new TableInfo.Column("code_data", "TEXT", false, 0));
        _columnsDistricts.put("namebn", new TableInfo.Column("namebn", "TEXT", false, 0));
        _columnsDistricts.put("nameen", new TableInfo.Column("nameen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistricts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistricts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistricts = new TableInfo("districts", _columnsDistricts, _foreignKeysDistricts, _indicesDistricts);
        final TableInfo _existingDistricts = TableInfo.read(_db, "districts");
        if (! _infoDistricts.equals(_existingDistricts)) {
          throw new IllegalStateException("Migration didn't properly handle districts(in.sysalor.app.krishakbondhu.models.District).\n"
                  + " Expected:\n" + _infoDistricts + "\n"
                  + " Found:\n" + _existingDistricts);
        }
        // Expects nine columns. block_id and police_station_id are the two NOT NULL parent links.
        final HashMap<String, TableInfo.Column> _columnsMouzas = new HashMap<String, TableInfo.Column>(9);
        _columnsMouzas.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMouzas.put("block_id", new TableInfo.Column("block_id", "INTEGER", true, 0));
        _columnsMouzas.put("code_data", new TableInfo.Column("code_data", "TEXT", false, 0));
        _columnsMouzas.put("jl_no", new TableInfo.Column("jl_no", "TEXT", false, 0));
        _columnsMouzas.put("idn", new TableInfo.Column("idn", "TEXT", false, 0));
        _columnsMouzas.put("kt2", new TableInfo.Column("kt2", "TEXT", false, 0));
        _columnsMouzas.put("police_station_id", new TableInfo.Column("police_station_id", "INTEGER", true, 0));
        _columnsMouzas.put("namebn", new TableInfo.Column("namebn", "TEXT", false, 0));
        _columnsMouzas.put("nameen", new TableInfo.Column("nameen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMouzas = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMouzas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMouzas = new TableInfo("mouzas", _columnsMouzas, _foreignKeysMouzas, _indicesMouzas);
        final TableInfo _existingMouzas = TableInfo.read(_db, "mouzas");
        if (! _infoMouzas.equals(_existingMouzas)) {
          throw new IllegalStateException("Migration didn't properly handle mouzas(in.sysalor.app.krishakbondhu.models.Mouza).\n"
                  + " Expected:\n" + _infoMouzas + "\n"
                  + " Found:\n" + _existingMouzas);
        }
        // panchayats has the same shape as blocks, with block_id as the NOT NULL parent in place
        // of district_id.
        final HashMap<String, TableInfo.Column> _columnsPanchayats = new HashMap<String, TableInfo.Column>(5);
        _columnsPanchayats.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPanchayats.put("block_id", new TableInfo.Column("block_id", "INTEGER", true, 0));
        _columnsPanchayats.put("code_data", new TableInfo.Column("code_data", "TEXT", false, 0));
        _columnsPanchayats.put("namebn", new TableInfo.Column("namebn", "TEXT", false, 0));
        _columnsPanchayats.put("nameen", new TableInfo.Column("nameen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPanchayats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPanchayats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPanchayats = new TableInfo("panchayats", _columnsPanchayats, _foreignKeysPanchayats, _indicesPanchayats);
        final TableInfo _existingPanchayats = TableInfo.read(_db, "panchayats");
        if (! _infoPanchayats.equals(_existingPanchayats)) {
          throw new IllegalStateException("Migration didn't properly handle panchayats(in.sysalor.app.krishakbondhu.models.Panchayat).\n"
                  + " Expected:\n" + _infoPanchayats + "\n"
                  + " Found:\n" + _existingPanchayats);
        }
        // code_data comes before district_id here, unlike in blocks. The map is keyed by name, so
        // only names, types, NOT NULL flags and key positions matter, not column order.
        final HashMap<String, TableInfo.Column> _columnsPoliceStations = new HashMap<String, TableInfo.Column>(5);
        _columnsPoliceStations.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPoliceStations.put("code_data", new TableInfo.Column("code_data", "TEXT", false, 0));
        _columnsPoliceStations.put("district_id", new TableInfo.Column("district_id", "INTEGER", true, 0));
        _columnsPoliceStations.put("namebn", new TableInfo.Column("namebn", "TEXT", false, 0));
        _columnsPoliceStations.put("nameen", new TableInfo.Column("nameen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoliceStations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoliceStations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoliceStations = new TableInfo("police_stations", _columnsPoliceStations, _foreignKeysPoliceStations, _indicesPoliceStations);
        final TableInfo _existingPoliceStations = TableInfo.read(_db, "police_stations");
        if (! _infoPoliceStations.equals(_existingPoliceStations)) {
          throw new IllegalStateException("Migration didn't properly handle police_stations(in.sysalor.app.krishakbondhu.models.PoliceStation).\n"
                  + " Expected:\n" + _infoPoliceStations + "\n"
                  + " Found:\n" + _existingPoliceStations);
        }
        // villages carries two NOT NULL parent ids, gram_panchayat_id and block_id, plus the
        // shared code and name columns.
        final HashMap<String, TableInfo.Column> _columnsVillages = new HashMap<String, TableInfo.Column>(6);
        _columnsVillages.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVillages.put("gram_panchayat_id", new TableInfo.Column("gram_panchayat_id", "INTEGER", true, 0));
        _columnsVillages.put("block_id", new TableInfo.Column("block_id", "INTEGER", true, 0));
        _columnsVillages.put("code_data", new TableInfo.Column("code_data", "TEXT", false, 0));
        _columnsVillages.put("namebn", new TableInfo.Column("namebn", "TEXT", false, 0));
        _columnsVillages.put("nameen", new TableInfo.Column("nameen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVillages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVillages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVillages = new TableInfo("villages", _columnsVillages, _foreignKeysVillages, _indicesVillages);
        final TableInfo _existingVillages = TableInfo.read(_db, "villages");
        // This is the last table checked. Returning without an exception lets RoomOpenHelper go on
        // to record the identity hash and finish the upgrade.
        if (! _infoVillages.equals(_existingVillages)) {
          throw new IllegalStateException("Migration didn't properly handle villages(in.sysalor.app.krishakbondhu.models.Village).\n"
                  + " Expected:\n" + _infoVillages + "\n"
                  + " Found:\n" + _existingVillages);
        }
      }
    }, "8f30ded1658ba1beb2f29d20163f1d99", "4aa26269e43f3faa9d8b71da8d9fafb2");
    // The helper configuration carries the context, the file name from the builder and the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the helper that is returned. The delegate's
    // methods run only once this helper opens a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes are tracked. Observers can watch only names given here, so the
  // list must match the nine tables created above.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "versions","farmers","users","blocks","districts","mouzas","panchayats","police_stations","villages");
  }

  // Deletes every row from all nine tables inside one transaction, so either all are emptied or
  // none are, and then reclaims disk space. The tables and room_master_table stay in place, so the
  // file still passes the identity check on the next open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, since the deletes, checkpoint and VACUUM all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the base class transaction methods rather than _db directly, so the invalidation
      // tracker syncs before the deletes and notifies observers of the cleared tables after the
      // transaction ends.
      super.beginTransaction();
      // DELETE without WHERE leaves AUTOINCREMENT counters alone. If the highest versions id ever
      // issued was 7, the next insert after clearing still gets 8.
      _db.execSQL("DELETE FROM `versions`");
      _db.execSQL("DELETE FROM `farmers`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `blocks`");
      _db.execSQL("DELETE FROM `districts`");
      _db.execSQL("DELETE FROM `mouzas`");
      _db.execSQL("DELETE FROM `panchayats`");
      _db.execSQL("DELETE FROM `police_stations`");
      _db.execSQL("DELETE FROM `villages`");
      // Marks the deletes for commit only once all nine have succeeded. If any DELETE throws, this
      // line is skipped and endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction is always closed, whether it is committed or rolled
      // back.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still has an outer transaction open,
      // it is skipped and the space is not reclaimed by this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking. A hit on the cached field returns without taking a lock. On a miss,
  // the check is repeated while holding this database's monitor, so two threads racing here build
  // only one VersionDao_Impl and both get it back.
  @Override
  public VersionDao getVersionDao() {
    if (_versionDao != null) {
      return _versionDao;
    } else {
      synchronized(this) {
        if(_versionDao == null) {
          _versionDao = new VersionDao_Impl(this);
        }
        return _versionDao;
      }
    }
  }

  // Same lazy pattern. The FarmerDao_Impl is bound to this database and reused for every later
  // call.
  @Override
  public FarmerDao getFarmerDao() {
    if (_farmerDao != null) {
      return _farmerDao;
    } else {
      synchronized(this) {
        if(_farmerDao == null) {
          _farmerDao = new FarmerDao_Impl(this);
        }
        return _farmerDao;
      }
    }
  }

  // Same lazy pattern for the users DAO. The lock is shared with the other getters, so a first
  // call here can briefly wait on one of them.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Builds DistrictDao_Impl on first use under the same lock and returns the cached instance
  // afterwards.
  @Override
  public DistrictDao getDistrictDao() {
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDao_Impl(this);
        }
        return _districtDao;
      }
    }
  }

  // Builds BlockDao_Impl on first use; the instance is never replaced once set.
  @Override
  public BlockDao getBlockDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized(this) {
        if(_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }

  // Returns the panchayats DAO held in _panchayatDao, creating PanchayatDao_Impl on the first
  // call.
  @Override
  public PanchayatDao getPanchayetDao() {
    if (_panchayatDao != null) {
      return _panchayatDao;
    } else {
      synchronized(this) {
        if(_panchayatDao == null) {
          _panchayatDao = new PanchayatDao_Impl(this);
        }
        return _panchayatDao;
      }
    }
  }

  // Builds VillageDao_Impl on first use and returns the cached instance after that.
  @Override
  public VillageDao getVillageDao() {
    if (_villageDao != null) {
      return _villageDao;
    } else {
      synchronized(this) {
        if(_villageDao == null) {
          _villageDao = new VillageDao_Impl(this);
        }
        return _villageDao;
      }
    }
  }

  // Builds MouzaDao_Impl on first use and caches it in _mouzaDao.
  @Override
  public MouzaDao getMouzaDao() {
    if (_mouzaDao != null) {
      return _mouzaDao;
    } else {
      synchronized(this) {
        if(_mouzaDao == null) {
          _mouzaDao = new MouzaDao_Impl(this);
        }
        return _mouzaDao;
      }
    }
  }

  // Builds PoliceStationDao_Impl on first use. Like every getter here, it never returns null,
  // because the field is always set before the return inside the lock.
  @Override
  public PoliceStationDao getPoliceStationDao() {
    if (_policeStationDao != null) {
      return _policeStationDao;
    } else {
      synchronized(this) {
        if(_policeStationDao == null) {
          _policeStationDao = new PoliceStationDao_Impl(this);
        }
        return _policeStationDao;
      }
    }
  }
}
