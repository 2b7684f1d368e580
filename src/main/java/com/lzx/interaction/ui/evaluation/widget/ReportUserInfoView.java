/*
 * Report section titled "basic information" that fills five labelled text fields from a report
 * record. init inflates the layout and sets the heading; setData formats name, age, contact
 * number, completion time and organisation, each behind a fixed Chinese label.
 */
package com.lzx.interaction.ui.evaluation.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.lzx.interaction.bean.ScaleReportBean;
import com.lzx.interaction.databinding.ViewReportUserInfoBinding;

public class ReportUserInfoView extends ConstraintLayout {

    private ViewReportUserInfoBinding binding;

    public ReportUserInfoView(Context context) {
        this(context, null);
    }

    public ReportUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        binding = ViewReportUserInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.ruTitle.tvTitle.setText("基本信息");
    }

    public void setData(ScaleReportBean.RecordsBean recordsBean) {

        // Null or empty text fields become an empty string, so only the label is shown, e.g.
        // "姓名：".
        binding.ruTvName.setText(String.format("姓名：%s", TextUtils.isEmpty(recordsBean.getEmpName()) ? "" : recordsBean.getEmpName()));
        // A null age prints as 0, giving "年龄：0岁" rather than throwing from the %d conversion.
        binding.ruTvAge.setText(String.format("年龄：%d岁", (recordsBean.getAge() == null ? 0 : recordsBean.getAge())));
        binding.ruTvMobile.setText(String.format("联系方式：%s", TextUtils.isEmpty(recordsBean.getMobile()) ? "" : recordsBean.getMobile()));
        // createTime is read as epoch milliseconds and shown as year/month/day with 24-hour hours,
        // minutes and seconds.
        binding.ruTvCreateTime.setText(String.format("完成时间：%s", TimeUtils.millis2String(recordsBean.getCreateTime(), "yyyy/MM/dd HH:mm:ss")));
        // The organisation name follows the same empty-to-blank rule as the other text fields.
        binding.ruTvDepartment.setText(String.format("机构：%s", (TextUtils.isEmpty(recordsBean.getDeptName()) ? "" : recordsBean.getDeptName())));
    }
}
