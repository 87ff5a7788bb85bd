/*
 * Robolectric tests drive the account screens through their own views, against a BackendStandIn
 * that is started before each test and stopped after it. A test launches an activity, types into
 * EditTexts and clicks, then idles the main looper until a toast, some shown text or isFinishing
 * shows the outcome. Results are checked in three places: the "info" shared preferences that login
 * writes, the intents the screen started, and the backend's user records. SMS codes come either
 * from the backend's record of sent codes or from what the SMS SDK logged under "SMSSDK".
 */
package com.miravia.travel.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.ChangePWActivity;
import com.miravia.travel.activitys.FindPasswdActivity;
import com.miravia.travel.activitys.LoginActivity;
import com.miravia.travel.activitys.LoginForPassActivity;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.RegisterActivity;
import com.miravia.travel.activitys.ResetPasswdActivity;
import com.miravia.travel.activitys.UserInfoActivity;
import com.miravia.travel.activitys.UserRegisterProtocolActivity;
import com.miravia.travel.activitys.VerifyActivity;
import com.miravia.travel.fragments.LoginNormalFragment;
import com.miravia.travel.fragments.LoginPwFragment;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.miravia.travel.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs A1–A11: login, registration, sign-in services, passwords and logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * This is the demo user's phone. The backend holds the demo user under it, with DEMO_PASSWORD
     * as the login password.
     */
    private static final String DEMO_PHONE = "13800000000";
    private static final String DEMO_PASSWORD = "123456";

    /**
     * Replaced in every setUp. startBackend also clears the static HttpManager, FileUtils and
     * broadcast singletons, so no screen reaches an earlier test's server.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a failed test still stops its server.
        server.stop();
    }

    // A1: phone + server SMS code on the login screen the splash opens.
    @Test
    public void a1_logInWithPhoneAndServerCode() {
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, null);
        type(login, R.id.edit_login_account, DEMO_PHONE);
        click(login, R.id.text_get_code);
        // The code request is asynchronous. The toast only appears once the backend has answered,
        // and the countdown label is set at that point.
        assertTrue(AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("60秒可重发", text(login, R.id.text_get_code));

        // lastCode is only read after the wait above has confirmed that the backend sent a code.
        type(login, R.id.edit_login_pw, server.lastCode(DEMO_PHONE));
        click(login, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(login::isFinishing));
        assertEquals(AppTestSupport.DEMO_USER_ID, loginId());
        assertStarted(login, MainActivity.class);
    }

    // A2: account and password (LoginActivity's "text_forget_pw" opens this screen).
    @Test
    public void a2_logInWithAccountAndPassword() {
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, null);
        click(login, R.id.text_forget_pw);
        // assertStarted takes the intent off the shadow's queue of started intents, so each call
        // checks the next activity that was started.
        LoginForPassActivity pass = AppTestSupport.launch(LoginForPassActivity.class, assertStarted(login, LoginForPassActivity.class));
        type(pass, R.id.edit_login_account, DEMO_PHONE);
        type(pass, R.id.edit_login_pw, DEMO_PASSWORD);
        click(pass, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(pass::isFinishing));
        assertEquals(AppTestSupport.DEMO_USER_ID, loginId());
        assertStarted(pass, MainActivity.class);

        // The same login in VerifyActivity's password fragment also keeps the user's details.
        TravelApplication.getSharedPreferences("info").edit().clear().putBoolean("isRegister", true).commit();
        VerifyActivity verify = AppTestSupport.launch(VerifyActivity.class, null);
        type(verify, R.id.edit_login_account, DEMO_PHONE);
        type(verify, R.id.edit_login_pw, DEMO_PASSWORD);
        click(verify, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(verify::isFinishing));
        assertEquals(AppTestSupport.DEMO_USER_ID, loginId());
        assertEquals("旅行者小米", FileUtils.getInstance(verify).getUserInfo().getUserName());
        assertStarted(verify, MainActivity.class);
    }

    // A3: registration with the server's SMS code; the new user can log in with the password afterwards.
    @Test
    public void a3_registerWithPhoneCodeAndPassword() {
        // A phone the demo user does not have, so user(phone) finds the account this registration
        // creates.
        String phone = "13700000001";
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, null);
        type(register, R.id.edit_login_account, phone);
        click(register, R.id.text_get_code);
        assertTrue(AppTestSupport.waitUntil(() -> server.lastCode(phone) != null));
        // The agreement has to be ticked first; agreementAndPasswordRepeatAreChecked shows that
        // submitting without the tick only gives a toast.
        click(register, R.id.check);
        type(register, R.id.edit_login_pw, server.lastCode(phone));
        // On this form edit_login_pw takes the SMS code, and editLoginPassword takes the new
        // password.
        type(register, R.id.editLoginPassword, "pass01");
        click(register, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(register::isFinishing));
        assertEquals("注册并登录成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> user = user(phone);
        // The backend's userId is compared as a string, because loginId is stored as a string
        // preference.
        assertEquals(String.valueOf(user.get("userId")), loginId());
        assertStarted(register, MainActivity.class);

        // A fresh password login with the new account shows that the backend kept the password set
        // at registration.
        LoginForPassActivity pass = AppTestSupport.launch(LoginForPassActivity.class, null);
        type(pass, R.id.edit_login_account, phone);
        type(pass, R.id.edit_login_pw, "pass01");
        click(pass, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(pass::isFinishing));
    }

    // A4: SMSSDK code and password in VerifyActivity's first fragment register and log in.
    @Test
    public void a4_registerWithSmsSdkCodeAndPassword() {
        String phone = "13700000002";
        // on the SMS form the back arrow closes the screen; 密码登录 opens the password form, and back returns
        VerifyActivity closed = AppTestSupport.launch(VerifyActivity.class, null);
        click(closed, R.id.image_back);
        assertTrue(closed.isFinishing());
        VerifyActivity verify = AppTestSupport.launch(VerifyActivity.class, null);
        click(verify, R.id.text_passwd_login);
        // With no isRegister stored, the screen opens on LoginNormalFragment. Back from the
        // password form swaps back to it instead of finishing.
        assertTrue(verify.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof LoginPwFragment);
        click(verify, R.id.image_back);
        assertTrue(verify.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof LoginNormalFragment);
        assertFalse(verify.isFinishing());
        type(verify, R.id.edit_login_account, phone);
        click(verify, R.id.text_get_code);
        // Gives the SMS SDK time to log the code that smsSdkCode reads.
        AppTestSupport.settle(100);
        type(verify, R.id.edit_login_pw, smsSdkCode(phone));
        type(verify, R.id.editLoginPassword, "pass02");
        click(verify, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(verify::isFinishing));
        Map<String, Object> user = user(phone);
        assertEquals(String.valueOf(user.get("userId")), loginId());
        assertTrue(TravelApplication.getSharedPreferences("info").getBoolean("isRegister", false));
        assertStarted(verify, MainActivity.class);
    }

    // A5: without WeChat on the phone the WeChat button says so.
    @Test
    public void a5_weChatLoginNeedsWeChat() {
        VerifyActivity verify = AppTestSupport.launch(VerifyActivity.class, null);
        click(verify, R.id.image_wx_login);
        assertTrue(AppTestSupport.waitUntil(() -> shows(verify, "您还没安装微信客户端")));
    }

    // A6: the QQ sign-in answers as on a phone without QQ; the error is shown.
    @Test
    public void a6_qqLoginShowsQqError() {
        VerifyActivity verify = AppTestSupport.launch(VerifyActivity.class, null);
        click(verify, R.id.image_qq_login);
        assertTrue(AppTestSupport.waitUntil(() -> shows(verify, "Error--code:-1, msg:未安装QQ")));
        // Nothing is stored after the QQ error.
        assertEquals("", loginId());
    }

    // A7: a first-time WeChat account (login_weixin refused) binds a phone number in popup_set_person.
    @Test
    public void a7_bindPhoneToFirstTimeAccount() {
        String phone = "13700000003";
        VerifyActivity verify = AppTestSupport.launch(VerifyActivity.class, null);
        Message notBound = new Message();
        notBound.what = 2;
        // Posting what=2 straight to mHandler skips the WeChat round trip, because WeChat is
        // absent here (see a5). The settle that follows lets the handler open the popup before
        // getLatestPopupWindow reads it.
        verify.mHandler.sendMessage(notBound);
        AppTestSupport.settle(100);
        PopupWindow popup = shadowOf(AppTestSupport.app()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.edit_phone)).setText(phone);
        content.findViewById(R.id.code).performClick();
        AppTestSupport.settle(100);
        ((EditText) content.findViewById(R.id.edit_login_pw)).setText(smsSdkCode(phone));
        ((EditText) content.findViewById(R.id.edit_passwd)).setText("pass03");
        content.findViewById(R.id.queren).performClick();
        // The popup closing marks the end of binding. The backend record then has to carry the
        // password typed into the popup.
        assertTrue(AppTestSupport.waitUntil(() -> !popup.isShowing()));
        assertEquals("pass03", user(phone).get("loginPassword"));
    }

    // A8: "forgot password" leads to the reset screen with an empty code.
    @Test
    public void a8_forgotPasswordOpensReset() {
        TravelApplication.getSharedPreferences("info").edit().putBoolean("isRegister", true).commit();
        VerifyActivity verify = AppTestSupport.launch(VerifyActivity.class, null);
        click(verify, R.id.text_forget_pw);
        FindPasswdActivity find = AppTestSupport.launch(FindPasswdActivity.class, assertStarted(verify, FindPasswdActivity.class));
        // VerifyActivity finishes itself when it opens the find-password screen.
        assertTrue(verify.isFinishing());
        click(find, R.id.text_next);
        Intent reset = assertStarted(find, ResetPasswdActivity.class);
        // No code was typed, so an empty string rather than null is forwarded to the reset screen.
        assertEquals("", reset.getStringExtra("code"));
        ResetPasswdActivity screen = AppTestSupport.launch(ResetPasswdActivity.class, reset);
        assertEquals(screen.getString(R.string.title_reset_passwd), text(screen, R.id.text_title));
    }

    // A9: change the password of the logged-in user.
    @Test
    public void a9_changePassword() {
        AppTestSupport.loginDemoUser();
        ChangePWActivity change = AppTestSupport.launch(ChangePWActivity.class, null);
        type(change, R.id.edit_pw_current, DEMO_PASSWORD);
        type(change, R.id.edit_pw_new, "newpw9");
        type(change, R.id.edit_pw_confirm, "newpw9");
        click(change, R.id.text_action);
        assertTrue(AppTestSupport.waitUntil(change::isFinishing));
        assertEquals("newpw9", user(DEMO_PHONE).get("loginPassword"));
    }

    // A10: logging out clears what login stored and returns to the login screen.
    @Test
    public void a10_logOut() {
        AppTestSupport.loginDemoUser();
        TravelApplication.getSharedPreferences("info").edit().putBoolean("isRegister", true).commit();
        UserInfoActivity info = AppTestSupport.launch(UserInfoActivity.class, null);
        click(info, R.id.text_logout);
        assertEquals("", loginId());
        assertFalse(TravelApplication.getSharedPreferences("info").getBoolean("isRegister", false));
        Intent next = assertStarted(info, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK means the login screen replaces the whole task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(info.isFinishing());
    }

    // A11: the agreement link on the registration screen opens the user agreement.
    @Test
    public void a11_readUserAgreement() {
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, null);
        click(register, R.id.user_service);
        UserRegisterProtocolActivity protocol = AppTestSupport.launch(UserRegisterProtocolActivity.class,
                assertStarted(register, UserRegisterProtocolActivity.class));
        assertTrue(shows(protocol, "注册即表示您已阅读并同意本协议"));
        click(protocol, R.id.image_back);
        assertTrue(protocol.isFinishing());
    }

    // A wrong password is refused with the server's info text, and nothing is stored.
    @Test
    public void wrongPasswordIsRefused() {
        TravelApplication.getSharedPreferences("info").edit().putBoolean("isRegister", true).commit();
        VerifyActivity verify = AppTestSupport.launch(VerifyActivity.class, null);
        Fragment shown = verify.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(shown instanceof LoginPwFragment);
        type(verify, R.id.edit_login_account, DEMO_PHONE);
        type(verify, R.id.edit_login_pw, "wrong");
        click(verify, R.id.text_login_submit);
        // The refusal text comes from the backend's answer. Waiting for it shows that the request
        // went round the network before the screen was checked.
        assertTrue(AppTestSupport.waitUntil(() -> shows(verify, "密码错误")));
        assertFalse(verify.isFinishing());
        assertEquals("", loginId());
    }

    // The SMS login checks the phone length and an empty code before asking the server; a wrong code is refused,
    // and so is a request for a code to a number that is not a mobile number.
    @Test
    public void phoneLoginChecksItsFields() {
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, null);
        // Seven digits fail the local length check, so no request reaches the backend.
        type(login, R.id.edit_login_account, "1380000");
        click(login, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(() -> shows(login, "请填写正确的电话号码")));
        type(login, R.id.edit_login_account, DEMO_PHONE);
        click(login, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(() -> shows(login, "验证码为空")));
        // A non-empty code that the backend never sent is refused, with a toast rather than shown
        // text.
        type(login, R.id.edit_login_pw, "000000");
        click(login, R.id.text_login_submit);
        assertTrue(AppTestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", loginId());
        // a code the server will not send says why and frees the button at once
        type(login, R.id.edit_login_account, "23800000000");
        click(login, R.id.text_get_code);
        assertTrue(AppTestSupport.waitUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("获取验证码", text(login, R.id.text_get_code));
    }

    // Registration needs the agreement ticked; changing a password needs the same new password twice.
    @Test
    public void agreementAndPasswordRepeatAreChecked() {
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, null);
        click(register, R.id.text_login_submit);
        // The agreement check is synchronous, so the toast is there without any waiting.
        assertEquals("尚未同意用户协议", ShadowToast.getTextOfLatestToast());

        AppTestSupport.loginDemoUser();
        ChangePWActivity change = AppTestSupport.launch(ChangePWActivity.class, null);
        // The current password is left empty; the mismatch is reported regardless.
        type(change, R.id.edit_pw_new, "a");
        type(change, R.id.edit_pw_confirm, "b");
        click(change, R.id.text_action);
        assertTrue(AppTestSupport.waitUntil(() -> shows(change, "两次密码不一致")));
        // The backend still holds the demo password, so no change request went through.
        assertEquals(DEMO_PASSWORD, user(DEMO_PHONE).get("loginPassword"));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks settle for 50 ms so that work posted by the click runs before the next step.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppTestSupport.settle(50);
    }

    private static String loginId() {
        // An empty string stands for no login. Every "not logged in" check compares against it.
        return TravelApplication.getSharedPreferences("info").getString("loginId", "");
    }

    /**
     * Fails with "nothing started" when the queue is empty. Otherwise it compares the target's
     * class name and returns the intent so the next screen can be launched with it.
     */
    private static Intent assertStarted(Activity activity, Class<? extends Activity> target) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    private Map<String, Object> user(String phone) {
        // The backend's lists are read under the store's own lock, as submitOrder does too. The
        // first user whose telephone matches is returned, and a missing user fails the test.
        synchronized (server.store()) {
            for (Map<String, Object> u : server.store().users) {
                if (phone.equals(u.get("telephone"))) {
                    return u;
                }
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** The code the SMS SDK stand-in logged for this phone. */
    private static String smsSdkCode(String phone) {
        String code = null;
        // Every SMSSDK log line is scanned and the last match is kept, so a resent code wins. A
        // line ending in " 13700000002: 4821" gives "4821", the text after its last space.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            if (item.msg.contains(" " + phone + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        assertNotNull("no SMS code logged for " + phone, code);
        return code;
    }

    /** Whether a shown view of the activity's window displays text containing the given text. */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Unlike AppTestSupport.shows, this matches text that only contains the wanted string and
     * skips views that are not shown, so an error label left in a hidden view does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
