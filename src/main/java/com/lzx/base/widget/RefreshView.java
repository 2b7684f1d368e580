/*
 * A SwipeRefreshLayout that creates its own full-size RecyclerView and turns a pull-to-refresh, or
 * reaching the bottom of the list, into page requests to the registered callback. Three fields
 * steer it. page holds the last requested page. loading blocks further bottom loads until
 * finishRefresh clears it. noMoreData stops bottom loads until a page-1 load resets it.
 */
package com.lzx.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、滑到底部加载下一页的列表。下拉或 autoRefresh 从第 1 页加载，
 * 直到 setNoMoreData 前每次滑到底部加载下一页；finishRefresh 结束本次加载。
 */
public class RefreshView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private RefreshViewCallback refreshViewCallback;
    private int page = 1;
    private boolean loading;
    private boolean noMoreData;

    public RefreshView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> load(1));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down. For
                // example, after page 3 was requested and finished, the next bottom scroll asks
                // for page 4.
                if (!loading && !noMoreData && !view.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void registerRefreshViewInterface(RefreshViewCallback callback) {
        refreshViewCallback = callback;
    }

    public void autoRefresh() {
        setRefreshing(true);
        load(1);
    }

    private void load(int page) {
        this.page = page;
        loading = true;
        if (page == 1) {
            // Only a fresh start from page 1 lifts the no-more-data stop.
            noMoreData = false;
        }
        // Without a registered callback the request goes nowhere, and loading stays true until
        // finishRefresh runs.
        if (refreshViewCallback != null) {
            refreshViewCallback.onLoading(page);
        }
    }

    /**
     * 延迟 delayed 毫秒后结束刷新动画，并允许加载下一页。
     */
    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            setRefreshing(false);
            loading = false;
        }, delayed);
    }

    public void setNoMoreData() {
        noMoreData = true;
    }

    public interface RefreshViewCallback {
        void onLoading(int page);
    }
}
