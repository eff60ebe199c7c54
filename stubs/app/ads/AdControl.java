// Stand-in for the ad service: binds to a banner container, shows no ad and keeps the container empty.
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdControl {

    private ViewGroup container;

    /** Binds the banner container; no ad is ever shown, so the container stays empty and hidden. */
    public void showBanner(View adContainer, Activity activity) {
        release();
        if (adContainer instanceof ViewGroup) {
            container = (ViewGroup) adContainer;
            container.removeAllViews();
        }
        adContainer.setVisibility(View.GONE);
    }

    public void showAd(View adContainer, Activity activity) {
        showBanner(adContainer, activity);
    }

    public void bindAdContainer(View adContainer, Activity activity) {
        showBanner(adContainer, activity);
    }

    public void loadAd(View adContainer, Activity activity) {
        showBanner(adContainer, activity);
    }

    public void release() {
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
