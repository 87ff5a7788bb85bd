package com.miravia.travel.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.ChangeUserNameActivity;
import com.miravia.travel.activitys.IDCardActivity;
import com.miravia.travel.activitys.TelActivity;
import com.miravia.travel.activitys.UserInfoActivity;
import com.miravia.travel.activitys.WXCodeActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal-info page and the screens it opens: U2–U8 and the nickname screen's check. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = UserSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Object stored(String key) {
        // Reads the live record from the backend's store rather than from the screen, so a test
        // can tell a stored change from a change that is only displayed.
        return UserSteps.demoUser(server, key);
    }

    private UserInfoActivity openUserInfo() {
        UserInfoActivity activity = AppTestSupport.launch(UserInfoActivity.class, null);
        TextView name = activity.findViewById(R.id.text_name);
        // The page fills its fields only after the server answers, so waiting for the seeded name
        // ensures that every other field has loaded before a test reads or edits it.
        assertTrue(AppTestSupport.waitUntil(() -> "旅行者小米".contentEquals(name.getText())));
        return activity;
    }

    /** U2: the page shows the stored name, phone, sex and default address. */
    @Test
    public void showsMyInfo() {
        UserInfoActivity activity = openUserInfo();
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.text_tel)).getText().toString());
        assertEquals("男生", ((TextView) activity.findViewById(R.id.text_sex)).getText().toString());
        assertEquals("福建省 福州市 鼓楼区", ((TextView) activity.findViewById(R.id.text_address)).getText().toString());
        assertEquals("杨桥中路100号3栋502", ((TextView) activity.findViewById(R.id.text_deliver)).getText().toString());
    }

    /** U3: the avatar row opens the picture picker; the picked file is uploaded and becomes the avatar. */
    @Test
    public void changesAvatar() throws Exception {
        UserInfoActivity activity = openUserInfo();
        activity.findViewById(R.id.relative_avatar).performClick();
        // The avatar row must start a picker for a result; that pending request is then answered
        // below as if the user had picked a file.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(activity.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Five bytes are written so that the upload check below can match on length alone.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The result's data is a file URI that points into the activity's cache directory.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(AppTestSupport.waitUntil(() -> {
            synchronized (server.store()) {
                // The store keys uploaded files by name, and the user's picImg value names the
                // upload, so this succeeds only after the file is sent and the record points at
                // it. Holding the store's lock keeps the lookup consistent with the server's
                // writes.
                byte[] uploaded = server.store().files.get(String.valueOf(stored("picImg")));
                return uploaded != null && uploaded.length == 5;
            }
        }));
    }

    /** U4: the name popup stores the trimmed name. */
    @Test
    public void changesNickname() {
        UserInfoActivity activity = openUserInfo();
        activity.findViewById(R.id.relative_name).performClick();
        View popup = UserSteps.popup();
        ((AppCompatEditText) popup.findViewById(R.id.edit_text)).setText(" 小米同学 ");
        popup.findViewById(R.id.queren).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "小米同学".equals(stored("userName"))));
    }

    /** U5: the sex popup stores the choice. */
    @Test
    public void changesSex() {
        UserInfoActivity activity = openUserInfo();
        activity.findViewById(R.id.relative_sex).performClick();
        UserSteps.popup().findViewById(R.id.g).performClick();
        // String.valueOf compares the stored sex as text, so the check passes whether the server
        // keeps it as a number or as a string.
        assertTrue(AppTestSupport.waitUntil(() -> "2".equals(String.valueOf(stored("sex")))));
    }

    /** U6: the phone screen opened from the page stores a valid number and the page reloads it. */
    @Test
    public void changesPhoneNumber() {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.relative_tel).performClick();
        // The page does not open the phone screen itself here; the test takes the intent it
        // started and launches TelActivity from it.
        Intent next = AppTestSupport.nextStarted(info);
        assertEquals(TelActivity.class.getName(), next.getComponent().getClassName());
        TelActivity tel = AppTestSupport.launch(TelActivity.class, next);
        ((AppCompatEditText) tel.findViewById(R.id.edit_tel)).setText("13912345678");
        tel.findViewById(R.id.text_action).performClick();
        // The screen finishes only once the server has accepted the number, so the store can be
        // read directly on the next line without waiting.
        assertTrue(AppTestSupport.waitUntil(tel::isFinishing));
        assertEquals("13912345678", stored("telephone"));
        TextView shown = info.findViewById(R.id.text_tel);
        // The info page picks up the new number on its own reload, which is asynchronous, so this
        // still waits.
        assertTrue(AppTestSupport.waitUntil(() -> "13912345678".contentEquals(shown.getText())));
    }

    /** U6 check: a number that is not a mobile number is refused on the screen and nothing is sent. */
    @Test
    public void refusesInvalidPhoneNumber() {
        TelActivity tel = AppTestSupport.launch(TelActivity.class, null);
        ((AppCompatEditText) tel.findViewById(R.id.edit_tel)).setText("1234");
        tel.findViewById(R.id.text_action).performClick();
        // The refusal appears on the screen, so it is matched anywhere in the window's view tree.
        assertTrue(AppTestSupport.waitUntil(() -> UserSteps.shows(tel, "请填写正确的电话号码")));
        assertFalse(tel.isFinishing());
        // The store still holds the seeded number, which shows that no update request reached the
        // server.
        assertEquals("13800000000", stored("telephone"));
    }

    /** U6 error path: the server's refusal (an unknown user) is shown on the phone screen, which stays open. */
    @Test
    public void showsServerRefusalOfPhoneNumber() {
        // commit() writes at once, before the screen is launched, so the screen sends this unknown
        // user id and the server answers with a refusal.
        TravelApplication.getSharedPreferences("info").edit().putString("loginId", "999").commit();
        TelActivity tel = AppTestSupport.launch(TelActivity.class, null);
        ((AppCompatEditText) tel.findViewById(R.id.edit_tel)).setText("13912345678");
        tel.findViewById(R.id.text_action).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> UserSteps.shows(tel, "用户不存在")));
        assertFalse(tel.isFinishing());
    }

    /** U7: the ID-card screen stores a valid number. */
    @Test
    public void changesIdCardNumber() {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.relative_id_card).performClick();
        // The ID-card screen is launched with the intent the info page started, so it gets
        // whatever extras the page passes.
        IDCardActivity card = AppTestSupport.launch(IDCardActivity.class, AppTestSupport.nextStarted(info));
        ((AppCompatEditText) card.findViewById(R.id.edit_id_code)).setText("11010519491231002X");
        card.findViewById(R.id.text_action).performClick();
        assertTrue(AppTestSupport.waitUntil(card::isFinishing));
        assertEquals("11010519491231002X", stored("sfznum"));
    }

    /** U8: the WeChat-id screen keeps the id; it is still there after the page reloads my info. */
    @Test
    public void editsWeChatId() {
        UserInfoActivity info = openUserInfo();
        info.findViewById(R.id.relative_wx_code).performClick();
        Intent next = AppTestSupport.nextStarted(info);
        WXCodeActivity wx = AppTestSupport.launch(WXCodeActivity.class, next);
        ((AppCompatEditText) wx.findViewById(R.id.edit_wx_code)).setText(" traveller_mi ");
        wx.findViewById(R.id.text_action).performClick();
        // This is asserted at once, with no wait, so the screen must finish within the click
        // itself.
        assertTrue(wx.isFinishing());
        // Opening the info page again makes it reload the user's info, so the id must survive that
        // reload.
        openUserInfo();
        // The same intent as before opens a fresh screen; the field must show the trimmed id that
        // was kept.
        WXCodeActivity again = AppTestSupport.launch(WXCodeActivity.class, next);
        assertEquals("traveller_mi", ((AppCompatEditText) again.findViewById(R.id.edit_wx_code)).getText().toString());
    }

    /** The nickname screen refuses a name of blanks and sends nothing. */
    @Test
    public void nicknameScreenRefusesBlankName() {
        ChangeUserNameActivity activity = AppTestSupport.launch(ChangeUserNameActivity.class, null);
        ((AppCompatEditText) activity.findViewById(R.id.edit_user_name)).setText("   ");
        activity.findViewById(R.id.text_action).performClick();
        // The blank name is refused on the screen, and the stored name below stays the seeded one.
        assertTrue(AppTestSupport.waitUntil(() -> UserSteps.shows(activity, "请填写正确的昵称")));
        assertEquals("旅行者小米", stored("userName"));
    }
}
