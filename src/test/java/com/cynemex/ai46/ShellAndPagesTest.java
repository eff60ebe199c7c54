/*
 * Robolectric tests that drive MainActivity from launch: the first-run tip, switching tabs on the
 * pager, the exit dialog on back, and the pages reached from the Mine tab and from settings.
 * Robolectric only records activity starts, so each test follows a tap by reading the recorded
 * intent with next() and then building that activity with open(). Every tap runs through tap(),
 * which idles the main looper before and after the click. Dialogs and tab pages are looked up in
 * the activity's support fragment manager, by tag or by class.
 */
package com.cynemex.ai46;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.dialog.DialogTipAiFirst;
import com.cynemex.ai46.dialog.PublicDialog;
import com.cynemex.ai46.ui.AboutMeActivity;
import com.cynemex.ai46.ui.FormulaActivity;
import com.cynemex.ai46.ui.HowToUseActivity;
import com.cynemex.ai46.ui.HttpPrivacy3Activity;
import com.cynemex.ai46.ui.MainActivity;
import com.cynemex.ai46.ui.MainFragment;
import com.cynemex.ai46.ui.MineNewFragment;
import com.cynemex.ai46.ui.SettingActivity;
import com.cynemex.ai46.ui.ShareAppActivity;
import com.cynemex.ai46.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 11: the app shell, and the settings, about, share, how-to, record and legal pages. */
public class ShellAndPagesTest extends AppTestBase {

