/*
 * Checkout screen for paying a shop from a scanned code. It parses a shopId and an optional
 * workerId out of the launching intent, then loads the shop name, tips, totals and member cards
 * with payBill while the user types an order amount. Tapping the coupon field opens
 * SelectVoucherActivity, and its answer comes back through onActivityResult, which stores the
 * chosen voucher ids and shows the reduced amount. Any edit to the amount wipes that selection, so
 * a selection never outlives an amount change. The check button sends the shop, worker, voucher
 * ids and typed amount through scanWaitPay, and on success hands the reply to CheckPayActivity and
 * closes.
 */
package com.tortalia.xhxapp.ac.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.PayBillRequest;
import com.garnovan.jltools.requestvo.ScanWaitPayRequest;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.ValidByPriceVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPayService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.voucher.SelectVoucherActivity;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.CardBalanceVo;
import com.tortalia.xhxapp.vo.PayBillVo;
import com.tortalia.xhxapp.vo.ScanWaitPayVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 结账页面
 */
public class SettleAccountsActivity extends BaseActivity {

    /**
     * Starts this screen with the raw scanned code under the "strCode" extra; onCreate parses the
     * shop and worker ids out of it.
     */
    public static void startthis(Context context, String strCode){
        Intent intent = new Intent(context,SettleAccountsActivity.class);
        intent.putExtra("strCode",strCode);
        context.startActivity(intent);
    }


    @BindView(R.id.tv_shopName)                     TextView tv_shopName;           // 商铺名称
    @BindView(R.id.et_orderMoney)                   EditText et_orderMoney;         // 输入订单总价
    @BindView(R.id.tv_coupon)                       TextView tv_coupon;             // 优惠券
    @BindView(R.id.tv_payMoney)                     TextView tv_payMoney;           // 查询到的券后价格
    @BindView(R.id.tips_ll)                         LinearLayout tips_ll;           // 消费须知
    @BindView(R.id.tips_tv)                         TextView tips_tv;               // 消费须知
    @BindView(R.id.ll_cards)                        LinearLayout ll_cards;          // 所有卡的总和布局
    @BindView(R.id.tv_balance)                      TextView tv_balance;            // 所有卡的总和
    @BindView(R.id.tv_xianjintotal)                 TextView tv_xianjintotal;       // 已消费金额

    @BindView(R.id.tv_number)                           TextView tv_number;         // 所选代金券张数

    /**
     * Raw code from the intent, in the form "shopId=12&workerId=5" or "shopId=12".
     */
    private String strCode;

    /**
     * Both ids are set in onCreate and go into every request; shopWorkerId stays null when the
     * code has no workerId.
     */
    private Long shopId,shopWorkerId;

    /**
     * Reply of payBill. It stays null until that call succeeds, and the coupon click does nothing
     * while it is null.
     */
    private PayBillVo payBillVo;

    /** 选择代金券页面所选中的代金券 */
    private List<Long> userTicketIds = new ArrayList<Long>();

