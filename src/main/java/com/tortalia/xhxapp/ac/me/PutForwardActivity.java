/*
 * Lets the user withdraw their balance to a bank card. On create it loads the default card and
 * balance into vo and fills the views from it; a card chosen elsewhere arrives over RxBus,
 * replaces the card and refills the views. Submitting runs a chain of requests: the server first
 * checks the amount against the card, then a dialog asks for the pay password, and the withdrawal
 * is sent with the id that the check returned. On success the success screen opens and this one
 * finishes. A check reply with code 4000 instead fetches a signing page URL and opens it.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.vo.DefaultCardVo;
import com.tortalia.xhxapp.vo.PutDefaultCardVo;
import com.garnovan.jltools.dialog.ContentDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

public class PutForwardActivity extends BaseActivity {


    @BindView(R.id.im_cardIcon)
    ImageView im_cardIcon;
    @BindView(R.id.tv_cardName)
    TextView tv_cardName;
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;
    @BindView(R.id.tv_max_money)
    TextView tv_max_money;
    @BindView(R.id.et_moeny)
    EditText et_moeny;
    @BindView(R.id.tv_one_money)
    TextView tv_one_money;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    /**
     * Stays null until the default-card request succeeds, and the choose-card, full-amount and
     * submit actions do nothing until then.
     */
    PutDefaultCardVo vo;
    private Observable<DefaultCardVo> DefaultCardVoVoObservable;
    /**
     * Set only when the password is confirmed, so the success screen shows the amount that was
     * actually submitted.
     */
    private String checkedMoeny;


    public static void startthis(Context context) {
        Intent intent = new Intent(context, PutForwardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_putforward);
        defualtWithDrawCard();
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        // Swipe-back is always on, whatever the base class returns.
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("提现");
        // Adds a 66 by 48 dp text button to the right side of the title bar that opens the money
        // record screen with argument 0; FastClickUtils drops taps that come too close together.
        TextView tv = new TextView(PutForwardActivity.this);
        tv.setText("提现记录");
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColorStateList(R.color.black));
        tv.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 66), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(tv, layoutParams);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                MoneyRecordActivity.startthis(getActivity(), 0);
            }
        });
        return super.showTitleBar();
    }

    @OnClick({R.id.linear_selectorBank, R.id.btn_pt_putForward, R.id.tv_allput})
    public void OnClick(View view) {
        // This fast-click check applies to all three bound views, on top of the debouncing done by
        // the binding class.
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.linear_selectorBank:
                if (vo == null) return;
                SelectBankCradActivity.startthis(getActivity());
                break;
            case R.id.tv_allput:
                if (vo == null) return;
                // Fills the amount box with the whole balance as formatted by DoubleUtlis.m2 and
                // moves the cursor to the end of that text.
                String s = DoubleUtlis.m2(vo.getBanlance());
                et_moeny.setText(s);
                et_moeny.setSelection(s.length());
                break;
            case R.id.btn_pt_putForward:
                if (vo == null || vo.getDefaultCard() == null) {
                    ToastUtils.show(getActivity(), "请选择银行卡");
                    return;
                }
                Long cardId = vo.getDefaultCard().getId();
                final String moeny = et_moeny.getText().toString();
                if (StringUtils.isBlank(moeny)) {
                    ToastUtils.show(getActivity(), "请输入金额");
                    return;
                }
                // Text that is not a number is rejected first, then zero or negative amounts.
                double amount;
                try {
                    amount = Double.valueOf(moeny);
                } catch (NumberFormatException ex) {
                    ToastUtils.show(getActivity(), "请输入金额");
                    return;
                }
                if (amount <= 0) {
                    ToastUtils.show(getActivity(), "提现金额必须大于0");
                    return;
                }
                // The amount is sent exactly as typed, not as the parsed double, so "10.50" goes
                // out unchanged.
                checkWithDrawMoney(cardId, moeny);
                break;
        }
    }

    /**
     * 获取默认提现银行卡
     */
    private void defualtWithDrawCard() {
        // On success the reply is parsed into vo and shown. On failure only the server message is
        // toasted and vo stays null. The start and finish callbacks are left empty.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).defualtWithDrawCard().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqStart(Disposable d) {

            }

            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    vo = Json.str2Obj(respBase.getData(), PutDefaultCardVo.class);
                    fildata();
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }

            @Override
            public void onNetReqFinshed(boolean success, Throwable throwable, RespBase respBase) {

            }
        });
    }

    /**
     * 提现验证，通过后输入支付密码
     *
     * @param cardId
     * @param moeny
     */
    public void checkWithDrawMoney(final Long cardId, final String moeny) {
        // A successful check returns a withdrawal id in its data, which the password dialog passes
        // on to withDrawMoney.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).checkWithDrawMoney(cardId, moeny).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {

            @Override
            public void onNetReqResult(final RespBase respBase) {
                if (respBase.isSuccess()) {
                    new ContentDialog(xqBaseActivity) {

                        @Override
                        public int contentLayoutId() {
                            return R.layout.dialog_putpaypwd;
                        }

                        @Override
                        public void setViewData(final Dialog dialog, final View view) {
                            final EditText et_pwd = (EditText) view.findViewById(R.id.et_pwd);
                            TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
                            Button btnPay = (Button) view.findViewById(R.id.btn_pay);
                            // The dialog repeats the typed amount so the user can confirm it
                            // before entering the password.
                            tvMoney.setText("提现金额" + moeny + "元");
                            btnPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String pwd = et_pwd.getText().toString();
                                    if (StringUtils.isBlank(pwd)) {
                                        ToastUtils.show(getActivity(), "请输入支付密码");
                                        return;
                                    }
                                    // The keyboard is hidden before the dialog is dismissed so it
                                    // does not stay open over the form.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm.isActive()) {
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    dialog.dismiss();
                                    checkedMoeny = moeny;
                                    withDrawMoney(respBase.getData(), pwd);
                                }
                            });
                        }
                    }.builder().show(null);
                } else {
                    // A 4000 reply skips the toast here because onNetReqFinshed shows that message
                    // when it starts the signing flow.
                    if (respBase.getCode() != 4000) {//忽略
                        ToastUtils.show(getActivity(), respBase.getMsg());
                    }
                }

            }

            @Override
            public void onNetReqFinshed(boolean success, Throwable e, RespBase respBase) {
                // The base class keeps its default finish handling. respBase is checked for null
                // before its code is read.
                super.onNetReqFinshed(success, e, respBase);
                if (respBase != null && respBase.getCode() == 4000) {//4000 需要签约
                    signConcatcUrl(cardId);
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }
        });
    }

    /**
     * 提现：
     *
     * @param withDrawUid
     * @param payPwd
     */
    public void withDrawMoney(String withDrawUid, final String payPwd) {
        // The service receives the password first and the id second, the reverse of this method's
        // parameters.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).withDrawMoney(payPwd, withDrawUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    // The success screen gets the amount that was checked and confirmed.
                    PutForwardSuccessActivity.startthis(getActivity(), respBase.getMsg(), checkedMoeny);
                    // Finishing means that going back from the success screen does not return to
                    // the filled-in form.
                    finish();
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }
        });
    }

    /**
     * 签约（绑定信息）URL的获取：
     *
     * @param cardId
     */
    public void signConcatcUrl(final Long cardId) {
        JlHttpUtils.getInterface(WebApiXhxUserService.class).signContactNoUrlUserCard(cardId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    // The reply data is a page URL, which is opened in LoadUrlActivity.
                    LoadUrlActivity.startthis(getActivity(), respBase.getData());
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }
        });
    }

    /**
     * Fills the card block, maximum amount and tips from vo, which must already be loaded. With no
     * default card it shows a choose-card icon and prompt and hides the card number.
     */
    public void fildata() {
        if (vo.getDefaultCard() == null) {
            im_cardIcon.setImageResource(R.mipmap.icon_choice_card);
            tv_cardName.setText("选择银行卡");
            tv_cardNo.setVisibility(View.GONE);
        } else {
            // The card icon path from the server is appended to a fixed image host prefix.
            ImageDisplay.displayImage("http://oss.example/" + vo.getDefaultCard().getBankIcon(), im_cardIcon);
            tv_cardName.setText(vo.getDefaultCard().getBankName());
            // Strips asterisks and spaces from the masked card number so only the shown digits
            // remain; for example, "**** **** 1234" becomes "1234".
            tv_cardNo.setText("尾号" + vo.getDefaultCard().getCardNoStr().replace("*", "").replace(" ", "") + " 储蓄卡");
            tv_cardNo.setVisibility(View.VISIBLE);
        }
        tv_max_money.setText("最大可提现金额 " + DoubleUtlis.m2(vo.getBanlance()) + "元");
        tv_one_money.setText(vo.getSimpleTip());
        tv_prompt.setText(vo.getTextTip());
    }

    @Override
    protected void registObservable() {
        super.registObservable();
        // Card events are handled on the main thread. A non-null card replaces vo's default card
        // and refills the views, so vo must already be loaded when an event arrives.
        DefaultCardVoVoObservable = RxBus.get().register(DefaultCardVo.class);
        DefaultCardVoVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DefaultCardVo>() {
            @Override
            public void accept(DefaultCardVo defaultCardVo) throws Exception {
                if (defaultCardVo != null) {
                    vo.setDefaultCard(defaultCardVo);
                    fildata();
                }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregisters the same observable that registObservable stored, so registration must have
        // happened first.
        RxBus.get().unregister(DefaultCardVo.class, DefaultCardVoVoObservable);
    }
}
