// Stand-in for ucrop's DensityUtil (the served ucrop 2.2.0 lacks it): dp to px with the context's display density.
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
