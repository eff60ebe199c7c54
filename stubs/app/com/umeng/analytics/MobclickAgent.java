// Stand-in for the Umeng analytics SDK's page tracking: records the collection mode and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
