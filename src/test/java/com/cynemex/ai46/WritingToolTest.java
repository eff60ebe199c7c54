/*
 * Robolectric tests of the writing tools and of the free-use and VIP gate, run against the
 * logged-in state set up by registerAndLogin. A tool is opened from its tile on the tools tab.
 * Form and drawer fields are found by hint or text after the RecyclerView has been forced through
 * a layout pass. Confirming leads to the result screen, where copy and save act on the generated
 * text, and that text then appears in the creation history of that user only. The gate tests count
 * uses both on the server, through the use-count API, and in the local KeyValueStore key
 * "USE_NUMBER" plus WRITING, and check what a refused confirm does: the hint dialog, the unpaid
 * pay screen and the launcher result.
 */
package com.cynemex.ai46;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.database.DatabaseSingle;
import com.cynemex.ai46.database.entity.CreationListInfo;
import com.cynemex.ai46.ext.PayExtKt;
import com.cynemex.ai46.ext.PayUtil;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.HttpUtils;
import com.cynemex.ai46.net.BaseDto;
import com.cynemex.ai46.net.ai.AiInterface;
import com.cynemex.ai46.net.common.CommonApiService;
import com.cynemex.ai46.net.common.vo.FreeUseCountVO;
import com.cynemex.ai46.ui.AllRecordActivity;
import com.cynemex.ai46.ui.CreationActivity;
import com.cynemex.ai46.ui.CreationResultActivity;
import com.cynemex.ai46.ui.HistoryDetailsActivity;
import com.cynemex.ai46.ui.HistoryRecordFragment;
import com.cynemex.ai46.ui.LoginActivity;
import com.cynemex.ai46.ui.MainActivity;
import com.cynemex.ai46.ui.MainToolsFragment;
import com.cynemex.ai46.ui.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import storage.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The writing tools (tools tab → form → result → creation history) and the free-use / VIP gate. */
public class WritingToolTest extends AppTestBase {

    /**
     * Function name that keys the writing-tool use count, both in the server's use-count list and
     * in the local "USE_NUMBER" key.
     */
    private static final String WRITING = "CHAT_CONSTANTUIL";

