/*
 * Checks the My tab's account rows: the logged-out prompt, the masked phone shown as the name
 * after login, the profile, settings with password reset, logout and the service dialler. setUp
 * calls MyTab.loggedOut so every test starts with no session. Tests that need an account log one
 * in themselves, either a fresh user from newUser or the fixed phone that has profile data. tap
 * clicks a row and returns the activity it starts. Results are awaited with TestBackend.waitFor
 * because the tab fills in asynchronously.
 */
package com.online.store.mystore.my;

import static com.online.store.mystore.Screens.logIn;
import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.TestBackend.newUser;
import static com.online.store.mystore.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.main.LoginActivity;
import com.online.store.mystore.main.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The My tab, the profile, settings, logout and the service line. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountJobsTest {

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        TestBackend.get();
        MyTab.loggedOut();
    }

    @Test
    public void myTabOffersLoginThenShowsTheUser() {
        String phone = newUser();
        MyTab tab = MyTab.open();
        TestBackend.waitFor(() -> "点击登录注册".equals(tab.text(R.id.user_name)));

        logIn(tab.tap(R.id.user_name, LoginActivity.class).get(), phone);
        // Login happens on another screen, so the tab must be resumed before it loads the new
        // user.
        tab.resume();

        // The shown name is the phone with its fourth to seventh digits hidden, e.g. 13800138000
        // becomes 138****8000.
        String nick = phone.substring(0, 3) + "****" + phone.substring(7);
        TestBackend.waitFor(() -> nick.equals(tab.text(R.id.user_name)));
        assertEquals("我的积分：0", tab.text(R.id.my_integral));
        // The badge must equal the noticeNum stored on the backend for the logged-in user.
        assertEquals(user(UserSession.getUserId()).get("noticeNum").getAsString(), tab.text(R.id.my_news_num));
        // A user without a picture keeps the default one.
        ImageView icon = tab.main.get().findViewById(R.id.user_icon);
        assertEquals(R.mipmap.user_pic_def, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void profileShowsTheUser() {
        JsonObject user = user(MyTab.logIn("13800138000"));
        UserInfoActivity info = MyTab.open().tap(R.id.user_icon, UserInfoActivity.class).get();
        TestBackend.waitFor(() -> user.get("nickName").getAsString().equals(text(info, R.id.user_nickName)));
        assertEquals(user.get("realName").getAsString(), text(info, R.id.user_realName));
        // Sex is stored as a code: "1" shows the male label and any other value shows the female
        // one.
        assertEquals("1".equals(user.get("sex").getAsString()) ? "男" : "女", text(info, R.id.sex));
    }

    @Test
    public void settingsMaskThePhoneAndOpenPasswordReset() {
        MyTab.logIn(newUser());
        String phone = UserSession.getUserPhone();
        MyTab tab = MyTab.open();
        // Waiting for the points label makes sure the tab has loaded the user before settings
        // opens.
        TestBackend.waitFor(() -> tab.text(R.id.my_integral).startsWith("我的积分"));
        MySetActivity set = tab.tap(R.id.my_set, MySetActivity.class).get();
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(set, R.id.user_phone));

        set.findViewById(R.id.change_password).performClick();
        // Password change reuses RegisterActivity. The flag extra marks the request as a reset,
        // and the phone is passed along with it.
        Intent reset = TestBackend.next(set, RegisterActivity.class).getIntent();
        assertEquals("forget_password", reset.getStringExtra("flag"));
        assertEquals(phone, reset.getStringExtra("userPhone"));
    }

    @Test
    public void logoutEndsTheSessionAndTheTabOffersLogin() {
        MyTab.logIn(newUser());
        MyTab tab = MyTab.open();
        TestBackend.waitFor(() -> tab.text(R.id.my_integral).startsWith("我的积分"));
        MySetActivity set = tab.tap(R.id.my_set, MySetActivity.class).get();
        set.findViewById(R.id.login_out).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The logout dialog's confirm button ends the session: the settings screen finishes and
        // the stored user id is cleared.
        set.logoutDialog.getSureView().performClick();

        assertTrue(set.isFinishing());
        assertEquals("", UserSession.getUserId());
        tab.resume();
        TestBackend.waitFor(() -> "点击登录注册".equals(tab.text(R.id.user_name)));
    }

    @Test
    public void serviceRowOpensTheDialler() {
        MyTab tab = MyTab.open();
        tab.main.get().findViewById(R.id.my_service_rel).performClick();
        Intent dial = shadowOf(tab.main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void rowsNeedingAnAccountOpenLoginWhenLoggedOut() {
        MyTab tab = MyTab.open();
        for (int row : new int[]{R.id.my_set, R.id.my_address_rel, R.id.my_bill_rel, R.id.my_follow_rel,
                R.id.my_activity_rel, R.id.my_news_rel}) {
            // tap expects LoginActivity to start for every row, so each of these rows must send a
            // logged-out user to login.
            tab.tap(row, LoginActivity.class);
        }
    }
}
