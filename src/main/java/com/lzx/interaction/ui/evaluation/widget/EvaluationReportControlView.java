/*
 * Compound view that inflates its report control layout as a child and opens the evaluation report
 * list screen when that content is tapped. Every constructor chains to the three-argument one, so
 * init runs once per instance and sets up both the binding and the click handler.
 */
package com.lzx.interaction.ui.evaluation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.interaction.databinding.ViewEvaluationReportControlBinding;
import com.lzx.interaction.ui.evaluation.EvaluationReportListActivity;

public class EvaluationReportControlView extends LinearLayoutCompat {

    private ViewEvaluationReportControlBinding binding;

    public EvaluationReportControlView(Context context) {
        this(context, null);
    }

    public EvaluationReportControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationReportControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        binding = ViewEvaluationReportControlBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The handler is on the inflated root rather than on this view, so taps on the child
        // content start the activity.
        binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the activity class is passed, with no extras, so the report list screen
                // gets no record or filter from here.
                ActivityUtils.startActivity(EvaluationReportListActivity.class);
            }
        });
    }
}
