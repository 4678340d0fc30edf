/*
 * Fetches mouzas from the server, keyed on the id of the newest locally stored mouza, when the
 * local mouza version is behind the future version from preferences. The constructor loads the
 * stored Version row (or a new one) and parses the future version. doWork compares the mouza
 * fields, downloads one list synchronously, inserts it and then writes the new mouza version back
 * with update.
 */
package in.sysalor.app.krishakbondhu.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.models.Mouza;
import in.sysalor.app.krishakbondhu.models.Version;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class LGMouzaDownloadWorker extends Worker {

    private AppDatabase db;

    private Version old_version;
    private Version new_version;

    private static final String TAG = "LGMouzaDownloadWorker";

    // Constructor
    public LGMouzaDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.db = AppDatabase.getDB(context);
        Log.d(TAG, "LGMouzaDownloadWorker: started.");

        this.old_version = db.getVersionDao().getLastLocalVersion();
        if (old_version == null) {
            this.old_version = new Version();
        }

        String json = PreferenceHelper.retrieveString(context, "sp_future_version");
        this.new_version = new Gson().fromJson(json, Version.class);
    }

    // do work
    @Override
    public Result doWork() {

        // check if data merging required or not
        int localMouzaVersion = old_version.getMouza();
        int newMouzaVersion = new_version.getMouza();

        // Example: local 4 and future 5 fetches; local 5 or more returns success with no request.
        if (localMouzaVersion >= newMouzaVersion) {
            Log.d(TAG, "doWork: OldVersion: "+old_version.toJson());
            Log.d(TAG, "doWork: Update not required !");
            return Result.success();
        }

        // get last mouza id
        Mouza lastMouza = db.getMouzaDao().getLastMouza();
        // An empty table gives no row, so a new Mouza supplies the id sent to the server.
        if (lastMouza == null) {
            lastMouza = new Mouza();
            Log.d(TAG, "doWork: Last Mouza: "+lastMouza);
        }

        // mouza merging
        try {
            Response<List<Mouza>> response = ApiDao.getMainApis().getMouzas(lastMouza.getId()).execute();
            Log.d(TAG, "doWork: "+response);
            // Only 200 and 201 are accepted; other statuses fail without retry, while an
            // IOException below asks WorkManager to retry.
            if ((response.code() == 200) || (response.code() == 201)) {
                List<Mouza> mouzas = response.body();
                db.getMouzaDao().add(mouzas);
                Log.d(TAG, "doWork: Mouza Count: "+mouzas.size());
                Log.d(TAG, "doWork: " + mouzas);
                // Written after the insert, so the recorded version does not move ahead of the
                // stored mouzas.
                old_version.setMouza(new_version.getMouza());
                db.getVersionDao().update(old_version);
                return Result.success();
            } else {
                return Result.failure();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Result.retry();
        }
    }
}
