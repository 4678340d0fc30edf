/*
 * Launch screen that holds the user back until three runtime permissions are granted, checks the
 * server's version against the installed one, runs a one-time chain of sync workers, then opens
 * the dashboard or the login screen. onCreate leads to checkAvailablePermission, which skips
 * straight to permissionGranted when all three are already held. Otherwise the user slides from
 * the first panel to the second with btnGo and presses btnGivePermission until they are.
 * permissionGranted fetches a Version and always ends in checkVersion, which either blocks with an
 * update dialog or parks the fetched version in preferences and calls autoStart. autoStart writes
 * that version to the database once the last worker finishes, then leaves this activity.
 */
package in.sysalor.app.krishakbondhu.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.models.Version;
import in.sysalor.app.krishakbondhu.utils.AskPermission;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;
import in.sysalor.app.krishakbondhu.utils.Utils;
import in.sysalor.app.krishakbondhu.worker.FirstLoadWorker;
import in.sysalor.app.krishakbondhu.worker.LGDownloadWorker;
import in.sysalor.app.krishakbondhu.worker.LGMouzaDownloadWorker;
import in.sysalor.app.krishakbondhu.worker.LGVillageDownloadWorker;
import in.sysalor.app.krishakbondhu.worker.SplashWorker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for both buttons, so onClick tells them apart by view id.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SplashActivity";
    private static int SPLASH_TIME_OUT = 10;


    /**
     * rlScreen1 is the panel shown on launch and rlScreen2 the permission panel; the slide
     * animations toggle their visibility.
     */
    private RelativeLayout rlScreen1, rlScreen2;
    private Button btnGo, btnGivePermission;
    /**
     * Holds 0 until the first animation ends, 2 once showScreen2's slide-in finishes and 1 once
     * hideScreen2's slide-out finishes; onBackPressed acts only on 2.
     */
    private int page;


    AskPermission askPermission;
    /**
     * Used on the main thread by checkVersion and by the sync observer in autoStart.
     */
    AppDatabase db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the platform and the support variants are requested, and both come before
        // setContentView, because window features must be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        db = AppDatabase.getDB(SplashActivity.this);

        askPermission = new AskPermission(this);
        // setUI must come first: init attaches listeners to the buttons that setUI looks up.
        setUI();
        init();

    }

    private void setUI() {
        rlScreen1 = findViewById(R.id.rlScreen1);
        rlScreen2 = findViewById(R.id.rlScreen2);
        btnGo = findViewById(R.id.btnGo);
        btnGivePermission = findViewById(R.id.btnGivePermission);
    }

    private void init() {


        checkAvailablePermission();


        btnGo.setOnClickListener(this);
        btnGivePermission.setOnClickListener(this);

    }

    private void checkAvailablePermission() {
        // Only these three permissions gate the fast path; when all are held, the version check
        // starts at once and the keyboard check made in onClick is not reached.
        if (askPermission.isPermissionAllowed(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                askPermission.isPermissionAllowed(Manifest.permission.CAMERA) &&
                askPermission.isPermissionAllowed(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            btnGo.setVisibility(View.GONE);
            permissionGranted();
        }
    }

    /**
     * The dialog can't be cancelled, and its only button opens the store page for package_name and
     * finishes this activity, so startup can't continue from it.
     */
    private void keyboardNotAvailable(String package_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("Ridmik Keyboard not available, kindly install to use.");
        builder.setCancelable(false);
        builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + package_name));
                startActivity(intent);
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Makes rlScreen2 visible before animating so its slide-in is seen; both panels animate at the
     * same time.
     */
    private void showScreen2() {

        rlScreen2.setVisibility(View.VISIBLE);
        Animation outAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_from_right);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                rlScreen1.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation inAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_right);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlScreen1.setVisibility(View.GONE);
                // page becomes 2 only when the slide-in ends, so a back press during the slide
                // still goes to the default handling.
                page = 2;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rlScreen1.startAnimation(outAnimation);
        rlScreen2.startAnimation(inAnimation);

    }

    /**
     * Mirror of showScreen2: rlScreen1 is made visible first, then both panels slide back to the
     * left.
     */
    private void hideScreen2() {
        rlScreen1.setVisibility(View.VISIBLE);
        Animation inAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_left);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlScreen2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation outAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_from_left);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlScreen2.setVisibility(View.GONE);
                // page returns to 1 only when the outgoing panel's animation ends.
                page = 1;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rlScreen1.startAnimation(inAnimation);
        rlScreen2.startAnimation(outAnimation);

    }

    /**
     * On the permission panel, back returns to the first panel instead of closing the activity.
     */
    @Override
    public void onBackPressed() {


        if(page == 2){
            hideScreen2();
        }else{
            super.onBackPressed();
        }

    }

    /**
     * Every outcome reaches checkVersion: the server body on HTTP 200, and a default-constructed
     * Version on any other code or on a network failure, so startup never stops here.
     */
    private void permissionGranted() {

        ApiDao.getMainApis().getVersion().enqueue(new Callback<Version>() {
            @Override
            public void onResponse(Call<Version> call, Response<Version> response) {
                Log.d(TAG, "onResponse: " + response);

                if (response.code() == 200) {

                    Version version = response.body();

                    checkVersion(version);

                }else{
                    Version version = new Version();

                    checkVersion(version);
                }
            }

            @Override
            public void onFailure(Call<Version> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);

                Version version = new Version();

                checkVersion(version);
            }
        });


    }

    /**
     * The old Version comes from the last local database row, or a new one if none exists. Its
     * app_version is then overwritten with the installed versionName, so the comparison is always
     * installed app against the server's app_version. The database row only adds its other fields
     * to the log.
     */
    private void checkVersion(final Version newVersion) {


        Log.d(TAG, "checkVersion: " + db.getVersionDao().getCount());

        Version oldVersion = db.getVersionDao().getLastLocalVersion();
        if (oldVersion == null) {
            Log.d(TAG, "checkVersion: Old version not found !");
            oldVersion = new Version();
        }

        Log.d(TAG, "checkVersion: Version from Database: " + oldVersion);

        try {
            oldVersion.setApp_version(SplashActivity.this.getPackageManager().getPackageInfo(SplashActivity.this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "checkVersion: OldVersion=> " + oldVersion.toJson());
        Log.d(TAG, "checkVersion: NewVersion=> " + newVersion.toJson());

        // For example, if Utils.versionToFloat gives a smaller value for the installed version
        // than for the server's, the non-cancellable update dialog is shown and autoStart is not
        // called.
        if (needUpdate(oldVersion.getApp_version(), newVersion.getApp_version())) {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(getString(R.string.app_name) + " need to update.");
            builder.setCancelable(false);
            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the server's version_url when it is given, otherwise the store page
                    // for this app's own package; either way this activity finishes.
                    if(newVersion.getVersion_url() != null){
                        intent.setData(Uri.parse(newVersion.getVersion_url()));
                    }else{
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    }

                    startActivity(intent);
                    finish();
                }
            });
            builder.create().show();


        } else {

            //--- Keep the live version until the sync has finished
            PreferenceHelper.save(getApplicationContext(), "sp_future_version", new Gson().toJson(newVersion));
            // Reached only when needUpdate returns false, including when the server gave no
            // version string.
            autoStart();
        }

    }

    /**
     * The progress dialog can't be cancelled, so it stays up until the observer below sees the
     * last worker finish.
     */
    private void autoStart() {


        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("Syncing");
        dialog.setMessage("One time sync processing...");
        dialog.setCancelable(false);
        dialog.show();


        OneTimeWorkRequest firstLoadWR = new OneTimeWorkRequest.Builder(FirstLoadWorker.class).build();

        OneTimeWorkRequest splashWR = new OneTimeWorkRequest.Builder(SplashWorker.class).build();

        OneTimeWorkRequest lgpWR = new OneTimeWorkRequest.Builder(LGDownloadWorker.class).build();
        OneTimeWorkRequest lgMouzaWR = new OneTimeWorkRequest.Builder(LGMouzaDownloadWorker.class).build();
        OneTimeWorkRequest lgVillageWR = new OneTimeWorkRequest.Builder(LGVillageDownloadWorker.class).build();

        // The workers run strictly in this order, each starting only after the previous one
        // succeeds. In WorkManager, a failed step marks the steps after it as failed as well.
        WorkManager.getInstance()
                .beginWith(firstLoadWR)
                .then(splashWR)

                .then(lgpWR)
                .then(lgMouzaWR)
                .then(lgVillageWR)
                .enqueue();

        // Only the last worker is watched, since it finishes only after every earlier step has
        // ended. Observing with this activity as lifecycle owner stops delivery once it is
        // destroyed.
        WorkManager.getInstance()
                .getWorkInfoByIdLiveData(lgVillageWR.getId())
                .observe(this, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the version
                        // is saved and the user moves on even when a sync step failed.
                        if (workInfo.getState().isFinished()) {

                            Toast.makeText(SplashActivity.this, "Data synchronized !", Toast.LENGTH_SHORT).show();

                            //--- Saving NewVersion into Database
                            String json = PreferenceHelper.retrieveString(getApplicationContext(), "sp_future_version");
                            // Reads back the version that checkVersion saved; setting its id to 0L
                            // before add means the server's id value is not the one handed to the
                            // DAO.
                            Version version = new Gson().fromJson(json, Version.class);
                            version.setId(0L);
                            db.getVersionDao().add(version);


                            dialog.dismiss();


                            // The login flag in preferences picks the next screen; both branches
                            // finish this activity so back does not return to the splash.
                            boolean login = PreferenceHelper.retrieveBoolean(getApplicationContext(), "sp_is_login");
                            if (login) {
                                Log.d(TAG, "onChanged: " + PreferenceHelper.retrieveString(getApplicationContext(), "sp_user"));
                                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                                finish();
                            }

                        }
                    }
                });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGo:
                showScreen2();
                break;
            case R.id.btnGivePermission:
            // The first permission found missing picks the request. Each later branch drops the
            // permissions already checked as granted, and the request codes 3, 4 and 5 tell the
            // three sets apart.
            if (!askPermission.isPermissionAllowed(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                askPermission.askPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.LOCATION_HARDWARE}, 3);
            } else if (!askPermission.isPermissionAllowed(Manifest.permission.CAMERA)) {
                askPermission.askPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.LOCATION_HARDWARE}, 4);
            } else if (!askPermission.isPermissionAllowed(Manifest.permission.ACCESS_FINE_LOCATION)) {
                askPermission.askPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.LOCATION_HARDWARE}, 5);
            } else {

                // Runs only on a press when all three permissions are already held; it hides btnGo
                // and slides back to the first panel.
                btnGo.setVisibility(View.GONE);
                hideScreen2();

                Toast.makeText(this, "Permission granted.", Toast.LENGTH_SHORT).show();

                // The version check starts only if the package named here is installed; otherwise
                // the blocking install dialog is shown.
                if (Utils.appInstalledOrNot(getApplicationContext(), "ridmik.keyboard")){
                    permissionGranted();
                }else{
                    keyboardNotAvailable("ridmik.keyboard");
                }


            }
            break;
        }
    }


    /**
     * Returns true only when newVersion is non-null, non-empty and converts to a larger value than
     * oldVersion. A null or empty server version, an equal value or an older value all return
     * false.
     */
    private boolean needUpdate(String oldVersion, String newVersion) {

        if (newVersion != null && !newVersion.isEmpty()) {
            if (Utils.versionToFloat(oldVersion) < Utils.versionToFloat(newVersion)) {
                return true;
            }
        }

        Log.d(TAG, "needUpdate: No need to update.");
        return false;
    }

}
