/*
 * Test helper that starts the app through TestBackend.startApp, switches MainActivity1 to tab_4
 * and then drives that tab: it taps rows to start screens, reads texts and resumes the tab. Its
 * static helpers change the backend's routes so that a single later request fails or waits, and
 * they reset or set the UserSession. Call open before tap, text or resume. Call failOnce or hold
 * before the action that sends the request, because each only wraps the route that is in place
 * when it is called.
 */
package com.online.store.mystore.my;

import static com.online.store.mystore.Screens.click;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.online.store.mystore.R;
import com.online.store.mystore.Screens;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.main.LoginActivity;
import com.online.store.mystore.main.MainActivity1;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** The My tab reached from the launcher, and the session of the user it shows. */
final class MyTab {
    /**
     * The controller returned by TestBackend.startApp; tap and text read its live activity, and
     * resume drives its lifecycle.
     */
    final ActivityController<MainActivity1> main;

    private MyTab(ActivityController<MainActivity1> main) {
        this.main = main;
    }

    /** Starts the app from its launcher (TestBackend.startApp) and taps tab "my". */
    static MyTab open() {
        MyTab tab = new MyTab(TestBackend.startApp());
        tab.main.get().findViewById(R.id.tab_4).performClick();
        // Waits until my_integral exists, which means the tab's content has been built, so that a
        // tap made right after open finds its views.
        TestBackend.waitFor(() -> tab.main.get().findViewById(R.id.my_integral) != null);
        return tab;
    }

    /** Taps a row of the tab and starts the screen it asks for. */
    <T extends Activity> ActivityController<T> tap(int id, Class<T> screen) {
        // The click must come before TestBackend.next, which works on the screen the row started
        // from the main activity.
        click(main.get(), id);
        return TestBackend.next(main.get(), screen);
    }

    /** Shows the tab again, as after coming back to it. */
    void resume() {
        // Takes the activity through onPause and onResume, so whatever the tab does on resume runs
        // again.
        main.pause().resume();
    }

    String text(int id) {
        return Screens.text(main.get(), id);
    }

    /** The view under root showing that text, for views built without ids. */
    static View viewWithText(View root, String text) {
        // Depth-first search that checks the root before its children and children in order, so
        // the first view whose whole text equals the given text wins; it returns null if no view
        // matches, and text must not be null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The backend's next answer on that path is a failure with that message; later answers are as before. */
    static void failOnce(String path, String message) {
        Backend backend = TestBackend.get();
        // The route in place now is saved, so a failOnce or hold set up earlier on the same path
        // is kept and runs after this one.
        Backend.Route route = backend.routes.get(path);
        backend.routes.put(path, req -> {
            // Restoring the saved route before throwing makes only this one request fail; the next
            // request on the path gets the earlier answer.
            backend.routes.put(path, route);
            throw new Backend.Fail(message);
        });
    }

    /**
     * The backend's next answer on that path (and all answers after it) waits until the latch returned is counted
     * down, as a slow network would; later answers on the path are as before.
     */
    static CountDownLatch hold(String path) {
        Backend backend = TestBackend.get();
        Backend.Route route = backend.routes.get(path);
        CountDownLatch release = new CountDownLatch(1);
        backend.routes.put(path, req -> {
            // The saved route goes back in before the wait, so only the request that reached this
            // handler is delayed; others on the path are answered at once.
            backend.routes.put(path, route);
            // The await gives up after 10 seconds and its result is ignored, so an unreleased
            // latch delays the answer but never drops it.
            release.await(10, TimeUnit.SECONDS);
            return route.handle(req);
        });
        return release;
    }

    /**
     * Once the list shows its first page, makes the next answer on the path fail with the message, scrolls to the end of
     * that page and, once that load more failed, there again.
     */
    static void loadMoreTwice(RecyclerView list, String path, String failure) {
        // Reaching row 0 first means the first page is shown before the failure is set up, so the
        // failure hits the load-more request and not the first page.
        Screens.row(list, 0);
        failOnce(path, failure);
        // Position 19 is the last row of a 20-row first page, so scrolling there asks for the next
        // page.
        list.scrollToPosition(19);
        TestBackend.waitFor(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        // Scrolling back to the top, and waiting until row 0 is bound again, makes the next scroll
        // to the end a new move that asks for more again; this second request reaches the restored
        // route.
        list.scrollToPosition(0);
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.scrollToPosition(19);
    }

    /** Logs out the session left by an earlier test. */
    static void loggedOut() {
        // Clears the id, name and phone together, so that no part of an earlier test's session is
        // left.
        UserSession.setUserId("");
        UserSession.setUserName("");
        UserSession.setUserPhone("");
    }

    /** Logs in on the app's login screen; returns the user id the session then holds. */
    static String logIn(String phone) {
        // The logout comes first so that the id returned can only come from this login.
        loggedOut();
        Screens.logIn(Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get(), phone);
        return UserSession.getUserId();
    }
}
