package com.cynemex.ai46;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.ai46.database.DatabaseSingle;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.HttpManager;
import com.cynemex.ai46.net.NetManager;
import com.cynemex.ai46.ui.MainFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the loopback stand-ins before the app is created, and clears the state that outlives one app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static int users;

    @BeforeClass
    public static void startServers() {
        StubServers.start(0, 0);
    }

    @Before
    public void resetProcessState() throws Exception {
        setStatic(DatabaseSingle.class, "instance", null);
        setStatic(utils.LoginChecker.class, "lastPass", -1L);
        MainFragment.mSetup = 0;
        // EventBus is process-wide: subscribers of earlier tests' activities must not hear this test.
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // The settings fetched at start-up land first, so they neither replace nor miss what a
        // test sets.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("net-io")
                && t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING));
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, letting background threads answer meanwhile. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers a new user on the backend stand-in through the app's own calls and logs it in. */
    protected static String registerAndLogin() {
        String name = "user" + (++users) + (System.nanoTime() % 10000);
        AtomicReference<String> result = new AtomicReference<>();
        NetManager.register(name, "secret12", result::set);
        waitUntil(() -> result.get() != null);
        assertEquals("", result.get());
        NetManager.logNet(name, "secret12");
        waitUntil(CacheUtils::isLogin);
        return name;
    }

    /** True when a shown TextView under the root has exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root == null || !root.isShown()) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
