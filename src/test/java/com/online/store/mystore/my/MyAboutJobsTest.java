/*
 * Drives the about screen, opened from the My tab while logged out, through its four tabs against
 * the test backend. setUp opens a new AboutSysActivity before each test and keeps both the
 * controller and the activity, because one test must pause and destroy the screen while a request
 * is still open. A test switches tabs by clicking tab_1 to tab_3 and reads the fragment from
 * about.fragments at the same index, so the tab order and the fragment list order must match. Many
 * checks go through TestBackend.waitFor because pages, lists and saves finish asynchronously.
 */
package com.online.store.mystore.my;

import static com.online.store.mystore.Screens.row;
import static com.online.store.mystore.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.online.store.mystore.R;
import com.online.store.mystore.TestBackend;
import com.online.store.mystore.base.http.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** The about pages, the FAQ with its detail, and the survey. */
@RunWith(RobolectricTestRunner.class)
public class MyAboutJobsTest {

    /**
     * Kept so a test can drive the lifecycle (pause, stop, destroy) after the activity is created.
     */
    private ActivityController<AboutSysActivity> screen;
    private AboutSysActivity about;

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        TestBackend.get();
        MyTab.loggedOut();
        screen = MyTab.open().tap(R.id.about_us_rel, AboutSysActivity.class);
        about = screen.get();
    }

    @Test
    public void aboutPagesShowTheTwoIntroductions() {
        FragmentAboutSys platform = (FragmentAboutSys) about.fragments.get(0);
        // The web page loads asynchronously, so the test first waits for any URL and only then
        // compares the exact one.
        TestBackend.waitFor(() -> shadowOf(platform.webBase).getLastLoadedUrl() != null);
        assertEquals(ApiUrls.BASE_URL + "detail.html?type=2&id=1", shadowOf(platform.webBase).getLastLoadedUrl());

        about.findViewById(R.id.tab_1).performClick();
        assertEquals(1, about.aboutViewpager.getCurrentItem());
        FragmentAboutSys safety = (FragmentAboutSys) about.fragments.get(1);
        // The second fragment loads its own page, and its URL differs from the first one only in
        // type and id, so the wait compares the whole URL.
        TestBackend.waitFor(() -> (ApiUrls.BASE_URL + "detail.html?type=3&id=2").equals(shadowOf(safety.webBase).getLastLoadedUrl()));
    }

    @Test
    public void faqListOpensTheQuestion() {
        about.findViewById(R.id.tab_2).performClick();
        // The FAQ list is the third fragment, and row 0 is the first question the backend returns.
        View first = row(((FragmentAboutProblem) about.fragments.get(2)).contentLayout.getRecyclerView(), 0);
        assertEquals("如何注册账号？", text(first, R.id.title));
        first.performClick();

        // Clicking the row starts ProblemDetailActivity, and next picks up that started activity
        // so its views can be read.
        ProblemDetailActivity detail = TestBackend.next(about, ProblemDetailActivity.class).get();
        assertEquals("问题详情", text(detail, R.id.middle_title));
        TestBackend.waitFor(() -> "如何注册账号？".equals(text(detail, R.id.title)));
        assertEquals("2019-01-06 09:00:00", text(detail, R.id.time));
    }

    @Test
    public void faqAsksAgainForAPageThatFailed() {
        about.findViewById(R.id.tab_2).performClick();
        FragmentAboutProblem faq = (FragmentAboutProblem) about.fragments.get(2);
        RecyclerView list = faq.contentLayout.getRecyclerView();
        // loadMoreTwice is given the list, the list request path and a failure message. The wait
        // below expects 22 items in all, so the failed page must have been requested again and not
        // skipped.
        MyTab.loadMoreTwice(list, "sysProblem/getSysProblemListData.action", "问题列表暂不可用");
        TestBackend.waitFor(() -> faq.adapter.getItemCount() == 22);
    }

    @Test
    public void surveySavedAfterLeavingIsKept() {
        about.findViewById(R.id.tab_3).performClick();
        InvestigateFragment survey = (InvestigateFragment) about.fragments.get(3);
        survey.nameInput.setText("周八");
        survey.phoneInput.setText("13922223333");
        survey.contentInput.setText("离开前提交");
        // The submit reply is held on this latch and is released only after the screen is
        // destroyed. The test then checks that the survey still reaches the backend's investigates
        // store.
        CountDownLatch answer = MyTab.hold("investigate/saveInvestigate.action");
        survey.submitButton.performClick();
        screen.pause().stop().destroy();
        answer.countDown();
        TestBackend.waitFor(() -> TestBackend.get().db.getAsJsonArray("investigates").toString().contains("离开前提交"));
    }

    @Test
    public void surveyAsksForEachFieldThenIsSaved() {
        about.findViewById(R.id.tab_3).performClick();
        InvestigateFragment survey = (InvestigateFragment) about.fragments.get(3);
        survey.submitButton.performClick();
        // Empty fields are reported one at a time, in the order name, phone, content, and each
        // click reports only the first missing field.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        survey.nameInput.setText("周八");
        survey.submitButton.performClick();
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        survey.phoneInput.setText("13922223333");
        survey.submitButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        survey.contentInput.setText("希望增加\n视频直播");
        survey.submitButton.performClick();

        // The name field is cleared once the save is done, and the dialog is then expected to be
        // showing.
        TestBackend.waitFor(() -> survey.nameInput.getText().length() == 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JsonArray saved = TestBackend.get().db.getAsJsonArray("investigates");
        JsonObject last = saved.get(saved.size() - 1).getAsJsonObject();
        assertEquals("13922223333", last.get("mobile").getAsString());
        // The content was typed with a line break and is stored without it, so the newline is
        // removed before saving.
        assertEquals("希望增加视频直播", last.get("content").getAsString());
    }
}
