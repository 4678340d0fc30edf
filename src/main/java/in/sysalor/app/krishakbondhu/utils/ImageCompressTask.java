package in.sysalor.app.krishakbondhu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import in.sysalor.app.krishakbondhu.interfaces.ImageCompressTaskListener;

/**
 * Compresses a camera photo into a JPEG of at most MAX_SIDE pixels a side in the working
 * directory, off the main thread, and reports the new file's path and size in KB to the listener
 * on the main thread, with the request code it was started with.
 */
public class ImageCompressTask {
    private static final String TAG = "ImageCompressTask";
    private static final int MAX_SIDE = 1024;
    private static final int QUALITY = 70;
    /**
     * One thread is shared by all instances, so compressions queue and finish in the order they
     * were started.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private ImageCompressTaskListener listener;

    public ImageCompressTask(Context context) {
        this.context = context;
    }

    public void setListener(ImageCompressTaskListener listener) {
        this.listener = listener;
    }

    public void start(File source, int requestCode, ImageCompressTaskListener listener) {
        setListener(listener);
        start(source, requestCode);
    }

    public void start(File source, int requestCode) {
        // The listener must already be set. This call runs on the caller's thread.
        listener.onCompressStart();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String path = compress(source);
            // Size in KB, for example 153600 bytes gives 150.0. When compression falls back, this
            // is the source file's size.
            float sizeInKB = new File(path).length() / 1024f;
            main.post(() -> listener.onImageCompressed(requestCode, path, sizeInKB));
        });
    }

    /**
     * Returns the compressed file's path, or the source's own path when it can't be decoded.
     */
    private String compress(File source) {
        // The first pass reads only the dimensions, with no pixel memory. On a decode error
        // Android sets the sides to -1, so the loop below does not run.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // inSampleSize doubles until the longer side fits. A 4000 px side gives 2000, then 1000,
        // so the sample is 4. Because the steps are powers of two, a 2100 px side ends at 525,
        // well under 1024.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // When the file can't be decoded, the listener gets the source path unchanged.
        if (bitmap == null) return source.getAbsolutePath();
        File target = Utils.getNewImageFile(context);
        // Prefixing "c" keeps the output from overwriting the file that was just decoded.
        if (target.equals(source)) {
            target = new File(target.getParent(), "c" + target.getName());
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            Log.e(TAG, "compress: ", e);
            // A write failure also falls back to the source path.
            return source.getAbsolutePath();
        } finally {
            // The bitmap is recycled in finally, so it is freed on both outcomes.
            bitmap.recycle();
        }
        return target.getAbsolutePath();
    }
}
