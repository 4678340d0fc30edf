package in.sysalor.app.krishakbondhu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads an image (a file path or a URL) into an image view through Glide, showing the
 * placeholder until it is there or when it fails.
 */
public class MyGlide {

    /**
     * Caching is on unless the five-argument form is used.
     */
    public static void loadImage(Context context, ImageView imageView, Object image, int placeholder) {
        loadImage(context, imageView, image, placeholder, true);
    }

    /**
     * With cache false, the image is fetched anew each time, for pictures that can change
     * under the same address.
     */
    public static void loadImage(Context context, ImageView imageView, Object image, int placeholder, boolean cache) {
        // The error image is the same placeholder, so a failed load looks like one still loading.
        // With cache false, both the memory and disk caches are skipped.
        Glide.with(context)
                .load(image)
                .placeholder(placeholder)
                .error(placeholder)
                .skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
