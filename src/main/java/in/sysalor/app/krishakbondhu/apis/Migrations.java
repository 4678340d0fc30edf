package in.sysalor.app.krishakbondhu.apis;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Migrations of db_kb up to schema version 4. Each step brings every table to the version 4
 * shape: a missing table is created and a missing column is added, so the rows already stored stay.
 */
public class Migrations {
    /**
     * The version 4 tables, as AppDatabase_Impl creates them.
     */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS `versions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_version` TEXT, `version_url` TEXT, `lg_data` INTEGER NOT NULL, `mouza` INTEGER NOT NULL, `village` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `farmers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `acknowledgement_no` TEXT, `duare_sarkar_id` TEXT, `email` TEXT, `image` TEXT, `status_by_gd` INTEGER NOT NULL, `remarks_by_gd` TEXT, `fillup_date` TEXT, `idCards` TEXT, `landDetails` TEXT, `self_declaration` INTEGER NOT NULL, `self_declaration_image` TEXT, `mobileprimary` TEXT, `mobilesecondary` TEXT, `addressid` INTEGER, `addressaddress` TEXT, `addresspost_office` TEXT, `addresspolice_station` TEXT, `addressdistrict_id` INTEGER, `addressdistrict` TEXT, `addressblock_id` INTEGER, `addressblock` TEXT, `addressgram_panchayat_id` INTEGER, `addressgram_panchayat` TEXT, `addressvillage_id` INTEGER, `addressvillage` TEXT, `addresspincode` INTEGER, `profileid` INTEGER, `profilerelation_with_farmer` TEXT, `profiledate_of_birth` TEXT, `profilevoter_id_card` TEXT, `profileage` INTEGER, `profilegender` TEXT, `profilecaste` TEXT, `profiletype_of_farmer` TEXT, `profilenamebn` TEXT, `profilenameen` TEXT, `profilefather_husband_namebn` TEXT, `profilefather_husband_nameen` TEXT, `bankid` INTEGER, `bankaccount_holder_name` TEXT, `bankaccount_number` TEXT, `bankifsc` TEXT, `bankbank_name` TEXT, `bankbranch_name` TEXT, `bankaccount_type` TEXT, `bankimage` TEXT, `nomineeid` INTEGER, `nomineename` TEXT, `nomineerelation_with_applicant` TEXT, `nomineefarmer_husband_name` TEXT, `nomineerelation_with_nominee` TEXT, `nomineedate_of_birth` TEXT, `nomineeage` INTEGER, `nomineename_of_guardian` TEXT)",
            "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `UID` TEXT, `last_ack` TEXT, `email` TEXT, `password` TEXT, `agent_type` TEXT, `latitude` TEXT, `longitude` TEXT, `active` INTEGER NOT NULL, `agent_profileid` INTEGER, `agent_profileagent_id` INTEGER, `agent_profilename` TEXT, `agent_profilefathers_name` TEXT, `agent_profilemobile_no` TEXT, `agent_profilegender` TEXT, `agent_profileimage` TEXT, `agent_profiledob` TEXT, `agent_profilecaste` TEXT, `agent_addressid` INTEGER, `agent_addressagent_id` INTEGER, `agent_addressdistrict_id` INTEGER, `agent_addressdistrict` TEXT, `agent_addressblock_id` INTEGER, `agent_addressblock` TEXT, `agent_addressgram_panchayat_id` INTEGER, `agent_addressgram_panchayat` TEXT, `agent_addressvillage_id` INTEGER, `agent_addressvillage` TEXT, `agent_addressaddress` TEXT, `agent_addresspincode` TEXT, `agent_addressaddress_proof_type` TEXT, `agent_addressaddress_proof_type_id` TEXT, `agent_addressaddress_proof_image` TEXT, `agent_bankid` INTEGER, `agent_bankagent_id` INTEGER, `agent_bankbank_name` TEXT, `agent_bankbranch_name` TEXT, `agent_bankaccount_holder_name` TEXT, `agent_bankaccount_number` TEXT, `agent_bankpan_number` TEXT, `agent_bankpan_card_image` TEXT, `agent_bankaccount_type` TEXT, `agent_bankpassbook_image` TEXT, `agent_bankifsc` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `blocks` (`id` INTEGER NOT NULL, `district_id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `districts` (`id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `mouzas` (`id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `code_data` TEXT, `jl_no` TEXT, `idn` TEXT, `kt2` TEXT, `police_station_id` INTEGER NOT NULL, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `panchayats` (`id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `police_stations` (`id` INTEGER NOT NULL, `code_data` TEXT, `district_id` INTEGER NOT NULL, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `villages` (`id` INTEGER NOT NULL, `gram_panchayat_id` INTEGER NOT NULL, `block_id` INTEGER NOT NULL, `code_data` TEXT, `namebn` TEXT, `nameen` TEXT, PRIMARY KEY(`id`))"
    };

    /**
     * Takes the table name from the text after IF NOT EXISTS; every entry of TABLES must contain
     * that phrase, or group(1) below throws.
     */
    private static final Pattern TABLE_NAME = Pattern.compile("EXISTS `(\\w+)`");
    /**
     * Matches one column definition; only INTEGER and TEXT columns are matched, so a column of
     * another type put into TABLES would never be added. Group 4 records NOT NULL.
     */
    private static final Pattern COLUMN = Pattern.compile("`(\\w+)` (INTEGER|TEXT)( PRIMARY KEY AUTOINCREMENT)?( NOT NULL)?");

    /**
     * Each constant wraps the same upgrade and differs only in the versions Room matches it to.
     */
    public static final Migration MIGRATION_1_2 = upgrade(1, 2);
    public static final Migration MIGRATION_2_3 = upgrade(2, 3);
    public static final Migration MIGRATION_3_4 = upgrade(3, 4);

    private static Migration upgrade(int from, int to) {
        return new Migration(from, to) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                // Tables are handled in array order, each one on its own.
                for (String create : TABLES) {
                    addMissing(database, create);
                }
            }
        };
    }

    private static void addMissing(SupportSQLiteDatabase database, String create) {
        database.execSQL(create);
        Matcher name = TABLE_NAME.matcher(create);
        name.find();
        String table = name.group(1);
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = database.query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        // Matching starts after the table name, so only column definitions are scanned; PRIMARY
        // KEY(`id`) at the end has no type word and is not matched.
        Matcher column = COLUMN.matcher(create.substring(name.end()));
        while (column.find()) {
            // Existing columns are left as they are, whatever their current type.
            if (existing.contains(column.group(1))) continue;
            // SQLite only adds a NOT NULL column that has a non-null default, so one is given:
            // `lg_data` INTEGER NOT NULL becomes ADD COLUMN `lg_data` INTEGER NOT NULL DEFAULT 0,
            // and existing rows read 0.
            String notNull = column.group(4) != null ? " NOT NULL DEFAULT 0" : "";
            database.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + column.group(1) + "` " + column.group(2) + notNull);
        }
    }
}
