package com.lzx.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RefreshViewTest {
    private RefreshView refreshView;
    private final List<Integer> pages = new ArrayList<>();
    private int rows;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        refreshView = new RefreshView(activity);
        activity.setContentView(refreshView);
        RecyclerView recyclerView = refreshView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        // 每次加载追加一页 20 行，延迟 500 ms 结束刷新
        refreshView.registerRefreshViewInterface(page -> {
            pages.add(page);
            rows = page * 20;
            recyclerView.getAdapter().notifyDataSetChanged();
            refreshView.finishRefresh(500);
        });
    }

    private void scrollToEnd() {
        RecyclerView recyclerView = refreshView.getRecyclerView();
        recyclerView.scrollBy(0, -100_000);
        recyclerView.scrollBy(0, 100_000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void autoRefreshLoadsFirstPageThenScrollingLoadsNext() {
        refreshView.autoRefresh();
        assertTrue(refreshView.isRefreshing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(refreshView.isRefreshing());
        scrollToEnd();
        assertEquals(List.of(1, 2), pages);
    }

    @Test
    public void noMoreLoadingAfterLastPageUntilRefresh() {
        refreshView.autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        refreshView.setNoMoreData();
        scrollToEnd();
        assertEquals(List.of(1), pages);
        refreshView.autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        scrollToEnd();
        assertEquals(List.of(1, 1, 2), pages);
    }
}
