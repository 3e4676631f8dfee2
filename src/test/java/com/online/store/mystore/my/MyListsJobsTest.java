/*
 * Checks the account lists behind the My tab: bills with profit and pay tabs, follows of products
 * and transfers, the user's activities with paging and sign-up, and the notice centre with its
 * badge. Most expected values are read from the backend through call, using the same paths the
 * screens use. The checks therefore compare screen text with what the backend returns, not with
 * fixed numbers. Lists page in 20 items, and a wait for 22 means a second page of 2 was appended.
 * Tests that change state use a fresh user from newUser, while the bills tests use a fixed phone
 * that has account data.
 */
package com.online.store.mystore.my;

import static com.online.store.mystore.Screens.row;
import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.TestBackend.call;
import static com.online.store.mystore.TestBackend.newUser;
import static com.online.store.mystore.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.base.http.ApiUrls;
import com.online.store.mystore.investment.InvestSearchGoodsListDetailActivity;
import com.online.store.mystore.transfer.TransferListDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

/** Bills, follows, my activities with an activity's sign-up, and the notice centre. */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        TestBackend.get();
    }

    @Test
    public void billsShowTotalsAndTheProfitAndPayTabs() {
        String userId = MyTab.logIn("13800138000");
        MyBillActivity bills = MyTab.open().tap(R.id.my_bill_rel, MyBillActivity.class).get();
        // The totals come from the same request the screen makes, read here directly to get the
        // expected numbers.
        JsonObject totals = (JsonObject) call("userAccount/getUserTotalData.action", "userId", userId);
        // The pay total label carries other text before the number, so only its ending is
        // compared.
        TestBackend.waitFor(() -> text(bills, R.id.total_expenditure).endsWith(totals.get("userPayData").getAsString()));
        assertEquals(totals.get("userProfitData").getAsString(), text(bills, R.id.profit_num));

        JsonObject profit = page("userAccount/getProfitDetail.action", userId).get(0).getAsJsonObject();
        View row = row(((FragmentBill) bills.fragments.get(0)).billXRecyclerContentLayout.getRecyclerView(), 0);
        assertEquals(profit.get("orderName").getAsString(), text(row, R.id.investment_title));
        assertEquals("回款：" + profit.get("backAmount").getAsString(), text(row, R.id.receive_price));
        assertEquals("收益：" + profit.get("profitAmount").getAsString(), text(row, R.id.earnings));

        bills.findViewById(R.id.tab_1).performClick();
        assertEquals(1, bills.billViewpager.getCurrentItem());
        JsonObject pay = page("userAccount/getPayDetail.action", userId).get(0).getAsJsonObject();
        row = row(((FragmentBill) bills.fragments.get(1)).billXRecyclerContentLayout.getRecyclerView(), 0);
        assertEquals("订单编号：" + pay.get("orderNo").getAsString(), text(row, R.id.order_num));
        assertEquals("支出金额：" + pay.get("payMoney").getAsString() + "元", text(row, R.id.earnings));
        // Pay rows hide the repayment field that profit rows show.
        assertEquals(View.GONE, row.findViewById(R.id.receive_price).getVisibility());
    }

    @Test
    public void profitReplyAfterLeavingTheBillsIsDropped() {
        MyTab.logIn("13800138000");
        // The profit list reply is released only after the bills screen is destroyed. The test has
        // no assertions, so it passes as long as the late reply raises no error.
        CountDownLatch answer = MyTab.hold("userAccount/getProfitDetail.action");
        MyTab.open().tap(R.id.my_bill_rel, MyBillActivity.class).pause().stop().destroy();
        answer.countDown();
    }

    private static JsonArray page(String path, String userId) {
        // Asks for page 1 with 20 items and returns its list field, which is what the bill
        // fragments show first.
        return ((JsonObject) call(path, "userId", userId, "pageNum", "1", "pageSize", "20")).getAsJsonArray("list");
    }

    @Test
    public void followsListProductsAndTransfersAndOpenThem() {
        String userId = MyTab.logIn(newUser());
        // Type "1" follows product 2 and type "2" follows transfer 101, giving one row on each
        // follow tab.
        call("userFollow/joinUserFollow.action", "userId", userId, "type", "1", "followId", "2");
        call("userFollow/joinUserFollow.action", "userId", userId, "type", "2", "followId", "101");
        MyFollowActivity follows = MyTab.open().tap(R.id.my_follow_rel, MyFollowActivity.class).get();

        View product = row(((FragmentMyFollow1) follows.fragments.get(0)).followXRecyclerContentLayout.getRecyclerView(), 0);
        assertEquals("安格斯牛B2批", text(product, R.id.tv_title_desc));
        assertEquals("9000.00元/只", text(product, R.id.tv_price_desc));
        product.performClick();
        // Tapping a product follow opens its detail, with the followed id passed as productId.
        assertEquals("2",
                TestBackend.next(follows, InvestSearchGoodsListDetailActivity.class).getIntent().getStringExtra("productId"));

        follows.findViewById(R.id.tab_1).performClick();
        assertEquals(1, follows.followViewpager.getCurrentItem());
        View transfer = row(((FragmentMyFollow2) follows.fragments.get(1)).followXRecyclerContentLayout.getRecyclerView(), 0);
        assertEquals("共1只", text(transfer, R.id.num));
        transfer.performClick();
        // Transfer follows open TransferListDetailActivity and pass the followed id under the same
        // productId key.
        assertEquals("101",
                TestBackend.next(follows, TransferListDetailActivity.class).getIntent().getStringExtra("productId"));
    }

    @Test
    public void myActivitiesLoadMoreAndReloadTheFirstPageOnReturn() {
        MyTab.logIn(newUser());
        ActivityController<MyHuoDongActivity> screen = MyTab.open().tap(R.id.my_activity_rel, MyHuoDongActivity.class);
        MyHuoDongActivity activities = screen.get();
        RecyclerView list = activities.huodongXRecyclerContentLayout.getRecyclerView();
        View newest = row(list, 0);
        assertEquals("鄂尔多斯老用户回馈（第4期）", text(newest, R.id.investment_title));
        assertEquals("2019.06.09", text(newest, R.id.time));
        assertEquals("即将开始", text(newest, R.id.tag));
        assertEquals("立即报名", text(newest, R.id.enroll));
        // The first page holds 20 activities.
        assertEquals(20, activities.adapter.getItemCount());

        // Scrolling to the last of the 20 rows loads the next page, which brings the count to 22.
        list.scrollToPosition(19);
        TestBackend.waitFor(() -> activities.adapter.getItemCount() == 22);
        // Resuming reloads only the first page, so the count drops from 22 back to 20.
        screen.pause().resume();
        TestBackend.waitFor(() -> activities.adapter.getItemCount() == 20);
    }

    @Test
    public void myActivitiesAskAgainForAPageThatFailed() {
        MyTab.logIn(newUser());
        MyHuoDongActivity activities = MyTab.open().tap(R.id.my_activity_rel, MyHuoDongActivity.class).get();
        RecyclerView list = activities.huodongXRecyclerContentLayout.getRecyclerView();
        // The helper gets the list request path and a failure message. Reaching 22 items
        // afterwards shows the failed page was requested again.
        MyTab.loadMoreTwice(list, "sysActivity/getActivityList.action", "活动列表暂不可用");
        TestBackend.waitFor(() -> activities.adapter.getItemCount() == 22);
    }

    @Test
    public void activityDetailSignsUpAndTheListShowsItJoined() {
        String userId = MyTab.logIn(newUser());
        ActivityController<MyHuoDongActivity> screen = MyTab.open().tap(R.id.my_activity_rel, MyHuoDongActivity.class);
        RecyclerView list = screen.get().huodongXRecyclerContentLayout.getRecyclerView();
        row(list, 0).findViewById(R.id.enroll).performClick();
        HuodongDetailActivity detail = TestBackend.next(screen.get(), HuodongDetailActivity.class).get();
        // The sign-up label appears once the detail has loaded, and the page URL carries the
        // activity id 22.
        TestBackend.waitFor(() -> "立即报名".equals(text(detail, R.id.right_button_tv)));
        assertEquals(ApiUrls.BASE_URL + "detail.html?type=6&id=22", shadowOf(detail.webBase).getLastLoadedUrl());

        detail.findViewById(R.id.right_button_tv).performClick();
        TestBackend.waitFor(() -> "已报名".equals(text(detail, R.id.right_button_tv)));
        assertEquals("活动名称：鄂尔多斯老用户回馈（第4期）",
                text(ShadowDialog.getLatestDialog().findViewById(R.id.success_content1)));
        // A followId other than "0" on the backend shows the sign-up was stored, not just shown on
        // screen.
        assertNotEquals("0", ((JsonObject) call("sysActivity/getActivityDetail.action", "userId", userId, "id", "22"))
                .get("followId").getAsString());
        // Resuming reloads the list, and its first row then shows the joined state.
        screen.pause().resume();
        TestBackend.waitFor(() -> "已参加".equals(text(row(list, 0), R.id.enroll)));
    }

    @Test
    public void noticeCentreShowsThreeTabsAndClearsTheBadge() {
        String userId = MyTab.logIn(newUser());
        JsonObject own = new JsonObject();
        // The notice id is offset by the user id so each test's notice gets its own id, e.g. user
        // 5 gets 9005.
        own.addProperty("id", 9000 + Integer.parseInt(userId));
        own.addProperty("type", "3");
        own.addProperty("title", "收益到账");
        own.addProperty("content", "本期收益已到账。");
        own.addProperty("nickName", "财务中心");
        own.addProperty("toUserId", userId);
        own.addProperty("createTime", "2019-06-10 10:00:00");
        // The notice is added while holding the backend object's lock. toUserId is set so it lands
        // in this user's own tab.
        synchronized (TestBackend.get()) {
            TestBackend.get().db.getAsJsonArray("notices").add(own);
        }
        MyTab tab = MyTab.open();
        // A visible badge shows the tab has loaded the user's notice count before the centre is
        // opened.
        TestBackend.waitFor(() -> tab.main.get().findViewById(R.id.my_news_num).getVisibility() == View.VISIBLE);
        MyNoticeActivity notices = tab.tap(R.id.my_news_rel, MyNoticeActivity.class).get();

        View first = row(((FragmentNotice) notices.fragments.get(0)).mXRecyclerContentLayout.getRecyclerView(), 0);
        assertEquals("平台公告第22号", text(first, R.id.title));
        notices.findViewById(R.id.tab_1).performClick();
        assertEquals("系统消息21", text(row(
                ((FragmentNotice) notices.fragments.get(1)).mXRecyclerContentLayout.getRecyclerView(), 0), R.id.title));
        notices.findViewById(R.id.tab_2).performClick();
        assertEquals(2, notices.myNoticeViewpager.getCurrentItem());
        // The third tab lists notices sent to this user, so its first row is the one added above.
        assertEquals("本期收益已到账。", text(row(
                ((FragmentNotice) notices.fragments.get(2)).mXRecyclerContentLayout.getRecyclerView(), 0), R.id.notice_content));

        // Opening the centre resets the user's count on the backend to "0", and after the tab
        // resumes it hides the badge.
        TestBackend.waitFor(() -> "0".equals(user(userId).get("noticeNum").getAsString()));
        tab.resume();
        TestBackend.waitFor(() -> tab.main.get().findViewById(R.id.my_news_num).getVisibility() == View.GONE);
    }

    @Test
    public void noticesAskAgainForAPageThatFailed() {
        MyTab.logIn(newUser());
        MyNoticeActivity notices = MyTab.open().tap(R.id.my_news_rel, MyNoticeActivity.class).get();
        FragmentNotice board = (FragmentNotice) notices.fragments.get(0);
        RecyclerView list = board.mXRecyclerContentLayout.getRecyclerView();
        MyTab.loadMoreTwice(list, "sysNotice/getSysNoticeData.action", "公告暂不可用");
        // Reaching 22 notices after loadMoreTwice shows the failed board page was requested again.
        TestBackend.waitFor(() -> board.adapter.getItemCount() == 22);
    }
}
