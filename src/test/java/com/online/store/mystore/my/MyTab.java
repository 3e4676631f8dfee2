package com.online.store.mystore.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.main.LoginActivity;
import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.main.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The My tab reached from the launcher, and users of the backend stand-in to show it to. */
final class MyTab {
    static final String PASSWORD = "abcd1234";

    final ActivityController<MainActivity1> main;

    private MyTab(ActivityController<MainActivity1> main) {
        this.main = main;
    }

    /** Starts the app from WelcomeActivity with its permissions granted, skips the countdown and taps tab "my". */
    static MyTab open() {
        TestBackend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.Countdown_tv);
        MyTab tab = new MyTab(next(welcome, MainActivity1.class));
        tab.main.get().findViewById(R.id.tab_4).performClick();
        TestBackend.waitFor(() -> tab.main.get().findViewById(R.id.my_integral) != null);
        return tab;
    }

    /** Taps a row of the tab and starts the screen it asks for. */
    <T extends Activity> ActivityController<T> tap(int id, Class<T> screen) {
        click(main.get(), id);
        return next(main.get(), screen);
    }

    /** Shows the tab again, as after coming back to it. */
    void resume() {
        main.pause().resume();
    }

    String text(int id) {
        return text(main.get(), id);
    }

    /** Starts the screen the activity asked for last, which must be of that class. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Clicks the view, then lets the main looper run what the click posted. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at that position, once the list shows it. */
    static View row(RecyclerView list, int position) {
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The view under root showing that text, for views built without ids. */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs out the session left by an earlier test. */
    static void loggedOut() {
        UserSession.setUserId("");
        UserSession.setUserName("");
        UserSession.setUserPhone("");
    }

    /** A new user registered with the SMS code the backend issues; returns the phone. */
    static String newUser() {
        String phone = String.format("137%08d", (System.nanoTime() / 1000) % 100000000);
        JsonObject code = (JsonObject) call("userVrfCode/sendUserVrfCodeForRegist.action", "phoneNum", phone);
        call("userInfo/registUserInfo.action", "userName", phone, "loginPwd", PASSWORD,
                "userVrfId", code.get("vrfCodeId").getAsString(), "userVrfCode", TestBackend.get().lastCode(phone));
        return phone;
    }

    /** Logs in on the app's login screen; returns the user id the session then holds. */
    static String logIn(String phone) {
        loggedOut();
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        type(login, R.id.edit_user_phone, phone);
        type(login, R.id.edit_user_password, PASSWORD);
        click(login, R.id.login);
        TestBackend.waitFor(login::isFinishing);
        return UserSession.getUserId();
    }

    /** Calls a backend path in process (for data a test starts from, and to read what it holds). */
    static Object call(String path, String... params) {
        Backend backend = TestBackend.get();
        Backend.Req req = new Backend.Req();
        for (int i = 0; i < params.length; i += 2) req.params.put(params[i], params[i + 1]);
        try {
            synchronized (backend) {
                return backend.routes.get(path).handle(req);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The backend's record of the user. */
    static JsonObject user(String userId) {
        return (JsonObject) call("userInfo/getUserInfo.action", "userId", userId);
    }
}
