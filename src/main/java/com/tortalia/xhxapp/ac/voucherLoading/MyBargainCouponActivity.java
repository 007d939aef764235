/*
 * Shows one bargain coupon: a non-zero goodsId creates a new bargain record and a non-zero id
 * loads an existing one, and either response is stored in detailKanJiaVo. Both callbacks pass that
 * record to fildata. fildata fills the banner, prices, progress segments, helper list and buttons,
 * then starts a once-per-second countdown on the handler. The buttons lead to kanjiaWaitPay, which
 * opens the payment screen and finishes this one, or to shareContent, which shares a web page
 * through WechatShareUtils. onDestroy posts message 1 to stop the countdown.
 */
package com.tortalia.xhxapp.ac.voucherLoading;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.AddKanJiaRequest;
import com.garnovan.jltools.requestvo.KanjiaWaitPayRequest;
import com.garnovan.jltools.requestvo.QueryGoodsRequest;
import com.garnovan.jltools.requestvo.ShareContentRequest;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.common.http.webapi.WebApiPayService;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.image.PicturesShowActivity;
import com.tortalia.xhxapp.ac.order.LoadingPayActivity;
import com.tortalia.xhxapp.ac.voucher.VoucherListActivity;
import com.tortalia.xhxapp.adapter.MyBargainCouponFriendAdapter;
import com.tortalia.xhxapp.utils.GlideImageLoader;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.utils.WechatShareUtils;
import com.tortalia.xhxapp.vo.DetailKanJiaVo;
import com.tortalia.xhxapp.vo.KanjiaWaitPayVo;
import com.tortalia.xhxapp.vo.ShareContentVo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的砍价券
 */
public class MyBargainCouponActivity extends BaseActivity {
    /**
     * Passed to setResult once addKanJia succeeds, so a caller that opened this screen through
     * startthis receives 100 as the result code.
     */
    private static final int RESULT_CODE = 100;
    /**
     * Request code that startthis gives to startActivityForResult, so the caller's
     * onActivityResult sees 200 for this screen.
     */
    private static final int REQUEST_CODE = 200;
    /**
     * Stays null until a request succeeds. addKanJia and detailKanJia both overwrite it, so
     * whichever response arrives last wins. The handler checks it for null. shareContent and
     * kanjiaWaitPay are only reached through listeners that fildata sets up after the record
     * exists.
     */
    private DetailKanJiaVo detailKanJiaVo;
    private MyBargainCouponFriendAdapter adapter;
    /**
     * Id of an existing bargain record, taken from the intent; 0 when the extra is absent.
     */
    private Long id;
    /**
     * Goods to start a new bargain for, taken from the intent; 0 when the extra is absent.
     */
    private Long goodsId;

