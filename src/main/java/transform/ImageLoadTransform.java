package transform;

import android.content.Context;

/**
 * Glide transformation: centre crop and corners rounded by a radius in dp, using the context's
 * screen density.
 */
public class ImageLoadTransform extends ImageTransform {

    public ImageLoadTransform(Context context, int radiusDp) {
        super(radiusDp, context.getResources().getDisplayMetrics().density);
    }
}
