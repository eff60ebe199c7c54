package l2;

import android.content.Context;

import transform.ImageTransform;

/**
 * Glide transformation: centre crop and corners rounded by a radius in dp, using the context's
 * screen density.
 */
public class ImageLoadTransform extends ImageTransform {

    public ImageLoadTransform(Context context, int radiusDp) {
        super(radiusDp, context.getResources().getDisplayMetrics().density);
    }
}
