/*
 * Drives the app under Robolectric the way a device would, from the welcome screen through the
 * permission request to the main screen, printing each screen's visible text. Each screen is built
 * from the intent the previous one started, and results are fed back by hand. The order of the
 * calls therefore follows the order in which the app opens its screens.
 */
package com.online.store.mystore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.main.WelcomeActivity;
import com.online.store.mystore.view.ManagerPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

/**
 * The app from its launcher under Robolectric, against a backend stand-in already running at the store.baseUrl
 * setting (see README, "Running the app"). It does the host's part only: starts the launcher activity, grants what
 * the permission screen asks for, lets the clock run; and prints what each screen it reaches shows. Not in the test
 * run (surefire picks *Test classes); run it with: mvn -q test -Dtest=AppExample -Dstore.baseUrl=http://127.0.0.1:8089/
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        print(welcome);

        // The welcome screen opens the permission screen for a result; its intent is taken here to
        // build that screen.
        ShadowActivity.IntentForResult ask = shadowOf(welcome).getNextStartedActivityForResult();
        ManagerPermissions permissions = Robolectric.buildActivity(ManagerPermissions.class, ask.intent).setup().get();
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        System.out.println("== ManagerPermissions asks for " + Arrays.toString(asked) + "; the host grants them");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // new int[] is all zeros, the value of PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        permissions.onRequestPermissionsResult(0, asked, new int[asked.length]);
        // Hands the permission screen's result code back to the welcome screen, as if that screen
        // had closed.
        shadowOf(welcome).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), null);
        print(welcome);

        // Advances the looper clock two seconds so that delayed work posted by the welcome screen
        // runs; the next started intent is then used for the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        // Waits until the total_expenditure field has text, the sign that the main screen's data
        // has arrived.
        TestBackend.waitFor(() -> ((TextView) main.findViewById(R.id.total_expenditure)).length() > 0);
        // One more idle lets anything posted by that answer run before printing.
        shadowOf(Looper.getMainLooper()).idle();
        print(main);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** The text of every shown TextView, in layout order. */
    private static void print(View view) {
        // isShown also requires every ancestor to be visible, so views in hidden parts of the
        // screen are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
