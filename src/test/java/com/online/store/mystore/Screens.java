/*
 * Static helpers shared by screen tests. Each action on a view is followed by letting the main
 * looper run, and waits go through TestBackend.waitFor. Network answers arriving on other threads
 * therefore have their posted callbacks run before a helper returns. The login and address helpers
 * chain these steps with backend calls in the order the screens need them.
 */
package com.online.store.mystore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.investment.SelectShippingAddressActivity;
import com.online.store.mystore.main.LoginActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/** Tapping, typing and reading on the app's screens under Robolectric, and logging in on the login screen. */
public final class Screens {

    private Screens() {
    }

    /** Lets the main looper run what is posted to it. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets more than the detail screens' one-second double-tap guard pass. */
    public static void waitASecond() {
        // Advances the looper's clock, not wall time, so it costs no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Clicks the view, then lets the main looper run what the click posted (ButterKnife takes no click until then). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The row at that position, once the list shows it. */
    public static View row(RecyclerView list, int position) {
        // A holder exists only once the list has laid out that row, which may first need answers
        // from the backend.
        TestBackend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at that position made and bound by the list's adapter, as the list binds it. */
    public static View bind(RecyclerView list, int position) {
        return bind(list, list.getAdapter(), position);
    }

    /** The same with the adapter given (the one a wrapping adapter wraps). */
    public static View bind(RecyclerView list, RecyclerView.Adapter adapter, int position) {
        // The holder is created and bound outside the list's layout and is not attached to the
        // list, so this also reaches rows that are off screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Logs in on the login screen as the user with that phone and TestBackend.PASSWORD; the screen then closes. */
    public static void logIn(LoginActivity login, String phone) {
        type(login, R.id.edit_user_phone, phone);
        type(login, R.id.edit_user_password, TestBackend.PASSWORD);
        click(login, R.id.login);
        // Finishing marks a successful login; a rejected one ends in waitFor's timeout.
        TestBackend.waitFor(login::isFinishing);
    }

    /** Logs in so on the login screen a gated tap on the activity opened. */
    public static void logInAfter(Activity gated, String phone) {
        // next asserts that the gated activity's last start was LoginActivity, then sets that
        // screen up.
        logIn(TestBackend.next(gated, LoginActivity.class).get(), phone);
    }

    /**
     * On a confirm screen of a user with no address: taps the "select address" row, the user adds an address in that
     * name, picks it on the picker the tap opened, and the screen receives the picker's result.
     */
    public static void addAndPickAddress(Activity screen, String name) {
        click(screen, R.id.rl_select_address);
        // The address is saved after the tap but before the picker is built, so the picker's first
        // load already contains it.
        TestBackend.call("userAddress/saveUserAddress.action", "userId", UserSession.getUserId(), "collectName", name,
                "mobile", "13900139000", "provinceCode", "370000", "provinceName", "山东省", "cityCode", "370200",
                "cityName", "青岛市", "areaCode", "370202", "areaName", "市南区", "address", "香港中路8号");
        // The intent the tap started, used both to build the picker and to match the result below.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectShippingAddressActivity picker = Robolectric.buildActivity(SelectShippingAddressActivity.class, pick).setup().get();
        RecyclerView addresses = ((XRecyclerContentLayout) picker.findViewById(R.id.address_XRecyclerContentLayout)).getRecyclerView();
        // The picker's addresses arrive asynchronously; this waits for at least one row.
        TestBackend.waitFor(() -> addresses.getAdapter().getItemCount() > 0);
        click(row(addresses, 0));
        // Tapping a row must close the picker with a result.
        Assert.assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
