/*
 * Lets the user edit one text value on a screen opened for a result. startthis passes the title,
 * hint, input height and result code as extras. onCreate applies the hint and height, and
 * showTitleBar adds a Save button to the title bar. Save rejects blank text and, for two specific
 * titles, text over a length limit. Otherwise it returns the text under "data" with acType as the
 * result code.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;

import org.apache.commons.lang3.StringUtils;

public class EditActivity extends BaseActivity {


    /**
     * Always starts with request code 200. The width argument becomes the input's height in dp,
     * not its width.
     */
    public static void startthis(Activity activity, String
            title, String hint, Integer width, Integer acType) {
        Intent it = new Intent(activity, EditActivity.class);
        it.putExtra("title", title);
        it.putExtra("hint", hint);
        it.putExtra("width", width);
        it.putExtra("acType", acType);
        activity.startActivityForResult(it, 200);
    }

    @BindView(R.id.edit)
    EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit);
        fildata();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText(getIntent().getStringExtra("title"));
        TextView tv = new TextView(this);
        tv.setText("保存");
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColorStateList(R.color.d_72836));
        tv.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams layoutparams = new
                RelativeLayout
                .LayoutParams(ViewTools.dip2px
                        (xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(tv, layoutparams);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap when preventFastClick reports it as too soon after the previous
                // one.
                if (!FastClickUtils.preventFastClick())
                    return;
                String s = edit.getText().toString();
                if (StringUtils.isBlank(s)) {
                    ToastUtils.show(getActivity(), "不能为空哟~");
                    return;
                }
                // Length limits are chosen by an exact title match: the nickname title allows at
                // most 7 characters and the signature title at most 50. Any other title has only
                // the blank check.
                if (getIntent().getStringExtra("title")
                        .equals("昵称")) {
                    if (s.length() > 7) {
                        ToastUtils.show(getActivity(), "昵称不能大于七个字~");
                        return;
                    }
                }
                if (getIntent().getStringExtra("title")
                        .equals("个性签名")) {
                    if (s.length() > 50) {
                        ToastUtils.show(getActivity(), "个性签名不能大于50个字~");
                        return;
                    }
                }
                Intent it = new Intent();
                it.putExtra("data", s);
                // The caller's acType becomes the result code, or 100 if missing. For example,
                // acType 5 returns resultCode 5 with the text in "data".
                setResult(getIntent()
                        .getIntExtra
                                ("acType", 100), it);
                finish();
            }
        });
        return super.showTitleBar();
    }

    public void fildata() {
        edit.setHint(getIntent().getStringExtra("hint"));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) edit
                .getLayoutParams();
        // The "width" extra, default 50, sets the height in dp; for example, 50 is converted to
        // pixels by dip2px. The cast assumes the EditText's parent is a LinearLayout.
        layoutParams.height = ViewTools.dip2px(xqBaseActivity,
                getIntent().getIntExtra("width", 50));
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        edit
                .setLayoutParams(layoutParams);

    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
