// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a footer the layout shows
// below its content while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** The view the layout adds at its bottom. */
    View getView();

    /** Shows the loading state, or the finished state when loading is false. */
    void setLoading(boolean loading);

    /** How long (ms) the finished state stays visible before the footer is hidden. */
    int getFinishDuration();
}
