/*
 * Downloads the full district, block, panchayat and police station lists from the server when the
 * locally recorded lg_data version is behind the future version kept in preferences. The
 * constructor reads both versions. doWork compares them, fetches synchronously on the worker
 * thread, inserts the four lists and then records the new lg_data version, so a later run with
 * equal versions returns success without a request.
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
import in.sysalor.app.krishakbondhu.models.LGResponse;
import in.sysalor.app.krishakbondhu.models.Version;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.io.IOException;

import retrofit2.Response;

public class LGDownloadWorker extends Worker {

    private AppDatabase db;

    private Version old_version;
    private Version new_version;

    private static final String TAG = "LGDownloadWorker";

    // Constructor
    public LGDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.db = AppDatabase.getDB(context);
        Log.d(TAG, "LGDownloadWorker: started.");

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
        int localLgVersion = old_version.getLg_data();
        int newData = new_version.getLg_data();

        // Example: local 1 and future 2 triggers a download; local 2 or higher returns here.
        if (localLgVersion >= newData) {
            Log.d(TAG, "doWork: OldVersion: "+old_version.toJson());
            Log.d(TAG, "doWork: Update not required !");
            return Result.success();
        }

        // lg data merging
        try {
            // execute() blocks, which is allowed because doWork already runs off the main thread.
            Response<LGResponse> response = ApiDao.getMainApis().getLgData().execute();
            // Only 200 and 201 count as success; any other status ends the work as failure without
            // a retry.
            if ((response.code() == 200) || (response.code() == 201)) {
                LGResponse lgResponse = response.body();
                Log.d(TAG, "doWork: "+lgResponse);

                db.getDistrictDao().add(lgResponse.getDistricts());
                db.getBlockDao().add(lgResponse.getBlocks());
                db.getPanchayetDao().add(lgResponse.getPanchayats());
                db.getPoliceStationDao().add(lgResponse.getPoliceStations());

                Log.d(TAG, "doWork: District Count: "+lgResponse.getDistricts().size());
                Log.d(TAG, "doWork: Block Count: "+lgResponse.getBlocks().size());
                Log.d(TAG, "doWork: Panchayat Count: "+lgResponse.getPanchayats().size());
                Log.d(TAG, "doWork: PoliceStation Count: "+lgResponse.getPoliceStations().size());

                // Updated only after all four inserts, so the recorded version does not get ahead
                // of the stored data.
                old_version.setLg_data(new_version.getLg_data());
                db.getVersionDao().update(old_version);
                return Result.success();
            } else {
                return Result.failure();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Network errors return retry, so WorkManager reschedules the work with its backoff
            // policy.
            return Result.retry();
        }
    }
}
