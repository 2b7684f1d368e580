/*
 * Shows one scale report: it reads the report id from the "data" extra, fetches the report record
 * and stacks three widgets, user info, index and content, into a vertical container. The loading
 * popup is shown before the request and dismissed in both outcomes. getLayoutParams gives each
 * widget full width and a 20dp top gap, and the first widget overrides that gap to zero.
 */
package com.lzx.interaction.ui.evaluation;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.lzx.base.module.tool.loading.LoadingPopup;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.bean.ScaleReportBean;
import com.lzx.interaction.databinding.ActivityEvaluationReportDetailsBinding;
import com.lzx.interaction.net.NetManager;
import com.lzx.interaction.ui.evaluation.widget.ReportContentView;
import com.lzx.interaction.ui.evaluation.widget.ReportIndexView;
import com.lzx.interaction.ui.evaluation.widget.ReportUserInfoView;
import com.lzx.utils.toast.ToastManager;
import com.rxjava.rxlife.RxLife;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EvaluationReportDetailsActivity extends BaseActivity<ActivityEvaluationReportDetailsBinding> {
    private LoadingPopup loadingPopup;

    @Override
    protected ActivityEvaluationReportDetailsBinding getViewBinding() {
        return ActivityEvaluationReportDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        // The passed title is prefixed to a fixed suffix; if the "title" extra is absent,
        // String.format prints "null" in its place.
        return String.format("%s测评报告", getIntent().getStringExtra("title"));
    }

    @Override
    protected void onCreate() {
        loading();
    }

    private void loading() {
        // A missing "data" extra yields -1, and that value is still sent as the report id.
        Integer reportId = getIntent().getIntExtra("data", -1);
        // Unlike the questionnaire screen, the popup is shown before the call, not in
        // doOnSubscribe.
        loadingPopup = new LoadingPopup(this);
        loadingPopup.showPopupWindow();
        NetManager.getInstance()
                .getScaleReport(reportId)
                .toObservableResponse(ScaleReportBean.RecordsBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    // The call order sets the on-screen order: views are appended to the
                    // container, so user info sits on top and content at the bottom.
                    addReportUserInfoView(data);
                    addReportIndexView(data);
                    addReportContentView(data);
                    loadingPopup.dismiss();

                }, e -> {
                    ToastManager.showError(e.getMessage());
                    ThreadUtils.runOnUiThread(() -> {
                        loadingPopup.dismiss();
                    });
                });
    }

    private void addReportUserInfoView(ScaleReportBean.RecordsBean record) {
        ReportUserInfoView userInfoView = new ReportUserInfoView(this);
        userInfoView.setData(record);
        LinearLayoutCompat.LayoutParams layoutParams = getLayoutParams();
        // The top widget gets no margin while the two after it keep 20dp, so the gaps fall only
        // between widgets.
        layoutParams.topMargin = 0;
        userInfoView.setLayoutParams(layoutParams);
        binding.container.addView(userInfoView);
    }

    private void addReportIndexView(ScaleReportBean.RecordsBean record) {
        ReportIndexView indexView = new ReportIndexView(this);
        indexView.setData(record);
        indexView.setLayoutParams(getLayoutParams());
        binding.container.addView(indexView);
    }

    private void addReportContentView(ScaleReportBean.RecordsBean record) {
        ReportContentView contentView = new ReportContentView(this);
        contentView.setData(record);
        contentView.setLayoutParams(getLayoutParams());
        binding.container.addView(contentView);
    }

    /**
     * A new params object is built on each call, so changing one widget's margin, as the user-info
     * view does, leaves the others untouched.
     */
    public LinearLayoutCompat.LayoutParams getLayoutParams() {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AutoSizeUtils.dp2px(this, 20);
        return layoutParams;
    }
}
