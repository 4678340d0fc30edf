/*
 * Fetches villages from the server, keyed on the id of the newest locally stored village, when the
 * local village version is behind the future version saved in preferences. The constructor loads
 * the last Version row (or a new one) and parses the future version. doWork compares the village
 * fields, downloads one list synchronously, inserts it and then records the new village version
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
import in.sysalor.app.krishakbondhu.models.Version;
import in.sysalor.app.krishakbondhu.models.Village;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class LGVillageDownloadWorker extends Worker {

    private AppDatabase db;

    private Version old_version;
    private Version new_version;

    private static final String TAG = "LGVillageDownloadWorker";

    // Constructor
    public LGVillageDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.db = AppDatabase.getDB(context);
        Log.d(TAG, "LGVillageDownloadWorker: started.");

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
        int localVillageVersion = old_version.getVillage();
        int newVillageVersion = new_version.getVillage();

        // Example: local 1 with future 2 downloads; equal or higher returns success without a
        // request.
        if (localVillageVersion >= newVillageVersion) {// no new updates based on version update check
            Log.d(TAG, "doWork: OldVersion: "+old_version.toJson());
            Log.d(TAG, "doWork: Update not required !");
            return Result.success();
        }

        Village lastVillage = db.getVillageDao().getLastVillage();
        // With no stored village, a new Village provides the id sent with the request.
        if (lastVillage == null) {
            lastVillage = new Village();
        }

        // village merging
        try {
            Response<List<Village>> response = ApiDao.getMainApis().getVillages(lastVillage.getId()).execute();
            Log.d(TAG, "doWork: "+response);
            // Any other status code ends in failure with no retry; only an IOException below leads
            // to retry.
            if ((response.code() == 200) || (response.code() == 201)) {
                List<Village> villages = response.body();
                db.getVillageDao().add(villages);
                Log.d(TAG, "doWork: Villages Count: "+villages.size());
                // Set only after the insert, so the recorded version does not get ahead of the
                // stored villages.
                old_version.setVillage(new_version.getVillage());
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
