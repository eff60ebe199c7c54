/*
 * Tests CreationMainActivity's one-screen PPT flow for its four input types, the outline sample in
 * MainActivity's wizard, ThemeSelectActivity's theme choice and the PPT request signature. The
 * open, submitAndGenerate and pressGenerate helpers form a chain: open builds the screen for an
 * input type and waits for its create button, submitAndGenerate taps it and hands off to
 * pressGenerate to confirm the sheet, and then returns the intent for PPTResultActivity. Tests
 * share process-wide state: MyApplication's createResponse, lastCreateResponse and themeKey,
 * CacheUtils' static config, and the "ai46.ppt.url" system property that points the app at the PPT
 * service. Tests that repoint that property call StubServers.start(0, 0) in a finally block before
 * later steps run.
 */
package com.cynemex.ai46;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.entity.CreateResponse;
import com.cynemex.ai46.entity.OutlineVo;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.constants.SysConfigEnum;
import com.cynemex.ai46.ui.CreationMainActivity;
import com.cynemex.ai46.ui.MainActivity;
import com.cynemex.ai46.ui.MainFragment;
import com.cynemex.ai46.ui.PPTResultActivity;
import com.cynemex.ai46.ui.PictureAllActivity;
import com.cynemex.ai46.ui.ThemeSelectActivity;
import com.cynemex.ai46.util.CommonUtils;
import com.cynemex.ai46.util.pickvideo.beans.NormalFile;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import pptapi.PptSignature;
import stubserver.PptCredentials;
import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PPT from an outline text in the wizard, the one-screen PPT screen, theme re-pick, and the PPT signature. */
public class OutlineAndOneScreenPptTest extends AppTestBase {

    /**
     * Only the relative order of these titles is checked, so other chapters may sit between them.
     */
    private static final String[] SAMPLE_CHAPTERS = {"一、人工智能概述", "二、核心技术", "三、应用场景", "四、未来展望"};

    @Test
    public void outlineTextInWizardGivesTheSampleChapters() {
        registerAndLogin();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment fragment = activity.getMainFragment();
        // lin3 then tvSyfl put the sample outline string R.string.dgsl into the outline box, as
        // the assertion below confirms.
        fragment.viewBinding.lin3.performClick();
        fragment.viewBinding.tvSyfl.performClick();
        assertEquals(activity.getString(R.string.dgsl), fragment.viewBinding.editThemeDaGang.getText().toString());

        fragment.viewBinding.tvNet.performClick();
        waitUntil(() -> fragment.viewBinding.tvNetTwo.isShown() && "下一步".contentEquals(fragment.viewBinding.tvNetTwo.getText()));
        // Two seconds of looper time pass before the next click, as the wizard tests' tap helper
        // does for the click throttle.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment.viewBinding.tvNetTwo.performClick();
        waitUntil(() -> "生成PPT".contentEquals(fragment.viewBinding.tvNetTwo.getText()) && fragment.viewBinding.tvNetTwo.isShown());

        assertEquals("人工智能的发展与应用", fragment.viewBinding.tvNameTitle.getText().toString());
        List<String> titles = new ArrayList<>();
        // Reads the outline model kept on MyApplication, not the rows on screen.
        for (OutlineVo.Chapter chapter : MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters) {
            titles.add(chapter.chapterTitle);
        }
        // Each sample chapter must be found after the previous one; a missing one gives -1, which
        // can never exceed the running index. For example, indexes 0, 2, 3, 5 pass, while 0, 3, 2
        // fail at the third.
        int at = -1;
        for (String chapter : SAMPLE_CHAPTERS) {
            int next = titles.indexOf(chapter);
            assertTrue(chapter + " in " + titles, next > at);
            at = next;
        }
    }

