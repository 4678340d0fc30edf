package in.sysalor.app.krishakbondhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import in.sysalor.app.krishakbondhu.activities.DashboardActivity;
import in.sysalor.app.krishakbondhu.activities.LoginActivity;
import in.sysalor.app.krishakbondhu.activities.SplashActivity;
import in.sysalor.app.krishakbondhu.activities.UserRegistrationActivity;
import in.sysalor.app.krishakbondhu.fragments.BankDetailsFragment;
import in.sysalor.app.krishakbondhu.fragments.NomineeDetailsFragment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kbserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the job tests: a server stand-in of its own for each test, the app's
 * base_url pointed at it, the app's permissions held, and a wait that runs the main looper.
 */
public abstract class AppTest {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, and base_url names it before the application is fetched
        // and its providers are started below.
        server = ApiServer.start();
        System.setProperty("base_url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        startProviders(app);
        // Granted up front, so the screens under test find these permissions already held and no
        // permission request is ever shown.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * What Android does when the app's process starts and Robolectric leaves to the first use:
     * it creates the content providers of the manifest, androidx.startup's among them, which
     * initialises WorkManager.
     */
    public static void startProviders(Application app) throws Exception {
        // Without GET_PROVIDERS, info.providers is null and the loop below throws. It also throws
        // if the manifest declares no provider.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            // Acquiring a client makes Robolectric create the provider and run its onCreate. The
            // client is closed at once because only that side effect is wanted.
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    /**
     * WorkManager, androidx.startup and FileProvider keep their instances and paths in statics, which outlive the test's
     * application here.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        // These are private library field names. If a library update renames one, getDeclaredField
        // throws and every test fails here in teardown.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            clear(WorkManagerImpl.class, name);
        }
        clear(AppInitializer.class, "sInstance");
        // FileProvider caches path strategies by authority. Clearing the cache makes the next test
        // resolve its URIs against its own application's directories.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /**
     * Only for static fields: the null target passed to get and set is valid only for statics.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Gives the device a location fix, as its GPS would. */
    protected void setLocation() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fix is stamped with the current time rather than Location's default of 0.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.3460);
        fix.setLongitude(87.2320);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Starts the app at its launcher, on a fresh install, and runs it to the login screen. */
    protected LoginActivity startApp() {
        // setup() runs the splash through create, start and resume. next() then waits for it to
        // start the login screen, and fails on any other screen.
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
    }

    /** Types the credentials on the login screen and taps login. */
    protected static LoginActivity typeLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The click only sends the login. Callers wait for its answer through next().
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Opens the login screen directly, without the splash.
     */
    protected static LoginActivity typeLogin(String email, String password) {
        return typeLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, password);
    }

    /** The agent registration screen, opened from the login screen's link. */
    protected UserRegistrationActivity openRegistration() {
        // Set before the app starts, so a fix is there from the first screen on.
        setLocation();
        LoginActivity login = startApp();
        login.findViewById(R.id.tv_user_reg).performClick();
        return next(login, UserRegistrationActivity.class);
    }

    /** A logged-in Dashboard, reached from the app's start through the login screen. */
    protected DashboardActivity loginAs(String email, String password) {
        setLocation();
        return next(typeLogin(startApp(), email, password), DashboardActivity.class);
    }

    /** Chooses a spinner entry as a user would, and lets the screen answer it. */
    protected static void select(Activity activity, int spinnerId, int position) {
        select((Spinner) activity.findViewById(spinnerId), position);
    }

    protected static void select(Dialog dialog, int spinnerId, int position) {
        select((Spinner) dialog.findViewById(spinnerId), position);
    }

    private static void select(Spinner spinner, int position) {
        // waitFor idles the main looper, which delivers the selection to the spinner's listener.
        // runToEndOfTasks then drains whatever that listener queued, so the next select sees its
        // results.
        spinner.setSelection(position);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    protected static void type(Activity activity, int textId, String text) {
        ((TextView) activity.findViewById(textId)).setText(text);
    }

    /** Presses a button of the newest alert dialog, the platform's or AppCompat's. */
    protected static void pressDialogButton(int which) {
        // Precondition: a dialog has been shown. Otherwise dialog is null, and a dialog of any
        // other kind fails the AppCompat cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Runs the work the button's listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the date picker dialog that is showing. */
    protected static void pickDate(int year, int month, int day) {
        // Precondition: the newest dialog is the date picker. Months count from 0, as in
        // DatePicker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits until the newest dialog, a progress dialog of a running task, is gone. */
    protected static void waitForDialogToClose() {
        // Returns at once when the newest dialog is already closed or none exists, so it does not
        // wait for a dialog that has not yet appeared.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Plays the camera app for the activity's last capture request: writes a JPEG to the
     * EXTRA_OUTPUT it was handed and returns RESULT_OK.
     */
    protected void playCamera(Activity activity) throws Exception {
        // A one-slot array, because the lambda cannot assign a local. Each poll removes one
        // started request, so any non-capture requests ahead of the capture are dropped.
        ShadowActivity.IntentForResult[] capture = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (capture[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(capture[0].intent.getAction()));
        // The capture intent must carry EXTRA_OUTPUT; a null URI makes openOutputStream fail.
        Uri output = capture[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(120, 160, 90));
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            // A 640×480 single-colour JPEG at quality 90 is enough for the app to find a real
            // image file.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data is null, as with a camera that was handed EXTRA_OUTPUT: the app reads the photo
        // from that URI.
        shadowOf(activity).receiveResult(capture[0].intent, Activity.RESULT_OK, null);
    }

    /** Waits until the newest alert dialog shows this message. */
    protected static void waitForAlert(String message) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
            // Exact match, newlines and spacing included.
            return text != null && message.equals(text.getText().toString());
        });
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 20000 ms. It is checked only after the condition, so the condition
        // always gets one last look.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting");
            try {
                // idle() only runs the main looper. The sleep gives the server and background
                // threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one of the app, and starts it as the host would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // Requests without a component, such as the camera's, are skipped. The first explicit one
        // must be the expected screen.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("Started " + started[0] + ", not " + type.getName());
        }
        // Built from the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    // ---- the farmer application, step by step as a gramdoot enters it

    /** Opens quick registration and answers its zone dialog. */
    protected DashboardActivity openQuickRegistration(int panchayat, int mouza) {
        // Every job starts from the same gramdoot account.
        DashboardActivity dashboard = loginAs("gd@kb.test", "gd@1234");
        dashboard.findViewById(R.id.ivQuickRegistration).performClick();
        // The zone dialog is known by its Enter button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnEnter) != null);
        Dialog zone = ShadowDialog.getLatestDialog();
        ((Spinner) zone.findViewById(R.id.spPanchayat)).setSelection(panchayat);
        ((Spinner) zone.findViewById(R.id.spMouza)).setSelection(mouza);
        zone.findViewById(R.id.btnEnter).performClick();
        return dashboard;
    }

    protected void fillQuickRegistration(DashboardActivity dashboard, String name) {
        type(dashboard, R.id.etFarmerName, name);
        type(dashboard, R.id.etMobile, "9876543210");
        dashboard.findViewById(R.id.tvDateOfBirth).performClick();
        // Month 0 is the first month.
        pickDate(1980, 0, 2);
        ((RadioButton) dashboard.findViewById(R.id.rbMale)).setChecked(true);
        type(dashboard, R.id.etGuardianName, "SURESH DAS");
        select(dashboard, R.id.spRelationWithFarmer, 1);
    }

    protected DashboardActivity quickRegister() throws Exception {
        DashboardActivity dashboard = openQuickRegistration(1, 1);
        // The photo is taken first. Its processing shows a progress dialog, which is waited out.
        dashboard.findViewById(R.id.civCaptureImage).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
        fillQuickRegistration(dashboard, "RAMESH DAS");
        dashboard.findViewById(R.id.btnSave).performClick();
        // This is the first acknowledgement number for this account in a fresh test. After the
        // save, the dashboard holds the next one.
        waitForAlert("Application saved successfully !\nName: RAMESH DAS\nAck No: 0000200001");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        return dashboard;
    }

    protected RecyclerView openFindApplication(DashboardActivity dashboard) {
        waitFor(() -> dashboard.findViewById(R.id.ivFindApplication) != null);
        dashboard.findViewById(R.id.ivFindApplication).performClick();
        waitFor(() -> dashboard.findViewById(R.id.rvFarmers) != null);
        return dashboard.findViewById(R.id.rvFarmers);
    }

    /** Opens the first application of Find application in personal details. */
    protected void openPersonalDetails(DashboardActivity dashboard) {
        RecyclerView list = openFindApplication(dashboard);
        // A row's view holder exists only after the list has laid out.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvFarmer).performClick();
        waitFor(() -> dashboard.findViewById(R.id.etNameAsparcha) != null);
    }

    /** Personal details as a user fills them, with the voter card and one more card, a PAN. */
    protected void fillPersonalDetails(DashboardActivity dashboard) throws Exception {
        type(dashboard, R.id.etNameAsparcha, "\u09B0\u09AE\u09C7\u09B6 \u09A6\u09BE\u09B8");
        select(dashboard, R.id.spnrCategory, 1);
        select(dashboard, R.id.spnrFarmerType, 1);
        // Index 2 moves the panchayat away from quick registration's index 1. The tests check ids
        // 112 against 111.
        select(dashboard, R.id.spnrPanchayet, 2);
        select(dashboard, R.id.spnrVillage, 1);
        select(dashboard, R.id.spnrPoliceStation, 1);
        type(dashboard, R.id.etPostOffice, "Gopali");
        type(dashboard, R.id.etPinCode, "721302");
        type(dashboard, R.id.etVoterCard, "WB/01/001/123456");
        dashboard.findViewById(R.id.ivSyncVoter).performClick();
        // Exact toast text, as reported once the voter card lookup has answered.
        waitFor(() -> "Voter card detail is available for new application.".equals(ShadowToast.getTextOfLatestToast()));
        dashboard.findViewById(R.id.ivVoterImage).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
        ((RadioButton) dashboard.findViewById(R.id.rbNo)).setChecked(true);

        dashboard.findViewById(R.id.tv_add_identity).performClick();
        Dialog identity = ShadowDialog.getLatestDialog();
        ((Spinner) identity.findViewById(R.id.spIdentityCardType)).setSelection(5);
        waitFor(() -> true);
        ((EditText) identity.findViewById(R.id.etIDCardNo)).setText("ABCDE1234F");
        identity.findViewById(R.id.ivImage).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
        identity.findViewById(R.id.btnAdd).performClick();
    }


    /** Adds one land row through its dialog: the first district, block and mouza, a khatian and its parcha photo. */
    protected void addLand(DashboardActivity dashboard, String khatianNo, String area) throws Exception {
        dashboard.findViewById(R.id.fab_add_land_details).performClick();
        // Kept, because after the photo the newest dialog is the progress dialog, and this one
        // stays open under it.
        Dialog land = ShadowDialog.getLatestDialog();
        select(land, R.id.spDistrict, 1);
        select(land, R.id.spBlock, 1);
        select(land, R.id.spMouza, 1);
        select(land, R.id.spKhatianType, 1);
        ((EditText) land.findViewById(R.id.etKhatianNo)).setText(khatianNo);
        ((EditText) land.findViewById(R.id.etCultivableLandArea)).setText(area);
        land.findViewById(R.id.ivImage).performClick();
        playCamera(dashboard);
        // Closure is judged on a newer dialog, since this one is still showing. With no progress
        // dialog at all, this times out.
        waitFor(() -> ShadowDialog.getLatestDialog() != land && !ShadowDialog.getLatestDialog().isShowing());
        land.findViewById(R.id.btnAdd).performClick();
    }

    /** Bank details: account number, IFSC looked up, account type and passbook photo. */
    protected void fillBank(DashboardActivity dashboard) throws Exception {
        type(dashboard, R.id.etAccountNo, "123456789012");
        type(dashboard, R.id.etIfsc, "SBIN0000111");
        dashboard.findViewById(R.id.ivSyncFromIfsc).performClick();
        // The IFSC lookup shows a progress dialog until it answers.
        waitForDialogToClose();
        select(dashboard, R.id.spnrAccountType, 1);
        dashboard.findViewById(R.id.imv_add_passbook_photo).performClick();
        playCamera(dashboard);
        waitForDialogToClose();
    }

    /** Quick registration, personal details and land, bank and nominee details up to Submit. */
    protected DashboardActivity fillApplication() throws Exception {
        DashboardActivity dashboard = quickRegister();
        openPersonalDetails(dashboard);
        fillPersonalDetails(dashboard);
        dashboard.findViewById(R.id.btnNext).performClick();
        waitFor(() -> dashboard.findViewById(R.id.fab_add_land_details) != null);

        // The check is synchronous, so the toast is read without waiting.
        dashboard.findViewById(R.id.btnNext).performClick();
        assertEquals("Add at least one land details", ShadowToast.getTextOfLatestToast());
        addLand(dashboard, "12/3", "1.5");
        dashboard.findViewById(R.id.btnNext).performClick();
        // The fragment is found by its tag before its views exist, so both are awaited.
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(BankDetailsFragment.getTAG()) != null
                && dashboard.findViewById(R.id.etIfsc) != null);

        dashboard.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter account no.", ShadowToast.getTextOfLatestToast());
        fillBank(dashboard);
        dashboard.findViewById(R.id.btnNext).performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag(NomineeDetailsFragment.getTAG()) != null
                && dashboard.findViewById(R.id.etNomineeName) != null);

        type(dashboard, R.id.etNomineeName, "SITA DAS");
        select(dashboard, R.id.spnrApplicantRelation, 4);
        type(dashboard, R.id.etNomineeFHname, "RAMESH DAS");
        dashboard.findViewById(R.id.tv_Date_Of_Birth).performClick();
        // Month 3 is the fourth month.
        pickDate(1985, 3, 10);
        return dashboard;
    }
}
