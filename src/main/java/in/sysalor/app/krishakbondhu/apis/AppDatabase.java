/*
 * Room database that gives access to one DAO for each stored kind of data: version, districts,
 * blocks, panchayats, villages, police stations, mouzas, users and farmers. getDB opens the
 * database file db_kb with the listed migrations, and callers reach every table through the DAO
 * getters.
 */
package in.sysalor.app.krishakbondhu.apis;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.sysalor.app.krishakbondhu.apis.daos.BlockDao;
import in.sysalor.app.krishakbondhu.apis.daos.DistrictDao;
import in.sysalor.app.krishakbondhu.apis.daos.FarmerDao;
import in.sysalor.app.krishakbondhu.apis.daos.MouzaDao;
import in.sysalor.app.krishakbondhu.apis.daos.PanchayatDao;
import in.sysalor.app.krishakbondhu.apis.daos.PoliceStationDao;
import in.sysalor.app.krishakbondhu.apis.daos.UserDao;
import in.sysalor.app.krishakbondhu.apis.daos.VersionDao;
import in.sysalor.app.krishakbondhu.apis.daos.VillageDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Builds a new database object on every call; nothing here caches it. When an older file is
     * opened, Room runs the migrations in sequence, so a version 1 file goes through 1→2, 2→3 and
     * then 3→4. allowMainThreadQueries turns off Room's check that would otherwise throw when a
     * DAO is called on the UI thread.
     */
    public static AppDatabase getDB(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "db_kb")
            .allowMainThreadQueries()
            .addMigrations(
                Migrations.MIGRATION_1_2,
                Migrations.MIGRATION_2_3,
                Migrations.MIGRATION_3_4
            ).build();
    }

    /**
     * Room supplies the bodies of these abstract getters.
     */
    public abstract VersionDao getVersionDao();
    public abstract DistrictDao getDistrictDao();
    public abstract BlockDao getBlockDao();
    public abstract PanchayatDao getPanchayetDao();
    public abstract VillageDao getVillageDao();
    public abstract PoliceStationDao getPoliceStationDao();
    public abstract MouzaDao getMouzaDao();
    public abstract UserDao getUserDao();
    public abstract FarmerDao getFarmerDao();
}
