/*
 * Robolectric tests that drive the launcher, the main screen's tabs and the account screens
 * (login, register, password reset, phone change, agreement pages) against TestBackend. Screens
 * are built with Robolectric, tapped and typed into through the Screens helpers, and followed from
 * one activity to the next with TestBackend.next. Replies from the backend arrive off the main
 * thread, so assertions on them go through TestBackend.waitFor rather than a direct check. The
 * helpers at the end open the login screen, log in, submit a form that needs an SMS code, and
 * capture the request a tap sends.
 */
package com.online.store.mystore.main;

import static com.online.store.mystore.Screens.click;
import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.Screens.type;
import static com.online.store.mystore.TestBackend.PASSWORD;
import static com.online.store.mystore.TestBackend.call;
import static com.online.store.mystore.TestBackend.find;
import static com.online.store.mystore.TestBackend.newPhone;
import static com.online.store.mystore.TestBackend.newUser;
import static com.online.store.mystore.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.Screens;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.home.HomeFragment;
import com.online.store.mystore.investment.InvestSearchGoodsListDetailActivity;
import com.online.store.mystore.investment.InvestmentFragment;
import com.online.store.mystore.licbill.MyLCBillActivity;
import com.online.store.mystore.model.AreaSPData;
import com.online.store.mystore.my.MyFragment;
import com.online.store.mystore.my.MySetActivity;
import com.online.store.mystore.transfer.TransferFragment;
import com.online.store.mystore.view.ManagerPermissions;
import com.vondear.rxtools.RxSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Request;

