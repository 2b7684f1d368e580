/*
 * Report section titled "scale factors" that draws the same advice list twice: as a bar chart with
 * one horizontal bar per factor, and as a table of factor, score and mark inside a rounded
 * container. init builds both non-scrolling lists and their adapters. setData waits for a layout
 * pass, measures the longest factor name and the highest score, stores titleWidth and
 * widthPerPoint, and only then submits the list to both adapters, whose chart binding reads those
 * two fields. Finally it sizes the chart list to 35dp per row.
 */
package com.lzx.interaction.ui.evaluation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.interaction.R;
import com.lzx.interaction.bean.ScaleReportBean;
import com.lzx.interaction.databinding.ViewReportIndexBinding;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ReportIndexView extends ConstraintLayout {

    private ViewReportIndexBinding binding;

    private BaseQuickAdapter<ScaleReportBean.AdviceListBean, QuickViewHolder> indexAdapter;

    private BaseQuickAdapter<ScaleReportBean.AdviceListBean, QuickViewHolder> tableAdapter;

    public ReportIndexView(Context context) {
        this(context, null);
    }

    public ReportIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        binding = ViewReportIndexBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.riTitle.tvTitle.setText("量表因子");

        initIndex();
        initTable();
    }

    private void initIndex() {

        // Scrolling is disabled here as in the table list; the height of this list is set
        // explicitly at the end of setData.
        binding.riRvIndex.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        indexAdapter = new BaseQuickAdapter<ScaleReportBean.AdviceListBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_report_index, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ScaleReportBean.AdviceListBean item) {
                // The title and bar casts need both views to sit directly inside a
                // LinearLayoutCompat in the row layout.
                holder.setText(R.id.tv_item_title, item.getFactor());

                // 设置标题宽度
                LinearLayoutCompat.LayoutParams titleParams = (LinearLayoutCompat.LayoutParams) holder.getView(R.id.tv_item_title).getLayoutParams();
                // Every row gets the same title width, so all bars start at the same horizontal
                // position.
                titleParams.width = titleWidth;
                holder.getView(R.id.tv_item_title).setLayoutParams(titleParams);

                // String.valueOf keeps the raw numeric form, e.g. a score of 12 shows as 12.0.
                holder.setText(R.id.textView2, String.valueOf(item.getFactorScore()));

                // 设置进度条宽度
                LinearLayoutCompat.LayoutParams progressParams = (LinearLayoutCompat.LayoutParams) holder.getView(R.id.v_progress).getLayoutParams();
                // Bar length is the score times pixels per point. It stays 0 until setData has
                // computed widthPerPoint.
                progressParams.width = (int) (widthPerPoint * item.getFactorScore());
                holder.getView(R.id.v_progress).setLayoutParams(progressParams);
            }
        };

        binding.riRvIndex.setAdapter(indexAdapter);
    }

    private void initTable() {

        // Clipping to the outline makes the rounded rectangle below cut the table's children at
        // its corners.
        binding.compat114.setClipToOutline(true);
        binding.compat114.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline spans the view's current width and height with a 10dp corner radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AutoSizeUtils.dp2px(getContext(), 10));
            }
        });

        binding.riRvTable.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        tableAdapter = new BaseQuickAdapter<ScaleReportBean.AdviceListBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_report_index_describe, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ScaleReportBean.AdviceListBean item) {

                // The alpha byte 00 makes the row container fully transparent, so each row shows
                // the rounded container's background.
                holder.setBackgroundColor(R.id.container, Color.parseColor("#00ffffff"));
                holder.setText(R.id.textView1, item.getFactor());
                holder.setText(R.id.textView2, String.valueOf(item.getFactorScore()));
                holder.setText(R.id.textView3, item.getMark());
            }
        };

        binding.riRvTable.setAdapter(tableAdapter);
    }

    /**
     * Both fields are written by setData and read when the chart adapter binds rows; they hold 0
     * until setData has run.
     */
    private Integer titleWidth = 0;
    private Double widthPerPoint = 0.0;

    public void setData(ScaleReportBean.RecordsBean recordsBean) {

        // Work is posted to the root so that getWidth() below returns the laid-out width instead
        // of 0 when setData is called before the first layout.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {

                Integer titleLength = 0;
                Double maxScore = 0.0;
                // Only the longest factor name and the largest score are kept, e.g. names of 2 and
                // 4 characters with scores 30 and 50 give titleLength 4 and maxScore 50.0.
                for (ScaleReportBean.AdviceListBean bean : recordsBean.getAdviceList()) {
                    titleLength = Math.max(titleLength, bean.getFactor().length());
                    maxScore = Math.max(maxScore, bean.getFactorScore());
                }

                // Title width treats each character as 14sp wide, so 4 characters take 4 ×
                // sp2px(14) pixels; the next line divides the width left after titles, margins and
                // the fixed right-hand data by maxScore, e.g. 1000px left and a top score of 50
                // give 20px per point, so a score of 25 draws a 500px bar.
                titleWidth = AutoSizeUtils.sp2px(getContext(), 14) * titleLength;
                // 刻度尺宽度为：ConstraintLayout宽度 - 标题宽度 - 右侧固定数据宽度 - 边距
                widthPerPoint = (getWidth() - titleWidth - AutoSizeUtils.dp2px(getContext(), 30 + 75) - AutoSizeUtils.sp2px(getContext(), 16 * 3)) / maxScore;

                // The lists are submitted only after titleWidth and widthPerPoint are set,
                // because binding reads both.
                indexAdapter.submitList(recordsBean.getAdviceList());
                // The table receives the same list as the chart but does not read titleWidth or
                // widthPerPoint.
                tableAdapter.submitList(recordsBean.getAdviceList());

                // Posted so the resize is queued after the submissions above; the height is 35dp
                // per row, e.g. 6 factors give 210dp, and the cast requires the list's parent to
                // be a LinearLayoutCompat.
                binding.riRvIndex.post(() -> {
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) binding.riRvIndex.getLayoutParams();
                    params.height = AutoSizeUtils.dp2px(getContext(), 35) * indexAdapter.getItemCount();
                    binding.riRvIndex.setLayoutParams(params);
                });
            }
        });
    }
}
