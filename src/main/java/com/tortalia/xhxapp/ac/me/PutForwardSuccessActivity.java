/*
 * Confirms a finished withdrawal. It reads the message and amount from the launch intent, shows
 * the message as it is and the amount in a sentence with the figure in red, and adds a title-bar
 * button that closes the screen.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;

/**
 * 提现成功
 */

public class PutForwardSuccessActivity extends BaseActivity {


    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_money)
    TextView tv_money;
    private String money;
    private String msg;

    /**
     * Takes the message first and the amount second, and stores both as string extras under "msg"
     * and "money".
     */
    public static void startthis(Context context, String msg,String money) {
        Intent intent = new Intent(context, PutForwardSuccessActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_putforward_success);
        // An extra that was not supplied comes back as null.
        money = getIntent().getStringExtra("money");
        msg = getIntent().getStringExtra("msg");
        tv_success.setText(msg);
        // Html.fromHtml renders the font tag so only the amount is red; for example, "100.00"
        // appears in red inside the sentence about when the money arrives.
        tv_money.setText(Html.fromHtml("提现金额 <font color='#E60012'>"+money+"</font>元，将在第二个工作日到账"));
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        // Swipe-back is always on, whatever the base class returns.
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("提现成功");
        TextView tv = new TextView(PutForwardSuccessActivity.this);
        tv.setText("完成");
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColorStateList(R.color.black));
        tv.setBackgroundResource(R.drawable.lt2gs);
        // Adds a 56 by 48 dp done button on the right of the title bar that calls finish;
        // FastClickUtils drops taps that come too close together.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(tv, layoutParams);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                finish();
            }
        });
        return super.showTitleBar();
    }
}