    /** Switches MainActivity to the tools tab and returns its fragment. */
    private static MainToolsFragment toolsTab(MainActivity main) {
        // A direct performClick with a plain idle, unlike the throttled tap helper; the idle runs
        // the page switch so the tools fragment is attached before the search.
        main.findViewById(R.id.llTab2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainToolsFragment) return (MainToolsFragment) fragment;
        }
        throw new AssertionError("tools tab not shown");
    }

    /** Taps the 项目汇报 tile and starts the form it asks for. */
    private static CreationActivity openReportTool() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Callers log in first; when logged out the tile starts nothing, the intent is null and
        // the next line throws.
        toolsTab(main).getView().findViewById(R.id.linClickXMHB).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreationActivity.class, intent).setup().get();
    }

    private static void layout(View view) {
        // An exact size of 1080 by 20000 makes a RecyclerView bind enough rows to cover a long
        // list; before any layout pass it has no child views to search.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static EditText field(View root, String hint) {
        // Depth-first search that returns the first EditText whose hint equals the given text;
        // contentEquals compares against the CharSequence hint without converting it first.
        if (root instanceof EditText && hint.contentEquals(((EditText) root).getHint())) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void fill(Activity activity, String hint, String text) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows only exist after layout, so the list is laid out before the field search.
        layout(list);
        EditText edit = field(list, hint);
        assertNotNull(hint, edit);
        edit.setText(text);
    }

    /** Taps the drawer's option chip that shows this text. */
    private static void tapOption(Activity activity, String text) {
        RecyclerView drawer = activity.findViewById(R.id.recyclerViewRight);
        layout(drawer);
        View chip = withText(drawer, text);
        assertNotNull(text, chip);
        while (!(chip.getParent() instanceof RecyclerView)) chip = (View) chip.getParent();
        chip.performClick();
        // A second layout binds rows that the click added or changed, such as the custom-text
        // input that the first test fills next.
        layout(drawer);
    }

    private static View withText(View root, String text) {
        // Same search as field() but by shown text; EditText is a TextView, so a field whose text
        // matches is returned too.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void fillReport(CreationActivity form) {
        fill(form, "请输入项目名称", "星火计划");
        fill(form, "请输入项目目前的进展和成果", "完成了一期上线");
        fill(form, "请输入字数（字数不要超过1000）", "500");
    }

    private static Intent confirmAndWaitForResult(CreationActivity form) {
        form.findViewById(R.id.tvConfirm).performClick();
        // peek leaves the start queued, so the get on the next line still returns it.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    private static DialogFragment waitForDialog(FragmentActivity activity, String tag) {
        // Polls until the tagged dialog has been added, because it appears only after asynchronous
        // work completes.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The latest toast's text, also for the library toasts that show their text in a custom view. */
    private static String toastText() {
        String text = ShadowToast.getTextOfLatestToast();
        // ShadowToast gives null text for a toast built with a custom view; in that case the first
        // TextView in that view supplies the text.
        if (text != null || ShadowToast.getLatestToast() == null) return text;
        return firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View view) {
        // Depth-first: the first TextView found wins, even if its text is empty.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private static int serverCount() {
        try {
            // The use-count call returns its body directly here; a missing WRITING entry counts as
            // 0, and any exception fails the test.
            for (FreeUseCountVO vo : HttpUtils.getInstance().getService(CommonApiService.class)
                    .getUseCount(new BaseDto()).getData()) {
                if (WRITING.equals(vo.getFunctionName())) return vo.getCount();
            }
            return 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void writingToolMakesTextThatIsCopiedSavedAndKeptInTheUsersHistory() throws Exception {
        registerAndLogin();
        CreationActivity form = openReportTool();
        fillReport(form);
        // The drawer's custom option sends the text typed for it.
        tapOption(form, "自定义");
        field(form.findViewById(R.id.recyclerViewRight), "请输入自定义内容").setText("董事会");

        Intent resultIntent = confirmAndWaitForResult(form);
        assertEquals(CreationResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        CreationResultActivity result = Robolectric.buildActivity(CreationResultActivity.class, resultIntent).setup().get();
        // The prompt joins the three form values and the custom drawer text in a fixed order, with
        // the word count last.
        String prompt = "请帮我做一个项目汇报，项目名称为星火计划，项目进展为完成了一期上线，汇报对象为董事会，字数为500";
        assertTrue(shows(result.getWindow().getDecorView(), prompt));
        String text = ((android.widget.TextView) result.findViewById(R.id.tvResult)).getText().toString();
        // The generated text is only checked for its opening and for the project name, not matched
        // in full.
        assertTrue(text, text.startsWith("请帮我做一个项目汇报") && text.contains("项目名称为星火计划"));

        result.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // All-files access granted, as the settings screen that the app sends the user to would.
        ShadowEnvironment.addExternalDir("sdcard");
        int uid = result.getApplicationInfo().uid;
        // The AppOps shadow needs the uid mapped to this package before the op mode for that uid
        // and package is set.
        shadowOf(result.getPackageManager()).setPackagesForUid(uid, result.getPackageName());
        shadowOf((AppOpsManager) result.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, result.getPackageName(), AppOpsManager.MODE_ALLOWED);
        result.findViewById(R.id.btnSave).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String saved = ShadowToast.getTextOfLatestToast();
        // The toast holds a four-character success word, a space and then the file path;
        // substring(5) drops those five characters, leaving the path, and the file must hold the
        // result text exactly as UTF-8.
        assertTrue(saved, saved.startsWith("保存成功 ") && saved.endsWith(".txt"));
        assertEquals(text, new String(Files.readAllBytes(new File(saved.substring(5)).toPath()), StandardCharsets.UTF_8));

        // The creation history (second page of the records screen) lists it and opens its detail.
        AllRecordActivity records = Robolectric.buildActivity(AllRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllRecordActivity.class).putExtra("type", 1)).setup().get();
        View list = historyPage(records).findViewById(R.id.recyclerView);
        // Rows appear only once the records are loaded and a layout pass binds them, so every
        // check lays the list out again.
        waitUntil(() -> { layout(list); return shows(list, "项目汇报"); });
        // findViewById returns the first relRoot in the list, which is the first row.
        list.findViewById(R.id.relRoot).performClick();
        Intent detailIntent = shadowOf(records).getNextStartedActivity();
        HistoryDetailsActivity detail = Robolectric.buildActivity(HistoryDetailsActivity.class, detailIntent).setup().get();
        assertTrue(shows(detail.getWindow().getDecorView(), text));
        assertTrue(shows(detail.getWindow().getDecorView(), prompt));

        // Another user sees none of it.
        CacheUtils.exitLogin();
        String other = registerAndLogin();
        assertTrue(DatabaseSingle.getInstance().getDb().creationRecordInfoDao().getInfoInUserNameAll(other).isEmpty());
        AllRecordActivity others = Robolectric.buildActivity(AllRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllRecordActivity.class).putExtra("type", 1)).setup().get();
        View otherPage = historyPage(others);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the empty-state text is shown for the new user.
        assertTrue(shows(otherPage, "暂无记录"));
    }

    private static View historyPage(AllRecordActivity records) {
        // Idling lets the records screen attach its page fragments before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryRecordFragment) return fragment.getView();
        }
        throw new AssertionError("creation history not shown");
    }

    @Test
    public void pastTheFreeTrialsTheVipHintOpensPayWhichEndsUnpaidAndTheGateStillRefuses() {
        registerAndLogin();
        // Three sends reach the server asynchronously, so the test waits until the server reports
        // 3 before opening the form.
        for (int i = 0; i < 3; i++) AiInterface.sendCounts(WRITING);
        waitUntil(() -> serverCount() == 3);
        CreationActivity form = openReportTool();
        fillReport(form);

        form.findViewById(R.id.tvConfirm).performClick();
        DialogFragment hint = waitForDialog(form, "showVipDialog2");
        assertTrue(shows(hint.getView(), "免费次数已用完"));
        // The hint's confirm button starts PayActivity with a plain start, not one for result.
        hint.getView().findViewById(R.id.tvClickYes).performClick();
        Intent payIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.btnPay).performClick();
        // The pay button ends unpaid with a toast and marks nothing as paid.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付服务暂不可用，未完成支付", ShadowToast.getTextOfLatestToast());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        // By now the hint dialog has been removed from the form.
        assertNull(form.getSupportFragmentManager().findFragmentByTag("showVipDialog2"));
        form.findViewById(R.id.tvConfirm).performClick();
        waitForDialog(form, "showVipDialog2");
        // A second confirm shows the hint again and starts nothing, and the server count stays at
        // 3, so a refused confirm does not use up a trial.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(3, serverCount());

        // A caller that waits for the pay screen's result gets it through its launcher.
        java.util.List<Integer> results = new java.util.ArrayList<>();
        // A launcher registered under the key "pay" records each result code in the list.
        ActivityResultLauncher<Intent> launcher = form.getActivityResultRegistry().register("pay",
                new ActivityResultContracts.StartActivityForResult(), result -> results.add(result.getResultCode()));
        // With the trials spent, the gate shows the hint again, and its confirm button launches
        // the pay screen through the given launcher.
        PayExtKt.ensureUsePayResult(form, WRITING, () -> null, launcher);
        waitForDialog(form, "showVipDialog2").getView().findViewById(R.id.tvClickYes).performClick();
        // A start made through the launcher is recorded as a start for result.
        ShadowActivity.IntentForResult forResult = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // receiveResult hands RESULT_CANCELED to the activity result registry, which passes it to
        // the callback registered above.
        shadowOf(form).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        assertEquals(java.util.List.of(Activity.RESULT_CANCELED), results);
    }

    @Test
    public void formChecksNameTheEmptyRequiredFieldAndCapTheWordCount() {
        registerAndLogin();
        CreationActivity form = openReportTool();
        form.findViewById(R.id.tvConfirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An empty form is refused with a toast that names the first required field left empty,
        // the project name.
        assertEquals("请填写项目名称", toastText());

        // A pasted word count past the Int range is kept and refused as over 1000.
        fill(form, "请输入项目名称", "星火计划");
        fill(form, "请输入项目目前的进展和成果", "完成了一期上线");
        // Eleven digits is more than Int.MAX_VALUE (2147483647), yet the value stays in the field
        // and the confirm is refused with the over-1000 toast.
        fill(form, "请输入字数（字数不要超过1000）", "99999999999");
        form.findViewById(R.id.tvConfirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("要求字数不能大于1000！", toastText());

        fill(form, "请输入字数（字数不要超过1000）", "1500");
        // A typed 1500 is rewritten to 1000 in the field itself.
        assertEquals("1000", field(form.findViewById(R.id.recyclerView), "请输入字数（字数不要超过1000）").getText().toString());
    }

    @Test
    public void freeUsesAreCountedAgainstTheTrialsFromTheBackend() throws Exception {
        registerAndLogin();
        KeyValueStore.put("USE_NUMBER" + WRITING, 2);
        // With the default config a stored count of 2 passes and 3 fails, the same limit of three
        // that the VIP test reaches by sending three counts.
        assertTrue(PayUtil.ensureUse(WRITING));
        KeyValueStore.put("USE_NUMBER" + WRITING, 3);
        assertFalse(PayUtil.ensureUse(WRITING));
        Map<String, String> noTrials = new HashMap<>();
        noTrials.put("FREE_TRIALS", "0");
        // setStatic replaces CacheUtils' static config with a map that sets FREE_TRIALS to "0", so
        // even a count of 0 is refused.
        setStatic(CacheUtils.class, "config", noTrials);
        KeyValueStore.put("USE_NUMBER" + WRITING, 0);
        assertFalse(PayUtil.ensureUse(WRITING));
    }

    @Test
    public void aToolTileAsksALoggedOutUserToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainToolsFragment tools = toolsTab(main);
        tools.getView().findViewById(R.id.linHDCH).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The logged-out prompt is added to the tools fragment's child manager, not the
        // activity's.
        DialogFragment dialog = (DialogFragment) tools.getChildFragmentManager().findFragmentByTag("PublicDialog");
        assertTrue(shows(dialog.getView(), "还未登录，是否立即登录？"));
        dialog.getView().findViewById(R.id.tvClickYes).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A tools table short of a tool (as one from an older install) leaves that tile doing nothing.
        DatabaseSingle.getInstance().getDb().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM "
                + CreationListInfo.TABLE + " WHERE id = (SELECT MAX(id) FROM " + CreationListInfo.TABLE + ")");
        // The deleted row is the one with the highest id; a new MainActivity rebuilds the tools
        // tab from the shortened table.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainToolsFragment shortTools = toolsTab(again);
        shortTools.getView().findViewById(R.id.linHDCH).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With that row gone, the tile shows no prompt and starts no activity.
        assertNull(shortTools.getChildFragmentManager().findFragmentByTag("PublicDialog"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
