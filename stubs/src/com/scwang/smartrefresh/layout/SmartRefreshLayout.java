// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a FrameLayout that holds its
// content, shows the default header/footer, calls the refresh listener on autoRefresh() or a pull
// down at the top, calls the load-more listener on a pull up at the bottom, and keeps the
// refreshing/loading/enabled state that finishRefresh/finishLoadMore/setEnable* change.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while a pull down is being dragged, -1 for a pull up, 0 otherwise. */
    private int dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
    }

    /** Builds header and footer with the default creators and adds them over the content. */
    private void ensureHeaderAndFooter() {
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            View view = header.getView();
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            View view = footer.getView();
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** The first child that is neither header nor footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * Starts a refresh: shows the header and calls onRefresh on the next pass of the main loop, so a
     * listener set right after this call still gets it. Returns false while a refresh or load-more
     * is already running.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        ensureHeaderAndFooter();
        refreshing = true;
        header.getView().setVisibility(VISIBLE);
        header.setRefreshing(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && listener != null) {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    private boolean startLoadMore() {
        if (refreshing || loading || !enableLoadMore) {
            return false;
        }
        ensureHeaderAndFooter();
        loading = true;
        footer.getView().setVisibility(VISIBLE);
        footer.setLoading(true);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    /** Ends the refresh: the header shows its finished text for its finish duration, then hides. */
    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setRefreshing(false);
            final View view = header.getView();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing) {
                        view.setVisibility(GONE);
                    }
                }
            }, header.getFinishDuration());
        }
    }

    /** Ends the load-more: the footer shows its finished text for its finish duration, then hides. */
    public void finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setLoading(false);
            final View view = footer.getView();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loading) {
                        view.setVisibility(GONE);
                    }
                }
            }, footer.getFinishDuration());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                updateDragging(ev);
                break;
        }
        return dragging != 0 || super.onInterceptTouchEvent(ev);
    }

    /** Notes a pull down at the top (1) or a pull up at the bottom (-1) of the content. */
    private void updateDragging(MotionEvent ev) {
        if (dragging != 0 || refreshing || loading) {
            return;
        }
        float dy = ev.getY() - downY;
        View content = getContent();
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            dragging = 1;
        } else if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            dragging = -1;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                updateDragging(ev);
                return true;
            case MotionEvent.ACTION_UP:
                // A pull further than a fifth of the height (at least 3 slops) triggers.
                float dy = ev.getY() - downY;
                float needed = Math.max(touchSlop * 3, getHeight() / 5f);
                int direction = dragging;
                dragging = 0;
                if (direction > 0 && dy >= needed) {
                    autoRefresh();
                } else if (direction < 0 && -dy >= needed) {
                    startLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
