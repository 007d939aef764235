// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the classic header, a
// spinner with "refreshing" text and the time of the last refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.ClassicsBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends ClassicsBase implements RefreshHeader {
    private final TextView time;

    public ClassicsHeader(Context context) {
        super(context);
        // The time line sits under the title: move the title into a vertical column.
        removeView(title);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(title);
        time = new TextView(context);
        time.setTextColor(title.getCurrentTextColor());
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        column.addView(time);
        addView(column);
        show(false, "", "下拉可以刷新");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        show(refreshing, "正在刷新...", "刷新完成");
        if (!refreshing) {
            time.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
    }

    @Override
    public void setAccentColor(int color) {
        super.setAccentColor(color);
        time.setTextColor(color);
    }

    /** Time line text size in sp. */
    public void setTextSizeTime(float size) {
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
