package com.cynemex.ai46.net;

import android.app.Application;

/**
 * Application base of the app. The network layer's own start-up, CacheUtils.init, is called by
 * the subclass's onCreate.
 */
public class NetApplication extends Application {
}
