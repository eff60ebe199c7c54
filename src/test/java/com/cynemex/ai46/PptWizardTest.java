/*
 * Tests the AI PPT wizard hosted by MainActivity's MainFragment. This step machine keeps its step
 * in the static MainFragment.mSetup (0 for input, 1 for themes, 2 for the outline) and is moved by
 * b.tvNet, b.tvNetTwo and b.tvClickReturn, whose labels the tests wait on. openWizard logs in and
 * builds the activity, toOutline and outlineOfPicked carry a topic or a picked file to the
 * outline, and generateDeck turns the outline into a deck recorded in the route history. The menu
 * helpers edit the outline model on MyApplication.createResponse, and saveAndShare checks the
 * saved file and the share intent. State shared across steps includes CacheUtils' static config
 * with the PPT secret and the "ai46.ppt.url" property; tests that change either restore it, and
 * closeWizard destroys the activity after each test.
 */
package com.cynemex.ai46;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.databinding.FragmentMainBinding;
import com.cynemex.ai46.entity.OutlineVo;
import com.cynemex.ai46.entity.PPTBean;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.constants.SysConfigEnum;
import com.cynemex.ai46.ui.MainActivity;
import com.cynemex.ai46.ui.MainFragment;
import com.cynemex.ai46.ui.PPTResultActivity;
import com.cynemex.ai46.ui.PictureAllActivity;
import com.cynemex.ai46.util.CommonUtils;
import com.cynemex.ai46.util.pickvideo.beans.NormalFile;
import com.sun.net.httpserver.HttpServer;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServers;

import stubserver.PptServer;
import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AI PPT wizard on MainActivity's first tab: topic and document to outline, deck, save and share. */
public class PptWizardTest extends AppTestBase {

    /**
     * A title line, then chapters with optional sub-items after a colon: 历史 has 起源, 发展 and 突破, 应用
     * has 医疗 and 教育, and 未来 has none.
     */
    private static final String TOPIC = "人工智能\n历史：起源，发展，突破\n应用：医疗，教育\n未来";

