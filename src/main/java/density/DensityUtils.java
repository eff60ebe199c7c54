package density;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixels with the screen's density.
 */
public class DensityUtils {

    public static int dpToPx(int dp) {
        return SizeUtils.dp2px(dp);
    }
}
