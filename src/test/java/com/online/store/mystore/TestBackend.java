/*
 * Shared test support around one in-process Backend per JVM. get() prepares static state for a new
 * test and returns the backend, and startApp() builds the app's first screens. call, find, user
 * and follows read or write the backend's data directly instead of over HTTP. The backend's URL
 * goes into the store.baseUrl system property when it starts, so it has to start before any screen
 * reads that setting; get() and running() make sure of this. settle() belongs at the end of each
 * test, so answers to one test's requests are not delivered into the next.
 */
package com.online.store.mystore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.main.WelcomeActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import backend.Backend;

/**
 * Starts the backend stand-in once per test JVM and points the app's base URL setting at it; starts the app from its
 * launcher; calls the backend's paths in process and reads what it holds.
 */
public final class TestBackend {
    /** The password of the users the tests register. */
    public static final String PASSWORD = "abcd1234";

    /**
     * Started lazily by running() and kept for the rest of the JVM.
     */
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        // Both guards are reset on every call, since the looper and clock are reset between tests
        // but these statics are not.
        enableClicks();
        forgetLastTap();
        return running();
    }

    /** The backend, started if it is not yet. */
    private static synchronized Backend running() {
        if (backend == null) {
            try {
                // Start failures are wrapped unchecked so callers need no throws clause.
                backend = Backend.start(0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Set once, right after start, so every later build of the app sees the same URL.
            System.setProperty("store.baseUrl", backend.baseUrl());
        }
        return backend;
    }

    /**
     * Lets the requests still under way answer while this test's screens exist (call it after each test): an answer
     * that came in after the test ended would run in the next one, on screens of a reset environment.
     */
    public static void settle() {
        // Polls OkHttp's count of calls still in flight, then idles once more so that callbacks
        // they posted run now.
        waitFor(() -> client().dispatcher().runningCallsCount() == 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's HTTP client, the one the okhttputils stand-in sends every request through. */
    public static okhttp3.OkHttpClient client() throws Exception {
        java.lang.reflect.Field client = com.zhy.http.okhttp.request.RequestCall.class.getDeclaredField("client");
        client.setAccessible(true);
        // The field is static, so get(null) reads it without an instance.
        return (okhttp3.OkHttpClient) client.get(null);
    }

    /**
     * ButterKnife's @OnClick ignores clicks until a runnable it posts after each click has run. The looper is reset
     * between tests, so a test's last click would leave the next test's clicks ignored: turn them on again.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Static field, hence the null target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The detail screens' double-tap guard (RxTool.isFastClick) keeps the time of the last tap it let through in a
     * static. The clock is reset between tests, so a tap late in one test would drop the next test's first taps:
     * forget it.
     */
    private static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.vondear.rxtools.RxTool.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // setLong widens Integer.MIN_VALUE to a negative long, earlier than any time the reset
            // clock reports.
            last.setLong(null, Integer.MIN_VALUE);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds: requests answer on OkHttp's threads, then post back. */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall time, since the answers come from real threads rather than the
        // looper's clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling before each check means a condition that is already met once pending
                // posts run returns without sleeping.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The app from its launcher: WelcomeActivity with its permissions granted, a tap on the countdown, the main screen. */
    public static ActivityController<MainActivity1> startApp() {
        get();
        // Granted before the welcome screen is built, so the permissions are already held when it
        // is created.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.GET_ACCOUNTS);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The click is expected to start the main screen at once; next asserts that it did.
        welcome.findViewById(R.id.Countdown_tv).performClick();
        return next(welcome, MainActivity1.class);
    }

    /** Starts the screen the activity asked for last, which must be of that class. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next one. When nothing was started it returns null and the line below throws.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** A phone number no user has yet. */
    public static String newPhone() {
        // Microseconds modulo 10^8, zero-padded to eight digits. For example, 123456789012 µs
        // gives 13756789012. A number repeats only when two calls land on the same value of that
        // remainder.
        return String.format("137%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** A new user registered with the SMS code the backend issues; returns the phone. */
    public static String newUser() {
        String phone = newPhone();
        // The send response carries the code's id, while the code itself is read from the
        // backend's record by lastCode, so the send must come first.
        JsonObject code = (JsonObject) call("userVrfCode/sendUserVrfCodeForRegist.action", "phoneNum", phone);
        call("userInfo/registUserInfo.action", "userName", phone, "loginPwd", PASSWORD,
                "userVrfId", code.get("vrfCodeId").getAsString(), "userVrfCode", running().lastCode(phone));
        return phone;
    }

    /** Calls a backend path in process (for data a test starts from, and to read what it holds). */
    public static Object call(String path, String... params) {
        Backend backend = running();
        Backend.Req req = new Backend.Req();
        // Params are name/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) req.params.put(params[i], params[i + 1]);
        try {
            synchronized (backend) {
                // An unknown path gives null from routes.get, and the resulting
                // NullPointerException is wrapped like any handler error.
                return backend.routes.get(path).handle(req);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The backend's record of the user. */
    public static JsonObject user(String userId) {
        return (JsonObject) call("userInfo/getUserInfo.action", "userId", userId);
    }

    /** The first row of the backend's table whose key holds the value. */
    public static JsonObject find(String table, String key, String value) {
        Backend backend = running();
        synchronized (backend) {
            for (JsonElement e : backend.db.getAsJsonArray(table)) {
                JsonElement held = e.getAsJsonObject().get(key);
                // Rows lacking the key or holding JSON null are skipped; values compare as
                // strings, so a number matches its decimal text.
                if (held != null && !held.isJsonNull() && value.equals(held.getAsString())) return e.getAsJsonObject();
            }
        }
        // Failing with an assertion makes a missing row a test failure rather than a null.
        throw new AssertionError(table + " has no " + key + "=" + value);
    }

    /** How many follow rows of that type (1 product, 2 listing) the user has for that id. */
    public static int follows(String userId, String type, String followId) {
        // Counts rather than testing presence, so duplicate follow rows show up in the result.
        int n = 0;
        for (JsonElement f : running().db.getAsJsonArray("follows")) {
            JsonObject row = f.getAsJsonObject();
            if (userId.equals(row.get("userId").getAsString()) && type.equals(row.get("type").getAsString())
                    && followId.equals(row.get("followId").getAsString())) n++;
        }
        return n;
    }
}
