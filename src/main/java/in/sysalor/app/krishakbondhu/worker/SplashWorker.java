/*
 * Holds a background job for about two seconds and then reports success, giving callers a fixed
 * delay they can observe through WorkManager.
 */
package in.sysalor.app.krishakbondhu.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class SplashWorker extends Worker {

    private static final String TAG = "SplashWorker";

    // Constructor
    public SplashWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        Log.d(TAG, "SplashWorker: started.");
    }

    // do work
    @Override
    public Result doWork() {
        try {
            // An interruption is only printed; the worker still returns success.
            Thread.sleep(2 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result.success();
    }
}
