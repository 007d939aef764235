/*
 * Shows one of the user's coupons. onCreate reads the coupon id from the intent, and myUserTicket
 * fetches the coupon on an IO thread. On success the parsed GoodsVo is stored and fildata fills
 * the views; a failed response shows the server message and closes the screen. The goodsVo field
 * is read by every later step (the details click, the gift sheet, and the share and gift-record
 * calls), so they can only act after the fetch has filled it. For unused coupons, fildata adds a
 * gift entry to the title bar; it opens a bottom sheet whose share button requests share content
 * and records the gift.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CardStatusRequest;
import com.garnovan.jltools.requestvo.MyUserTicketRequest;
import com.garnovan.jltools.requestvo.ShareContentRequest;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.http.webapi.WebApiXhxVipService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.vip.hotstyle.HotStyleDetailsActivity;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.ac.voucher.FreeCouponsActivity;
import com.tortalia.xhxapp.ac.voucher.VoucherDetailsActivity;
import com.tortalia.xhxapp.utils.WechatShareUtils;
import com.tortalia.xhxapp.vo.GoodsVo;
import com.tortalia.xhxapp.vo.ShareContentVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Views marked with BindView are filled by the generated CheckVoucherActivity_ViewBinding. The
 * title-bar views and getActivity used here are inherited from BaseActivity.
 */
public class CheckVoucherActivity extends BaseActivity {
    @BindView(R.id.im_shopIcon)
    ImageView     im_shopIcon;
    @BindView(R.id.tv_shopName)
    TextView      tv_shopName;
    @BindView(R.id.tv_range)
    TextView      tv_range;
    @BindView(R.id.tv_goodsName)
    TextView      tv_goodsName;
    @BindView(R.id.tv_tip)
    TextView      tv_tip;
    @BindView(R.id.im_qrCode)
    ImageView     im_qrCode;
    @BindView(R.id.tv_couponCode)
    TextView      tv_couponCode;
    @BindView(R.id.tv_useStatus)
    TextView      tv_useStatus;
    @BindView(R.id.tv_time)
    TextView      tv_time;
    @BindView(R.id.dikou_miaoshu)
    TextView      dikou_miaoshu;

    /**
     * Both values travel as intent extras. acType only picks the title text in showTitleBar, while
     * the coupon itself is loaded by id alone.
     */
    public static void startthis(Context context, Long id, int acType) {
        Intent it = new Intent(context, CheckVoucherActivity.class);
        it.putExtra("id", id);
        it.putExtra("acType", acType);
        context.startActivity(it);
    }

    @Override
    protected boolean showTitleBar() {
        // acType picks the title text. For example, 53 gives the bargain-coupon title and 10 the
        // free-coupon title. A missing extra falls back to 0, the voucher title, and any value not
        // listed leaves the title text unchanged.
        switch (getIntent().getIntExtra("acType", 0)) {
            case 10:
                xqtitle_textview.setText("免费券");
                break;
            case 22:
                xqtitle_textview.setText("优享券");
                break;
            case 0:
                xqtitle_textview.setText("代金券");
                break;
            case 1:
                xqtitle_textview.setText("现金券");
                break;
            case 2:
                xqtitle_textview.setText("拼团券");
                break;
            case 53:
                xqtitle_textview.setText("砍价券");
                break;
            case 21:
                xqtitle_textview.setText("爆款券");
                break;

        }


        xqtitle_textview.setTextColor(getResources().getColor(R.color.white));

        return super.showTitleBar();
    }

