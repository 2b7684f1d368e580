package com.lzx.interaction.ui.evaluation.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that measures its height with a very large AT_MOST limit,
 * so the list is measured to the full height of its items.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FullyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The incoming height spec is ignored and replaced with AT_MOST. MAX_VALUE >> 2
        // (536870911) fits in the 30-bit size field of a MeasureSpec, so the value survives being
        // packed with the mode bits. The items can then report their full combined height.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        // Width is passed through unchanged. Only the height limit is lifted.
        super.onMeasure(recycler, state, widthSpec, heightMeasureSpec);
    }
}
