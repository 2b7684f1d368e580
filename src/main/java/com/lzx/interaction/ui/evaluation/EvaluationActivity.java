/*
 * Runs one questionnaire: it fetches a scale's questions by the "scaleId" extra, times the
 * session, submits the answers and then offers to open the generated report. onCreate starts the
 * timer, registers the submit callback and starts the detail load. When EvaluationView reports
 * answers, submitScale sends them with the elapsed time and passes the returned report id to
 * viewReport. A single LoadingPopup is shared by both requests: each shows it on subscription and
 * dismisses it on success or failure. Both requests are bound to this activity's lifecycle through
 * RxLife.
 */
package com.lzx.interaction.ui.evaluation;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.lzx.base.module.evaluation.EvaluationView;
import com.lzx.base.module.evaluation.bean.ScaleBean;
import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.base.module.tool.remider.RemiderPopup;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.base.utils.CustomizeTimerUtils;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.databinding.ActivityEvaluationBinding;
import com.lzx.interaction.net.NetManager;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class EvaluationActivity extends BaseActivity<ActivityEvaluationBinding> {

    /**
     * Read once in onCreate and sent with both the detail request and the submission; stays null
     * if the launching intent carried no "scaleId" extra.
     */
    private String scaleId = null;
    private LoadingPopup loadingPopup;
    /**
     * Started in onCreate and read only at submit time, so the submitted duration comes from this
     * one instance.
     */
    private CustomizeTimerUtils customizeTimerUtils;

    @Override
    protected ActivityEvaluationBinding getViewBinding() {
        return ActivityEvaluationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate() {
        scaleId = getIntent().getStringExtra("scaleId");
        customizeTimerUtils = new CustomizeTimerUtils();
        loadingPopup = new LoadingPopup(this);
        // Started before the detail request, so whatever getTimer reports later is counted from
        // screen creation, including the time spent loading questions.
        customizeTimerUtils.startTimer(this);
        // Registered before any data arrives; EvaluationView hands back the answers as a map keyed
        // by Integer, which is logged as JSON and submitted unchanged.
        binding.evaluationView.setSubmitCallback(new EvaluationView.SubmitCallback() {
            @Override
            public void onSubmit(Map<Integer, String> map) {
                LogUtils.e("当前答题回调：" + new Gson().toJson(map));
                submitScale(map);
            }
        });
        loading();
    }

    private void loading() {
        NetManager.getInstance().getScaleDetails(scaleId)
                .toObservableResponse(ScaleBean.class)
                .doOnSubscribe(disposable -> {
                    // Showing the popup on subscription rather than before the call ties it to the
                    // request actually starting; both handlers below dismiss it.
                    loadingPopup.showPopupWindow();
                })
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // The scale content arrives as a JSON string inside the response bean, so it
                    // is parsed a second time to reach the question list.
                    ScaleContentBean scaleContentBean = new Gson().fromJson(bean.getScaleContent(), ScaleContentBean.class);
                    binding.evaluationView.setData(scaleContentBean.getQuestions());
                    loadingPopup.dismiss();
                }, e -> {
                    ToastManager.showError(e.getMessage());
                    // The error dismissal is posted through ThreadUtils while the success path
                    // dismisses directly.
                    ThreadUtils.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                    });
                });
    }

    private void submitScale(Map<Integer, String> map) {
        // The elapsed value is divided by 1000 and truncated to int, so 65400 is sent as 65.
        Long timer = customizeTimerUtils.getTimer();
        NetManager.getInstance().submitScale(scaleId, map, (int) (timer / 1000))
                .toObservableResponse(Integer.class)
                .doOnSubscribe(disposable -> {
                    loadingPopup.showPopupWindow();
                })
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer reportId) throws Exception {
                        LogUtils.e("提交成功：" + reportId);
                        loadingPopup.dismiss();
                        // The report prompt opens only after a successful submission, and it uses
                        // the id the server returned.
                        viewReport(reportId);
                    }
                }, e -> {
                    ThreadUtils.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                    });
                    ToastManager.showError(e.getMessage());
                });
    }

    private void viewReport(Integer reportId) {
        new RemiderPopup(this)
                .setContent("测评报告生成完成，是否前往查看报告？")
                .setConfirmButtonTxt("查看报告")
                .setConfirmCallback(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // "title" reuses this screen's title, which the report screen wraps in its
                        // own format; "data" is the key the report screen reads the id from.
                        Intent intent = new Intent(getBaseContext(), EvaluationReportDetailsActivity.class);
                        intent.putExtra("title", getTopTitle());
                        intent.putExtra("data", reportId);
                        ActivityUtils.startActivity(intent);
                        // Finishing after launching the report means Back from the report does not
                        // return to the answered questionnaire.
                        finish();
                    }
                })
                .setCancelCallback(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Declining also closes the questionnaire, so both choices leave this
                        // screen.
                        finish();
                    }
                })
                .showPopupWindow();
    }
}
