/*
 * Compound view that inflates its control layout as a child and opens the evaluation list screen
 * when that inflated content is tapped. The one- and two-argument constructors chain down to the
 * three-argument one, so init runs exactly once per instance and the binding and click handler
 * exist before the view is shown.
 */
package com.lzx.interaction.ui.evaluation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzx.base.popup.remider.OnSingleClickListener;
import com.lzx.interaction.databinding.ViewEvaluationControlBinding;
import com.lzx.interaction.ui.evaluation.EvaluationListActivity;

public class EvaluationControlView extends LinearLayoutCompat {

    private ViewEvaluationControlBinding binding;

    public EvaluationControlView(Context context) {
        this(context, null);
    }

    public EvaluationControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluationControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        binding = ViewEvaluationControlBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The listener sits on the inflated layout's root, so a tap anywhere on that content
        // starts the activity.
        binding.getRoot().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The screen is started by class alone, with no extras, so the list screen
                // receives no data from this view.
                ActivityUtils.startActivity(EvaluationListActivity.class);
            }
        });
    }
}
