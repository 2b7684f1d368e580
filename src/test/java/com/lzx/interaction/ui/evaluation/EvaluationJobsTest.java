/*
 * Tests the evaluation features end to end: the scale grid, taking a scale, paging through the
 * report list and one report's detail screen. Each test logs in and reaches these through a home
 * entry. expireLogin and loginAgain log the session out and back in through the network classes,
 * so a failure can be caused between two taps. Other helpers open an entry, read rows after idling
 * the main looper, answer a scale's radio groups and submit answers without the UI. Virtual looper
 * time and a held TestScheduler make elapsed seconds and the loading dialog testable.
 */
package com.lzx.interaction.ui.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzx.base.R;
import com.lzx.base.module.evaluation.EvaluationView;
import com.lzx.base.module.user.bean.LoginTokenBean;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.UserInfoNet;
import com.lzx.interaction.AppTest;
import com.lzx.interaction.net.NetManager;
import com.lzx.interaction.ui.evaluation.widget.EvaluationControlView;
import com.lzx.interaction.ui.evaluation.widget.EvaluationReportControlView;
import com.lzx.interaction.ui.evaluation.widget.ReportContentView;
import com.lzx.interaction.ui.evaluation.widget.ReportIndexView;
import com.lzx.interaction.ui.evaluation.widget.ReportUserInfoView;
import com.lzx.interaction.ui.login.LoginActivity;
import com.lzx.interaction.ui.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;

/** The evaluation jobs, each run from the start: login, home, an evaluation entry. */
public class EvaluationJobsTest extends AppTest {

