/*
 * A custom wheel picker view that draws the adapter's rows centred around currentItem and turns
 * vertical drags into one-row steps. Dragging adds to scrollOffset; each time it passes half a
 * row, currentItem moves by one and the offset is reduced by a full row, so rows slide smoothly
 * and then snap. A short tap above or below the middle band steps by one. Every change goes
 * through setCurrentItem, which clamps the index to the adapter's range and notifies the
 * listeners. When the touch is released, scrollOffset returns to zero.
 */
package com.garnovan.pikerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows the adapter's rows around the current one, which sits in the middle between
 * two lines with the optional label after it. Dragging up or down moves the current row one step
 * per row height, and each move is reported to the changing listeners.
 */
public class PikerView extends View {

    /**
     * The measured height fits five rows, and onDraw draws one more row on each side so edge rows
     * show while dragging.
     */
    private static final int VISIBLE_ITEMS = 5;

    private PikerViewAdapter adapter;
    private int currentItem;
    private String label;
    private float valueTextSize;
    private float labelTextSize;
    /**
     * This is the pixel drag not yet turned into a row step. Between steps it stays within about
     * half a row, but at either end of the list it can grow because no step is possible there.
     */
    private float scrollOffset;
    private float lastY;
    /**
     * The y position where the touch went down, kept so ACTION_UP can tell a tap from a drag.
     */
    private float downY;

    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PikerViewOnChangedListener> changingListeners = new ArrayList<>();

    public PikerView(Context context) {
        this(context, null);
    }

    public PikerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PikerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default size is 16sp converted to pixels; the label starts at the same size.
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        labelTextSize = valueTextSize;
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#333333"));
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(2);
    }

    public void setAdapter(PikerViewAdapter adapter) {
        this.adapter = adapter;
        // Clamping keeps the current row within the new adapter's range; with an empty or null
        // adapter it becomes 0.
        currentItem = clamp(currentItem);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }


    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the row at index (clamped to the adapter's range); listeners hear of a change. */
    public void setCurrentItem(int index) {
        int newItem = clamp(index);
        if (newItem != currentItem) {
            int old = currentItem;
            currentItem = newItem;
            // Listeners run over a copy of the list, so one that adds a listener during the
            // callback does not break the loop.
            for (PikerViewOnChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, newItem);
            }
        }
        // The view is redrawn even when the index did not change, because scrollOffset may have
        // changed.
        invalidate();
    }

    public void addChangingListener(PikerViewOnChangedListener listener) {
        changingListeners.add(listener);
    }

    /** Text size of the rows, in px. */
    public void setValueTextSize(int size) {
        // Row height comes from the text size, so the view needs a new layout and not just a
        // redraw.
        valueTextSize = size;
        requestLayout();
        invalidate();
    }

    /** Text size of the label, in px. */
    public void setLabelTextSize(int size) {
        // The label size does not affect the measured height, so a redraw is enough.
        labelTextSize = size;
        invalidate();
    }

    /** Text drawn after the current row, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Redraws after the adapter's data changed, keeping the current row in range. */
    public void updateView() {
        currentItem = clamp(currentItem);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * For example, with 10 rows an index of 12 becomes 9 and an index of -3 becomes 0.
     */
    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private float itemHeight() {
        // Each row is twice the text height. For example, 16sp at a density of 2 gives 32px text,
        // 64px rows, and a 320px wanted height before padding.
        return valueTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // These two lines sit half a row above and below the centre, which marks the middle row's
        // band.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = count();
        // half is 3, so rows from -3 to +3 around the current row are drawn, 7 in total.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Every row shifts by the same scrollOffset, which makes the whole column slide during
            // a drag.
            float y = centerY + i * itemHeight + scrollOffset;
            // distance goes from 0 at the centre to 1 at three rows away. The alpha then goes from
            // 255 down to 255*0.3, which is about 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            valuePaint.setTextSize(valueTextSize);
            valuePaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            valuePaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            // The baseline is moved by half of ascent plus descent, so the text's visual centre
            // falls on y.
            float baseline = y - (valuePaint.descent() + valuePaint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, valuePaint);
            if (i == 0 && label != null) {
                labelPaint.setTextSize(labelTextSize);
                // The label starts 8px past the right edge of the centred row text and shares its
                // baseline.
                canvas.drawText(label, centerX + valuePaint.measureText(text) / 2 + 8, baseline, labelPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows there is nothing to scroll, so the touch is left to other views.
        if (count() == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                downY = lastY;
                // This stops a parent, such as a scrolling container, from taking over the
                // vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // For example, with 64px rows, dragging down 40px makes the offset 40, which is
                // over 32. It then becomes -24 and currentItem goes back one, since an earlier row
                // slides into the middle.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // while loops are used because one fast move can cover several rows.
                while (scrollOffset > itemHeight / 2 && currentItem > 0) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset < -itemHeight / 2 && currentItem < count() - 1) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A move of less than a quarter of a row, such as 16px with 64px rows, counts as a
                // tap and not a drag.
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // A tap above or below the middle row moves one step that way.
                    float centerY = getHeight() / 2f;
                    if (event.getY() < centerY - itemHeight / 2) {
                        setCurrentItem(currentItem - 1);
                    } else if (event.getY() > centerY + itemHeight / 2) {
                        setCurrentItem(currentItem + 1);
                    }
                    performClick();
                }
                // The offset snaps back to zero so the current row settles exactly in the middle
                // band.
                scrollOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * onTouchEvent calls performClick on a tap, so click listeners and accessibility click events
     * still work with this custom touch handling.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