    /** 选择代金券页面所选中的现金券 */
    private ArrayList<ValidByPriceVo> validByPriceVo;

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("结账");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_settleaccounts);
        strCode = getIntent().getStringExtra("strCode");
        // 同时带有shopId和workerId时分别解析，否则只解析shopId
        if(strCode.indexOf("shopId") != -1 && strCode.indexOf("workerId") != -1){
            // The first &-part is taken as shopId and the second as workerId, each read from its
            // text after "=". For example "shopId=12&workerId=5" gives 12 and 5, so shopId must
            // come first.
            String[] split = strCode.split("&");
            shopId = Long.valueOf(split[0].split("=")[1]);
            shopWorkerId = Long.valueOf(split[1].split("=")[1]);
        }else if(strCode.indexOf("shopId") != -1){
            // The whole string is split on "=", so "shopId=12" gives 12; a code with neither key
            // leaves both ids null.
            shopId = Long.valueOf(strCode.split("=")[1]);
        }

        // Each edit drops vouchers picked for the previous amount and shows the typed text as the
        // payable price until vouchers are picked again.
        et_orderMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 清空之前所选中的数据
                validByPriceVo = null;
                userTicketIds.clear();
                tv_coupon.setText("");
                tv_number.setText("");
                tv_payMoney.setText(editable.toString());
            }
        });
        // Runs once on creation. Typing the amount does not wait for it, but opening the voucher
        // page does, through the payBillVo check in onClick.
        payBill();
    }

    @OnClick({R.id.tv_coupon, R.id.xbtn_check})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_coupon:            /** 点击选择优惠券 */
                String orderMoney = et_orderMoney.getText().toString();
                // An amount is required because it is passed to the voucher page. The current
                // validByPriceVo selection is passed too, and it is null after any amount edit.
                if(StringUtils.isBlank(orderMoney)){ ToastUtils.show(getActivity(),"请输入订单金额"); return; }
                try { Double.parseDouble(orderMoney); } catch (NumberFormatException e) { ToastUtils.show(getActivity(),"请输入订单金额"); return; }
                if(payBillVo == null) return;
                SelectVoucherActivity.startthis(getActivity(),payBillVo.getShopName(),payBillVo.getShopId(),orderMoney,validByPriceVo,payBillVo.getUseRule());
                break;
            case R.id.xbtn_check:           /** 点击框计算，实际交款，实际到账*/
                // When preventFastClick returns false the tap is dropped, so rapid repeated taps
                // do not each send a request.
                if(!FastClickUtils.preventFastClick()) return;
                scanWaitPay();
                break;
        }
    }

    /**
     * 查询商户信息以及会员的卡面额数据
     */
    public void payBill(){
        PayBillRequest request = new PayBillRequest(shopId,shopWorkerId);
        JlHttpUtils.getInterface(WebApiPayService.class).payBill(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            // payBillVo is set only on success, which is what enables the coupon
                            // click.
                            payBillVo = Json.str2Obj(result.getData(), PayBillVo.class);
                            tv_shopName.setText(payBillVo.getShopName());
                            // 消费须知(如果没有数据则隐藏)
                            if(!TextUtils.isEmpty(payBillVo.getTips())){
                                tips_ll.setVisibility(View.VISIBLE);
                                tips_tv.setText(payBillVo.getTips());
                            }else{
                                tips_ll.setVisibility(View.GONE);
                            }
                            // 填充卡布局数据或展示结账总额（到店支付的部分）
                            fillData();
                        }else{
                            ToastUtils.show(getActivity(),result.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable error, RespBase respMsg) {
                    }
                });
    }

    /** 填充卡布局数据或展示结账总额（到店支付的部分） */
    private void fillData() {
        // 展示结账总额
        if(payBillVo.getBalance() != null && !TextUtils.isEmpty(payBillVo.getBalance())){
            tv_balance.setText(payBillVo.getBalance());
        }else{
            tv_balance.setText("0.00");
        }
        // 展示已消费总额
        if(payBillVo.getXianjinTotal() != null && !TextUtils.isEmpty(payBillVo.getXianjinTotal())){
            tv_xianjintotal.setText(payBillVo.getXianjinTotal());
        }else{
            tv_xianjintotal.setText("0.00");
        }

        List<CardBalanceVo> cardBalances = payBillVo.getCardBalances();
        // One include_pay_card row is inflated per card, showing its name, a "￥"-prefixed
        // formatted balance and a picture with rounded corners. With no cards the whole block is
        // hidden.
        if(cardBalances != null && cardBalances.size() > 0){
            ll_cards.setVisibility(View.VISIBLE);
            for (CardBalanceVo cardBalanceVo : cardBalances) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.include_pay_card, null);
                TextView tv_cardname = (TextView) inflate.findViewById(R.id.tv_cardname);
                TextView tv_card_balance = (TextView) inflate.findViewById(R.id.tv_card_balance);
                ImageView iv_card_bg = (ImageView) inflate.findViewById(R.id.iv_card_bg);

                tv_cardname.setText(cardBalanceVo.getCardName());
                tv_card_balance.setText("￥" + cardBalanceVo.getFormatBalance());

                // The 4dp radius is converted to pixels for this device's density.
                CornerTransformView transformation = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(),4f));
                // 四个角都绘制圆角
                transformation.setExceptCorner(false, false, false, false);

                // The card picture path from the server is appended to a fixed media host.
                Glide.with(getActivity())
                        .load("http://media.example/"+cardBalanceVo.getCardPic())
                        .apply(RequestOptions.bitmapTransform(transformation))
                        .into(iv_card_bg);

                ll_cards.addView(inflate);
            }
        }else{
            ll_cards.setVisibility(View.GONE);
        }
    }

    /**
     * 点击框计算，实际交款，实际到账
     */
    public void scanWaitPay(){
        // Vouchers are sent as null rather than as an empty list when none were picked. The amount
        // is sent as the raw text of the field.
        List<Long> coupons = null;
        if(userTicketIds.size() > 0) coupons = this.userTicketIds;
        ScanWaitPayRequest request = new ScanWaitPayRequest(shopId,shopWorkerId,coupons,et_orderMoney.getText().toString());
        JlHttpUtils.getInterface(WebApiPayService.class).scanWaitPay(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            ScanWaitPayVo vo = Json.str2Obj(result.getData(), ScanWaitPayVo.class);
                            // Checkout continues in CheckPayActivity with the server's reply.
                            // finish removes this screen, so going back does not return to it.
                            CheckPayActivity.startthis(getActivity(),vo);
                            finish();
                        }else{
                            ToastUtils.show(getActivity(),result.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable error, RespBase respMsg) {
                        super.onNetReqFinshed(isSuccess, error, respMsg);
                    }
                });
    }

    /**
     * 获取结账页面中代金券页面所传递过来的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result with request code 200 and result code 100 is read; every other result is
        // handled only by the base call above.
        if(requestCode == 200 && resultCode == 100){

            double total = 0; // 总代金券金额
            validByPriceVo = (ArrayList<ValidByPriceVo>)data.getSerializableExtra("validByPriceVo");
            int number = data.getIntExtra("number", 0);
            // The count shown in brackets comes from the "number" extra, and is 0 when that extra
            // is absent.
            tv_number.setText("("+number+"张)");
            // The field is parsed as entered; the voucher page can only be opened with an amount
            // that parses.
            Double orderMoney = Double.parseDouble(et_orderMoney.getText().toString());
            // 有入参 且不等于0 说明有选择代金券
            if(validByPriceVo != null && validByPriceVo.size() != 0){
                // The id list is rebuilt from scratch so it matches exactly the returned vouchers,
                // and total sums their goodsPrice. For example, vouchers of 10 and 20 give total
                // 30.0 and the label "-30.0元".
                userTicketIds.clear();
                for(ValidByPriceVo vo : validByPriceVo){
                    total = add(total, vo.getGoodsPrice());
                    this.userTicketIds.add(vo.getId());
                }
                tv_coupon.setText( "-"+ total +"元");
            }else{
                tv_coupon.setText("");
            }
            // With an order of 100 and a total of 30.0 this shows "70.0". With no vouchers the
            // total stays 0 and the full amount is shown.
            tv_payMoney.setText(""+sub(orderMoney,total));
        }
    }

    /**
     * 两个Double数相减
     */
    private double sub(double v1, double v2) {
        // Each double goes through its decimal string so the result has no binary rounding noise.
        // Here 0.3 minus 0.1 gives 0.2, while plain double subtraction gives 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 两个Double数相加
     */
    private double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}