    /** Logs in as admin (first of the two roles) and taps the home screen's entry. */
    private static RecyclerView openFromHome(Class<? extends ViewGroup> entry) {
        LoginActivity login = (LoginActivity) start();
        login.binding.loginView.setUserName("admin");
        login.binding.loginView.setPassword("admin123");
        // Admin's two roles bring up the chooser, and the first role's row is picked before
        // following on to home.
        click(login, R.id.btn_login);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_roles)).getChildAt(0).performClick();
        return open((MainActivity) next(), entry);
    }

    private static RecyclerView open(MainActivity home, Class<? extends ViewGroup> entry) {
        // The entry's first child starts the list screen, and the first RecyclerView in that
        // window, searched depth first, is returned.
        find(home.binding.getRoot(), entry).getChildAt(0).performClick();
        return find(next().getWindow().getDecorView(), RecyclerView.class);
    }

    private static View row(RecyclerView list, int position, int id) {
        // 100 ms of virtual time lets posted layout and loads run. The holder is null, and this
        // call throws, when the position is not laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row, for clicking.
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The view with this id in the latest popup. */
    private static View popup(int id) {
        // Unlike GameAppTest's popup, only the newest dialog is checked, and null means that
        // dialog is not showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    private static void expireLogin() {
        // Logs out on the server and blocks until done, so later requests made with the cached
        // token are refused.
        UserInfoNet.getInstance().outLogin().toObservableResponse(Boolean.class).blockingFirst();
    }

    private static void loginAgain() {
        // Logs in again and stores the new token in LoginCache so later requests are accepted.
        LoginCache.setLoginTokenCache(UserInfoNet.getInstance().accountLogin("admin", "admin123")
                .toObservableResponse(LoginTokenBean.class).blockingFirst());
    }

    private static Integer submit(String scaleId, String... answers) {
        // Answers are keyed 1, 2, … in order, so "A","B" gives {1=A, 2=B}, and the TreeMap keeps
        // the keys ascending. The call returns the report id the server assigns.
        Map<Integer, String> map = new TreeMap<>();
        for (int i = 0; i < answers.length; i++) map.put(i + 1, answers[i]);
        return NetManager.getInstance().submitScale(scaleId, map, 30).toObservableResponse(Integer.class).blockingFirst();
    }

    private static void answer(EvaluationView view, int... choices) {
        ViewGroup questions = view.findViewById(R.id.evaluation_questions);
        // i walks every child and q only the radio groups, skipping text children, so choices
        // needs one index per group: 1, 2, 0 picks the second, third and first option.
        for (int i = 0, q = 0; i < questions.getChildCount(); i++) {
            if (questions.getChildAt(i) instanceof RadioGroup) {
                ((ViewGroup) questions.getChildAt(i)).getChildAt(choices[q++]).performClick();
            }
        }
    }

    @Test
    public void listStartsTheScaleOnlyOnceGenderAndBirthAreSaved() {
        // This account's profile is incomplete, so tapping a scale shows the profile popup before
        // anything starts.
        RecyclerView grid = open(login("zhangsan", "zs123456"), EvaluationControlView.class);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("注意力自评", text(row(grid, 1, com.lzx.interaction.R.id.tv_evaluation_title)));

        row(grid, 1, 0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        RadioGroup gender = (RadioGroup) popup(R.id.rg_gender);
        gender.getChildAt(1).performClick();
        ((EditText) popup(R.id.et_birth)).setText("2015-06-01");
        // Confirming saves the gender and birth date, then starts the tapped row's scale, whose id
        // is "2".
        popup(R.id.tv_btn_confirm).performClick();
        EvaluationActivity scale = (EvaluationActivity) next();
        assertEquals("2", scale.getIntent().getStringExtra("scaleId"));
        assertEquals("注意力自评", scale.getIntent().getStringExtra("title"));
        assertEquals("2015-06-01", LoginCache.getCurrentEmployeesBeanCache().getBirthday());
    }

    @Test
    public void aCompleteProfileStartsTheScaleAtOnceAndAFailedLoadEmptiesTheGrid() {
        RecyclerView grid = openFromHome(EvaluationControlView.class);
        row(grid, 0, 0).performClick();
        // Admin's profile is complete, so no popup appears and the scale starts straight away.
        assertNull(popup(R.id.rg_gender));
        assertEquals("1", ((EvaluationActivity) next()).getIntent().getStringExtra("scaleId"));

        // With the session expired, a refresh fails and the grid is emptied rather than kept.
        expireLogin();
        ((EvaluationListActivity) grid.getContext()).binding.refreshView.autoRefresh();
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void takingAScaleSendsTheAnswersWithTheWholeSecondsThenOffersTheReport() {
        RecyclerView grid = openFromHome(EvaluationControlView.class);
        // Holding IO work keeps the questions request pending, so the loading dialog can be seen
        // with no questions yet.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        row(grid, 1, 0).performClick();
        EvaluationActivity activity = (EvaluationActivity) next();
        ViewGroup questions = activity.binding.evaluationView.findViewById(R.id.evaluation_questions);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals(0, questions.getChildCount());
        // Releasing the held work loads the questions, and trampoline is restored so the submit
        // below runs at once.
        held.triggerActions();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        assertFalse(loading.isShowing());
        assertEquals("1、做事时我容易分心", text(questions.getChildAt(0)));
        // Six children for three questions, one text and one radio group each, which is the layout
        // answer() expects.
        assertEquals(6, questions.getChildCount());

        answer(activity.binding.evaluationView, 1, 2, 0);
        // 65.9 s after the screen opened: sent as 65.
        ShadowLooper.idleMainLooper(65_900, TimeUnit.MILLISECONDS);
        activity.binding.evaluationView.findViewById(R.id.evaluation_btn_submit).performClick();
        // The successful submit brings up a popup offering to open the report.
        assertEquals("测评报告生成完成，是否前往查看报告？", text(popup(R.id.tv_remider_content)));
        assertEquals("查看报告", text(popup(R.id.tv_btn_confirm)));
        popup(R.id.tv_btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        // Confirming finishes the scale and starts the report details, with the title and the
        // report id under "data".
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EvaluationReportDetailsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("注意力自评", report.getStringExtra("title"));
        // Reads the stored report straight from the server to check its seconds and the first
        // advice's mark.
        JsonObject stored = NetManager.getInstance().getScaleReport(report.getIntExtra("data", -1))
                .toObservableResponse(JsonObject.class).blockingFirst();
        assertEquals(65, stored.get("useTime").getAsInt());
        assertEquals("欠佳", stored.getAsJsonArray("adviceList").get(0).getAsJsonObject().get("mark").getAsString());
    }

    @Test
    public void aFailedLoadOrSubmitShowsItsMessageAndCancelClosesTheScale() {
        RecyclerView grid = openFromHome(EvaluationControlView.class);
        expireLogin();
        // Tapping a scale while expired makes its question load fail, dismisses the loading dialog
        // and toasts the expiry message.
        row(grid, 1, 0).performClick();
        next();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());

        loginAgain();
        row(grid, 1, 0).performClick();
        EvaluationActivity activity = (EvaluationActivity) next();
        Dialog loading = ShadowDialog.getLatestDialog();
        answer(activity.binding.evaluationView, 0, 0, 0);
        expireLogin();
        // Cleared so the toast left by the failed load cannot pass the check that follows.
        ShadowToast.reset();
        View submit = activity.binding.evaluationView.findViewById(R.id.evaluation_btn_submit);
        submit.performClick();
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
        assertNull(popup(R.id.tv_remider_content));

        loginAgain();
        // After logging in again the submit succeeds, and cancelling its popup closes the scale
        // without starting the report.
        submit.performClick();
        popup(R.id.tv_btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void reportListLoadsPageOneThenAppendsUntilTheLastPageOrAnError() {
        RecyclerView rows = openFromHome(EvaluationReportControlView.class);
        assertEquals(0, rows.getAdapter().getItemCount());
        // Submits 21 reports, one more than the 20 a page holds below; only the last one's third
        // answer differs.
        for (int i = 0; i < 21; i++) submit("2", "A", "A", i == 20 ? "C" : "A");
        List<String> pages = new ArrayList<>();
        // Records the pageNum of every scalePage request and passes the request on unchanged.
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("scalePage")) pages.add(chain.request().url().queryParameter("pageNum"));
            return chain.proceed(chain.request());
        }).build());
        EvaluationReportListActivity activity = (EvaluationReportListActivity) rows.getContext();
        activity.binding.refreshView.autoRefresh();
        // A refresh loads page 1 only, which is 20 rows.
        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals("注意力自评", text(row(rows, 0, com.lzx.interaction.R.id.tv_report_title)));

        // The first scroll to the end loads page 2 with the last row. The second scroll sends no
        // request, because page 2 was the last.
        scrollToEnd(rows);
        assertEquals(21, rows.getAdapter().getItemCount());
        scrollToEnd(rows);
        assertEquals(List.of("1", "2"), pages);

        // Refreshing returns to page 1. With the session then expired, page 2 is requested once
        // and fails, the next scroll requests nothing, and the list stays at 20 rows.
        activity.binding.refreshView.autoRefresh();
        assertEquals(20, rows.getAdapter().getItemCount());
        expireLogin();
        scrollToEnd(rows);
        scrollToEnd(rows);
        assertEquals(List.of("1", "2", "1", "2"), pages);
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    /** Once the last load has ended, scrolls to the end of the list. */
    private static void scrollToEnd(RecyclerView rows) {
        // One virtual second lets the previous load end. Scrolling up and then down by 100 000 px
        // moves the list to its end again, even if it was already there.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows.scrollBy(0, -100_000);
        rows.scrollBy(0, 100_000);
    }

    /** At the kiosk's size, a report of six factors: each of its analysis rows laid out and scrolled to. */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void viewReportShowsUserInfoIndexAndContentInOrder() throws Exception {
        // Adds four copies of the first scale's second factor, renamed with the numbers 3 to 6, so
        // the scale has six factors.
        serve(seed -> {
            JsonArray factors = seed.getAsJsonArray("scales").get(0).getAsJsonObject().getAsJsonArray("factors");
            for (int i = 3; i <= 6; i++) {
                JsonObject factor = factors.get(1).getAsJsonObject().deepCopy();
                factor.addProperty("factor", "因子" + i);
                factors.add(factor);
            }
        });
        RecyclerView rows = openFromHome(EvaluationReportControlView.class);
        // Submits scale 1 without the UI and keeps its report id for the intent check.
        Integer id = submit("1", "D", "D", "C", "A", "B", "A");
        ((EvaluationReportListActivity) rows.getContext()).binding.refreshView.autoRefresh();
        // Row 0 after the refresh is the report just submitted, which the id assertion below
        // confirms.
        row(rows, 0, com.lzx.interaction.R.id.tv_view_report).performClick();
        EvaluationReportDetailsActivity activity = (EvaluationReportDetailsActivity) next();
        assertEquals(id.intValue(), activity.getIntent().getIntExtra("data", -1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup container = activity.binding.container;
        // The report is built as three sections in this order: user info, index table, content.
        assertEquals(3, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ReportUserInfoView);
        assertTrue(container.getChildAt(1) instanceof ReportIndexView);
        assertTrue(container.getChildAt(2) instanceof ReportContentView);

        assertEquals("情绪状态自评测评报告", text(activity.baseTopBinding.tvTitleName));
        assertEquals("姓名：王老师", text(container.findViewById(com.lzx.interaction.R.id.ru_tv_name)));
        assertEquals("机构：第一训练中心", text(container.findViewById(com.lzx.interaction.R.id.ru_tv_department)));
        RecyclerView table = container.getChildAt(1).findViewById(com.lzx.interaction.R.id.ri_rv_table);
        assertEquals("明显", text(row(table, 0, com.lzx.interaction.R.id.textView3)));
        RecyclerView content = container.getChildAt(2).findViewById(com.lzx.interaction.R.id.recyclerView);
        assertEquals("【焦虑】  分数级别：明显  得分：8.00", text(row(content, 0, com.lzx.interaction.R.id.tv_item_title)));
        assertEquals("情绪状态良好。\n继续保持积极的生活方式。", text(row(content, 1, com.lzx.interaction.R.id.tv_item_describe)));
        // All six factor rows are laid out at once, so the last row can be read directly.
        assertEquals(6, content.getChildCount());
        View last = content.getChildAt(5);
        assertEquals("【因子6】  分数级别：正常  得分：1.00", text(last.findViewById(com.lzx.interaction.R.id.tv_item_title)));
        // Scrolls the root to the bottom. After a second of virtual time, the last row's visible
        // rectangle must be as tall as the row itself.
        activity.binding.getRoot().fullScroll(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown));
        assertEquals(last.getHeight(), shown.height());
    }
}
