package density;

import android.content.Context;

/**
 * dp to pixels with the context's density.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
