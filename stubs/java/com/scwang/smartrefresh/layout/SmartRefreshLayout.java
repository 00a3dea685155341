// Stand-in for SmartRefreshLayout (not served by any registry): SwipeRefreshLayout plus load-more at the end of its list.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * The scrolling child is the first list, recycler or scroll view among the descendants. Load-more
 * fires on a pull up while that child is at its end, and, with auto load-more, when scrolling
 * reaches the end; it fires once until finishLoadMore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final int touchSlop;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean loading;
    private boolean wasAtEnd = true;
    private float downY;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /** Checked before each frame, so a scroll reaching the end is seen whatever scrolled. */
    private final ViewTreeObserver.OnPreDrawListener endWatcher = () -> {
        boolean atEnd = isAtEnd();
        if (enableAutoLoadMore && atEnd && !wasAtEnd) {
            loadMore();
        }
        wasAtEnd = atEnd;
        return true;
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnChildScrollUpCallback((parent, child) -> {
            View scrolling = scrollingChild(this);
            return scrolling != null && scrolling.canScrollVertically(-1);
        });
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Qualified: the inherited SwipeRefreshLayout.OnRefreshListener would shadow an import. */
    public SmartRefreshLayout setOnRefreshListener(
            com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * The refresh listener is called as soon as a pull starts refreshing, not at the end of the
     * spinner's animation.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean refreshing = isRefreshing();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downY - ev.getY() > touchSlop && isAtEnd()) {
            loadMore();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (!refreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return handled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(endWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(endWatcher);
        super.onDetachedFromWindow();
    }

    private void loadMore() {
        if (enableLoadMore && !loading && loadMoreListener != null) {
            // No footer is shown while loading, unlike SmartRefreshLayout.
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private boolean isAtEnd() {
        View scrolling = scrollingChild(this);
        return scrolling != null && !scrolling.canScrollVertically(1);
    }

    private static View scrollingChild(View view) {
        if (view instanceof AbsListView || view instanceof RecyclerView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = scrollingChild(((ViewGroup) view).getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
