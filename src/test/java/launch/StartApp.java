/*
 * Runs the app's start-up under Robolectric as one test. It starts the stub servers and looks up
 * the activity that the app's own package registers for MAIN/LAUNCHER. It drives that activity
 * through its lifecycle and drains the main looper. It then walks the window's view tree depth
 * first, gathering the text of each shown, on-screen TextView in tree order. It prints that list
 * and fails only when the list is empty.
 */
package launch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the stand-in servers on loopback, lets Robolectric create the app and
 * launch the manifest's LAUNCHER activity, and prints the texts that the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launchesTheLauncherActivity() throws Exception {
        // Ports come from the system properties backend.port and ppt.port, and are 0 when a
        // property is not set.
        StubServers.start(Integer.getInteger("backend.port", 0), Integer.getInteger("ppt.port", 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first resolved activity and throws IndexOutOfBoundsException if the
        // package declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its window and views exist before the tree is read.
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs tasks already posted to the main looper during start-up, so text set from such
        // posts is present when the tree is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Started " + type.getName() + ", the screen shows:");
        for (String text : texts) System.out.println("  " + text);
        assertFalse(texts.isEmpty());
    }

    private static void collect(View view, List<String> out) {
        // Returning here skips the whole subtree, so children of a hidden or off-screen container
        // are never collected, even if they are visible themselves.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on a single indented line.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
