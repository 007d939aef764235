/*
 * Runs the account flows end to end against the backend store that `server` exposes: users and SMS
 * codes are put into or read from that store, the screens are driven through taps and typing, and
 * the results are checked both in the store and in `XhxApp`'s saved user. Most flows start at
 * MainActivity, go through the me tab to LoginActivity or the settings screen, and wait for the
 * asynchronous replies with `waitFor`. Before each tap, the helpers clear the toast gate so that a
 * toast following another within 3 s still appears and can be asserted.
 */
package com.tortalia.xhxapp.ac.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.Store;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.ac.me.FeedbackActivity;
import com.tortalia.xhxapp.ac.me.PasswrodModifyActivity;
import com.tortalia.xhxapp.ac.me.SetUpManagementActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset/change password, log out, feedback, WeChat/Alipay sign-in. */
public class AccountJobsTest extends AppTestBase {

    /**
     * The display name `用户1111` that the tests expect ends with the last four digits of this
     * number.
     */
    private static final String PHONE = "13800001111";
    private static final String PWD = "abc123";

    // ------------------------------------------------------------------ helpers

    /** the app shows one toast per 3 s; tests act faster than that */
    private static void allowNextToast() {
        try {
            // The field is static, so `null` is the target; zero puts the last toast far enough in
            // the past that the next one is shown.
            java.lang.reflect.Field f = ToastUtils.class.getDeclaredField("lastTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** taps the title-bar text button (the screens add it without an id) */
    private void tapTitleButton(Activity a, String label) {
        // Depth-first search by exact text; a missing label gives null and the click below throws.
        View v = find(a.getWindow().getDecorView(), label);
        // Both gates are reset first so neither this click nor the toast it causes is dropped.
        allowNextClick();
        allowNextToast();
        v.performClick();
        idle();
    }

    private View find(View v, String label) {
        // `contentEquals` compares the CharSequence directly, so styled text matches without
        // calling toString.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void pause(long ms) {
        // Unlike `idle()` alone, this sleeps 20 ms between rounds so that work running on other
        // threads has wall-clock time to finish and post back.
        long until = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < until) {
            idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private void tap(Activity a, int id) {
        allowNextToast();
        click(a, id);
    }

    /** taps "send code" and reads the code the stand-in texted to the phone */
    private String sendCode(Activity a, int phoneField, String phone) {
        // The phone is typed first because the send-code tap reads it from the field.
        type(a, phoneField, phone);
        tap(a, R.id.send_code_text);
        Store store = server.getStore();
        // Polls until the store has recorded a code for this phone, then returns that latest code.
        waitFor("sms code", () -> store.lastSmsCode(phone) != null);
        return store.lastSmsCode(phone);
    }

    private LoginActivity openLogin(MainActivity main) {
        click(main, R.id.tab_me);
        click(main, R.id.user_login);
        return next(LoginActivity.class);
    }

    private void login(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.btn_login);
    }

    private MainActivity startLoggedIn() {
        // The user must exist in the store before the login request, or the server refuses it.
        server.getStore().addUser(PHONE, PWD);
        MainActivity main = startApp();
        LoginActivity login = openLogin(main);
        login(login, PHONE, PWD);
        // Login completes asynchronously; the saved user in `XhxApp` becoming non-null marks the
        // end.
        waitFor("logged in", () -> XhxApp.getUserInfo() != null);
        return main;
    }

    private SetUpManagementActivity openSettings(MainActivity main) {
        click(main, R.id.tab_me);
        click(main, R.id.tv_set_up_management);
        return next(SetUpManagementActivity.class);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void logInFromMeTabShowsTheUser() {
        MainActivity main = startLoggedIn();
        assertEquals(PHONE, XhxApp.getUserInfo().getPhone());
        assertEquals("用户1111", text(main, R.id.user_name));
        // Once logged in, the me tab hides its login row.
        assertEquals(View.GONE, main.findViewById(R.id.user_login).getVisibility());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        server.getStore().addUser(PHONE, PWD);
        LoginActivity login = openLogin(startApp());
        // Refusal comes from the server: the toast carries its message, no user is saved and the
        // login screen stays open.
        login(login, PHONE, "wrong1");
        waitForToast("密码错误");
        assertNull(XhxApp.getUserInfo());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithSmsCodeLogsIn() {
        MainActivity main = startApp();
        LoginActivity login = openLogin(main);
        tap(login, R.id.tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        String code = sendCode(reg, R.id.et_phone, PHONE);
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_pwd, PWD);
        tap(reg, R.id.checkbox);
        tap(reg, R.id.btn_register);
        waitFor("registered", () -> XhxApp.getUserInfo() != null);
        // Checks the store kept the password typed on the form, not just that the app believes it
        // is registered.
        assertEquals(PWD, server.getStore().userByPhone(PHONE).password);
        // Registration closes both the register screen and the login screen beneath it.
        assertTrue(reg.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("用户1111", text(main, R.id.user_name));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = openLogin(startApp());
        tap(login, R.id.tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        String code = sendCode(reg, R.id.et_phone, PHONE);
        // Picks a code certain to differ from the sent one: if the sent code is 000000 it types
        // 111111, otherwise 000000.
        type(reg, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.et_pwd, PWD);
        tap(reg, R.id.checkbox);
        tap(reg, R.id.btn_register);
        waitForToast("验证码错误或已过期");
        assertNull(server.getStore().userByPhone(PHONE));
        assertNull(XhxApp.getUserInfo());
        // an invitation code that is no user id is refused on the screen
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_invitation, "ABC123");
        tap(reg, R.id.btn_register);
        // This message appears without any user being created in the store, as the next assertion
        // checks.
        waitForToast("邀请码格式不正确");
        assertNull(server.getStore().userByPhone(PHONE));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void agreementOpensConfiguredPage() {
        LoginActivity login = openLogin(startApp());
        tap(login, R.id.tv_register);
        RegisterActivity reg = next(RegisterActivity.class);
        tap(reg, R.id.tv_agreement);
        // `peek` does not consume the started intent, so it can be read again on the next line.
        waitFor("agreement page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(LoadUrlActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/stub-pages/register-protocol.html", i.getStringExtra("url"));
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        server.getStore().addUser(PHONE, PWD);
        LoginActivity login = openLogin(startApp());
        // The forgotten-password entry is a title-bar text button without an id, hence the search
        // by label.
        tapTitleButton(login, "忘记密码");
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        String code = sendCode(forget, R.id.et_phone, PHONE);
        type(forget, R.id.et_code, code);
        type(forget, R.id.et_pwd, "new456");
        // The reset screen reuses the `btn_register` id for its submit button.
        tap(forget, R.id.btn_register);
        waitFor("reset", forget::isFinishing);
        // The same login screen is reused: the old password must now fail and the new one succeed.
        login(login, PHONE, PWD);
        waitForToast("密码错误");
        login(login, PHONE, "new456");
        waitFor("logged in with new password", () -> XhxApp.getUserInfo() != null);
    }

    @Test
    public void changePasswordFromSettingsAsksToLogInAgain() {
        MainActivity main = startLoggedIn();
        SetUpManagementActivity set = openSettings(main);
        click(set, R.id.tv_pwd);
        PasswrodModifyActivity mod = next(PasswrodModifyActivity.class);
        // The change screen comes prefilled with the logged-in phone.
        assertEquals(PHONE, text(mod, R.id.forget_name));
        // Typing the phone again into `forget_name` is harmless and lets `sendCode` find the code
        // for it.
        String code = sendCode(mod, R.id.forget_name, PHONE);
        type(mod, R.id.forget_code, code);
        type(mod, R.id.forget_pwd, "new456");
        type(mod, R.id.forget_repeat_pwd, "new456");
        tapTitleButton(mod, "确定");
        waitFor("changed", mod::isFinishing);
        assertEquals("new456", server.getStore().userByPhone(PHONE).password);
        // After a password change the app opens the login screen again.
        next(LoginActivity.class);
    }

    /** the payment-password mode has no request to send: confirm leaves the page open and the login password as it was */
    @Test
    public void payPasswordConfirmSendsNothing() {
        MainActivity main = startLoggedIn();
        // Opens the screen directly in mode 2; the typed code is arbitrary since no request is
        // expected.
        PasswrodModifyActivity.startthis(main, 2);
        PasswrodModifyActivity mod = next(PasswrodModifyActivity.class);
        type(mod, R.id.forget_code, "123456");
        type(mod, R.id.forget_pwd, "654321");
        type(mod, R.id.forget_repeat_pwd, "654321");
        tapTitleButton(mod, "确定");
        assertFalse(mod.isFinishing());
        assertEquals(PWD, server.getStore().userByPhone(PHONE).password);
    }

    @Test
    public void logoutClearsSavedUserAndEndsSession() {
        MainActivity main = startLoggedIn();
        // The token is read now because the saved user is cleared by logout.
        String token = XhxApp.getUserInfo().getToken();
        SetUpManagementActivity set = openSettings(main);
        assertEquals(View.VISIBLE, set.findViewById(R.id.btn_exit_logon).getVisibility());
        click(set, R.id.btn_exit_logon);
        waitFor("logged out", () -> XhxApp.getUserInfo() == null);
        // The server no longer knows the token, so the session ended there and not only in the
        // app.
        assertNull(server.getStore().userByToken(token));
        assertEquals(View.GONE, set.findViewById(R.id.btn_exit_logon).getVisibility());
        // Both the settings exit button and the me tab's login row reflect the logged-out state.
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_login).getVisibility());
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        MainActivity main = startLoggedIn();
        SetUpManagementActivity set = openSettings(main);
        click(set, R.id.tv_feedback);
        FeedbackActivity fb = next(FeedbackActivity.class);
        tapTitleButton(fb, "提交");
        // Empty content is refused on the screen itself, so the toast is there at once without
        // waiting.
        assertEquals("请输入你的意见或建议", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.et_content, "希望增加夜间模式");
        tapTitleButton(fb, "提交");
        waitFor("feedback sent", fb::isFinishing);
        // The store keeps feedback as JSON objects; the first one holds the submitted content.
        assertEquals("希望增加夜间模式", server.getStore().feedback().get(0).getString("content"));
    }

    @Test
    public void expiredSessionReply9999OpensLogin() {
        MainActivity main = startLoggedIn();
        pause(1000); // the tabs' reloads after login finish first
        // Removing the token only in the store leaves the app holding a session the server now
        // rejects.
        server.getStore().dropToken(XhxApp.getUserInfo().getToken());
        SetUpManagementActivity set = openSettings(main);
        click(set, R.id.tv_feedback);
        FeedbackActivity fb = next(FeedbackActivity.class);
        type(fb, R.id.et_content, "hello");
        tapTitleButton(fb, "提交");
        waitFor("login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(LoginActivity.class);
        // The rejected request stored no feedback; the app answered by opening the login screen.
        assertTrue(server.getStore().feedback().isEmpty());
    }

    @Test
    public void wechatAndAlipaySignInRunToTheRefusal() {
        LoginActivity login = openLogin(startApp());
        tap(login, R.id.linear_wechat);
        // No WeChat is installed under the test environment, so the tap is refused at once with
        // this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.linear_alipay);
        // The Alipay path runs asynchronously; after 1.5 s nothing must have logged in or closed
        // the screen.
        pause(1500);
        assertNull(XhxApp.getUserInfo());
        assertFalse(login.isFinishing());
    }
}
