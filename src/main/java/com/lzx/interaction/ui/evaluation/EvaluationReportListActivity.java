/*
 * Shows the user's past reports as a paged vertical list and opens a report's details from a
 * button in its row. RefreshView calls loading with a page number; page 1 replaces the list and
 * later pages append to it. Load-more stops once the current page equals the reported page count,
 * or after any failed request. The button's click sends the record's result id and scale name to
 * EvaluationReportDetailsActivity.
 */
package com.lzx.interaction.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.interaction.R;
import com.lzx.interaction.base.BaseActivity;
import com.lzx.interaction.bean.ScaleReportBean;
import com.lzx.interaction.databinding.ActivityEvaluationReportListBinding;
import com.lzx.interaction.net.NetManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

public class EvaluationReportListActivity extends BaseActivity<ActivityEvaluationReportListBinding> {
    private BaseQuickAdapter<ScaleReportBean.RecordsBean, QuickViewHolder> baseQuickAdapter;

    @Override
    protected ActivityEvaluationReportListBinding getViewBinding() {
        return ActivityEvaluationReportListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTopTitle() {
        return "报告中心";
    }

    @Override
    protected void onCreate() {
        binding.refreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The page number chosen by RefreshView is forwarded unchanged to getScalePage, so paging
        // state lives in RefreshView.
        binding.refreshView.registerRefreshViewInterface(page -> {
            loading(page);
        });
        (baseQuickAdapter = new BaseQuickAdapter<ScaleReportBean.RecordsBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_evaluation_report_list, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ScaleReportBean.RecordsBean bean) {
                holder.setText(R.id.tv_report_title, bean.getScaleName());
                // createTime is formatted as epoch milliseconds into a year/month/day
                // hour:minute:second string.
                holder.setText(R.id.tv_report_create_time, TimeUtils.millis2String(bean.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
            }
        }).addOnItemChildClickListener(R.id.tv_view_report, (adapter, view, position) -> {
            ScaleReportBean.RecordsBean item = adapter.getItem(position);
            Intent intent = new Intent(getBaseContext(), EvaluationReportDetailsActivity.class);
            intent.putExtra("title",item.getScaleName());
            // scaleResultId is passed under "data", the key the details screen reads with
            // getIntExtra.
            intent.putExtra("data",item.getScaleResultId());
            ActivityUtils.startActivity(intent);
        });
        binding.refreshView.getRecyclerView().setAdapter(baseQuickAdapter);
        binding.refreshView.autoRefresh();
    }

    private void loading(Integer page) {
        NetManager.getInstance().getScalePage(page)
                .toObservableResponse(ScaleReportBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<ScaleReportBean>() {
                    @Override
                    public void accept(ScaleReportBean bean) throws Exception {
                        // The server's current page decides the mode: page 1 resets the list, so a
                        // pull-to-refresh drops old rows, while page 2 or later appends.
                        if (bean.getCurrent() == 1) {
                            baseQuickAdapter.submitList(bean.getRecords());
                        } else {
                            baseQuickAdapter.addAll(bean.getRecords());
                        }
                        binding.refreshView.finishRefresh(500);
                        // With pages 3, load-more stays on after pages 1 and 2 and switches off
                        // once page 3 arrives.
                        if (bean.getPages() == bean.getCurrent()) {
                            binding.refreshView.setNoMoreData();
                        }
                    }
                }, e -> ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure stops the refresh indicator and disables load-more but keeps
                        // whatever rows are already shown.
                        binding.refreshView.finishRefresh(500);
                        binding.refreshView.setNoMoreData();
                    }
                }));
    }
}