    @Override
    protected int getTitlBarColor() {
        // Dark gray title bar, which the white title text set in showTitleBar stands out against.
        return Color.rgb(51, 51, 51);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_voucher);
        // A missing id extra becomes 0, and that 0 is still sent in the fetch request.
        id = getIntent().getLongExtra("id", 0);
        // The share helper is created before the fetch starts, so it already exists when any later
        // share response arrives.
        wechatShareUtils = WechatShareUtils.getInstance(getActivity());
        // The request runs on an IO thread and its callback runs on the main thread, so fildata
        // can touch views directly.
        myUserTicket();
    }


    /**
     * Null until myUserTicket succeeds. The details click and the share button check it first, and
     * the gift sheet can only be opened after fildata has run.
     */
    private GoodsVo goodsVo;
    private Long    id;

    @OnClick(R.id.tv_details)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_details://详情
                //goodsType 类型    1 代金券  21 爆款   22 优享券
                if (goodsVo != null) {
                    // goodsType picks the details screen: 1 opens voucher details, 53 the bargain
                    // screen, 21 and 22 the hot-style screen (its flag is true only for 21), and
                    // 10 the free-coupon screen. Any other type does nothing.
                    if (goodsVo.getGoodsType() == 1) {
                        VoucherDetailsActivity.startthis(getActivity(),
                                goodsVo.getGoodsId(), 1);
                    }

                    if (goodsVo.getGoodsType() == 53) {
                        CutPriceVoucherActivity.startthis(getActivity(), goodsVo
                                .getGoodsId());
                    }

                    if (goodsVo.getGoodsType() == 22 || goodsVo.getGoodsType
                            () == 21) {//爆款 优享券
                        HotStyleDetailsActivity.startthis(getActivity(),
                                goodsVo.getGoodsId(),
                                goodsVo.getGoodsType() == 21);
                    }
                    //免费券
                    if (goodsVo.getGoodsType() == 10) {
                        FreeCouponsActivity.startthis(getActivity(),
                                goodsVo.getGoodsId());
                    }
                }

                break;
        }
    }


    /**
     * Both the dialog and its inflated view are built once in showDialog and reused on later
     * opens. onDestroy cancels the dialog.
     */
    private View inflate;
    private Dialog dialog;

    /*填充券详情*/
    private void fildata() {
        // The icon path is appended to a fixed asset host prefix, and the image is cropped to a
        // circle.
        Glide.with(getActivity()).load("http://assets.example/" + goodsVo.getShopIcon()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(im_shopIcon);

        tv_shopName.setText(goodsVo.getShopName());
        tv_range.setText(goodsVo.getApplyRangeTypeName());

        // Removes every occurrence of the coupon word from the name. For example, a name ending in
        // that word is shown without it; names without it are shown unchanged.
        if (goodsVo.getGoodsName().indexOf("优惠券") != -1) {
            tv_goodsName.setText(goodsVo.getGoodsName().replace("优惠券", ""));
        } else {
            tv_goodsName.setText(goodsVo.getGoodsName());
        }


        // Type 1 shows the tip text instead of a QR code. Types 53, 21, 22 and 10 hide the tip and
        // show a 600 by 600 QR code of the ticket number. Any other type keeps the layout's
        // default visibility and description.
        if (goodsVo.getGoodsType() == 1) {//代金券
            tv_tip.setVisibility(View.VISIBLE);
            im_qrCode.setVisibility(View.GONE);
            dikou_miaoshu.setText("可用于店内消费抵用现金");
        } else if (goodsVo.getGoodsType() == 53) {//砍价券
            tv_tip.setVisibility(View.GONE);
            im_qrCode.setVisibility(View.VISIBLE);
            im_qrCode.setImageBitmap(CodeUtils.createImage(goodsVo.getTicketNo(), 600, 600, null));
            dikou_miaoshu.setText("可用于换取商家指定商品");
        } else if (goodsVo.getGoodsType() == 21 || goodsVo.getGoodsType() == 22 || goodsVo.getGoodsType() == 10) {//爆款   22 优享券  //免费券
            tv_tip.setVisibility(View.GONE);
            im_qrCode.setVisibility(View.VISIBLE);
            im_qrCode.setImageBitmap(CodeUtils.createImage(goodsVo.getTicketNo(), 600, 600, null));
            dikou_miaoshu.setText("可用于换取商家指定商品");
        }


        tv_couponCode.setText("券码： " + goodsVo.getTicketNo());


        //1、2 未使用  3 已使用
        if (goodsVo.getUseType() == 1 || goodsVo.getUseType() ==
                2) {
            // useType 1 and 2 both count as unused and get the red background; 3 is used and gets
            // gray. Any other value leaves the status view as it was laid out.
            tv_useStatus.setText("未使用");
            tv_useStatus
                    .setBackgroundResource(R.drawable.shape_fillet_red_20dp);
        } else if (goodsVo.getUseType() == 3) {
            tv_useStatus.setText("已使用");
            tv_useStatus
                    .setBackgroundResource(R.drawable.shape_fillet_gray_20dp);
        }

        //goodsType    类型    1 代金券  21 爆款   22 优享券
        if(goodsVo.getGoodsType()==21) {
            // Only the year parts of the start and end dates are compared. A gap of exactly 100
            // years shows as permanent: for example, start 2020 and end 2120 give 50 and 150 after
            // subtracting 1970, a difference of 100. A 99-year gap, or differing months, still
            // shows the date range.
            String[] dateA=  DateFormatTools.getDateStr(goodsVo.getUseStartTime(),"yyyy-MM-dd").split("-");
            String[] dateB=  DateFormatTools.getDateStr(goodsVo.getUseEndTime(),"yyyy-MM-dd").split("-");

            int dateANumber=Integer.parseInt(dateA[0])-1970;
            int dateBNumber=Integer.parseInt(dateB[0])-1970;
            if((dateBNumber-dateANumber)==100){
                tv_time.setText("永久有效\n(" + goodsVo.getUseDateExplain() + "、" + goodsVo.getFestivalExplain() + ")");
            }else {
                tv_time.setText(DateFormatTools.getDateStr(goodsVo.getUseStartTime()
                        , "yyyy-MM-dd") + "至" +
                        DateFormatTools.getDateStr(goodsVo.getUseEndTime()
                                , "yyyy-MM-dd") + "\n(" + goodsVo.getUseDateExplain() + "、" + goodsVo.getFestivalExplain() + ")");
            }

        }
        else if(goodsVo.getGoodsType()==22) {
            // Type 22 shows a fixed text saying validity matches the premium card, without any
            // dates.
            tv_time
                    .setText("与优享卡有效期一致");
        }else {
            // All other types show start date to end date, then the usage-date and festival
            // explanations in parentheses on a second line.
            tv_time
                    .setText(DateFormatTools.getDateStr(goodsVo.getUseStartTime()
                            , "yyyy-MM-dd") + "至" +
                            DateFormatTools.getDateStr(goodsVo.getUseEndTime()
                                    , "yyyy-MM-dd") + "\n(" + goodsVo.getUseDateExplain() + "、" + goodsVo.getFestivalExplain() + ")");
        }




        //未使用的券在标题栏显示赠券入口
        if ((goodsVo.getGoodsType() == 21 && goodsVo
                .getUseType() == 1) ||
                (goodsVo.getGoodsType() == 22 && goodsVo
                        .getUseType() == 1) || (goodsVo
                .getGoodsType() == 53 && goodsVo
                .getUseType() == 1) || (goodsVo
                .getGoodsType() == 10 && goodsVo
                .getUseType() == 1) ||
                (goodsVo
                        .getGoodsType() == 1 && goodsVo
                        .getUseType() == 1)) {
            // The gift entry appears only when useType is 1 (not 2) and the type is 21, 22, 53, 10
            // or 1. It is a white text view added to the title bar's right layout. The layout
            // itself takes the click and opens the share sheet.
            TextView tv = new TextView(getActivity
                    ());
            RelativeLayout.LayoutParams layoutparams =
                    new RelativeLayout
                            .LayoutParams
                            (ViewGroup
                                    .LayoutParams
                                    .WRAP_CONTENT,
                                    ViewGroup
                                            .LayoutParams
                                            .WRAP_CONTENT);

            tv.setLayoutParams(layoutparams);
            tv.setText("赠券");
            tv.setTextSize(14);
            tv.setTextColor(getResources().getColor(R.color.white));
            xqtitle_right_layout.addView(tv);
            xqtitle_right_layout
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog();
                        }
                    });
        }
    }


    private WechatShareUtils wechatShareUtils;
    //私人底部弹出dialog
    private void showDialog() {
        // The first call builds and shows the sheet; later calls only show the same instance
        // again. The listeners created here read goodsVo at click time, so they always use the
        // current coupon.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyles);
            //填充对话框的布局
            inflate = LayoutInflater.from(this).inflate(
                    R.layout.dialog_bottom_to_up, null);
            inflate.findViewById(R.id.iv_wechat)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The share request and the gift record are both started at once,
                            // without waiting on each other. The sheet closes immediately either
                            // way.
                            if (goodsVo != null) {
                                shareContent();
                                addGivingRecords();
                            }
                            dialog.dismiss();
                        }
                    });
            inflate.findViewById(R.id.tv_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.show(getActivity(), "取消");
                            dialog.dismiss();
                        }
                    });
            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取Dialog所在的窗体
            Window dialogWindow = dialog.getWindow();
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With bottom gravity and a zero offset, the sheet sits on the bottom edge, full width
            // and as tall as its content.
            lp.y = 0;// 设置Dialog距离底部的距离
            //将属性设置给窗体
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                    .LayoutParams.WRAP_CONTENT); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.show();//显示对话框
        }
    }

    //记录赠送
    private void addGivingRecords() {
        // Sends the coupon's id to record the gift. All three callbacks are empty, so neither
        // success nor failure is shown to the user.
        JlHttpUtils.getInterface(WebApiXhxVipService.class).addGiveRecord(new CardStatusRequest(goodsVo.getId())).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {

            }

            @Override
            public void onNetReqStart(Disposable d) {

            }

            @Override
            public void onNetReqFinshed(boolean isRespOk, Throwable e, RespBase respBase) {

            }
        });
    }

    /*分享到微信*/
    public void shareContent() {
        // Requests share content with 3 and the coupon's id. On success, the share image is loaded
        // as a Bitmap first, because the webpage share is built with that bitmap; only when it is
        // ready is it handed to shareByWebchat with 0.
        JlHttpUtils.getInterface(WebApiPublicService.class).shareContent(new ShareContentRequest(3, goodsVo.getId())).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    final ShareContentVo shareContentVo = Json.str2Obj(respBase
                            .getData(), ShareContentVo.class);
                    Glide.with(getActivity())
                            .asBitmap()
                            .load("http://assets.example/" + shareContentVo.getImage())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap
                                                                    resource, @Nullable Transition<?
                                        super Bitmap> transition) {
                                    WechatShareUtils.ShareContentWebpage
                                            shareContentWebpag = (WechatShareUtils.ShareContentWebpage)
                                            wechatShareUtils.getShareContentWebpag
                                                    (shareContentVo.getTitle(), shareContentVo
                                                            .getDescription(),
                                                            shareContentVo.getWebpageUrl(), resource);
                                    wechatShareUtils.shareByWebchat(shareContentWebpag, 0);
                                }
                            });
                } else {
                    // A failed share response only shows the server message; the gift record
                    // started alongside it is not affected.
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }

            }

            @Override
            public void onNetReqStart(Disposable d) {
                super.onNetReqStart(d);
            }

            @Override
            public void onNetReqFinshed(boolean isRespOk, Throwable e, RespBase respBase) {
                super.onNetReqFinshed(isRespOk, e, respBase);
            }
        });
    }

    public void myUserTicket() {
        // goodsVo must be stored before fildata runs, since fildata reads every field from it. A
        // server-side failure shows the message and closes the screen, because there is nothing to
        // display.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).myUserTicket(new MyUserTicketRequest(id)).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    goodsVo = Json.str2Obj(respBase.getData(), GoodsVo.class);
                    fildata();
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                    finish();
                }
            }

            @Override
            public void onNetReqStart(Disposable d) {
                super.onNetReqStart(d);
            }

            @Override
            public void onNetReqFinshed(boolean isRespOk, Throwable e, RespBase respBase) {
                super.onNetReqFinshed(isRespOk, e, respBase);
            }
        });
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the gift sheet if it was ever built, so it does not outlive the activity.
        if (dialog != null) {
            dialog.cancel();
        }

    }
}
