// Stand-in for SwipeBackLayout 1.x (not served by Maven Central): wraps an activity's content;
// when the gesture is enabled, a drag that starts within the edge size of a tracked edge moves the
// content along and closes the activity once it passes a third of the width.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private final int touchSlop;
    private boolean enableGesture = true;
    private int edgeSize;
    private int trackingEdges = EDGE_LEFT;
    private Activity activity;
    private float downX;
    private boolean tracking;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Width in pixels of the strip along the edge where a swipe may start. */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    /** Which edges start a swipe (EDGE_LEFT). */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
    }

    /** Moves the activity's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null) {
            return;
        }
        decor.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || (trackingEdges & EDGE_LEFT) == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                tracking = downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && ev.getX() - downX > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!dragging || content == null) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - downX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (dx > getWidth() / 3f && activity != null) {
                    content.setTranslationX(getWidth());
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                } else {
                    content.setTranslationX(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                content.setTranslationX(0);
                return true;
        }
        return true;
    }
}
