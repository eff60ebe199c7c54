package density;

import android.content.Context;

import com.yalantis.ucrop.util.DensityUtil;

/**
 * dp to pixels with the context's density.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
