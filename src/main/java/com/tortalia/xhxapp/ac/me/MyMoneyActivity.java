/*
 * Shows the user's wallet: after setting the layout, onCreate calls wallet(), which fetches the
 * wallet on an IO thread and writes the balance and lifetime income into the two bound text views
 * on the main thread. The title bar gets a right-hand text button that opens
 * PipelineRecordActivity, and the two record links go through onClick.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.MyWalletRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyMoneyActivity  extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_history)
    TextView tv_history;
    /**
     * Launches the screen with a plain Intent and no extras, so callers pass nothing but a
     * Context.
     */
    public static void startthis(Context context) {
        Intent intent = new Intent(context, MyMoneyActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("我的钱包");
        // The right-hand button is built in code at 56 by 48 dp, converted to pixels by
        // ViewTools.dip2px, and added to the base title bar's right layout before the base method
        // runs.
        TextView textView = new TextView(this);
        textView.setText("流水记录");
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColorStateList(R.color.ff_333333));
        textView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams xqtitle_right_params = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity,48));
        xqtitle_right_layout.addView(textView, xqtitle_right_params);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks for which preventFastClick returns false are dropped, so rapid taps open
                // the record screen only once.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                PipelineRecordActivity.startthis(getActivity());
            }
        });
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_money);
        // The request starts only after the layout is set, so the bound views exist when the
        // result handler writes to them.
        wallet();
    }
    @OnClick({R.id.tv_incomeRecord,R.id.tv_expenditureRecord})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_incomeRecord:
                ExpenditureRecordActivity.startthis(getActivity());
                break;
            case R.id.tv_expenditureRecord:
                IncomeRecordActivity.startthis(getActivity());
                break;
        }
    }
    public void wallet() {
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .wallet("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable subscribe) { }
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // On failure a toast shows the server message and both views keep their
                        // layout text.
                        if (respBase.isSuccess()) {
                            MyWalletRequest request = Json.str2Obj(respBase.getData(),MyWalletRequest.class);
                            // Amounts arrive in hundredths and are divided by 100.0 before
                            // DoubleUtlis.m2 formats them; a balance of 12345 becomes 123.45.
                            tv_money.setText(DoubleUtlis.m2(request.getBalance().doubleValue()/100.0));
                            tv_history.setText("历史累计获得 " + DoubleUtlis.m2(request.getTotalIncome().doubleValue()/100.0) + " 元");
                        } else {
                            ToastUtils.show(getActivity(),respBase.getMsg());
                        }
                    }
                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase respBase) { }
                });
    }
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

}
