// Stand-in for com.stfalcon.imageviewer (not served in any registry): fills the viewer's image view.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
