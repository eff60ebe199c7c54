/*
 * Glide bitmap transformation that centre-crops the bitmap to the requested size and then rounds
 * its corners by a radius in pixels, fixed when the object is built. The equality, hash and
 * disk-cache key methods depend only on ID and radiusPx, so Glide's memory and disk caches reuse a
 * result for any instance with the same pixel radius, including the ImageLoadTransform subclass.
 */
package transform;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to fill the target, then rounds its corners by the given
 * radius in dp.
 */
public class ImageTransform extends BitmapTransformation {

    private static final String ID = "transform.ImageTransform";

    private final int radiusPx;

    public ImageTransform(int radiusDp) {
        this(radiusDp, Resources.getSystem().getDisplayMetrics().density);
    }

    protected ImageTransform(int radiusDp, float density) {
        // Rounded once here: 5 dp at density 1.5 gives 7.5, which is stored as 8 px.
        this.radiusPx = Math.round(radiusDp * density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Compares pixels, not dp, so 8 dp at density 2 equals 16 dp at density 1.
        return o instanceof ImageTransform && ((ImageTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