    /**
     * Kept so closeWizard can destroy the activity; a test that destroys it itself sets this to
     * null.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;
    private MainFragment fragment;
    private FragmentMainBinding b;

    @Test
    public void topicBecomesAnEditedOutlineAndADeckInTheHistory() throws Exception {
        openWizard();
        toOutline(TOPIC);
        // The topic's first line becomes the outline title.
        assertEquals("人工智能", b.tvNameTitle.getText().toString());

        // Row 1 is the chapter 应用; its menu's linEdit opens the title editor prefilled with the
        // current text.
        row(b.recyclerViewEdit, 1).findViewById(R.id.imgDot).performClick();
        popup().findViewById(R.id.linEdit).performClick();
        DialogFragment edit = dialog(activity.getSupportFragmentManager(), "dialogEditTitle");
        EditText input = edit.getView().findViewById(R.id.password);
        assertEquals("应用", input.getText().toString());
        input.setText("行业应用");
        edit.getView().findViewById(R.id.tvClickYes).performClick();
        assertTrue(shows(row(b.recyclerViewEdit, 1), "行业应用"));

        PPTBean deck = generateDeck();
        // The history entry keeps the whole topic text as title and the outline title as title2.
        assertEquals(TOPIC, deck.title);
        assertEquals("人工智能", deck.title2);
        WebView web = webView(b.llWebView);
        // The deck is previewed through a viewer URL that takes the deck URL as its src.
        assertEquals("https://view.xdocin.com/view?src=" + deck.pptUrl, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, b.linBtnRootVisible.getVisibility());
        assertEquals("已生成PPT", b.tvSetTitle.getText().toString());
        // The deck from the service has a title slide, then one slide per chapter, with the edited
        // chapter name.
        assertEquals(List.of("人工智能", "历史", "行业应用", "未来"), slideTitles(download(deck.pptUrl)));
    }

    @Test
    public void pickedDocumentsBecomeTheOutline() throws Exception {
        File doc = new File(Environment.getExternalStorageDirectory(), "环保计划.txt");
        Files.write(doc.toPath(), "校园环保计划\n垃圾分类：可回收物，厨余垃圾\n节约用水\n绿化校园".getBytes(StandardCharsets.UTF_8));
        openWizard();
        b.lin2.performClick();
        // With access refused, the document button asks first through dialog13, whose yes opens
        // the all-files settings screen for a result.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        b.linDocRoot.performClick();
        dialog(fragment.getChildFragmentManager(), "dialog13").getView().findViewById(R.id.tvClickYes).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        // Granted before the result arrives, so the document picker opens next.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadow.receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        outlineOfPicked(doc);
        assertEquals("校园环保计划", b.tvNameTitle.getText().toString());
        // Row 0 is the chapter 垃圾分类, whose row also lists its sub-items.
        assertTrue(shows(row(b.recyclerViewEdit, 0), "垃圾分类"));
        assertTrue(shows(row(b.recyclerViewEdit, 0), "厨余垃圾"));

        // A .doc and a .pdf (LibreOffice's, of the same four lines) give their text, not their bytes.
        for (String name : new String[] {"green_plan.doc", "green_plan.pdf"}) {
            // The previous file is removed so the picker lists only the new one, which
            // outlineOfPicked expects at row 0.
            doc.delete();
            doc = new File(Environment.getExternalStorageDirectory(), name);
            Files.copy(getClass().getResourceAsStream("/documents/" + name), doc.toPath());
            // Two steps back, outline to themes and themes to input; the second asks
            // PublicDialog12 for confirmation.
            b.tvClickReturn.performClick();
            b.tvClickReturn.performClick();
            dialog(fragment.getChildFragmentManager(), "PublicDialog12").getView().findViewById(R.id.tvClickYes).performClick();
            b.lin2.performClick();
            // Access is already granted, so this opens the picker without the dialog.
            b.linDocRoot.performClick();
            outlineOfPicked(doc);
            assertEquals("Green Campus Plan", b.tvNameTitle.getText().toString());
            assertTrue(shows(row(b.recyclerViewEdit, 0), "Recycling"));
            assertTrue(shows(row(b.recyclerViewEdit, 0), "glass"));
            assertTrue(shows(row(b.recyclerViewEdit, 2), "Planting trees"));
        }
    }

    @Test
    public void finishedDecksAreEachSavedToTheirOwnFileAndShared() throws Exception {
        openWizard();
        toOutline(TOPIC);
        generateDeck();
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // The first deck's file and share carry its own four slide titles.
        File first = saveAndShare(List.of("人工智能", "历史", "应用", "未来"));

        // 完成, then a second deck: its save and share use a file of its own.
        b.tvComple.performClick();
        // PublicDialogSingle confirms leaving the finished deck so a new topic can start.
        dialog(fragment.getChildFragmentManager(), "PublicDialogSingle").getView().findViewById(R.id.tvClickYes).performClick();
        toOutline("机器学习\n监督学习\n强化学习");
        PPTBean second = generateDeck();
        // Saving it from its history entry shows one toast, of that screen's file; the wizard stays out.
        ActivityController<PPTResultActivity> screen = Robolectric.buildActivity(PPTResultActivity.class,
                new Intent().putExtra("type", second.pptUrl)).setup();
        PPTResultActivity entry = screen.get();
        // Counted before saving so the check below can prove exactly one toast followed.
        int toasts = ShadowToast.shownToastCount();
        entry.findViewById(R.id.commitNetText).performClick();
        dialog(entry.getSupportFragmentManager(), "DialogPPTSave").getView().findViewById(R.id.linClickSave).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The sleep and idle give any second toast time to appear before the count is checked.
        Thread.sleep(300);
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("保存成功,位置：" + entry.getFile().getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        entry.findViewById(R.id.commitNetText).performClick();
        dialog(entry.getSupportFragmentManager(), "DialogPPTSave").getView().findViewById(R.id.linClickShared).performClick();
        // The share from the history screen is a chooser wrapping the send intent, checked only
        // for its type.
        Intent open = shadowOf(entry).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-powerpoint", open.getType());
        screen.pause().stop().destroy();

        File saved = saveAndShare(List.of("机器学习", "监督学习", "强化学习"));
        // The second deck is saved under a different file than the first.
        assertNotEquals(first, saved);
    }

    /** 导出PPT: 保存到本地 writes the deck with these slide titles, and 分享 sends that file. */
    private File saveAndShare(List<String> titles) throws Exception {
        // Counted first so an older success toast cannot satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        b.tvImport.performClick();
        dialog(fragment.getChildFragmentManager(), "DialogPPTSave").getView().findViewById(R.id.linClickSave).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
        // The toast text after its prefix is the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功,位置：".length()));
        assertEquals(titles, slideTitles(saved));
        assertEquals(saved.getAbsolutePath(), CommonUtils.loadRouteHistory().getLast().downFilePath);

        b.tvImport.performClick();
        dialog(fragment.getChildFragmentManager(), "DialogPPTSave").getView().findViewById(R.id.linClickShared).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent, whose stream URI ends in the saved file's
        // name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.ms-powerpoint", send.getType());
        assertEquals(saved.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        return saved;
    }

    @Test
    public void failedProgressPollsAndDownloadsEndWithAFailureMessage() throws Exception {
        openWizard();
        toOutline(TOPIC);
        // A second PPT service on a free port that knows none of the decks made on the main stub.
        PptServer other = PptServer.start(0);
        try {
            // Progress polled where the service cannot be reached, then where it does not know the deck.
            System.setProperty("ai46.ppt.url", "http://127.0.0.1:1/");
            tap(b.tvNetTwo);
            waitUntil(() -> "PPT生成失败".equals(ShadowToast.getTextOfLatestToast()));
            // The reachable service answers with code 10004 for a deck it does not know.
            System.setProperty("ai46.ppt.url", other.url());
            b.tvClickReturn.performClick();
            // Leaving after a failure asks PublicDialog for confirmation before stepping back.
            dialog(fragment.getChildFragmentManager(), "PublicDialog").getView().findViewById(R.id.tvClickYes).performClick();
            tap(b.tvNetTwo);
            waitUntil(() -> "PPT生成失败 code=10004".equals(ShadowToast.getTextOfLatestToast()));

            // A deck made there, whose service then goes away: a share whose download failed downloads again.
            b.tvClickReturn.performClick();
            dialog(fragment.getChildFragmentManager(), "PublicDialog").getView().findViewById(R.id.tvClickYes).performClick();
            // Two more steps back to the input, the second confirmed through PublicDialog12.
            b.tvClickReturn.performClick();
            b.tvClickReturn.performClick();
            dialog(fragment.getChildFragmentManager(), "PublicDialog12").getView().findViewById(R.id.tvClickYes).performClick();
            toOutline("机器学习\n监督学习\n强化学习");
            // The service URL still points at the second server, so the deck is made there and
            // becomes unreachable once it stops.
            PPTBean deck = generateDeck();
            other.stop();
            allFilesAccess(AppOpsManager.MODE_ALLOWED);
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            shadowOf(activity.getPackageManager()).installPackage(weChat);
            // Two rounds: the second share tries the download again and fails the same way, so a
            // failed download is not treated as done.
            for (int i = 0; i < 2; i++) {
                int toasts = ShadowToast.shownToastCount();
                b.tvImport.performClick();
                dialog(fragment.getChildFragmentManager(), "DialogPPTSave").getView().findViewById(R.id.linClickShared).performClick();
                waitUntil(() -> ShadowToast.shownToastCount() > toasts && "下载PPT失败".equals(ShadowToast.getTextOfLatestToast()));
            }
            // No share chooser was started by either failed try.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The same from its history entry: a failed save is not reported saved on the next tap.
            ActivityController<PPTResultActivity> screen = Robolectric.buildActivity(PPTResultActivity.class,
                    new Intent().putExtra("type", deck.pptUrl)).setup();
            PPTResultActivity entry = screen.get();
            // Each failed save must report the failure again rather than a saved file.
            for (int i = 0; i < 2; i++) {
                int toasts = ShadowToast.shownToastCount();
                entry.findViewById(R.id.commitNetText).performClick();
                dialog(entry.getSupportFragmentManager(), "DialogPPTSave").getView().findViewById(R.id.linClickSave).performClick();
                waitUntil(() -> ShadowToast.shownToastCount() > toasts && "下载PPT失败".equals(ShadowToast.getTextOfLatestToast()));
            }
            screen.pause().stop().destroy();
        } finally {
            // Restarting the stubs gives the app back the main service URL.
            StubServers.start(0, 0);
        }
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void outlineMenusInsertDeleteAndMoveSubItemsAndChapters() throws Exception {
        openWizard();
        toOutline(TOPIC);
        // Chapter 0 (历史) has 起源, 发展, 突破; linEdit7 moves item 1 down, giving 起源, 突破, 发展.
        subItemMenu(0, 1, R.id.linEdit7);
        assertEquals(List.of("起源", "突破", "发展"), items(0));
        // linEdit6 moves the last item up, restoring the order.
        subItemMenu(0, 2, R.id.linEdit6);
        assertEquals(List.of("起源", "发展", "突破"), items(0));
        // Moving the last item down and the first item up leave the list unchanged.
        subItemMenu(0, 2, R.id.linEdit7);
        subItemMenu(0, 0, R.id.linEdit6);
        assertEquals(List.of("起源", "发展", "突破"), items(0));
        // linEdit3 inserts a new sub-item after the chosen one: 起源, 萌芽, 发展, 突破.
        subItemMenu(0, 0, R.id.linEdit3);
        enter("新增子项", "萌芽");
        // linEdit4 deletes item 0 (起源) after the PublicDialog91 confirmation, leaving 萌芽 first.
        subItemMenu(0, 0, R.id.linEdit4);
        dialog(activity.getSupportFragmentManager(), "PublicDialog91").getView().findViewById(R.id.tvClickYes).performClick();
        assertEquals(List.of("萌芽", "发展", "突破"), items(0));
        // The chapter menu's linEdit3 adds a sub-item to 未来, which had none.
        chapterMenu(2, R.id.linEdit3);
        enter("新增子项", "展望");
        // The chapter menu's linEdit2 inserts a new chapter after chapter 0, which moves 未来 to
        // index 3.
        chapterMenu(0, R.id.linEdit2);
        enter("新增章节", "背景");
        assertEquals(List.of("历史", "背景", "应用", "未来"), chapters());
        assertEquals(List.of("展望"), items(3));
        assertTrue(shows(row(b.recyclerViewEdit, 1), "背景"));

        // The current secret is saved so it can be put back after the failing request.
        String secret = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), "");
        pptSecret("wrong");
        tap(b.tvNetTwo);
        // A wrong secret fails deck generation with the service's error code.
        waitUntil(() -> "PPT生成失败,错误码11200".equals(ShadowToast.getTextOfLatestToast()));
        // The wizard stays at the outline step with its button ready to try again.
        assertEquals(2, MainFragment.mSetup);
        assertEquals("生成PPT", b.tvNetTwo.getText().toString());
        pptSecret(secret);
    }

