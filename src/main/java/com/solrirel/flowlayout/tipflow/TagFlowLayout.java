/*
 * Builds one checkable wrapper per adapter item and tracks which positions are selected.
 * setAdapter removes all old views and the old selection, then wraps each item view so that a tap
 * first runs toggle and then notifies the click listener. toggle flips the wrapper's checked
 * state, enforces the selection cap and passes the select listener a copy of the selected
 * positions. The wrapper merges its checked state into its drawable state, and the item view
 * mirrors it through duplicate-parent-state.
 */
package com.solrirel.flowlayout.tipflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout of tags from a TagAdapter. A tap reports the tag to OnTagClickListener and toggles
 * its selection, at most maxSelectCount tags at once (-1: no limit, 0: none); a selected tag shows
 * the checked state (RadiusLayout's select colour). Selection changes go to OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    /**
     * Only values of zero or more act as a cap in toggle, so -1 and any other negative value mean
     * no limit.
     */
    private int maxSelectCount = -1;
    /**
     * Positions in adapter order; the set is cleared on each setAdapter so that old positions
     * never carry over to a new adapter.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        removeAllViews();
        selectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView wrapper = new TagView(getContext());
            // Lets the item view take the checked state from its wrapper, so a state-list
            // background on the item can show the selection.
            tagView.setDuplicateParentStateEnabled(true);
            // The wrapper is the child the flow layout actually places, so it takes on the item's
            // layout params.
            if (tagView.getLayoutParams() != null) {
                wrapper.setLayoutParams(tagView.getLayoutParams());
            }
            wrapper.addView(tagView);
            // Final copy of the loop index for use inside the click listener.
            final int position = i;
            wrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the click listener runs, and the listener's
                    // boolean result is ignored.
                    toggle(wrapper, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(wrapper, position, TagFlowLayout.this);
                    }
                }
            });
            addView(wrapper);
        }
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /**
     * Takes effect from the next tap; tags already selected beyond a lowered cap stay selected,
     * because toggle only blocks new selections.
     */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private void toggle(TagView view, int position) {
        if (view.isChecked()) {
            view.setChecked(false);
            selectedPositions.remove(position);
        } else {
            // Cap reached: the tap is dropped and no select callback fires. With a cap of 2 and
            // two tags selected, tapping a third does nothing; with a cap of 0, nothing can be
            // selected.
            if (maxSelectCount >= 0 && selectedPositions.size() >= maxSelectCount) {
                return;
            }
            view.setChecked(true);
            selectedPositions.add(position);
        }
        if (onSelectListener != null) {
            // Sends a copy so the listener can keep or change the set without touching the
            // layout's own selection.
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /** Holder of one tag view that carries the checked state down to it. */
    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // Reserves one extra slot so that state_checked can be merged into the array without
            // overflowing it.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Refreshes the drawables only when the value actually changes.
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
