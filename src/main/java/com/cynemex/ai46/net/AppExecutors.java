package com.cynemex.ai46.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs network work on background threads and hands results back to the main thread.
 */
public class AppExecutors {

    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "net-io");
        thread.setDaemon(true);
        return thread;
    });

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