    /**
     * Moves the main looper's clock two seconds ahead and runs every task due in that window, so
     * delayed posts and time-based throttles have passed before the next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps a view the way a user does, past the tap throttle. */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        // Idling first puts at least two seconds of looper time between this tap and the previous
        // one.
        idle();
        // isShown is true only when the view and all its ancestors are visible and attached, so a
        // tap on a hidden or detached view fails the test instead of clicking silently.
        assertTrue(view.isShown());
        view.performClick();
        // Idling afterwards lets the work the click posted, such as fragment transactions or
        // dialog shows, run before the caller checks state.
        idle();
    }

    /**
     * Returns null when no fragment in the activity's own manager has this tag; child managers are
     * not searched.
     */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Walks only the activity's top-level fragments and returns the first one that is an instance
     * of type, subclasses included; it fails the test with an AssertionError when none matches.
     */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts the app, closes the first-run tip and opens the Mine tab. */
    static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        DialogFragment tip = dialog(main, "DialogTipAiFirst");
        // The tip is looked up before tapping it, so the helper still works when no tip is
        // showing.
        if (tip != null) tap(tip.getView().findViewById(R.id.tvClickYes));
        // The third tab maps to pager item 2, as the first test asserts.
        tap(main, R.id.llTab3);
        return main;
    }

    static Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one start; calling next() twice for one tap fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static String loadedUrl(Activity activity) {
        // The ShadowWebView keeps the last URL passed to loadUrl; this is null if nothing was
        // loaded.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void appStartsWithTipOnceTabsSwitchAndBackAsksBeforeLeaving() {
        // Resolves the launcher entry from the manifest, checking that the app launches into
        // MainActivity.
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.caige.pptzhizhuodashi");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        DialogFragment tip = dialog(main, "DialogTipAiFirst");
        assertTrue(tip instanceof DialogTipAiFirst);
        assertTrue(shows(tip.getView(), "本应用内容由AI生成，仅供参考，请注意甄别。"));
        tap(tip.getView().findViewById(R.id.tvClickYes));
        // Confirming the tip removes its fragment, so the tag lookup returns null.
        assertNull(dialog(main, "DialogTipAiFirst"));

        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Pager items follow the tab order: tab 1 is item 0, tab 2 is item 1 and tab 3 is item 2.
        assertEquals(0, pager.getCurrentItem());
        tap(main, R.id.llTab3);
        assertEquals(2, pager.getCurrentItem());
        tap(main, R.id.llTab2);
        assertEquals(1, pager.getCurrentItem());
        tap(main, R.id.llTab1);
        assertEquals(0, pager.getCurrentItem());

        // Back does not finish the activity; it shows the dialog tagged "MainDIAlog".
        main.onBackPressed();
        PublicDialog.create(4); // another dialog made before this one is built keeps its own variant
        idle();
        DialogFragment ask = dialog(main, "MainDIAlog");
        assertTrue(shows(ask.getView(), "是否确认退出应用？"));
        // The negative button closes the dialog and leaves the activity running.
        tap(ask.getView().findViewById(R.id.tvnoclicks));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        // The dialog is looked up again because the first one was dismissed.
        tap(dialog(main, "MainDIAlog").getView().findViewById(R.id.tvClickYes));
        assertTrue(main.isFinishing());

        // A new activity in the same test asserts that the tip is absent, so the first-run state
        // must outlive the first activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(dialog(again, "DialogTipAiFirst"));
    }

    @Test
    public void pagesOpenFromMineTabAndSettingsAndShowTheirContent() {
        MainActivity main = openMine();
        View mine = page(main, MineNewFragment.class).getView();

        tap(mine.findViewById(R.id.aboutMe));
        Activity about = open(AboutMeActivity.class, next(main, AboutMeActivity.class));
        assertTrue(shows(about.getWindow().getDecorView(), "关于我们"));
        assertTrue(shows(about.getWindow().getDecorView(), "QQ10000"));

        tap(mine.findViewById(R.id.shareApp));
        Activity share = open(ShareAppActivity.class, next(main, ShareAppActivity.class));
        assertTrue(shows(share.getWindow().getDecorView(), "分享应用"));
        tap(share, R.id.tvShare);
        // The share button starts a chooser; the intent it wraps in EXTRA_INTENT carries the store
        // URI with the app's package id.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent store = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=com.caige.pptzhizhuodashi", store.getDataString());

        tap(mine.findViewById(R.id.userAgreement));
        Activity agreement = open(HttpPrivacy3Activity.class, next(main, HttpPrivacy3Activity.class));
        assertTrue(shows(agreement.getWindow().getDecorView(), "用户协议"));
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(agreement));

        tap(mine.findViewById(R.id.privacyPolicy));
        Activity privacy = open(HttpPrivacy3Activity.class, next(main, HttpPrivacy3Activity.class));
        assertTrue(shows(privacy.getWindow().getDecorView(), "隐私政策"));
        // The privacy URL embeds the app label, so the expected URL is built from the label read
        // at run time.
        String name = privacy.getApplicationInfo().loadLabel(privacy.getPackageManager()).toString();
        assertEquals("http://privacy.vendor-b.example/aitool.html?n=" + name + "&gs=智作科技有限公司&qq=10000",
                loadedUrl(privacy));

        tap(mine.findViewById(R.id.setting));
        Activity setting = open(SettingActivity.class, next(main, SettingActivity.class));
        assertTrue(shows(setting.getWindow().getDecorView(), "设置"));
        assertTrue(shows(setting.getWindow().getDecorView(), "备案公示"));

        // Pages reached from settings are read from the settings activity's queue, not from main.
        tap(setting, R.id.recordNotice);
        Activity formula = open(FormulaActivity.class, next(setting, FormulaActivity.class));
        assertTrue(shows(formula.getWindow().getDecorView(), "京ICP备00000000号-1A"));
        tap(formula, R.id.tvRecordLink);
        Activity web = open(WebActivity.class, next(formula, WebActivity.class));
        assertTrue(shows(web.getWindow().getDecorView(), "app备案"));
        assertEquals("https://beian.miit.gov.cn", loadedUrl(web));

        tap(setting, R.id.infoCollectList);
        Activity personal = open(HttpPrivacy3Activity.class, next(setting, HttpPrivacy3Activity.class));
        assertTrue(shows(personal.getWindow().getDecorView(), "个人信息收集清单"));
        assertTrue(loadedUrl(personal).startsWith("http://privacy.vendor-a.example/aitool_personal.html?n="));

        tap(setting, R.id.infoSdkList);
        Activity sdk = open(HttpPrivacy3Activity.class, next(setting, HttpPrivacy3Activity.class));
        assertTrue(shows(sdk.getWindow().getDecorView(), "第三方SDK共享清单"));
        assertTrue(loadedUrl(sdk).startsWith("http://privacy.vendor-a.example/aitool_other_sdk.html?n="));

        tap(main, R.id.llTab1);
        View wizard = page(main, MainFragment.class).getView();
        // Two taps on the home page's views lead to the how-to page, which main starts.
        tap(wizard.findViewById(R.id.lin3));
        tap(wizard.findViewById(R.id.tvRhsy));
        Activity howTo = open(HowToUseActivity.class, next(main, HowToUseActivity.class));
        assertTrue(shows(howTo.getWindow().getDecorView(), "如何使用"));
        assertTrue(shows(howTo.getWindow().getDecorView(), "第一步：在首页输入PPT主题，或导入文档、大纲。"));
    }
}
