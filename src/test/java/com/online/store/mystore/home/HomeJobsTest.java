/*
 * Checks the home tab of MainActivity1 against the test backend: the figures and lists it loads,
 * the screens its views open, and the login gate in front of some of them. setUp clears the
 * session's user id and starts the app fresh, so every test begins as a guest on the home tab.
 * Tests that need a user call logIn, which taps a gated view, logs in on the screen that opens,
 * and pauses and resumes the app so the tab reloads for that user. Expected values are fetched
 * from the backend directly and compared with what the views show. Loads that finish later are
 * waited for.
 */
package com.online.store.mystore.home;

import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.TestBackend.call;
import static com.online.store.mystore.TestBackend.newUser;
import static com.online.store.mystore.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.Screens;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.common.UserSession;
import com.online.store.mystore.investment.InvestSearchGoodsListDetailActivity;
import com.online.store.mystore.investment.InvestmentFragment;
import com.online.store.mystore.main.MainActivity1;
import com.online.store.mystore.my.HuodongDetailActivity;
import com.online.store.mystore.my.MyBillActivity;
import com.online.store.mystore.my.MyNoticeActivity;
import com.online.store.mystore.transfer.TransferFragment;
import com.online.store.mystore.transfer.TransferListDetailActivity;
import com.online.store.mystore.util.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home tab from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private ActivityController<MainActivity1> app;
    private MainActivity1 main;

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        TestBackend.get();
        // Cleared before the app starts, so it opens as a guest even if an earlier test logged in.
        UserSession.setUserId("");
        app = TestBackend.startApp();
        main = app.get();
    }

    /** After logging in, the user's notice count, profit, spend, featured activity and both lists. */
    @Test
    public void dashboardShowsTheUsersFiguresTheActivityAndBothLists() {
        logIn("13800138000");
        // Fetched with the logged-in id, so these are the figures this user's tab should show.
        JsonObject index = (JsonObject) call("index/getIndexData.action", "userId", UserSession.getUserId());
        // The profit text is polled until it matches, since the tab fills it only after its own
        // load returns; the next assertion then rules out an unloaded 0.00.
        TestBackend.waitFor(() -> index.get("userProfitData").getAsString().equals(text(main, R.id.profit_num)));
        assertNotEquals("0.00", text(main, R.id.profit_num));
        assertEquals("累计支出金额(元)" + index.get("userPayData").getAsString(), text(main, R.id.total_expenditure));
        JsonObject activity = index.getAsJsonObject("indexActivity");
        assertEquals(activity.get("title").getAsString(), text(main, R.id.investment_title));
        assertEquals("正在进行", text(main, R.id.status));
        String noticeNum = user(UserSession.getUserId()).get("noticeNum").getAsString();
        // The session's notice count gets its own wait, since a matching profit figure says
        // nothing about when the count arrives.
        TestBackend.waitFor(() -> noticeNum.equals(UserSession.getNoticeNum()));

        JsonArray products = index.getAsJsonArray("indexProduct");
        JsonArray turns = index.getAsJsonArray("indexTurnProduct");
        assertEquals(products.size(), list(0).getAdapter().getItemCount());
        assertEquals(turns.size(), list(1).getAdapter().getItemCount());
        JsonObject product = products.get(0).getAsJsonObject();
        View row = list(0).getChildAt(0);
        assertEquals(product.get("name").getAsString(), text(row, R.id.investment_title));
        // The stock text is built from surNum and count; for example, 3 left of 6 reads 余3只/共6只.
        assertEquals("余" + product.get("surNum").getAsInt() + "只/共" + product.get("count").getAsInt() + "只",
                text(row, R.id.num));
        JsonObject turn = turns.get(0).getAsJsonObject();
        View turnRow = list(1).getChildAt(0);
        assertEquals(turn.get("productName").getAsString(), text(turnRow, R.id.investment_title));
        assertEquals(turn.get("turnMoney").getAsString(), text(turnRow, R.id.price));
    }

    /** The message icon zeroes the count here and on the backend, then opens the notice centre. */
    @Test
    public void messageIconClearsTheCountAndOpensNotices() {
        logIn(newUser());
        // The new user is expected to start with unread notices. The wait makes sure the count is
        // loaded and non-zero before the tap, or clearing it would prove nothing.
        TestBackend.waitFor(() -> UserSession.getNoticeNum() != null && !"0".equals(UserSession.getNoticeNum()));
        main.findViewById(R.id.my_msg).performClick();
        // The local count is already 0 when the click returns, while the backend's copy is only
        // waited for after the notice screen has been checked.
        assertEquals("0", UserSession.getNoticeNum());
        TestBackend.next(main, MyNoticeActivity.class);
        TestBackend.waitFor(() -> "0".equals(user(UserSession.getUserId()).get("noticeNum").getAsString()));
    }

    /** Profit, spend and the bill row open the bills on profit, pay and the default page. */
    @Test
    public void billLinksOpenTheBills() {
        logIn("13800138000");
        int[] links = {R.id.profit_detail, R.id.expenditure_detail, R.id.bill_lin};
        // flags[i] is the extra expected for links[i]; the bill row must send an empty string, not
        // leave the extra out.
        String[] flags = {"profit", "pay", ""};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            assertEquals(flags[i], TestBackend.next(main, MyBillActivity.class).get().getIntent().getStringExtra("flag"));
        }
    }

    /** A joined featured activity reads "已参加"; the card and the button open its detail. */
    @Test
    public void featuredActivityOpensItsDetail() {
        String phone = newUser();
        logIn(phone);
        JsonObject index = (JsonObject) call("index/getIndexData.action");
        String id = index.getAsJsonObject("indexActivity").get("id").getAsString();
        // The join is made on the backend directly, behind the tab's back; pausing and resuming
        // the app is what brings the 已参加 label.
        call("userFollow/joinUserFollow.action", "userId", UserSession.getUserId(), "type", "3", "followId", id);
        app.pause().resume();
        TestBackend.waitFor(() -> "已参加".equals(text(main, R.id.enroll)));
        main.findViewById(R.id.enroll).performClick();
        assertEquals(id, TestBackend.next(main, HuodongDetailActivity.class).get().getIntent().getStringExtra("id"));
        main.findViewById(R.id.huo_dong_lin).performClick();
        assertEquals(id, TestBackend.next(main, HuodongDetailActivity.class).get().getIntent().getStringExtra("id"));
    }

    /** A row of either list opens that product's detail. */
    @Test
    public void productRowsOpenTheirDetails() {
        // No login here: a guest sees both lists, and the index call without a user id gives the
        // first rows the test taps.
        JsonObject index = (JsonObject) call("index/getIndexData.action");
        // Waits until the transfer list has laid out a row before either list is tapped.
        TestBackend.waitFor(() -> list(1).getChildCount() > 0);
        list(0).getChildAt(0).performClick();
        assertEquals(index.getAsJsonArray("indexProduct").get(0).getAsJsonObject().get("id").getAsString(),
                TestBackend.next(main, InvestSearchGoodsListDetailActivity.class).getIntent().getStringExtra("productId"));
        list(1).getChildAt(0).performClick();
        assertEquals(index.getAsJsonArray("indexTurnProduct").get(0).getAsJsonObject().get("id").getAsString(),
                TestBackend.next(main, TransferListDetailActivity.class).getIntent().getStringExtra("productId"));
    }

    /** "更多" on the claim list opens the investment tab, on the transfer list the transfer tab. */
    @Test
    public void moreOpensTheOtherTabs() {
        more(0);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_2)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof InvestmentFragment);
        // Back to the home tab first, because the second section's 更多 belongs to the home tab's
        // views.
        main.findViewById(R.id.tab_1).performClick();
        more(1);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_3)).isChecked());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof TransferFragment);
    }

    /** Without a number the service call only says so; no dialler opens (the dialled number: MyAccountJobsTest). */
    @Test
    public void serviceCallWithoutANumberOnlyToasts() {
        ActivityNavigator.dialPhone(main, "");
        assertEquals("没有获取到手机号", ShadowToast.getTextOfLatestToast());
        // Both the application's and the activity's start queues are checked, since a start could
        // go through either context.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers

    /** Taps the bill row (gated), logs in on the login screen it opens, and comes back to the home tab. */
    private void logIn(String phone) {
        // The bill row needs a login, so for a guest the tap opens the login screen that
        // Screens.logInAfter completes.
        main.findViewById(R.id.bill_lin).performClick();
        Screens.logInAfter(main, phone);
        // Pause and resume make the tab load again, now for the logged-in user.
        app.pause().resume();
    }

    /** The home section's list: 0 claim, 1 transfer. */
    private RecyclerView list(int section) {
        // Idling the main looper runs the posted list updates before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // parent_lin holds one child per home section, each with its own recycler_view, so the
        // section index picks the list.
        return ((ViewGroup) main.findViewById(R.id.parent_lin)).getChildAt(section).findViewById(R.id.recycler_view);
    }

    private void more(int section) {
        // Idling before the tap makes sure the section's views exist. Idling after it finishes the
        // tab switch and fragment change, so the caller can check them.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) main.findViewById(R.id.parent_lin)).getChildAt(section).findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
