// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a header the layout shows
// above its content while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view the layout adds at its top. */
    View getView();

    /** Shows the refreshing state, or the finished state when refreshing is false. */
    void setRefreshing(boolean refreshing);

    /** How long (ms) the finished state stays visible before the header is hidden. */
    int getFinishDuration();
}
