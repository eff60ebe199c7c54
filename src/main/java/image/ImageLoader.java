package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import transform.ImageLoadTransform;

/**
 * Loads an image URL into an ImageView, optionally cropped with rounded corners.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    /**
     * radius is in dp.
     */
    public static void load(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new ImageLoadTransform(context, radius)).into(imageView);
    }
}
