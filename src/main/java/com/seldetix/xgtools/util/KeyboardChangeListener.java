/*
 * Watches a ScrollView's height on each global layout and reports height changes as keyboard show
 * and hide events. The first non-zero height is stored as the original. After that, any change
 * from the previous height calls the listener: a height back at the original is reported as
 * hidden, and any other height as shown, with the difference as the keyboard height. The
 * constructor registers the listener, and destroy removes it.
 */
package com.seldetix.xgtools.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * @des 监听键盘弹出隐藏
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "ListenerHandler";
    private int mOriginHeight;
    private int mPreHeight;
    private ScrollView scrollView;

    public interface KeyBoardListener {
        /**
         * call back
         *
         * @param isShow    键盘是否显示
         * @param keyboardHeight 高度
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private KeyBoardListener mKeyBoardListen;

    public void setKeyBoardListener(KeyBoardListener mKeyBoardListen) {
        this.mKeyBoardListen = mKeyBoardListen;
    }

    public KeyboardChangeListener(ScrollView scrollView) {
        this.scrollView = scrollView;
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int currHeight = scrollView.getHeight();
        // A height of 0 means no layout yet; skipping it keeps 0 from becoming the original
        // height.
        if (currHeight == 0) {
            Log.i(TAG, "currHeight is 0");
            return;
        }
        boolean hasChange = false;
        if (mPreHeight == 0) {
            mPreHeight = currHeight;
            mOriginHeight = currHeight;
        } else {
            if (mPreHeight != currHeight) {
                hasChange = true;
                mPreHeight = currHeight;
            } else {
                hasChange = false;
            }
        }

        if (hasChange) {
            boolean isShow = true;
            int keyboardHeight = 0;
            if (mOriginHeight == currHeight) {
                isShow = false;
            } else {
                // Example: original 1600 and current 900 report shown with a height of 700.
                keyboardHeight = mOriginHeight - currHeight;
            }
            if (null != mKeyBoardListen) {
                mKeyBoardListen.onKeyboardChange(isShow, keyboardHeight);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void destroy() {
        if (scrollView != null) {
            // Before API 16 nothing is removed and the listener stays registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }
}
