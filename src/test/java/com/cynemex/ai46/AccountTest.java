package com.cynemex.ai46;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caige.pptzhizhuodashi.R;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.NetManager;
import com.cynemex.ai46.ui.FeekCommitActivity;
import com.cynemex.ai46.ui.FeekCommitActivity222;
import com.cynemex.ai46.ui.LoginActivity;
import com.cynemex.ai46.ui.MainActivity;
import com.cynemex.ai46.ui.PasswordHelpActivity;
import com.cynemex.ai46.ui.RegisterActivity;
import com.cynemex.ai46.ui.ReportActivity;
import com.cynemex.ai46.ui.ResetPassWordActivity;
import com.cynemex.ai46.ui.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, the Mine tab, log out, delete the account, password reset, feedback and report. */
public class AccountTest extends AppTestBase {

    /**
     * Holds every controller from this test, including MainActivity's, which is built directly so
     * that its controller can be paused and resumed.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void destroyActivities() {
        // Activities stay on the process-wide EventBus until destroyed.
        for (ActivityController<?> controller : controllers) {
            // Steps down through the lifecycle in order, so each activity's onDestroy runs and it
            // leaves the EventBus before the next test.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the activity that the given one started last, checking its class. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // The shadow hands each started intent out only once, so follow must be called once for
        // each start it checks.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main thread before the caller asserts; network answers
        // still need waitUntil.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View dialog(FragmentActivity activity, String tag) {
        // Fragment transactions are posted, so the dialog is only in the FragmentManager under its
        // tag after the looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        return dialog.getView();
    }

    private static void waitToast(String text) {
        // The toast comes from a network callback, so this keeps polling rather than reading the
        // toast once.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String registerOnly(String password) {
        // The remainder has at most eight digits, for example acc12345678.
        String name = "acc" + (System.nanoTime() % 100000000);
        AtomicReference<String> result = new AtomicReference<>();
        NetManager.register(name, password, result::set);
        waitUntil(() -> result.get() != null);
        // The callback is expected to give an empty string for a successful registration; any
        // other text fails the test here.
        assertEquals("", result.get());
        return name;
    }

    private static void fillLogin(LoginActivity login, String name, String password) {
        type(login, R.id.etUsername, name);
        type(login, R.id.etPassword, password);
    }

    private void tickAndLogin(LoginActivity login) {
        // Ticks the agreement box first; loginChecksShowTheirMessages shows that without it login
        // stops at a dialog.
        click(login, R.id.ivCheck);
        click(login, R.id.btnLogin);
    }

    @Test
    public void registerFromLoginSignsTheNewUserIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btnRegister);
        RegisterActivity register = follow(login, RegisterActivity.class);
        String name = "reg" + (System.nanoTime() % 100000000);
        type(register, R.id.etUsername, name);
        type(register, R.id.etPassword, "abc123");
        type(register, R.id.etPasswordAgain, "abc123");
        click(register, R.id.btnRegister);

        // A successful registration is expected to close both the register screen and the login
        // screen that opened it, and to save the new name as the cached user.
        waitUntil(login::isFinishing);
        assertTrue(register.isFinishing());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void loginShowsTheUserOnMineAndLogoutClearsIt() {
        String name = registerOnly("abc123");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(mainController);
        MainActivity main = mainController.get();
        // Opens the third tab, where a logged-out user sees the login/register prompt in
        // tvUserName.
        click(main, R.id.llTab3);
        assertTrue(shows(main.findViewById(R.id.tvUserName), "点击登录/注册"));

        click(main, R.id.loginEntry);
        LoginActivity login = follow(main, LoginActivity.class);
        fillLogin(login, name, "abc123");
        tickAndLogin(login);
        waitUntil(login::isFinishing);
        assertTrue(shows(main.findViewById(R.id.tvUserName), name));

        click(main, R.id.setting);
        SettingActivity setting = follow(main, SettingActivity.class);
        // SettingActivity exposes its view binding, so the test clicks the logout row without a
        // view id.
        setting.viewBinding.userExit.performClick();
        View ask = dialog(setting, "PublicDialog");
        assertTrue(shows(ask, "是否确定退出登录?"));
        ask.findViewById(R.id.tvClickYes).performClick();
        assertFalse(CacheUtils.isLogin());
        assertEquals(View.VISIBLE, setting.viewBinding.userLogin.getVisibility());
        assertEquals(View.GONE, setting.viewBinding.accountCancel.getVisibility());

        // Brings MainActivity back to the foreground; the tab is then expected to show the
        // logged-out prompt again.
        mainController.pause().resume();
        assertTrue(shows(main.findViewById(R.id.tvUserName), "点击登录/注册"));
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        String name = registerAndLogin();
        SettingActivity setting = open(SettingActivity.class, null);
        setting.viewBinding.accountCancel.performClick();
        // Account deletion goes through two dialogs: the input dialog tagged DialogCancel, then a
        // confirmation tagged PublicDialog.
        View input = dialog(setting, "DialogCancel");
        ((EditText) input.findViewById(R.id.password)).setText(name);
        input.findViewById(R.id.tvClickYes).performClick();
        dialog(setting, "PublicDialog").findViewById(R.id.tvClickYes).performClick();

        waitToast("注销成功");
        assertFalse(CacheUtils.isLogin());
        assertEquals(View.VISIBLE, setting.viewBinding.userLogin.getVisibility());

        LoginActivity login = open(LoginActivity.class, null);
        // Tries the password registerAndLogin used; after deletion the backend is expected to
        // refuse it and the screen to stay open.
        fillLogin(login, name, "secret12");
        tickAndLogin(login);
        waitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginChecksShowTheirMessages() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.btnLogin);
        // With both fields empty, the first check to fail gives the string resource yhmbnwk, and
        // no network call is made.
        assertEquals(login.getString(R.string.yhmbnwk), ShadowToast.getTextOfLatestToast());

        String name = registerOnly("abc123");
        fillLogin(login, name, "abc123");
        click(login, R.id.btnLogin);
        // Valid credentials without the ticked box stop at this dialog, and nothing is saved as
        // logged in.
        assertTrue(shows(dialog(login, "PublicDialog"), "你还未同意并勾选用户协议 ！"));
        assertFalse(CacheUtils.isLogin());

        fillLogin(login, name, "wrong123");
        // The box is still unticked after the previous step, so this click ticks it and the wrong
        // password reaches the backend.
        tickAndLogin(login);
        waitToast("用户名或密码错误");
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void resetByUnknownOrderIsRefusedAndHelpTabsSwitch() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tvForgetPassword);
        ResetPassWordActivity reset = follow(login, ResetPassWordActivity.class);
        type(reset, R.id.orderEdit, "20240101123456");
        type(reset, R.id.passwordEdit, "newpass1");
        type(reset, R.id.confirmEdit, "newpass1");
        click(reset, R.id.tvCommitNet);
        waitToast("未找到该商户单号的支付记录");
        assertFalse(reset.isFinishing());

        click(reset, R.id.helpButton);
        PasswordHelpActivity help = follow(reset, PasswordHelpActivity.class);
        // isShown also checks the parents, so it follows which tab content is really on screen.
        assertTrue(help.findViewById(R.id.contentTab1).isShown());
        assertFalse(help.findViewById(R.id.contentTab2).isShown());
        click(help, R.id.layoutTab2);
        assertFalse(help.findViewById(R.id.contentTab1).isShown());
        assertTrue(help.findViewById(R.id.contentTab2).isShown());
        click(help, R.id.layoutTab1);
        assertTrue(help.findViewById(R.id.contentTab1).isShown());
    }

    @Test
    public void resetPasswordRules() {
        ResetPassWordActivity reset = open(ResetPassWordActivity.class, null);
        // Each row is order number, password, confirmation and the expected toast: empty order,
        // five characters against the 6 to 16 rule, a non-alphanumeric character, and two
        // passwords that differ.
        String[][] cases = {
                {"", "newpass1", "newpass1", "请输入商户单号"},
                {"1", "abc12", "abc12", "请输入6-16位的密码"},
                {"1", "abc@123", "abc@123", "密码只能输入字母和数字"},
                {"1", "abc1234", "abc1235", "两次密码输入不一致"},
        };
        for (String[] c : cases) {
            type(reset, R.id.orderEdit, c[0]);
            type(reset, R.id.passwordEdit, c[1]);
            type(reset, R.id.confirmEdit, c[2]);
            click(reset, R.id.tvCommitNet);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Four rows and four toasts means each bad input gave exactly one message.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void complaintIsSentToTheBackend() {
        registerAndLogin();
        FeekCommitActivity form = open(FeekCommitActivity.class,
                new Intent().putExtra("type", 1));
        // The padding is there to check trimming: the backend entry is expected to hold the
        // content without the spaces.
        type(form, R.id.etContent, "  广告内容违规  ");
        type(form, R.id.etContact, "13800000000");
        click(form, R.id.btnSubmit);
        waitToast("举报成功");
        assertTrue(form.isFinishing());
        // Backend feedback entries have the form prefix / contact / content; this form sends the
        // ai46 prefix.
        assertTrue(StubServers.backend().feedback().contains("ai46举报投诉 / 13800000000 / 广告内容违规"));
    }

    @Test
    public void feedbackFormIsSubmitted() {
        registerAndLogin();
        FeekCommitActivity222 form = open(FeekCommitActivity222.class,
                new Intent().putExtra("type", 2));
        type(form, R.id.etContent, "希望增加更多模板");
        click(form, R.id.btnSubmit);
        // No waitUntil here, so the success toast is expected to show without waiting for a
        // network answer.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void reportIsSentToTheBackend() {
        registerAndLogin();
        ReportActivity form = open(ReportActivity.class, null);
        type(form, R.id.contactEdit, "me@example.com");
        type(form, R.id.descriptionEdit, "内容侵权");
        click(form, R.id.tvCommitNet);
        waitToast("举报成功");
        assertTrue(form.isFinishing());
        // The report screen sends a different prefix, ai5, in the same entry format.
        assertTrue(StubServers.backend().feedback().contains("ai5举报投诉 / me@example.com / 内容侵权"));
    }

    @Test
    public void formsRefuseEmptyFieldsAndLoggedOutUsers() {
        // Starts logged out and fills the fields one at a time, so each click shows the next check
        // in order: content, contact, then login.
        FeekCommitActivity complaint = open(FeekCommitActivity.class, null);
        type(complaint, R.id.etContent, "   ");
        click(complaint, R.id.btnSubmit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.etContent, "内容");
        click(complaint, R.id.btnSubmit);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.etContact, "qq 10000");
        click(complaint, R.id.btnSubmit);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // Checks that the login refusal also started LoginActivity.
        follow(complaint, LoginActivity.class);

        FeekCommitActivity222 feedback = open(FeekCommitActivity222.class, null);
        click(feedback, R.id.btnSubmit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ReportActivity report = open(ReportActivity.class, null);
        click(report, R.id.tvCommitNet);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        type(report, R.id.contactEdit, "qq 10000");
        click(report, R.id.tvCommitNet);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        // None of the refused submissions may reach the backend; the contact text marks them.
        assertTrue(StubServers.backend().feedback().stream().noneMatch(f -> f.contains("qq 10000")));
    }
}
