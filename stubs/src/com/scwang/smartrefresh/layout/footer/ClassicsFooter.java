// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the classic footer, a
// spinner with "loading" text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsBase;

public class ClassicsFooter extends ClassicsBase implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        show(false, "", "上拉加载更多");
    }

    @Override
    public void setLoading(boolean loading) {
        show(loading, "正在加载...", "加载完成");
    }
}