    @Test
    public void stepsBackFromAnEditedOutlineToTheTopicInput() throws Exception {
        openWizard();
        toOutline(TOPIC);
        // linEdit4 on chapter 0 deletes 历史 once confirmed.
        chapterMenu(0, R.id.linEdit4);
        dialog(activity.getSupportFragmentManager(), "PublicDialog91").getView().findViewById(R.id.tvClickYes).performClick();
        assertEquals(List.of("应用", "未来"), chapters());

        b.tvClickReturn.performClick();
        // One step back from the outline shows the theme step.
        assertEquals("选择PPT模版", b.tvSetTitle.getText().toString());
        assertEquals("下一步", b.tvNetTwo.getText().toString());
        b.tvClickReturn.performClick();
        // Going back to the input needs PublicDialog12 confirmation, and it resets the step,
        // clears the topic and hides the document box.
        dialog(fragment.getChildFragmentManager(), "PublicDialog12").getView().findViewById(R.id.tvClickYes).performClick();
        assertEquals(0, MainFragment.mSetup);
        assertEquals("", b.editTheme.getText().toString());
        assertEquals(View.GONE, b.linDocRoot.getVisibility());

        b.editTheme.setText("机器学习");
        tap(b.tvNet);
        // A new topic after the reset reaches the theme step again.
        waitUntil(() -> MainFragment.mSetup == 1);
        assertEquals("下一步", b.tvNetTwo.getText().toString());
    }