    @Test
    public void oneScreenPptFromEachInputType() throws Exception {
        registerAndLogin();
        // Type 0 is the topic input; the grid must be measured and laid out by hand before
        // position 1 has a view holder to click.
        CreationMainActivity topic = open(0);
        RecyclerView grid = topic.viewBinding.recyclerView;
        // The width is fixed at 1000 with an unbounded height so every theme tile gets laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        topic.viewBinding.editTheme.setText("校园垃圾分类");
        ActivityController<PPTResultActivity> screen = Robolectric.buildActivity(PPTResultActivity.class, submitAndGenerate(topic)).setup();
        PPTResultActivity result = screen.get();
        // Saving is offered once the deck is shown, not while it is made.
        assertFalse(result.viewBinding.commitNetText.isShown());
        assertEquals("校园垃圾分类", created().getData().getTitle());
        // The second theme tile is the one whose cover ends in fresh_green.png.
        assertTrue(created().getData().getCoverImgSrc().endsWith("fresh_green.png"));
        // The deck's WebView is added as the layout's second child, index 1.
        waitUntil(() -> result.viewBinding.webViewLayout.getChildCount() > 1);
        WebView web = (WebView) result.viewBinding.webViewLayout.getChildAt(1);
        // The download path with the deck's sid appears URL-encoded at the end of the loaded URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(Uri.encode("/download/" + created().getData().getSid() + ".pptx")));
        // Reporting 100% progress is what reveals the save button.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(result.viewBinding.commitNetText.isShown());
        // Saved by a user with no PPT history: the deck is recorded there and written to a file.
        ShadowEnvironment.addExternalDir("sdcard");
        // All-files access is granted beforehand, so the save runs without the permission dialog.
        shadowOf(result.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                result.getApplicationInfo().uid, result.getPackageName(), AppOpsManager.MODE_ALLOWED);
        result.viewBinding.commitNetText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) result.getSupportFragmentManager().findFragmentByTag("DialogPPTSave")).getView()
                .findViewById(R.id.linClickSave).performClick();
        // The success toast carries the file path after the fixed prefix, which is cut off to get
        // the file.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功,位置："));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功,位置：".length()));
        // The saved deck from a one-line topic has two slides, both titled with the topic.
        assertEquals(List.of("校园垃圾分类", "校园垃圾分类"), PptWizardTest.slideTitles(saved));
        // The newest history entry records where the file was written.
        assertEquals(saved.getAbsolutePath(), CommonUtils.loadRouteHistory().getLast().downFilePath);
        screen.pause().stop().destroy();

        CreationMainActivity text = open(1);
        // Type 1 is pasted text; its first line becomes the deck title.
        text.viewBinding.editText.setText("城市绿化\n行道树：遮阴，降噪");
        ActivityController<PPTResultActivity> textScreen = Robolectric.buildActivity(PPTResultActivity.class, submitAndGenerate(text)).setup();
        assertEquals("城市绿化", created().getData().getTitle());
        // Saved once all-files access is granted in the settings screen that saving opens.
        PPTResultActivity textResult = textScreen.get();
        waitUntil(() -> textResult.viewBinding.webViewLayout.getChildCount() > 1);
        WebView textWeb = (WebView) textResult.viewBinding.webViewLayout.getChildAt(1);
        shadowOf(textWeb).getWebChromeClient().onProgressChanged(textWeb, 100);
        // MODE_ERRORED makes saving ask first through dialog13, whose yes opens the settings
        // screen for a result.
        allFilesAccess(textResult, AppOpsManager.MODE_ERRORED);
        textResult.viewBinding.commitNetText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) textResult.getSupportFragmentManager().findFragmentByTag("DialogPPTSave")).getView()
                .findViewById(R.id.linClickSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) textResult.getSupportFragmentManager().findFragmentByTag("dialog13")).getView()
                .findViewById(R.id.tvClickYes).performClick();
        Intent settings = shadowOf(textResult).getNextStartedActivityForResult().intent;
        // Access is granted before the settings result is delivered, so the save resumes when it
        // arrives.
        allFilesAccess(textResult, AppOpsManager.MODE_ALLOWED);
        // The toast count is taken first so the wait can detect the toast that follows the
        // settings result.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(textResult).receiveResult(settings, Activity.RESULT_OK, null);
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("保存成功,位置：" + textResult.getFile().getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        textScreen.pause().stop().destroy();

        CreationMainActivity document = open(2);
        // Type 2 is a document; a text file in the app's files directory serves as the pick.
        File file = new File(document.getFilesDir(), "方案.txt");
        Files.write(file.toPath(), "智慧农业方案\n背景：人口增长，耕地减少".getBytes(StandardCharsets.UTF_8));
        document.viewBinding.linDocument.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(document).getNextStartedActivityForResult();
        assertEquals(PictureAllActivity.class.getName(), picker.intent.getComponent().getClassName());
        while (shadowOf(document).getNextStartedActivity() != null) ;
        NormalFile picked = new NormalFile();
        picked.setPath(file.getAbsolutePath());
        ArrayList<NormalFile> files = new ArrayList<>();
        files.add(picked);
        // The picker's result is faked with a NormalFile list under "ResultPickVideo", the key the
        // picker itself returns.
        shadowOf(document).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", files));
        assertTrue(shows(document.viewBinding.tvDocName, "方案.txt"));
        submitAndGenerate(document);
        assertEquals("智慧农业方案", created().getData().getTitle());

        // Past the free trials the fourth deck asks for VIP instead; another user may go on.
        waitUntil(() -> useCount() == 3);
        // Type 3 is an outline, filled from the sample.
        CreationMainActivity outline = open(3);
        outline.viewBinding.tvOutlineSample.performClick();
        outline.viewBinding.tvCreate.performClick();
        waitUntil(() -> outline.getSupportFragmentManager().findFragmentByTag("showVipDialog2") != null);
        // A fresh login gets its own free count, so the same outline screen can generate.
        CacheUtils.exitLogin();
        registerAndLogin();
        submitAndGenerate(outline);
        assertEquals("人工智能的发展与应用", created().getData().getTitle());

        // A failed request shows its error and opens no result with the earlier deck.
        System.setProperty("ai46.ppt.url", "http://127.0.0.1:1/");
        try {
            outline.viewBinding.tvCreate.performClick();
            pressGenerate(outline);
            waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("异常："));
        } finally {
            // Restores the stub services even if the wait above times out.
            StubServers.start(0, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // No result screen is opened with the deck from the earlier successful request.
        assertNull(shadowOf(outline).getNextStartedActivity());
    }

    @Test
    public void submitChecksAndServiceErrors() throws Exception {
        // Not logged in yet: the create button shows the login prompt dialog instead of
        // submitting.
        CreationMainActivity activity = open(2);
        activity.viewBinding.tvCreate.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PublicDialog") != null);

        registerAndLogin();
        activity.viewBinding.tvCreate.performClick();
        // Logged in but no document picked.
        waitUntil(() -> "请上传文档".equals(ShadowToast.getTextOfLatestToast()));
        CreationMainActivity topic = open(0);
        topic.viewBinding.editTheme.setText("  ");
        topic.viewBinding.tvCreate.performClick();
        // Whitespace-only input is rejected at once, so no wait is needed before the toast check.
        assertEquals("请输入正确的文本", ShadowToast.getTextOfLatestToast());

        // A signature made with the wrong secret: the service refuses, and the screens say so.
        setSecret("wrong-secret");
        // A new screen built after the secret change fails to load its themes and shows the retry
        // text.
        CreationMainActivity refused = Robolectric.buildActivity(CreationMainActivity.class, new Intent().putExtra("type", 0)).setup().get();
        waitUntil(() -> refused.viewBinding.tvRetry.isShown());
        assertTrue(shows(refused.viewBinding.tvRetry, "模板加载失败，点击重试"));

        // This topic screen loaded its themes before the secret changed, so it gets as far as the
        // generate request.
        topic.viewBinding.editTheme.setText("校园垃圾分类");
        topic.viewBinding.tvCreate.performClick();
        pressGenerate(topic);
        waitUntil(() -> "生成失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(topic).getNextStartedActivity());
    }

    @Test
    public void repliesThatAreNotJsonEndTheLoadingAndTheRequest() throws Exception {
        registerAndLogin();
        CreationMainActivity topic = open(0);
        // answer() repoints the PPT service at a server whose every reply is the plain text
        // "busy".
        HttpServer busy = answer("busy");
        try {
            CreationMainActivity themes = Robolectric.buildActivity(CreationMainActivity.class, new Intent().putExtra("type", 0)).setup().get();
            waitUntil(() -> themes.viewBinding.tvRetry.isShown());
            // The loading view is hidden again once the unreadable reply ends the theme request.
            assertTrue(!themes.viewBinding.linLoading.isShown());

            topic.viewBinding.editTheme.setText("校园垃圾分类");
            topic.viewBinding.tvCreate.performClick();
            pressGenerate(topic);
            waitUntil(() -> "生成失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(topic).getNextStartedActivity());
        } finally {
            // The server is stopped before the stub services are restarted and take back the
            // service URL.
            busy.stop(0);
            StubServers.start(0, 0);
        }
    }

    /** Points the app at a loopback PPT service that answers every request with this body. */
    static HttpServer answer(String body) throws Exception {
        // Port 0 lets the system choose a free loopback port, read back below for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent, so the response is not chunked.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Callers must stop the returned server and restart the stubs to undo this.
        System.setProperty("ai46.ppt.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    @Test
    public void themeReselectKeepsTheConfirmedTheme() {
        registerAndLogin();
        ThemeSelectActivity activity = Robolectric.buildActivity(ThemeSelectActivity.class).setup().get();
        RecyclerView grid = activity.viewBinding.recyclerView;
        // Waits until all four themes have loaded before laying out the grid.
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.tvCommitNet).performClick();
        // Item 2 is the theme whose key is "warm_orange"; it takes effect only on the confirm
        // button.
        assertEquals("warm_orange", MyApplication.getInstance().themeKey);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signatureIsBase64HmacSha1OfMd5Hex() throws Exception {
        long ts = 1700000000L;
        StringBuilder md5 = new StringBuilder();
        // The expected value is built independently: MD5 of the app id followed by the timestamp,
        // written as lowercase hex.
        for (byte b : MessageDigest.getInstance("MD5").digest(("app-1" + ts).getBytes(StandardCharsets.UTF_8))) {
            // "%02x" of a byte gives two digits and maps negative bytes into 0 to 255, e.g. -1
            // gives "ff" and 10 gives "0a".
            md5.append(String.format("%02x", b));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("key-1".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // HMAC-SHA1 keyed with the secret over the hex string's UTF-8 bytes, then standard Base64.
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(md5.toString().getBytes(StandardCharsets.UTF_8)));
        assertEquals(expected, new PptSignature().sign("app-1", "key-1", ts));
    }

    private static CreationMainActivity open(int type) {
        // The "type" extra picks the input: the tests use 0 for a topic, 1 for text, 2 for a
        // document and 3 for an outline.
        CreationMainActivity activity = Robolectric.buildActivity(CreationMainActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // The create button appears only once the screen is ready.
        waitUntil(() -> activity.viewBinding.tvCreate.isShown());
        return activity;
    }

    private static Intent submitAndGenerate(CreationMainActivity activity) {
        activity.viewBinding.tvCreate.performClick();
        pressGenerate(activity);
        // Peeks first so that waiting does not consume the intent, then takes it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PPTResultActivity.class.getName(), next.getComponent().getClassName());
        // A freshly generated deck opens the result screen with an empty "type" extra, unlike a
        // history entry that carries its URL.
        assertEquals("", next.getStringExtra("type"));
        return next;
    }

    /** Waits for the confirm sheet and taps "确认生成". */
    private static void pressGenerate(CreationMainActivity activity) {
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogNetAffirm") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("DialogNetAffirm");
        View generate = sheet.getView().findViewById(R.id.tvnoclicks);
        assertEquals("确认生成", ((android.widget.TextView) generate).getText().toString());
        generate.performClick();
        // The sheet must be gone after the tap, whether its dialog was dropped or only hidden.
        assertTrue(((DialogFragment) sheet).getDialog() == null || !((DialogFragment) sheet).getDialog().isShowing());
    }

    private static void allFilesAccess(Activity activity, int mode) {
        // Sets the app-op mode for this app's own uid and package, which the app checks before
        // writing files.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    private static CreateResponse created() {
        // lastCreateResponse holds the most recent generation; createResponse holds the wizard's
        // outline.
        return MyApplication.getInstance().lastCreateResponse;
    }

    private static int useCount() {
        try {
            // Asks the service synchronously for this user's counts and returns the
            // "USE_NUMBERMY_PPT" entry, or 0 if it is absent.
            com.cynemex.ai46.net.DataResponse<List<com.cynemex.ai46.net.common.vo.FreeUseCountVO>> response =
                    com.cynemex.ai46.net.HttpUtils.getInstance().getService(com.cynemex.ai46.net.common.CommonApiService.class)
                            .getUseCount(new com.cynemex.ai46.net.BaseDto());
            for (com.cynemex.ai46.net.common.vo.FreeUseCountVO count : response.getData()) {
                if ("USE_NUMBERMY_PPT".equals(count.getFunctionName())) return count.getCount();
            }
        } catch (Exception e) {
            // Checked failures are rethrown unchecked so the method can run inside a waitUntil
            // lambda.
            throw new RuntimeException(e);
        }
        return 0;
    }

    private static void setSecret(String secret) throws Exception {
        // The whole static config is replaced by these three keys, so any other cached setting is
        // dropped.
        Map<String, String> config = new HashMap<>();
        config.put(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), PptCredentials.APP_ID);
        config.put(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), secret);
        // Three free trials, the number the one-screen test uses up before the VIP dialog.
        config.put(SysConfigEnum.FREE_TRIALS.getKeyName(), "3");
        setStatic(CacheUtils.class, "config", config);
    }
}
