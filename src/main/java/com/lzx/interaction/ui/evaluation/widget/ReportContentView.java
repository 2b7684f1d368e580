/*
 * Report section that shows one text card per advice entry under a fixed "overall analysis"
 * heading. init inflates the layout, gives the list a non-scrolling vertical layout manager with
 * 15dp spacing and builds the adapter. setData later hands a record's advice list to that adapter,
 * which formats each entry's factor, mark, score, description and advice into two text views.
 * Because init runs inside the constructor, setData can be called at any time after construction.
 */
package com.lzx.interaction.ui.evaluation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.lzx.base.decoration.GridSpaceItemDecoration;
import com.lzx.interaction.R;
import com.lzx.interaction.bean.ScaleReportBean;
import com.lzx.interaction.databinding.ViewReportContentBinding;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ReportContentView extends ConstraintLayout {

    private ViewReportContentBinding binding;

    private BaseQuickAdapter<ScaleReportBean.AdviceListBean, QuickViewHolder> baseQuickAdapter;

    public ReportContentView(Context context) {
        this(context, null);
    }

    public ReportContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        binding = ViewReportContentBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.rcTitle.tvTitle.setText("总体分析");

        // Vertical scrolling is turned off so this list does not take drag gestures itself and
        // lays out its rows in place.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(AutoSizeUtils.dp2px(getContext(), 15)));

        baseQuickAdapter = new BaseQuickAdapter<ScaleReportBean.AdviceListBean, QuickViewHolder>() {
            @Override
            protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_report_content, parent);
            }

            @Override
            protected void onBindViewHolder(QuickViewHolder holder, int position, ScaleReportBean.AdviceListBean item) {

                // The score is printed with two decimals, e.g. a factor score of 3.456 shows as
                // 3.46; a null factor or mark is printed as the text "null" by String.format.
                holder.setText(R.id.tv_item_title, String.format("【%s】  分数级别：%s  得分：%.2f", item.getFactor(), item.getMark(), item.getFactorScore()));
                // Empty or null description and advice become empty strings, so the text always
                // contains the newline and has two lines, either of which may be blank.
                holder.setText(R.id.tv_item_describe, String.format("%s\n%s", TextUtils.isEmpty(item.getDescription())?"":item.getDescription(), TextUtils.isEmpty(item.getAdvice())?"":item.getAdvice()));
            }
        };

        binding.recyclerView.setAdapter(baseQuickAdapter);
    }

    public void setData(ScaleReportBean.RecordsBean recordsBean) {

        // Each call replaces everything the adapter shows with this record's advice list.
        baseQuickAdapter.submitList(recordsBean.getAdviceList());
    }
}