    @Test
    public void emptyInputsAndFailedRequestsShowTheirMessages() throws Exception {
        openWizard();
        tap(b.tvNet);
        // An empty topic is refused with a toast.
        waitUntil(() -> "请输入正确的文本".equals(ShadowToast.getTextOfLatestToast()));
        b.lin2.performClick();
        tap(b.tvNet);
        // lin2 switches to document input; with no file picked it asks for one.
        waitUntil(() -> "请上传文档".equals(ShadowToast.getTextOfLatestToast()));

        String secret = CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), "");
        pptSecret("wrong");
        b.lin1.performClick();
        b.editTheme.setText("人工智能");
        tap(b.tvNet);
        // A wrong secret fails the theme request, and tvNetTwo turns into a refresh button.
        waitUntil(() -> "获取数据失败，点击刷新".contentEquals(b.tvNetTwo.getText()) && b.tvNetTwo.getVisibility() == View.VISIBLE);
        pptSecret(secret);
        // With the secret back, tapping the refresh button retries and reaches the normal next
        // label.
        tap(b.tvNetTwo);
        waitUntil(() -> "下一步".contentEquals(b.tvNetTwo.getText()) && b.tvNetTwo.getVisibility() == View.VISIBLE);

        b.tvClickReturn.performClick();
        dialog(fragment.getChildFragmentManager(), "PublicDialog12").getView().findViewById(R.id.tvClickYes).performClick();
        b.lin2.performClick();
        File empty = new File(Environment.getExternalStorageDirectory(), "空白.txt");
        assertTrue(empty.createNewFile());
        NormalFile picked = new NormalFile();
        picked.setName(empty.getName());
        picked.setPath(empty.getAbsolutePath());
        ArrayList<NormalFile> result = new ArrayList<>(List.of(picked));
        // The picker result is fed straight to the fragment; 512 is the request code the fragment
        // handles for it.
        fragment.onActivityResult(512, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", result));
        tap(b.tvNet);
        waitUntil(() -> MainFragment.mSetup == 1);
        int toasts = ShadowToast.shownToastCount();
        tap(b.tvNetTwo);
        // The empty file passes the theme step but fails the outline step, staying at step 1.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts && MainFragment.mSetup == 1);
        Thread.sleep(300);
        idle();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        // The sleep and idle above make sure only one toast was shown for this failure.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // A reply with data but no outline fails the outline step the same way.
        HttpServer noOutline = OutlineAndOneScreenPptTest.answer(
                "{\"code\":0,\"desc\":\"success\",\"data\":{\"sid\":\"s1\",\"title\":\"空白\"}}");
        try {
            tap(b.tvNetTwo);
            // Each failure adds one toast, so the counts are toasts + 1 here and toasts + 2 below.
            waitUntil(() -> ShadowToast.shownToastCount() > toasts + 1 && MainFragment.mSetup == 1);
            assertEquals("获取大纲数据失败，请重试", ShadowToast.getTextOfLatestToast());
        } finally {
            noOutline.stop(0);
            StubServers.start(0, 0);
        }
        // So does a reply that is not JSON.
        HttpServer busy = OutlineAndOneScreenPptTest.answer("busy");
        try {
            tap(b.tvNetTwo);
            waitUntil(() -> ShadowToast.shownToastCount() > toasts + 2 && MainFragment.mSetup == 1);
            assertEquals("获取大纲数据失败，请重试", ShadowToast.getTextOfLatestToast());
        } finally {
            busy.stop(0);
            StubServers.start(0, 0);
        }
    }

    @Test
    public void leavingWhileTheThemesLoadDropsTheirAnswer() throws Exception {
        // A copy-on-write list, since the handler may be called from background threads.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any exception thrown on any thread after the screen is gone ends up here instead of
        // killing the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // A socket that is bound but never accepts: connections queue in its backlog and no
            // reply comes, so the theme request hangs.
            try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
                openWizard();
                System.setProperty("ai46.ppt.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
                b.editTheme.setText(TOPIC);
                tap(b.tvNet);
                // Step 1 is reached while the theme request is still pending.
                waitUntil(() -> MainFragment.mSetup == 1);
                main.pause().stop().destroy();
                // Nulled so closeWizard does not destroy it a second time.
                main = null;
            } finally {
                StubServers.start(0, 0);
            }
            // Closing the socket has failed the pending theme request after the screen was left.
            Thread.sleep(1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Passes only if no thread crashed.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void pickingASearchHitReturnsIt() throws Exception {
        File doc = new File(Environment.getExternalStorageDirectory(), "环保计划.txt");
        Files.write(doc.toPath(), "校园环保计划".getBytes(StandardCharsets.UTF_8));
        // A second file whose name does not match the search.
        Files.write(new File(Environment.getExternalStorageDirectory(), "旅行.md").toPath(), "旅行".getBytes(StandardCharsets.UTF_8));
        PictureAllActivity picker = Robolectric.buildActivity(PictureAllActivity.class).setup().get();
        waitUntil(() -> picker.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.searchOpen).performClick();
        ((EditText) picker.findViewById(R.id.searchEdit)).setText("计划");
        picker.findViewById(R.id.searchButton).performClick();
        row(picker.findViewById(R.id.searchRecyclerView), 0).performClick();
        idle();
        // Tapping a search hit finishes the picker at once with that single file.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<NormalFile> files = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ResultPickVideo");
        assertEquals(doc.getAbsolutePath(), files.get(0).getPath());
        assertEquals(1, files.size());
    }

    // ---- helpers ----

    /** Unsubscribes this test's wizard from the process-wide EventBus. */
    @After
    public void closeWizard() {
        // Tests that destroyed the activity themselves have set main to null.
        if (main != null) main.pause().stop().destroy();
    }

    private void openWizard() {
        // As on a device: the all-files check reads the first storage volume, and Download lies inside it.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        registerAndLogin();
        // setup() runs create, start and resume, so the fragment's binding is ready to read.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        fragment = activity.getMainFragment();
        b = fragment.viewBinding;
    }

    /** Step 0 to step 2: the topic, the free-count check, the second theme, the outline. */
    private void toOutline(String topic) {
        b.editTheme.setText(topic);
        tap(b.tvNet);
        waitUntil(() -> "下一步".contentEquals(b.tvNetTwo.getText()) && b.tvNetTwo.getVisibility() == View.VISIBLE);
        // Row 1 of the theme grid is fresh_green, checked through the key stored on MyApplication.
        row(b.recyclerView, 1).performClick();
        assertEquals("fresh_green", MyApplication.getInstance().themeKey);
        tap(b.tvNetTwo);
        // Waits until the outline step's button reads 生成PPT.
        waitUntil(() -> "生成PPT".contentEquals(b.tvNetTwo.getText()) && b.tvNetTwo.getVisibility() == View.VISIBLE);
    }

    /** "生成PPT": the loading dialog while the outline is submitted, then progress polled to 100. */
    private PPTBean generateDeck() throws Exception {
        List<String> shown = new ArrayList<>();
        // Records every child fragment whose view gets created, so the loading dialog counts as
        // shown even if it closes before the check; false means nested managers are not watched.
        fragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                shown.add(f.getClass().getSimpleName());
            }
        }, false);
        // A null history counts as zero decks.
        int decks = history() == null ? 0 : history().size();
        tap(b.tvNetTwo);
        // Progress reaches 50% before the deck lands in the history.
        waitUntil(() -> "50%".contentEquals(b.tvProgress.getText()));
        waitUntil(() -> history() != null && history().size() > decks);
        assertTrue(shown.contains("PPTLoadingCreateDialog"));
        LinkedList<PPTBean> list = CommonUtils.loadRouteHistory();
        // Exactly one deck was added, and it is returned as the newest entry.
        assertEquals(decks + 1, list.size());
        return list.getLast();
    }

    /** The picker that the document button opened: picks its only file, then 开始 and 下一步 to the outline. */
    private void outlineOfPicked(File doc) {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the picker intent the document button started and builds the picker from it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PictureAllActivity.class.getName(), pick.getComponent().getClassName());
        PictureAllActivity picker = Robolectric.buildActivity(PictureAllActivity.class, pick).setup().get();
        RecyclerView files = picker.findViewById(R.id.recyclerView);
        waitUntil(() -> files.getVisibility() == View.VISIBLE);
        assertTrue(shows(row(files, 0), doc.getName()));
        picker.findViewById(R.id.doneButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's own result is delivered back to MainActivity, which passes it to the
        // fragment.
        shadow.receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The picked file's name is shown in the document box.
        assertEquals(doc.getName(), b.tvWord2.getText().toString());

        tap(b.tvNet);
        waitUntil(() -> "下一步".contentEquals(b.tvNetTwo.getText()) && b.tvNetTwo.getVisibility() == View.VISIBLE);
        tap(b.tvNetTwo);
        waitUntil(() -> "生成PPT".contentEquals(b.tvNetTwo.getText()) && b.tvNetTwo.getVisibility() == View.VISIBLE);
    }

    /** Chooses an entry of the menu on sub-item `item` of chapter `chapter`. */
    private void subItemMenu(int chapter, int item, int entry) {
        // Sub-items live in a nested list inside the chapter's row.
        RecyclerView inner = row(b.recyclerViewEdit, chapter).findViewById(R.id.recyclerViewInner);
        row(inner, item).findViewById(R.id.imgDot).performClick();
        popup().findViewById(entry).performClick();
        idle();
    }

    private void chapterMenu(int chapter, int entry) {
        row(b.recyclerViewEdit, chapter).findViewById(R.id.imgDot).performClick();
        popup().findViewById(entry).performClick();
        idle();
    }

    /** Types into the edit dialog, which must carry this title, and confirms. */
    private void enter(String title, String text) {
        DialogFragment edit = dialog(activity.getSupportFragmentManager(), "dialogEditTitle");
        // The dialog title shows which menu entry opened it, e.g. 新增子项 or 新增章节.
        assertEquals(title, ((TextView) edit.getView().findViewById(R.id.tvTitles)).getText().toString());
        ((EditText) edit.getView().findViewById(R.id.password)).setText(text);
        edit.getView().findViewById(R.id.tvClickYes).performClick();
        idle();
    }

    private static List<String> chapters() {
        List<String> titles = new ArrayList<>();
        // Chapters come from the outline model, so edits are checked without the views.
        for (OutlineVo.Chapter c : MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters) {
            titles.add(c.chapterTitle);
        }
        return titles;
    }

    private static List<String> items(int chapter) {
        List<String> titles = new ArrayList<>();
        // Sub-items are Chapter objects too, kept in chapterContents.
        for (OutlineVo.Chapter c : MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters.get(chapter).chapterContents) {
            titles.add(c.chapterTitle);
        }
        return titles;
    }

    /** The PPT secret in the settings, as the backend would serve it. */
    @SuppressWarnings("unchecked")
    private static void pptSecret(String secret) throws Exception {
        Field field = CacheUtils.class.getDeclaredField("config");
        field.setAccessible(true);
        // Copies the current config and changes only the secret, leaving the other keys in place
        // and the old map untouched.
        Map<String, String> config = new HashMap<>((Map<String, String>) field.get(null));
        config.put(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), secret);
        field.set(null, config);
    }

    private static LinkedList<PPTBean> history() {
        try {
            // Checked exceptions are rethrown unchecked so the method can be used inside waitUntil
            // lambdas.
            return CommonUtils.loadRouteHistory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void allFilesAccess(int mode) {
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.getApplicationInfo().uid,
                activity.getPackageName(), mode);
    }

    /** A tap on a control guarded by LoginChecker's one-second throttle. */
    private static void tap(View view) {
        // Two seconds of looper time clear the throttle left by any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The row at this position, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        idle();
        // A fixed width and up to 20000 pixels of height let every row get a view holder before
        // lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View popup() {
        // The menus open as popup windows, and the newest one is the menu just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static DialogFragment dialog(FragmentManager manager, String tag) {
        // Idling first lets pending fragment transactions commit so the dialog can be found by its
        // tag.
        idle();
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    private static WebView webView(ViewGroup parent) {
        // Returns the first WebView child, whatever other children come before it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof WebView) return (WebView) parent.getChildAt(i);
        }
        throw new AssertionError("no web view");
    }

    private static File download(String url) throws Exception {
        File file = File.createTempFile("deck", ".pptx");
        // Fetches the deck straight from its URL into a temp file for POI to read.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    static List<String> slideTitles(File pptx) throws Exception {
        List<String> titles = new ArrayList<>();
        try (XMLSlideShow show = new XMLSlideShow(new FileInputStream(pptx))) {
            // Placeholder 0 of each slide holds its title; titles are collected in slide order.
            for (XSLFSlide slide : show.getSlides()) titles.add(slide.getPlaceholder(0).getText());
        }
        return titles;
    }
}
