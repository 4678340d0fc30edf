/*
 * Seeds the local database from a bundled JSON resource and marks the seed with a cache version so
 * later runs skip it. The constructor opens the database, loads the last stored Version row (or a
 * new Version when none exists) and parses the future version from preferences. doWork compares
 * the preference "sp_cache_version" with the fixed level 4 and calls startSeeding only when the
 * stored value is lower. startSeeding inserts districts, blocks, panchayats, villages, mouzas and
 * police stations, then stores a Version row, and only its true result lets doWork save the cache
 * version.
 */
package in.sysalor.app.krishakbondhu.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.models.FirstLoad;
import in.sysalor.app.krishakbondhu.models.Version;
import in.sysalor.app.krishakbondhu.utils.PreferenceHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class FirstLoadWorker extends Worker {

    private AppDatabase db;
    private Context context;

    /**
     * Version row the seed writes after the inserts; it starts as the newest stored row, so its
     * other fields carry over.
     */
    private Version old_version;
    private Version new_version;

    private static final String TAG = "FirstLoaded";

    public FirstLoadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.db = AppDatabase.getDB(this.context);
        Log.d(TAG, "FirstLoader: started.");

        this.old_version = db.getVersionDao().getLastLocalVersion();
        if (old_version == null) {
            this.old_version = new Version();
        }

        String json = PreferenceHelper.retrieveString(context, "sp_future_version");
        this.new_version = new Gson().fromJson(json, Version.class);
    }

    @Override
    public Result doWork() {

        // data will be used from this version onwards
        int majorVersion = 4;

        // get cache local version
        int cache_version = PreferenceHelper.retrieveInteger(this.getApplicationContext(), "sp_cache_version");
        // Example: a stored value of 3 falls through and seeds, after which 4 is saved, so the
        // next run sees 4 and returns here without touching the database.
        if (cache_version >= majorVersion) {
            Log.d(TAG, "doWork: OldVersion: "+old_version.toJson());
            Log.d(TAG, "doWork: First Load not required !");
            return Result.success();
        }

        if (startSeeding()) {
            // data merger success
            // update cache version
            PreferenceHelper.save(this.getApplicationContext(), "sp_cache_version", majorVersion);
            Log.d(TAG, "doWork: Seeding success.");
            return Result.success();
        } else {
            Log.d(TAG, "doWork: Seeding failed.");
            // Returns failure rather than retry, so WorkManager does not rerun this request by
            // itself; seeding is attempted again only when the worker is enqueued again.
            return Result.failure();
        }
    }

    private boolean startSeeding() {
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.data_4);
            Writer writer = new StringWriter();
            // Copies the whole resource into a string in 1024-char chunks, decoded as UTF-8, which
            // Gson then parses in one call.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                inputStream.close();
            }

            String json = writer.toString();
            FirstLoad data = new Gson().fromJson(json, FirstLoad.class);

            // District
            db.getDistrictDao().add(data.getDistricts());
            Log.d(TAG, "doWork: District Count: "+data.getDistricts().size());
            // Block
            db.getBlockDao().add(data.getBlocks());
            Log.d(TAG, "doWork: Block Count: "+data.getBlocks().size());
            // Panchayat
            db.getPanchayetDao().add(data.getGram_panchayats());
            Log.d(TAG, "doWork: Panchayat Count: "+data.getGram_panchayats().size());
            // Village
            db.getVillageDao().add(data.getVillages());
            Log.d(TAG, "doWork: Village Count: "+data.getVillages().size());
            // Mouza
            db.getMouzaDao().add(data.getMouzas());
            Log.d(TAG, "doWork: Mouza Count: "+data.getMouzas().size());
            // Police Station
            db.getPoliceStationDao().add(data.getPolice_stations());
            Log.d(TAG, "doWork: Police Station Count: "+data.getPolice_stations().size());

            // These fixed per-field versions are what the download workers compare with the future
            // version, so data at or below these levels is not downloaded again.
            old_version.setLg_data(1);
            old_version.setVillage(1);
            old_version.setMouza(4);
            // Inserted with add, while the download workers change this row with update.
            db.getVersionDao().add(old_version);
            Log.d(TAG, "doWork: "+db.getVersionDao().getLastLocalVersion());

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