    @BindView(R.id.bannerView)
    Banner mBannerView;
    @BindView(R.id.tv_banner_index)
    TextView tv_banner_index;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_currentPrice)
    TextView tv_currentPrice;
    @BindView(R.id.tv_trueMoney)
    TextView tv_trueMoney;
    @BindView(R.id.tv_bzMoney)
    TextView tv_bzMoney;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_person_number)
    TextView tv_person_number;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.linear_knife_money)
    LinearLayout linear_knife_money;
    @BindView(R.id.linear_knife)
    LinearLayout linear_knife;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.btn_purchase)
    Button btn_purchase;


    /**
     * Pass a non-zero goodsId to create a bargain, or a non-zero id to open an existing one.
     * onCreate treats 0 as "not given" for each.
     */
    public static void startthis(Activity activity, Long goodsId, Long id) {
        Intent intent = new Intent(activity, MyBargainCouponActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_bargain_coupon);
        // getLongExtra returns the 0 default when the extra is missing, and the result is boxed
        // into the Long field.
        goodsId = getIntent().getLongExtra("goodsId",0l);
        id = getIntent().getLongExtra("id",0l);
        // The list and its adapter are set up before any request, because fildata writes into the
        // adapter when a response arrives.
        initRecycleView();
        // Each request runs only for a non-zero value. For example, goodsId 7 and id 0 run
        // addKanJia alone. If both are non-zero, both requests run and the screen shows whichever
        // response is handled last.
        if (goodsId.intValue()!=0){
            addKanJia();
        }
        if (id.intValue()!=0){
            detailKanJia();
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then leaves the decision to show the bar to the base class.
        xqtitle_textview.setText("我的砍价券");
        return super.showTitleBar();
    }

    private String[] mUrls = new String[]{};

    /**
     * Parses getGoodsPics as a JSON list of picture names and prefixes each name with the image
     * host to get the URLs the banner loads. The index label then tracks the page on screen.
     */
    public void initBanner() {
        final List<String> goodsPics = Json.str2List(detailKanJiaVo.getGoodsPics(), String.class);
        final List<String> images = new ArrayList<String>();
        for (int i = 0; i < goodsPics.size(); i++) {
            images.add("http://images.bargain.example/" + goodsPics.get(i));
        }
        // Turns off the banner's own indicator; tv_banner_index shows the position instead.
        mBannerView.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBannerView.setImageLoader(new GlideImageLoader());
        mBannerView.setImages(images);
        // Auto-play runs only when there is more than one picture, so a single image never cycles
        // onto itself.
        if (images.size() > 1) {
            mBannerView.isAutoPlay(true);
        } else {
            mBannerView.isAutoPlay(false);
        }
        // With auto-play on, each page stays 3000 ms before the next.
        mBannerView.setDelayTime(3000);
        mBannerView.start();
        // Starts at "1/N" to match the first page. With no pictures this reads "1/0".
        tv_banner_index.setText("1/" + images.size());
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Hands the viewer the unprefixed picture names, serialized back to JSON, together
                // with the tapped position.
                PicturesShowActivity.startthis(getActivity(), Json.obj2Str(goodsPics), position);
            }
        });
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to one-based, so position 2 of 5 pictures reads
                // "3/5".
                tv_banner_index.setText((position + 1) + "/" + (images.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets up the vertical helper list once. fildata refills its adapter every time a record
     * arrives.
     */
    private void initRecycleView() {
        //防止recycleList crash刷新异常
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            // An IndexOutOfBoundsException from a layout pass is printed and dropped, so that pass
            // ends early instead of the exception escaping.
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(layoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        recycl_list.addItemDecoration(divider);
        // Holds the helper users shown in the list. fildata clears and refills it.
        adapter = new MyBargainCouponFriendAdapter(getActivity());
        recycl_list.setAdapter(adapter);

    }

    /**
     * Fills every view from detailKanJiaVo, which must be non-null. It also builds the progress
     * bar and button states and starts the countdown. Calling it again redraws the segments,
     * labels and users in place of the earlier ones.
     */
    public void fildata() {
        // The banner is set up again on every call, from the current record's pictures.
        initBanner();
        tv_shopName.setText(detailKanJiaVo.getShopName());
        tv_goodsName.setText(detailKanJiaVo.getGoodsName());
        tv_trueMoney.setText("¥" + DoubleUtlis.m2(detailKanJiaVo.getGoodsTruePrice()));
        tv_money.setText("¥" + DoubleUtlis.m2(detailKanJiaVo.getGoodsPrice()));
        tv_bzMoney.setText("标准价¥" + DoubleUtlis.m2(detailKanJiaVo.getGoodsPrice()));
        // setFlags replaces every paint flag on the view, so anti-aliasing is passed again next to
        // strike-through.
        tv_bzMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_currentPrice.setText("¥" + DoubleUtlis.m2(detailKanJiaVo.getCurrentPrice()));
        // People still needed = target − current. For example, target 5 and current 3 shows 2.
        // When current reaches or passes target, the figure is 0 or negative and is shown as it
        // is.
        tv_person_number.setText(Html.fromHtml("加油还差<font color='#DD0918'>" + (detailKanJiaVo.getTargetNum() - detailKanJiaVo.getCurrentNum()) + "人</font>就能get最低价了！"));
        // Coupons left = goodsNum − buyNum; for example, 100 − 97 shows 3.
        tv_number.setText("剩余" + (detailKanJiaVo.getGoodsNum() - detailKanJiaVo.getBuyNum()) + "张");
        final int mTargetNum = detailKanJiaVo.getTargetNum();
        final int mCurrentNum = detailKanJiaVo.getCurrentNum();
        // Both rows are emptied first, so a repeated call does not append a second set of segments
        // and labels.
        linear_knife.removeAllViews();
        linear_knife_money.removeAllViews();
        // Each segment has weight 1 and the weight sum equals the target, so every required cut
        // gets an equal share of the progress row.
        linear_knife.setWeightSum(mTargetNum);
        linear_knife_money.setWeightSum(mTargetNum);


        // Leading "原价" label. The label row therefore holds target + 1 children: this label plus
        // one per cut.
        TextView view = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(layoutParams);
        view.setTextSize(11);
        view.setTextColor(getResources().getColor(R.color.ff_999999));
        view.setText("原价");
        linear_knife_money.addView(view);
        // Builds one segment per required cut, with a 2dp left gap before every segment but the
        // first. Target 4, current 2 gives yellow-left, yellow-center, gray-center, gray-right.
        // Target 3, current 3 gives yellow-left, yellow-center, yellow-right. With target 1, the x
        // == 0 branch wins, so the only segment is a left piece.
        for (int x = 0; x < mTargetNum; x++) {
            ImageView imageView = new ImageView(getActivity());
            // Each segment is 24dp tall; its width comes from its weight of 1.
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewTools.dip2px(currentActivity, 24), 1);
            //已砍的刀数显示黄色，其余显示灰色
            if (x < mCurrentNum) {
                if (x == 0) {//first
                    imageView.setImageResource(R.drawable.shape_fillet_yellow_left_4dp);
                } else if (mTargetNum == mCurrentNum && (x + 1) == mTargetNum) {//last
                    imageView.setImageResource(R.drawable.shape_fillet_yellow_right_4dp);
                    imgParams.setMargins(ViewTools.dip2px(currentActivity, 2), 0, 0, 0);
                } else {//middle
                    imageView.setImageResource(R.drawable.shape_fillet_yellow_center_4dp);
                    imgParams.setMargins(ViewTools.dip2px(currentActivity, 2), 0, 0, 0);
                }
            } else {
                if (x == 0) {//first
                    imageView.setImageResource(R.drawable.shape_fillet_gray_left_4dp);
                } else if (x == (mTargetNum - 1)) {//last
                    imageView.setImageResource(R.drawable.shape_fillet_gray_right_4dp);
                    imgParams.setMargins(ViewTools.dip2px(currentActivity, 2), 0, 0, 0);
                } else {//middle
                    imageView.setImageResource(R.drawable.shape_fillet_gray_center_4dp);
                    imgParams.setMargins(ViewTools.dip2px(currentActivity, 2), 0, 0, 0);
                }
            }
            imageView.setLayoutParams(imgParams);
            linear_knife.addView(imageView);

            TextView tv = new TextView(getActivity());
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tv.setLayoutParams(tvParams);
            tv.setTextSize(11);
            tv.setTextColor(getResources().getColor(R.color.ff_999999));
            // One-based cut label, so x = 0 reads "1刀", placed under its segment.
            tv.setText((x + 1) + "刀");
            linear_knife_money.addView(tv);
        }
        //砍价券已售罄
        if (detailKanJiaVo.getGoodsNum() <= detailKanJiaVo.getBuyNum()) {
            btn_purchase.setText("其他砍价券");
            btn_share.setText("砍价券售罄");
            btn_purchase.setBackgroundResource(R.drawable.icon_yellow_button_shadow);
            btn_share.setBackgroundResource(R.drawable.icon_gray_button_shadow);
            btn_share.setEnabled(false);
            btn_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoucherListActivity.startthis(getActivity(), 53);
                }
            });
        }

        //砍价人数已满，砍价成功
        if (detailKanJiaVo.getTargetNum() <= detailKanJiaVo.getCurrentNum()) {
            btn_purchase.setText("砍价成功，立即购买");
            btn_share.setVisibility(View.GONE);
            btn_purchase.setBackgroundResource(R.drawable.icon_red_button_shadow);
            btn_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    kanjiaWaitPay();
                }
            });
        }

        //显示已购买
        if (detailKanJiaVo.getPayStatus() ==1){
            btn_purchase.setText("其他砍价券");
            btn_share.setText("已购买");
            btn_share.setVisibility(View.VISIBLE);
            btn_purchase.setBackgroundResource(R.drawable.icon_yellow_button_shadow);
            btn_share.setBackgroundResource(R.drawable.icon_gray_button_shadow);
            btn_share.setEnabled(false);
            btn_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoucherListActivity.startthis(getActivity(), 53);
                }
            });
        }

        //显示当前价
        if (detailKanJiaVo.getEndTime()>System.currentTimeMillis() && detailKanJiaVo.getTargetNum()>detailKanJiaVo.getCurrentNum() && detailKanJiaVo.getGoodsNum()>detailKanJiaVo.getBuyNum() && detailKanJiaVo.getPayStatus()==0 ){
            btn_purchase.setText("当前价购买");
            btn_share.setText("找人帮砍");
            btn_purchase.setBackgroundResource(R.drawable.icon_yellow_button_shadow);
            btn_share.setBackgroundResource(R.drawable.icon_red_button_shadow);
            btn_purchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    kanjiaWaitPay();
                }
            });
            btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareContent();
                }
            });
        }

        //显示当前价过期
        else if (detailKanJiaVo.getEndTime()<System.currentTimeMillis()  && detailKanJiaVo.getPayStatus()==0){
            btn_purchase.setText("当前价购买");
            btn_share.setText("砍价已过期");
            btn_share.setTextColor(Color.WHITE);
            btn_purchase.setBackgroundResource(R.drawable.icon_yellow_button_shadow);
            btn_share.setBackgroundResource(R.drawable.icon_gray_button_shadow);
            btn_purchase.setOnClickListener(v -> {
                kanjiaWaitPay();
            });
            btn_share.setOnClickListener(null);
        }




        // Clears the helpers first, so a second call to fildata replaces them.
        adapter.clearItems();
        // Fills the list with the helpers from this record.
        adapter.addItems(detailKanJiaVo.getKanjiaUsers());
        adapter.notifyDataSetChanged();
        // Starts the countdown. The tick handler drops any queued tick before scheduling the next
        // one, so calling fildata twice still leaves a single one-second chain.
        handler.sendEmptyMessage(0);
    }


    /**
     * Loads an existing bargain by id. The request runs on the io scheduler and the result is
     * handled on the main thread. On success it stores the record and fills the screen; otherwise
     * it toasts the server's message.
     */
    public void detailKanJia() {
        JlHttpUtils.getInterface(WebApiGoodsService.class).detailKanJia(new QueryGoodsRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            detailKanJiaVo = Json.str2Obj(respBase.getData(), DetailKanJiaVo.class);
                            fildata();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isAllSuccess, Throwable error, RespBase respBase) {
                        super.onNetReqFinshed(isAllSuccess, error, respBase);
                    }
                });

    }

    /**
     * Creates a bargain for goodsId and receives the new record in the same response.
     */
    public void addKanJia() {
        JlHttpUtils.getInterface(WebApiGoodsService.class).addKanJia(new AddKanJiaRequest(goodsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            detailKanJiaVo = Json.str2Obj(respBase.getData(), DetailKanJiaVo.class);
                            // The result is set before the screen is filled, so the caller sees
                            // RESULT_CODE whenever the user leaves after a successful creation.
                            setResult(RESULT_CODE);
                            fildata();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isAllSuccess, Throwable error, RespBase respBase) {
                        super.onNetReqFinshed(isAllSuccess, error, respBase);
                    }
                });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * ticks update views on the main thread. Message 0 is a countdown tick and message 1 stops the
     * countdown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Drops any tick already queued, so only one delayed tick exists after this
                    // one reschedules.
                    handler.removeMessages(0);
                    // Skips the tick if no record has arrived yet or the views are not bound. No
                    // new tick is scheduled in that case.
                    if (detailKanJiaVo == null || tv_time == null) {
                        return;
                    }
                    // Remaining time = endTime − now in milliseconds. The formatted string is
                    // split on ':' and the first three parts go to tv_time, tv_branch and
                    // tv_second in that order.
                    String s = TimeUtils.getTimeStr2(detailKanJiaVo.getEndTime() - System.currentTimeMillis());
                    String[] time = s.split(":");
                    tv_time.setText(time[0]);
                    tv_branch.setText(time[1]);
                    tv_second.setText(time[2]);
                    // Schedules the next tick one second later. This chain is what keeps the
                    // display counting.
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    // Sent from onDestroy. It removes the pending tick, and with no tick left to
                    // reschedule, the chain ends.
                    handler.removeMessages(0);
                    break;
            }
        }
    };

    /**
     * Asks the server for share content for this record, passing 1 together with the record id.
     * The share image is then loaded as a bitmap, and the web page share is built and sent only in
     * onResourceReady. If the image never loads, nothing is shared.
     */
    public void shareContent() {
        JlHttpUtils.getInterface(WebApiPublicService.class).shareContent(new ShareContentRequest(1,detailKanJiaVo.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            ShareContentVo shareContentVo = Json.str2Obj(respBase.getData(), ShareContentVo.class);
                            // Glide.with the activity ties the image load to this activity's
                            // lifecycle.
                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load("http://images.bargain.example/"+shareContentVo.getImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                            // The loaded bitmap goes into the share together with
                                            // the server's title, description and page URL.
                                            WechatShareUtils instance = WechatShareUtils.getInstance(getActivity());
                                            WechatShareUtils.ShareContentWebpage webpag = (WechatShareUtils.ShareContentWebpage) instance.getShareContentWebpag(shareContentVo.getTitle(), shareContentVo.getDescription(), shareContentVo.getWebpageUrl(), bitmap);
                                            //0：分享到微信会话
                                            instance.shareByWebchat(webpag, 0);
                                        }
                                    });
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isAllSuccess, Throwable error, RespBase respBase) {
                        super.onNetReqFinshed(isAllSuccess, error, respBase);
                    }
                });
    }

    /**
     * Asks the server for a pending-payment order for this bargain. If the response parses to a
     * non-null order, it opens the payment screen with it. A successful response with a null
     * payload does nothing and shows no message.
     */
    public void kanjiaWaitPay() {
        JlHttpUtils.getInterface(WebApiPayService.class).kanjiaWaitPay(new KanjiaWaitPayRequest(detailKanJiaVo.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            KanjiaWaitPayVo payVo = Json.str2Obj(respBase.getData(), KanjiaWaitPayVo.class);
                            if (payVo != null) {
                                LoadingPayActivity.startthis(getActivity(), payVo);
                                // Finishing here means that going back from the payment screen
                                // does not return to this coupon.
                                finish();
                            }
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isAllSuccess, Throwable error, RespBase respBase) {
                        super.onNetReqFinshed(isAllSuccess, error, respBase);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown by posting message 1. It is handled on a later loop pass, and it
        // removes the tick that would otherwise keep rescheduling itself.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        if (mBannerView != null) {
            mBannerView.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        if (mBannerView != null) {
            mBannerView.stopAutoPlay();
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
