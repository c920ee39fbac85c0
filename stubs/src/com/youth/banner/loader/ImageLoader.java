// Stand-in for Banner 1.4 loader.ImageLoader: loads one banner image (path is whatever was passed to setImages).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
