/*
 * Checks the app database at schema version 4 on two points. A farmer with nested name, address,
 * two ID cards and a land row, saved through the farmer DAO, must read back with an identical JSON
 * form. A database file built by hand at version 3 must open through AppDatabase with its versions
 * row kept and the farmer table usable.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.models.Farmer;
import in.sysalor.app.krishakbondhu.models.IDCard;
import in.sysalor.app.krishakbondhu.models.LandDetails;
import in.sysalor.app.krishakbondhu.models.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Application context shared by both tests, used for AppDatabase and for the path of the raw
     * db_kb file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void farmerWithCardsAndLandComesBackWhole() {
        AppDatabase db = AppDatabase.getDB(context);
        // Opening the writable database must report schema version 4.
        assertEquals(4, db.getOpenHelper().getWritableDatabase().getVersion());

        Farmer farmer = new Farmer();
        farmer.setAcknowledgement_no("0000700001");
        farmer.getMobile_no().setPrimary("9876543210");
        farmer.getFarmerProfile().getName().setEn("RAMESH DAS");
        farmer.getFarmerProfile().getFather_husband_name().setEn("SURESH DAS");
        farmer.getFarmerAddress().setPincode(721101);
        for (String type : new String[]{"Voter ID", "PAN"}) {
            IDCard card = new IDCard();
            card.setId_card_type(type);
            card.setId_card_no(type + "-1");
            card.setId_card_present(true);
            farmer.getIdCards().add(card);
        }
        LandDetails land = new LandDetails();
        land.setMouza_id(3);
        land.setKhatian_no("12/3");
        land.setCultivable_land(1.25);
        farmer.getLandDetails().add(land);
        db.getFarmerDao().add(farmer);

        Farmer stored = db.getFarmerDao().getLastFarmer();
        // The id is assigned on insert, so copying it across removes the one expected difference
        // before the JSON forms are compared.
        farmer.setId(stored.getId());
        assertEquals(farmer.toJson(), stored.toJson());
    }

    @Test
    public void olderDatabaseIsMigratedKeepingItsRows() {
        // A version 3 file whose versions table lacks the village counter.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("db_kb"), null);
        // This table has a mouza column but no village column, so opening it at version 4 must add
        // village.
        old.execSQL("CREATE TABLE versions (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, app_version TEXT, version_url TEXT, lg_data INTEGER NOT NULL, mouza INTEGER NOT NULL)");
        old.execSQL("INSERT INTO versions (app_version, lg_data, mouza) VALUES ('1.0.0', 2, 5)");
        // Marking the file as version 3 makes AppDatabase run its upgrade from 3 to 4 instead of
        // creating the database afresh.
        old.setVersion(3);
        // Closed so that AppDatabase can open the same file.
        old.close();

        AppDatabase db = AppDatabase.getDB(context);
        Version version = db.getVersionDao().getLastLocalVersion();
        assertEquals(5, version.getMouza());
        // The row keeps mouza 5, and the added village column reads 0.
        assertEquals(0, version.getVillage());
        // The farmer query must succeed on the upgraded file and return no rows.
        assertEquals(0, db.getFarmerDao().getAll().size());
    }
}