/** The launcher, the main screen's tabs, and the account screens. */
@RunWith(RobolectricTestRunner.class)
public class StartAccountJobsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so TestBackend.settle is
     * reached even when an assertion throws.
     */
    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        // The shared TestBackend is fetched before each test, ahead of any screen being built.
        TestBackend.get();
        // Overwrites any user id a previous test's login left in UserSession, so login-gated views
        // behave the same in every test.
        UserSession.setUserId("");
    }

    /** The permission screen's answer, the countdown to main, and the area data cached on the first run. */
    @Test
    public void launcherAsksPermissionsCountsDownToMainAndCachesAreas() {
        // setup() takes the splash through create, start and resume; at that point it has already
        // started ManagerPermissions for a result.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(ManagerPermissions.class.getName(), ask.intent.getComponent().getClassName());
        ManagerPermissions permissions = Robolectric.buildActivity(ManagerPermissions.class, ask.intent).setup().get();
        // Whatever the permission screen actually requested is read back, so the test does not
        // depend on the exact permission list.
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        // Every requested permission is answered as granted, one entry per name, so the array
        // lengths always match.
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        permissions.onRequestPermissionsResult(0, asked, granted);
        // Robolectric does not deliver activity results between separately built activities, so
        // the permission screen's result code is handed to the splash by hand.
        shadowOf(welcome).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), null);

        // The main looper is paused and only moves when idled, so the label still shows its first
        // value here.
        assertEquals("跳过2S", text(welcome, R.id.Countdown_tv));
        // Advancing the clock one second runs the tick posted for that second; after two seconds
        // in total the splash has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过1S", text(welcome, R.id.Countdown_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(welcome.isFinishing());
        // The splash is expected to move on to MainActivity1 once the countdown runs out.
        TestBackend.next(welcome, MainActivity1.class);

        // The area cache is written asynchronously, so the test polls until the "areaSPData" key
        // exists in the "myStoreSp" preferences.
        TestBackend.waitFor(() -> RxSPTool.getContent(welcome, "myStoreSp", "areaSPData") != null);
        AreaSPData areas = new Gson().fromJson(RxSPTool.getContent(welcome, "myStoreSp", "areaSPData"), AreaSPData.class);
        List<String> provinces = new ArrayList<>();
        // The expected list is built from the backend's own seeded areas: the rows whose
        // parentCode is "100000", kept in database order.
        for (JsonElement area : TestBackend.get().db.getAsJsonArray("areas")) {
            if ("100000".equals(area.getAsJsonObject().get("parentCode").getAsString())) {
                provinces.add(area.getAsJsonObject().get("areaName").getAsString());
            }
        }
        // The comparison is between Lists, so order, count and spelling of every province must all
        // match the cached options1Items.
        assertEquals(provinces, areas.options1Items);
    }

    /** A refused permission closes the splash; without a network only a tap on the label moves on. */
    @Test
    public void splashClosesOnRefusalAndWaitsForATapWithoutNetwork() {
        // The first splash takes the refusal branch; a second splash later in this test takes the
        // offline branch.
        WelcomeActivity refused = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent ask = shadowOf(refused).getNextStartedActivityForResult().intent;
        ManagerPermissions permissions = Robolectric.buildActivity(ManagerPermissions.class, ask).setup().get();
        // A single denied CAMERA permission is enough for the permission screen to report a
        // refusal.
        permissions.onRequestPermissionsResult(0, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(refused).receiveResult(ask, shadowOf(permissions).getResultCode(), null);
        assertTrue(refused.isFinishing());

        // With a null active network, the next splash sees no connection when it starts.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeActivity offline = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent again = shadowOf(offline).getNextStartedActivityForResult().intent;
        // Result code 0 is delivered directly, without building the permission screen at all.
        shadowOf(offline).receiveResult(again, 0, null);
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
        // Three seconds is longer than the two-second countdown in the first test, so a still-open
        // splash shows that no timer is running offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(offline.isFinishing());
        // A tap on the countdown label is the only way forward from the offline splash.
        offline.findViewById(R.id.Countdown_tv).performClick();
        TestBackend.next(offline, MainActivity1.class);
    }

    /** Home first, the four tabs; the lifecycle bill's back arrow lands on the My tab (openMainWithTab). */
    @Test
    public void mainScreenSwitchesTabsAndOpensOnTheTabItIsSent() {
        // The app opens on the home tab, checked before any tab is tapped.
        MainActivity1 main = TestBackend.startApp().get();
        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.tab_2);
        assertTrue(shown(main) instanceof InvestmentFragment);
        click(main, R.id.tab_3);
        assertTrue(shown(main) instanceof TransferFragment);
        click(main, R.id.tab_4);
        assertTrue(shown(main) instanceof MyFragment);

        // The bill row is gated behind login, so the first tap only opens the login screen; the
        // second tap on the next line reaches the bill screen.
        logIn(main, R.id.my_lc_bill_rel, "13800138000");
        click(main, R.id.my_lc_bill_rel);
        MyLCBillActivity bills = TestBackend.next(main, MyLCBillActivity.class).get();
        click(bills, R.id.left_iv);
        MainActivity1 back = TestBackend.next(bills, MainActivity1.class).get();
        // Idling lets the fragment transaction started by the returned MainActivity1 commit before
        // the shown fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(back) instanceof MyFragment);
        // Both the fragment and the checked radio button must point at the fourth tab, so the tab
        // bar stays in step with the content.
        assertTrue(((RadioButton) back.findViewById(R.id.tab_4)).isChecked());
    }

    /**
     * Register with the SMS code the backend issues, then log in on the login screen it opens; the
     * password goes in a POST body, and the loading dialog shows on the login screen.
     */
    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        String phone = newPhone();
        LoginActivity login = openLogin();
        click(login, R.id.register);
        RegisterActivity register = TestBackend.next(login, RegisterActivity.class).get();
        assertEquals("注册账号", text(register, R.id.middle_title));
        type(register, R.id.edit_user_phone, phone);
        // Registration is a POST to registUserInfo.action, made with the code the backend issued
        // to this phone.
        submitWithSmsCode(register, phone, PASSWORD, "userInfo/registUserInfo.action");

        LoginActivity again = TestBackend.next(register, LoginActivity.class).get();
        // The login screen that register opens is pre-filled with the phone just registered.
        assertEquals(phone, text(again, R.id.edit_user_phone));
        type(again, R.id.edit_user_password, PASSWORD);
        assertEquals("POST", sent(again.findViewById(R.id.login), "userInfo/login.action").method());
        // The latest dialog's context wraps the login activity itself, which shows the loading
        // dialog belongs to this screen.
        assertSame(again, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        // Login answers asynchronously; the screen finishes only after the reply has been handled.
        TestBackend.waitFor(again::isFinishing);
        assertEquals(phone, UserSession.getUserPhone());
        // The session's user id has to resolve to a backend record whose mobile is the registered
        // phone.
        assertEquals(phone, user(UserSession.getUserId()).get("mobile").getAsString());
    }

    /** Cancel closes the login screen; the register screen's back arrow goes to login with the typed phone. */
    @Test
    public void cancelLoginAndGoBackFromRegister() {
        LoginActivity login = openLogin();
        click(login, R.id.cancel);
        assertTrue(login.isFinishing());

        // The register screen is built directly from the extras that login passes, here an empty
        // phone.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("flag", "register").putExtra("userPhone", "")).setup().get();
        type(register, R.id.edit_user_phone, "13612345678");
        click(register, R.id.left_iv);
        assertTrue(register.isFinishing());
        // The phone typed on the register screen travels back to the login screen that the back
        // arrow opens.
        assertEquals("13612345678", text(TestBackend.next(register, LoginActivity.class).get(), R.id.edit_user_phone));
    }

    /** The register screen's own checks in order, the agreement box, then the backend's refusal of a wrong code. */
    @Test
    public void registerRefusesMissingCodeShortOrMismatchedPasswordsAndAWrongCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("flag", "register").putExtra("userPhone", "")).setup().get();
        // With nothing filled in, the first check to fail is the missing code id, because no code
        // has been requested yet.
        click(register, R.id.register);
        assertEquals("验证码ID（必填）", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_user_phone, newPhone());
        click(register, R.id.getVerificationCode);
        // vrfCodeId is set once the code request is answered; until then the screen's checks
        // cannot get past the code id.
        TestBackend.waitFor(() -> register.vrfCodeId != null);
        click(register, R.id.register);
        assertEquals("输入验证码", ShadowToast.getTextOfLatestToast());
        // This code passes the screen's own checks and is refused only by the backend, in the last
        // step of this test.
        type(register, R.id.edit_VerificationCode, "000000x");
        // "short" has 5 characters, below the 8–20 range the toast states.
        type(register, R.id.edit_password, "short");
        click(register, R.id.register);
        assertEquals("密码8-20位", ShadowToast.getTextOfLatestToast());
        // Only the first password field is filled, so the next check to fail is the match with the
        // confirmation field.
        type(register, R.id.edit_password, PASSWORD);
        click(register, R.id.register);
        assertEquals("两次输入密码不一致，请重试", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_password_agin, PASSWORD);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(false);
        // With the checkbox cleared, the agreement check fails even though every field is valid.
        click(register, R.id.register);
        assertEquals("您必须同意《示例平台合同及相关规定》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.register);
        // The wrong-code refusal comes from the backend, so the test waits for that toast instead
        // of reading it at once.
        TestBackend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open, so the user can correct the code.
        assertFalse(register.isFinishing());
    }

    /** "forgot password" carries the typed phone; the new password set with an SMS code logs in. */
    @Test
    public void forgottenPasswordIsResetWithSmsCode() throws Exception {
        String phone = newUser();
        LoginActivity login = openLogin();
        type(login, R.id.edit_user_phone, phone);
        click(login, R.id.forget_password);
        // The same RegisterActivity serves the reset flow; its title and pre-filled phone come
        // from what login passes.
        RegisterActivity reset = TestBackend.next(login, RegisterActivity.class).get();
        assertEquals("修改密码", text(reset, R.id.middle_title));
        assertEquals(phone, text(reset, R.id.edit_user_phone));
        // The reset goes as a POST to forgetLoginPwd.action, carrying the new password twice.
        submitWithSmsCode(reset, phone, "newpass99", "userInfo/forgetLoginPwd.action");

        LoginActivity again = TestBackend.next(reset, LoginActivity.class).get();
        type(again, R.id.edit_user_password, "newpass99");
        // Logging in with the new password and seeing the session hold the phone shows the reset
        // took effect on the backend.
        click(again, R.id.login);
        TestBackend.waitFor(again::isFinishing);
        assertEquals(phone, UserSession.getUserPhone());
    }

    /** Settings → change phone, a code to the old and one to the new number, and the backend holds the new one. */
    @Test
    public void changeBoundPhoneWithCodesToOldAndNewNumbers() {
        String phone = newUser();
        String newPhone = newPhone();
        ActivityController<MainActivity1> app = TestBackend.startApp();
        MainActivity1 main = app.get();
        click(main, R.id.tab_4);
        logIn(main, R.id.my_set, phone);
        // Pausing and resuming makes MainActivity1 refresh the My tab, so the logged-in name can
        // appear.
        app.pause().resume();
        // The name shows masked: for 13800138000, substring(0,3) is "138" and substring(7) is
        // "8000", giving "138****8000".
        TestBackend.waitFor(() -> text(main, R.id.user_name).equals(phone.substring(0, 3) + "****" + phone.substring(7)));
        click(main, R.id.my_set);
        MySetActivity set = TestBackend.next(main, MySetActivity.class).get();
        click(set, R.id.user_phone_lin);
        ChangePhoneActivity change = TestBackend.next(set, ChangePhoneActivity.class).get();
        assertEquals("更换手机号", text(change, R.id.middle_title));
        assertEquals(phone, text(change, R.id.edit_user_phone));

        // The old number's code is requested first; each request has its own id field to wait on.
        click(change, R.id.getVerificationCode_1);
        TestBackend.waitFor(() -> change.oldVrfCodeId != null);
        type(change, R.id.edit_VerificationCode, TestBackend.get().lastCode(phone));
        type(change, R.id.edit_user_new_phone, newPhone);
        click(change, R.id.getVerificationCode_2);
        TestBackend.waitFor(() -> change.newVrfCodeId != null);
        // Each code is read back from the backend for its own number, so the old and new codes
        // never get mixed up.
        type(change, R.id.edit_VerificationCode_2, TestBackend.get().lastCode(newPhone));
        click(change, R.id.submit);
        TestBackend.waitFor(change::isFinishing);
        // Success is checked on the backend record, not on the screen: the account's mobile is now
        // the new phone.
        assertEquals(newPhone, user(UserSession.getUserId()).get("mobile").getAsString());
    }

    /** The register screen's clause shows the default agreement; a product's claim dialog shows its own. */
    @Test
    public void agreementPagesShowTheLinkedAgreement() {
        // Without a userPhone extra the screen still opens, and its clause link goes to the
        // default agreement.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("flag", "register")).setup().get();
        click(register, R.id.clause);
        WebActivity page = TestBackend.next(register, WebActivity.class).get();
        assertEquals("理财产品协议", text(page, R.id.middle_title));
        assertEquals("http://www.store.example/trans-agreement.html", loaded(page));

        MainActivity1 main = TestBackend.startApp().get();
        logIn(main, R.id.bill_lin, "13800138000");
        // The index data is fetched directly to learn the id of the first product the home list
        // shows.
        JsonObject index = (JsonObject) call("index/getIndexData.action");
        JsonObject product = find("products", "id",
                index.getAsJsonArray("indexProduct").get(0).getAsJsonObject().get("id").getAsString());
        // The product's agreeUrl is swapped for a distinct page, so the claim dialog's link cannot
        // be confused with the default agreement.
        String seeded = product.get("agreeUrl").getAsString();
        String claimAgreement = TestBackend.get().baseUrl() + "claim-agreement.html";
        product.addProperty("agreeUrl", claimAgreement);
        try {
            // The home list fills asynchronously; the first row is tapped only once it exists.
            TestBackend.waitFor(() -> ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildCount() > 0);
            ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
            InvestSearchGoodsListDetailActivity detail =
                    TestBackend.next(main, InvestSearchGoodsListDetailActivity.class).get();
            // The detail screen is treated as loaded once its description text is non-empty; only
            // then is the claim button pressed.
            TestBackend.waitFor(() -> text(detail, R.id.tv_cow_type_desc).length() > 0);
            click(detail, R.id.btn_get_claimed);
            // The link inside the claim dialog opens WebActivity with the product's agreeUrl.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_to_look_rule).performClick();
            assertEquals(claimAgreement, loaded(TestBackend.next(detail, WebActivity.class).get()));
        } finally {
            // The seeded agreeUrl is restored even when an assertion fails, so later tests see the
            // backend's original data.
            product.addProperty("agreeUrl", seeded);
        }
    }

    // ---- helpers

    /** The login screen, as the home tab's gated bill row opens it. */
    private static LoginActivity openLogin() {
        // With no user logged in, the home tab's bill row opens the login screen rather than the
        // bills.
        MainActivity1 main = TestBackend.startApp().get();
        click(main, R.id.bill_lin);
        return TestBackend.next(main, LoginActivity.class).get();
    }

    /** Taps the gated view and logs in on the login screen it opens. */
    private static void logIn(MainActivity1 main, int gated, String phone) {
        // Tapping the gated view opens login; Screens.logInAfter then completes the login, leaving
        // the user on the main screen.
        click(main, gated);
        Screens.logInAfter(main, phone);
    }

    /**
     * Asks for a code to the phone on the register screen, enters it and the password twice, and submits: a POST to
     * the path.
     */
    private static void submitWithSmsCode(RegisterActivity screen, String phone, String password, String path)
            throws Exception {
        // The code is requested first and read back from the backend only after vrfCodeId is set,
        // so lastCode returns the code for this request.
        click(screen, R.id.getVerificationCode);
        TestBackend.waitFor(() -> screen.vrfCodeId != null);
        type(screen, R.id.edit_VerificationCode, TestBackend.get().lastCode(phone));
        type(screen, R.id.edit_password, password);
        type(screen, R.id.edit_password_agin, password);
        // The submit tap goes through sent, which fails the test if no request to the path is
        // running or queued.
        assertEquals("POST", sent(screen.findViewById(R.id.register), path).method());
        // The screen finishes only after the backend accepts the submission.
        TestBackend.waitFor(screen::isFinishing);
    }

    /** Taps the view and returns the request it sent to the path, read while the backend (locked) holds it. */
    private static Request sent(View view, String path) throws Exception {
        // The dispatcher of the backend's OkHttp client holds both running and queued calls; both
        // lists are searched.
        Dispatcher dispatcher = TestBackend.client().dispatcher();
        synchronized (TestBackend.get()) {
            click(view);
            // Running calls come before queued ones, and the first call whose encoded path ends
            // with the given path is returned.
            List<Call> calls = new ArrayList<>(dispatcher.runningCalls());
            calls.addAll(dispatcher.queuedCalls());
            for (Call call : calls) {
                if (call.request().url().encodedPath().endsWith(path)) return call.request();
            }
        }
        // Reached only after the lock is released, when no captured call matched the path.
        throw new AssertionError("nothing sent to " + path);
    }

    /**
     * Idles the main looper so pending fragment transactions commit, then returns whatever
     * fragment sits in frame_content.
     */
    private static Fragment shown(MainActivity1 main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    /**
     * Returns the last URL that the page's dialog_web WebView was asked to load, as recorded by
     * Robolectric's shadow.
     */
    private static String loaded(WebActivity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.dialog_web)).getLastLoadedUrl();
    }
}
