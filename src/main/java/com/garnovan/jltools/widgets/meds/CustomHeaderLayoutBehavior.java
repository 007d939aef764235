/*
 * Lets a view in a CoordinatorLayout sit below a CustomHeaderLayout sibling and shrink that header
 * as the view scrolls. layoutDependsOn finds the header and keeps it, its listener face and its
 * first child. Measuring gives the scrolling view the parent's height minus the header's collapsed
 * height, and layout shifts the view down by the header's height. On each vertical nested
 * pre-scroll, the first child's layout height moves toward its minimum when scrolling up and
 * toward its full height when scrolling down. The scroll used for this is marked consumed, and
 * each change is reported to the header; the full and minimum heights are captured once, on the
 * first nested scroll start.
 */
package com.garnovan.jltools.widgets.meds;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garnovan.jltools.tools.ViewTools;

/**
 *  列表滚动 Header 收缩的单元
 */

public class CustomHeaderLayoutBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * This field and customHeaderLayout below hold the same header view, captured in
     * layoutDependsOn.
     */
    private CircleHeaderLayoutParentTopListner sircleHeaderLayoutParentTop;

    private CustomHeaderLayout customHeaderLayout;

    /**
     * The header's first child, whose layout height the scroll handling changes; it must be a
     * RelativeLayout, or the cast in layoutDependsOn throws.
     */
    private RelativeLayout header_true_layout;

    /**
     * -1 means not yet captured; both values are read from header_true_layout on the first
     * onStartNestedScroll.
     */
    private int fullHeight = -1;
    private int miniHeght = -1;
    public CustomHeaderLayoutBehavior() {
        super();
    }

    public CustomHeaderLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    interface  CircleHeaderLayoutParentTopListner{

        void onHeaderSizeChange(int fullHeight,int minHeight,int currentHeight,int reduceHeight);

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof CustomHeaderLayout) {
            sircleHeaderLayoutParentTop = (CircleHeaderLayoutParentTopListner) dependency;
            customHeaderLayout = (CustomHeaderLayout) dependency;
            header_true_layout = (RelativeLayout) customHeaderLayout.getChildAt(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // The child fills the parent height minus the header's collapsed height, so it still
        // reaches the bottom when the header is fully collapsed. Example: a 1920 px parent, a 150
        // px minimum header and, on API 23 or later, a 60 px status bar give an exact height of
        // 1710.
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)-queryCustomHeaderLayoutMinHeight(parent);
        int height = View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY);
        child.measure(parentWidthMeasureSpec, height);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // After normal layout, the child is pushed down by the header's current height so it
        // starts just below it.
        child.offsetTopAndBottom(queryCustomHeaderLayoutHeight(parent));
        return true;
    }


    /**
     * Returns the height of the first CustomHeaderLayout child, or 0 if there is none.
     */
    private int queryCustomHeaderLayoutHeight(CoordinatorLayout parent){
        int count = parent.getChildCount();
        int topHeght = 0;
        for (int i=0;i<count;i++){
            if (parent.getChildAt(i) instanceof CustomHeaderLayout){
                topHeght = parent.getChildAt(i).getHeight();
                break;
            }
        }
        return topHeght;
    }

    /**
     * On API 23 (M) and later, the status bar height is added to the header's minimum height,
     * counting the status bar as part of the area above the content; returns 0 when there is no
     * header.
     */
    private int queryCustomHeaderLayoutMinHeight(CoordinatorLayout parent){
        int count = parent.getChildCount();
        int topHeght = 0;
        for (int i=0;i<count;i++){
            if (parent.getChildAt(i) instanceof CustomHeaderLayout){
                //标题栏占上面
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    topHeght = parent.getChildAt(i).getMinimumHeight()+ ViewTools.getStatusBarHeight(parent.getContext());
                }else {
                    topHeght = parent.getChildAt(i).getMinimumHeight();
                }
                break;
            }
        }
        return topHeght;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {

        //确保上下滚动
        //得到header真实的高度
        //直接获取高度得到得不是所想要的高度需要通过udateView来更新高度
        if (fullHeight == -1 || miniHeght == -1){
            // The real height is read once and then written back as an explicit layout height, so
            // later changes in onNestedPreScroll adjust a fixed pixel value rather than a size
            // derived from content.
            fullHeight = header_true_layout.getHeight();
            miniHeght = header_true_layout.getMinimumHeight();
            ViewGroup.LayoutParams layoutParams = header_true_layout.getLayoutParams();
            layoutParams.height = fullHeight;
            header_true_layout.setLayoutParams(layoutParams);
        }
        // Accepts only vertical scrolls whose target is itself the coordinator's direct child.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                && directTargetChild == target;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // dy is the pending vertical scroll; whatever part of it goes into resizing the header is
        // reported in consumed[1], so the scrolling view does not also move by it.
        int nowHeight = header_true_layout.getHeight();
        ViewGroup.LayoutParams layoutParams = header_true_layout.getLayoutParams();
        if (dy>0){
            //如果大于0表示向上，表示应该缩小
            if (nowHeight>miniHeght){
                //能够折叠显示
                int nextHeight = nowHeight-dy;
                // Clamps at the minimum. Example: height 300, minimum 100, dy 50 gives 250 and
                // consumes all 50; dy 250 would give 50, so the height is set to 100 and only 200
                // is consumed.
                if (nextHeight<miniHeght){
                    int realDxNeedScroll = nowHeight - miniHeght;
                    layoutParams.height = miniHeght;
                    consumed[1] = realDxNeedScroll;
                    if (sircleHeaderLayoutParentTop !=null){
                        sircleHeaderLayoutParentTop.onHeaderSizeChange(fullHeight,miniHeght,miniHeght,realDxNeedScroll);
                    }
                }else {
                    layoutParams.height = nextHeight;
                    consumed[1] = dy;
                    if (sircleHeaderLayoutParentTop !=null){
                        sircleHeaderLayoutParentTop.onHeaderSizeChange(fullHeight,miniHeght,nextHeight,dy);
                    }
                }
                // The new height takes effect only once the params are set back on the view.
                header_true_layout.setLayoutParams(layoutParams);
            }

        }else {
            //<0向下，应该展开
            if (nowHeight<fullHeight){
                // A dy of zero also lands here; subtracting a negative dy grows the height.
                // Example: height 150, full 300, dy -100 gives 250; dy -200 would give 350, so the
                // height is capped at 300.
                int nextHeight = nowHeight-dy;
                if (nextHeight>=fullHeight){
                    int realDxNeedScroll = fullHeight -nowHeight;
                    layoutParams.height = fullHeight;
                    consumed[1] = realDxNeedScroll;
                    if (sircleHeaderLayoutParentTop !=null){
                        sircleHeaderLayoutParentTop.onHeaderSizeChange(fullHeight,miniHeght,fullHeight,realDxNeedScroll);
                    }
                }else {
                    layoutParams.height = nextHeight;
                    // In this unclamped case the listener's reduceHeight is dy itself, so it is
                    // negative while expanding.
                    consumed[1] = dy;

                    if (sircleHeaderLayoutParentTop !=null){
                        sircleHeaderLayoutParentTop.onHeaderSizeChange(fullHeight,miniHeght,nextHeight,dy);
                    }
                }
                header_true_layout.setLayoutParams(layoutParams);
            }
        }
    }
}
