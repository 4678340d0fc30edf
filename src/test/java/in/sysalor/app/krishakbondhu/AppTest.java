package in.sysalor.app.krishakbondhu;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.LoginActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kbserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the job tests: a server stand-in of its own for each test, the app's
 * base_url pointed at it, the app's permissions held, and a wait that runs the main looper.
 */
public abstract class AppTest {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("base_url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        startProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * What Android does when the app's process starts and Robolectric leaves to the first use:
     * it creates the content providers of the manifest, androidx.startup's among them, which
     * initialises WorkManager.
     */
    public static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /**
     * WorkManager and androidx.startup keep their instances in statics, which outlive the test's
     * application here.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            clear(WorkManagerImpl.class, name);
        }
        clear(AppInitializer.class, "sInstance");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Gives the device a location fix, as its GPS would. */
    protected void setLocation() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.3460);
        fix.setLongitude(87.2320);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Logs in from the login screen as a user types it. */
    protected LoginActivity typeLogin(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** A logged-in Dashboard, reached through the login screen. */
    protected DashboardActivity loginAs(String email, String password) {
        setLocation();
        return next(typeLogin(email, password), DashboardActivity.class);
    }

    /** Waits until the newest alert dialog shows this message. */
    protected static void waitForAlert(String message) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one of the app, and starts it as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("Started " + started[0] + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
