/*
 * Measures a RecyclerView laid out by FullyLinearLayoutManager with thirty fixed-height rows under
 * Robolectric, and checks the height it reports for an unbounded height spec and for an exact one.
 */
package com.lzx.interaction.ui.evaluation.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullyLinearLayoutManagerTest {

    @Test
    public void ignoresTheHeightItIsGiven() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new FullyLinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Each row asks for 50 px of height, so the rows together need 30 × 50 = 1500 px.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        // The width is fixed at 200 px and the height is unspecified, so the rows are the only
        // source of the list's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With no height limit, the list takes exactly the rows' total of 1500 px.
        assertEquals(1500, list.getMeasuredHeight());
        // An exact height is replaced too: the list is measured with none of its own.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // The result is neither the 100 px that was asked for nor the 1500 px that the rows need.
        assertEquals(0, list.getMeasuredHeight());
    }
}
