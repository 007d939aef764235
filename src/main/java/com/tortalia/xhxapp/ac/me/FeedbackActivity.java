/*
 * Shows a feedback form with three radio options, a content box and a submit button added to the
 * title bar. Picking an option moves the red selected icon onto that button, puts grey icons on
 * the other two and stores the option's label in feedType. Tapping submit passes a fast-click
 * check and then runs feedBack. feedBack rejects blank content with a toast. Otherwise it posts
 * the content through the user web service on an IO thread and handles the reply on the main
 * thread.
 */
package com.tortalia.xhxapp.ac.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.AddFeedbackRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class FeedbackActivity extends BaseActivity {

    /**
     * Starts this screen from any context with a plain explicit intent.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.radio_btn_1)
    RadioButton radio_btn_1;

    @BindView(R.id.radio_btn_2)
    RadioButton radio_btn_2;

    @BindView(R.id.radio_btn_3)
    RadioButton radio_btn_3;

    @BindView(R.id.et_content)
    EditText et_content;

    // 反馈类型 1=咨询 2=建议 3=其他
    private String feedType = "咨询";

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_feedback);

        // The icons are changed by hand on every check change, so the selected look comes from the
        // compound drawables rather than the radio state alone.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 设计radiobutton 各种样式
                Drawable drawable_choose = getResources().getDrawable(R.mipmap.icon_redselection);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icons would have zero size and not show.
                drawable_choose.setBounds(0, 0, drawable_choose.getMinimumWidth(), drawable_choose.getMinimumHeight());
                Drawable drawable_normal = getResources().getDrawable(R.mipmap.icon_grey_unselected);
                drawable_normal.setBounds(0, 0, drawable_normal.getMinimumWidth(), drawable_normal.getMinimumHeight());
                // Only the three known button ids are handled; any other id leaves the icons and
                // feedType unchanged.
                switch (i) {
                    case R.id.radio_btn_1:
                        radio_btn_1.setCompoundDrawables(drawable_choose, null, null, null);
                        radio_btn_2.setCompoundDrawables(drawable_normal, null, null, null);
                        radio_btn_3.setCompoundDrawables(drawable_normal, null, null, null);
                        feedType = "咨询";
                        break;

                    case R.id.radio_btn_2:
                        radio_btn_1.setCompoundDrawables(drawable_normal, null, null, null);
                        radio_btn_2.setCompoundDrawables(drawable_choose, null, null, null);
                        radio_btn_3.setCompoundDrawables(drawable_normal, null, null, null);
                        feedType = "建议";
                        break;

                    case R.id.radio_btn_3:
                        radio_btn_1.setCompoundDrawables(drawable_normal, null, null, null);
                        radio_btn_2.setCompoundDrawables(drawable_normal, null, null, null);
                        radio_btn_3.setCompoundDrawables(drawable_choose, null, null, null);
                        feedType = "其他";
                        break;
                }
            }
        });
    }

    /**
     * Sets the title and adds a centered "提交" text view, 56 by 48 dp converted to pixels, to the
     * right-hand layout of the title bar.
     */
    @Override
    protected boolean showTitleBar() {
        // 修改标题
        xqtitle_textview.setText("意见反馈");

        // 右边设置
        TextView su = new TextView(this);
        su.setText("提交");
        su.setTextSize(15);
        su.setGravity(Gravity.CENTER);
        su.setTextColor(getResources().getColorStateList(R.color.black));
        su.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewTools.dip2px(xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(su, layoutParams);

        su.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the fast-click check returns false the tap is dropped, so rapid taps do not
                // send the same feedback twice.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                // 提交
                feedBack();
            }
        });

        // The visibility of the title bar is still decided by the base class; this override only
        // fills it in.
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        // The base result is ignored, so swipe-back is always on for this screen.
        super.enableSwipeBack();
        return true;
    }

    /**
     * 意见反馈
     */
    @SuppressLint("CheckResult")
    public void feedBack() {
        // Only the content text is read here; the email and phone fields and feedType are not part
        // of the request.
        String e = et_content.getText().toString();
        // isBlank is true for null, empty or whitespace-only text, e.g. "   " gets the prompt and
        // no request is sent.
        if (StringUtils.isBlank(e)) {
            ToastUtils.show(FeedbackActivity.this, "请输入你的意见或建议");
            return;
        }

        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .addFeedback(new AddFeedbackRequest(e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // On success the server's message is shown and the screen closes. On
                        // failure only the message is shown and the form stays open, so the user
                        // can submit again.
                        if (respBase.isSuccess()) {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                            finish();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }
                });


    }
}
