/*
 * Shows one voucher's details. onCreate reads the voucher type and calls cticket, which fetches
 * the record for the gajrId extra on an IO thread and, back on the main thread, parses it into
 * mmttVo. fillData then writes shop, goods, price, tag, time and tip values into the bound views.
 * It also picks the status badge and decides whether to draw a QR code from the type, use status,
 * end time and group-buy counts. encodeQr and addTextView are helpers that read mmttVo or write
 * into im_qr and flowView, so they assume the response has already been parsed.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxGoodsService;
import com.tortalia.xhxapp.R;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.view.FlowGroupView;
import com.tortalia.xhxapp.vo.MmttVo;
import com.garnovan.jltools.dialog.ContentDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CardVoucherDetailsActivity extends BaseActivity{


    @BindView(R.id.im_qr)
    ImageView im_qr;

    @BindView(R.id.tv_shopName)
    TextView tv_shopName;

    @BindView(R.id.im_shopIcon)
    ImageView im_shopIcon;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;

    @BindView(R.id.flow_view_group)
    FlowGroupView flowView;

    @BindView(R.id.tv_acPrice)
    TextView tv_acPrice;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_useTime)
    TextView tv_useTime;
    @BindView(R.id.tv_term_validity)
    TextView tv_term_validity;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.im_goodsIcon)
    ImageView im_goodsIcon;

    /**
     * Voucher kind from the "type" extra, or -1 when the extra is absent. In fillData the value 5
     * takes the first branch and the first title suffix; every other value, including -1, takes
     * the group-buy branch.
     */
    private int type;

    /**
     * Parsed server record. It stays null until cticket parses a successful response, and fillData
     * and encodeQr dereference it without checks.
     */
    MmttVo mmttVo;

    /**
     * Both extras are read later: type in onCreate, and gajrId in cticket, which falls back to 0
     * when the extra is missing.
     */
    public static void startthis(Context context, int type ,Long gajrId){
        Intent intent = new Intent(context,CardVoucherDetailsActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("gajrId", gajrId);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",-1);
        setContentView(R.layout.ac_voucher_details);

        // Only from API 23 on, the title layout is pushed down by the status bar height and the
        // status bar text colour is set.
        if (Build.VERSION.SDK_INT >= 23) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getActivity()), 0, 0);
            StatusBarTextCompat.setStatuBarTextColor(getWindow(), false);
        }

        cticket();

    }

    @OnClick(R.id.im_back)
    public void OnClick(View view){

        switch (view.getId()){
            case R.id.im_back:
                finish();
                break;

        }

    }
    /**
     * Requires a non-null mmttVo, and cticket only calls it after a successful parse. Each call
     * appends two more tags to flowView, so it is meant to run once per screen.
     */
    public void fillData(){

        ImageDisplay.displayImage("http://img.example/"+mmttVo.getShopIcon(),im_shopIcon);

        // This local suffix shadows the field, and this.type picks it: 5 gives the 秒秒券 suffix and
        // anything else gives 团团券.
        String type = "-秒秒券";
        if(this.type==5){
            type = "-秒秒券";
        }else{
            type = "-团团券";
        }
        tv_shopName.setText(mmttVo.getShopName()+type);
        tv_goodsName.setText(mmttVo.getgName());

        // Activity price is formatted by DoubleUtlis.m1; the original price below gets a ¥ prefix
        // and strike-through.
        tv_acPrice.setText(DoubleUtlis.m1(mmttVo.getAcPrice()));
        tv_price.setText("¥"+DoubleUtlis.m1(mmttVo.getgPrice()));
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        addTextView(mmttVo.getgCategreyName());
        addTextView(mmttVo.getgAttr());

        // Blank strings (null, empty or whitespace) fall back to fixed texts for use time,
        // validity and the tip.
        if(StringUtils.isNotBlank(mmttVo.getAcAllowTime())){
            tv_useTime.setText(mmttVo.getAcAllowTime());
        }else{
            tv_useTime.setText("全天通用");
        }

        if(StringUtils.isNotBlank(mmttVo.getUseTimeAndSupply())){
            tv_term_validity.setText(mmttVo.getUseTimeAndSupply());
        }else{
            tv_term_validity.setText("（周末、节假日通用）");
        }


        if(StringUtils.isNotBlank(mmttVo.getgTip())){
            tv_tip.setText(mmttVo.getgTip());
        }else{
            tv_tip.setText("本券不能退换任何现金，亦不可作为任何价值物品兑换其他商品，本店对该券拥有最终解释权，望广大顾客须知！");
        }

        // gPics is a JSON array of image paths. Only the first is shown, and a null or empty list
        // leaves im_goodsIcon as it is.
        List<String> gPics = Json.str2List(mmttVo.getgPics(),String.class);
        if(gPics!=null && gPics.size()>0){
            ImageDisplay.displayImage("http://img.example/"+gPics.get(0),im_goodsIcon);
        }


        // 秒秒券
        if(this.type==5){
                // 未使用
                if(mmttVo.getUseStatus()==0){
                    // For type 5, any status other than 0 counts as used and shows the use time.
                    // The QR code is drawn in both cases.
                    tv_status.setBackgroundResource(R.drawable.selector_fillet_red_bg);
                    tv_status.setText("扫码可对卡券");
                    tv_time.setVisibility(View.GONE);
                }else{
                // 已用
                    tv_status.setBackgroundResource(R.drawable.shape_fillet_gray_20);
                    tv_status.setText("已使用");
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText(DateFormatTools.getDateStr(mmttVo.getUseTime(),"yyyy-MM-dd HH:mm"));
                }

                encodeQr();


        }else{
                // 已用
            if(mmttVo.getUseStatus()==1){
                // Group-buy path, status 1: same used badge and use time as type 5, plus the QR
                // code.
                tv_status.setBackgroundResource(R.drawable.shape_fillet_gray_20);
                tv_status.setText("已使用");
                tv_time.setVisibility(View.VISIBLE);
                tv_time.setText(DateFormatTools.getDateStr(mmttVo.getUseTime(),"yyyy-MM-dd HH:mm"));
                encodeQr();

            }else{
                // acEndTime is compared with epoch milliseconds. A past end time takes priority
                // over status 0: the badge shows expired, no QR code is drawn, and tv_time reports
                // bought/required counts, e.g. buy 6 and less 5 gives "6/5 已激活".
                if(mmttVo.getAcEndTime()<System.currentTimeMillis()){  // 过期  活动结束时间
                    tv_status.setText("已过期");
                    tv_status.setBackgroundResource(R.drawable.shape_fillet_gray_20);
                    tv_time.setVisibility(View.VISIBLE);
                    if(mmttVo.getAcTtBuyNum()>=mmttVo.getAcTtLessNum()){                    // 人数足够，已激活
                        tv_time.setText(mmttVo.getAcTtBuyNum()+"/"+mmttVo.getAcTtLessNum()+" 已激活");
                    }else{                                                                  // 人数不够，未激活
                        tv_time.setText("人数不足 "+mmttVo.getAcTtBuyNum()+"/"+mmttVo.getAcTtLessNum()+" 未激活");
                    }

                    // 待使用
                }else if(mmttVo.getUseStatus()== 0){
                    // Not expired and unused: the QR code appears only once buyers reach the
                    // required count. With buy 3 and less 5, tv_time reads "人数不足 3/5 待激活" and
                    // encodeQr is skipped. With buy 5 and less 5, it reads "5/5 已激活" and the code
                    // is drawn.
                    tv_status.setBackgroundResource(R.drawable.selector_fillet_red_bg);
                    tv_status.setText("扫码可对卡券");
                    tv_time.setVisibility(View.VISIBLE);
                    if(mmttVo.getAcTtBuyNum()>=mmttVo.getAcTtLessNum()){
                        tv_time.setText(mmttVo.getAcTtBuyNum()+"/"+mmttVo.getAcTtLessNum()+" 已激活");
                        encodeQr();
                    }else{
                        tv_time.setText("人数不足 "+mmttVo.getAcTtBuyNum()+"/"+mmttVo.getAcTtLessNum()+" 待激活");

                    }
                }

            }


        }

    }

    /**
     * Encodes the goods token as a 600x600 px bitmap, with the launcher icon passed as the logo.
     * Any exception is only printed, leaving im_qr unchanged.
     */
    public void encodeQr(){
        try {
            Bitmap mBitmap = CodeUtils.createImage(mmttVo.getGoodsToken(), 600, 600, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            im_qr.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 添加标签
     */

    private void addTextView(String text) {
        // Builds one tag chip per call and appends it to flowView: 3dp top, 5dp right and 2dp
        // bottom margins, 3dp padding on every side, and 11sp grey text. A null text still adds an
        // empty chip.
        TextView textView = new TextView(getActivity());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 5), ViewTools.dip2px(getActivity(), 2));
        textView.setLayoutParams(layoutParams);
        textView.setPadding(ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 3));
        textView.setBackgroundResource(R.drawable.shape_fillet_gray_4);
        textView.setText(text);
        textView.setTextSize(11);
        textView.setTextColor(getResources().getColor(R.color.ff_999999));

        flowView.addView(textView);
    }

    /**
     * Hides the base title bar; the layout carries its own title area with im_back.
     */
    @Override
    protected boolean showTitleBar() {
        return false;
    }


    /**
     * Shows a ContentDialog inflated from dialog_voucher_details, whose OK button only dismisses
     * it.
     */
    public void showDialog(){

        ContentDialog dialog = new ContentDialog(xqBaseActivity) {
            @Override
            public void setViewData(Dialog dialog, View view) {

                final Button dialog_ok = (Button) view.findViewById(R.id.dialog_ok);
                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }

            @Override
            public int contentLayoutId() {
                return R.layout.dialog_voucher_details;
            }

        };
        dialog.builder().show(null);
    }

    /**
     * The request runs on the IO scheduler and its callbacks run on the main thread, so fillData
     * can touch views directly. The start and finish hooks do nothing. A failed response shows the
     * server message as a toast, and a success whose body parses to null leaves the screen
     * unfilled.
     */
    public void cticket(){

        JlHttpUtils.getInterface(WebApiXhxGoodsService.class)
                .cticket(getIntent().getLongExtra("gajrId",0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                    @Override
                    public void onNetReqFinshed(boolean success, Throwable throwable, RespBase resp) {
                    }
                    @Override
                    public void onNetReqResult(final RespBase resp) {
                        if(resp.isSuccess()){
                            mmttVo = Json.str2Obj(resp.getData(),MmttVo.class);
                            if(mmttVo!=null){
                                fillData();
                            }
                        }else{
                            ToastUtils.show(CardVoucherDetailsActivity.this.getActivity(),resp.getMsg());
                        }
                    }
                });


    }

}
