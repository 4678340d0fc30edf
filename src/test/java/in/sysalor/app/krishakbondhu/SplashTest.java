/*
 * Starts SplashActivity against the test server from AppTest and checks what it writes into
 * AppDatabase before it opens LoginActivity. The tests cover a fresh install, the two intro panels
 * that ask for permissions, a server version above the app's, a stopped server, and a second start
 * over data already stored.
 */
package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import in.sysalor.app.krishakbondhu.activities.LoginActivity;
import in.sysalor.app.krishakbondhu.activities.SplashActivity;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {

    /**
     * setup takes the activity through create, start and resume, so the splash logic runs before
     * this returns.
     */
    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void freshInstallSyncsAndOpensLogin() {
        SplashActivity splash = start();
        assertNotNull(next(splash, LoginActivity.class));

        AppDatabase db = AppDatabase.getDB(app);
        // These counts and last ids are those of a sync against the reachable server. The
        // unreachable test ends two lower, at 504 and 1005, so the server adds two mouzas and two
        // villages to the seed data.
        assertEquals(2, db.getDistrictDao().getAll().size());
        assertEquals(4, db.getPanchayetDao().getAll().size());
        assertEquals(506, db.getMouzaDao().getLastMouza().getId());
        assertEquals(1007, db.getVillageDao().getLastVillage().getId());
        assertEquals(5, db.getVersionDao().getLastLocalVersion().getMouza());
    }

    @Test
    public void introPanelsAskForPermissionsThenSync() {
        // With the permissions denied, the splash stops on its intro panels instead of going on.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = start();
        View screen2 = splash.findViewById(R.id.rlScreen2);
        assertEquals(View.GONE, screen2.getVisibility());
        // btnGo swaps in the second panel, the one with the permission button.
        splash.findViewById(R.id.btnGo).performClick();
        assertEquals(View.VISIBLE, screen2.getVisibility());

        // The request uses code 3 and puts storage first; with all three denied, no sync starts.
        splash.findViewById(R.id.btnGivePermission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Once the permissions are granted, the same button carries on to sync and login.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        splash.findViewById(R.id.btnGivePermission).performClick();
        assertNotNull(next(splash, LoginActivity.class));
    }

    @Test
    public void higherServerVersionAsksForUpdateAndDoesNotSync() {
        // A server version above the app's shows the update alert. Nothing is synced and
        // sp_future_version stays empty.
        server.versions().addProperty("app_version", "2.0.0");
        start();
        waitForAlert(app.getString(R.string.app_name) + " need to update.");
        assertEquals(0, AppDatabase.getDB(app).getDistrictDao().getAll().size());
        assertEquals("", PreferenceHelper.retrieveString(app, "sp_future_version"));
    }

    @Test
    public void unreachableServerStillSyncsFromTheSeedData() {
        // The server is stopped before launch, so all data must come from the seed shipped with
        // the app.
        server.stop();
        SplashActivity splash = start();
        assertNotNull(next(splash, LoginActivity.class));
        AppDatabase db = AppDatabase.getDB(app);
        assertEquals(504, db.getMouzaDao().getLastMouza().getId());
        assertEquals(1005, db.getVillageDao().getLastVillage().getId());
    }

    @Test
    public void secondStartDoesNotSeedAgain() {
        assertNotNull(next(start(), LoginActivity.class));
        AppDatabase db = AppDatabase.getDB(app);
        // One district is removed between starts. If the seed were applied again it would come
        // back; one left shows it was not.
        db.getDistrictDao().remove(1);
        assertNotNull(next(start(), LoginActivity.class));
        assertEquals(1, db.getDistrictDao().getAll().size());
    }
}
