/*
 * Shows one promotional goods item, loaded by the id passed to startthis, and lets the user claim
 * it or join its group and share it. onCreate sets up the title bar and then calls cdetail. When
 * that request succeeds it fills mGoodsDetailsVo, which is null until then; initAdvertisement
 * builds the picture pager and loads the share thumbnail into bitmap, and filData fills the views
 * and ends in refreshStatus. The main button calls csameCityTtorMm, which updates the local counts
 * and posts the item on RxBus. RxBus time events refresh the countdown text between
 * registObservable and unRegistObservable.
 */
package com.tortalia.xhxapp.ac.cardvoucher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.adapter.ImagePageAdapter;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.utils.NavigationBarCheckUtils;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.utils.WechatShareUtils;
import com.tortalia.xhxapp.view.FlowGroupView;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.tortalia.xhxapp.vo.RxExtTimeHandler;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

public class TtmmDetailsActivity extends BaseActivity {

    /**
     * Kept so that unRegistObservable can unregister the same instance that registObservable
     * received from RxBus.
     */
    private Observable<RxExtTimeHandler> timeObservable;
    private ImagePageAdapter mAdvertisementPageAdapter;

    /**
     * The share menu. openPopupWindow replaces it on each opening, and the listeners set in
     * setOnPopupViewClick dismiss it.
     */
    PopupWindow popupWindow;
    /**
     * Stays null until cdetail parses a successful response. The shop click and the share handlers
     * check for null; filData, refreshStatus and csameCityTtorMm assume it is set.
     */
    private GoodsDetailsVo mGoodsDetailsVo;
    private WechatShareUtils mShareManager;

    /**
     * Stores the id under the "id" extra. onCreate reads that key and falls back to 1 when it is
     * absent.
     */
    public static void startthis(Context context, Long id) {
        Intent intent = new Intent(context, TtmmDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.image_index)
    TextView image_index;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;

    @BindView(R.id.tv_acPrice_1)
    TextView tv_acPrice_1;
    @BindView(R.id.tv_acPrice_2)
    TextView tv_acPrice_2;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.flow_view_group)
    FlowGroupView flowView;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;

    @BindView(R.id.image_shopIcon)
    ImageView image_shopIcon;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_useTime)
    TextView tv_useTime;
    @BindView(R.id.tv_useDate)
    TextView tv_useDate;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.btn_get)
    Button btn_get;
    @BindView(R.id.linear_right_bg)
    LinearLayout linear_right_bg;
    @BindView(R.id.relative_bg)
    RelativeLayout relative_bg;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_acTime)
    TextView tv_acTime;

    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.im_back)
    ImageView im_back;
    @BindView(R.id.im_mode)
    ImageView im_mode;
    @BindView(R.id.observable_scoll_view)
    NestedScrollView observable_scoll_view;
    private List<String> picList;

    /**
     * Returns false because the layout supplies its own title row (main_home_title_layout) over
     * the scrolling content.
     */
    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ttmm_details);
        // From API 23 on, the title row is padded down by the status bar height so its icons sit
        // below the status bar, and the status bar text color is switched through the helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getActivity()), 0, 0);
            StatusBarTextCompat.setStatuBarTextColor(getActivity().getWindow(), false);
        }
        mShareManager = WechatShareUtils.getInstance(getActivity());
        initTitleLayout();
        // Starts in the transparent state, which matches a scroll position of 0 before the first
        // scroll event.
        transTitleBar();
        // The request is sent right away. Every view that shows data stays empty until its
        // callback runs.
        cdetail(getIntent().getLongExtra("id", 1));
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @OnClick({R.id.im_back, R.id.im_mode, R.id.btn_get, R.id.relative_shop})
    public void onClick(View v) {
        // preventFastClick returns false for a tap that comes too soon after the previous one, so
        // all four targets ignore repeated taps.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.im_mode:
                openPopupWindow(im_mode);
                break;
            case R.id.btn_get:
                // Sends the claim or join request. The enabled state and text of btn_get are
                // managed by refreshStatus.
                csameCityTtorMm();
                break;
            case R.id.relative_shop:
                // Shop taps are ignored until the details have loaded, because the shop id comes
                // from them.
                if (mGoodsDetailsVo == null) {
                    return;
                }
                ShopDetailsActivity.startthis(getActivity(), mGoodsDetailsVo.getShopId());
                break;
        }
    }

    private void initTitleLayout() {
        observable_scoll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll threshold is 120dp converted to pixels. At density 2 that gives flag
                // = 240.
                int flag = ViewTools.dip2px(getActivity(), 120);
                // 滚动的时候改变Toolbar的颜色。
                if (scrollY > flag) {
                    redTitleBar();
                } else if (scrollY < 50) {
                    transTitleBar();
                } else {
                    // Between 50px and flag, the icon set switches at flag/2, and the background
                    // and title alpha then track the scroll. For example, with flag = 240, scrollY
                    // = 100 keeps the dark icons with alpha 106, and scrollY = 200 uses the white
                    // icons with alpha 212.
                    if (scrollY > flag / 2) {
                        redTitleBar();
                    } else {
                        transTitleBar();
                    }
                    // Because scrollY is at most flag in this branch, alpha stays in 0..255. For
                    // example, 100 * (255/240) = 106.
                    int alpha = (int) (scrollY * (255f / flag));
                    main_home_title_layout.setBackgroundColor(Color.argb(alpha, 255, 0, 0));
                    title.setTextColor(Color.argb(alpha, 255, 255, 255));
                }
            }
        });
    }

    /**
     * Solid red background with opaque white title text and white icons, used once the content has
     * scrolled under the bar.
     */
    private void redTitleBar() {
        main_home_title_layout.setBackgroundColor(Color.argb(255, 255, 0, 0));
        title.setTextColor(Color.argb(255, 255, 255, 255));
        im_back.setImageResource(R.mipmap.icon_back_white_top);
        im_mode.setImageResource(R.mipmap.icon_more_white);
    }

    /**
     * Fully transparent background and title, with dark icons that show over the picture pager at
     * the top.
     */
    private void transTitleBar() {
        main_home_title_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        title.setTextColor(Color.argb(0, 255, 255, 255));
        im_back.setImageResource(R.mipmap.icon_back_o);
        im_mode.setImageResource(R.mipmap.icon_more_black);
    }

    /**
     * gPics is parsed as a JSON list of strings. If it is null or empty, the pager, the index text
     * and the share thumbnail are not set up, so bitmap stays null.
     */
    private void initAdvertisement() {
        picList = Json.str2List(mGoodsDetailsVo.getgPics(), String.class);
        if (picList == null || picList.size() == 0) {
            return;
        }
        // The index starts at the first page. With 5 pictures it reads "1/5".
        image_index.setText(1 + "/" + picList.size());
        mAdvertisementPageAdapter = new ImagePageAdapter(getActivity(), picList);
        viewPager.setAdapter(mAdvertisementPageAdapter);
        //监听所选页面
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0, so position 2 out of 5 shows "3/5".
                image_index.setText((position + 1) + "/" + picList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first picture is loaded in the background to serve as the thumbnail for WeChat shares.
        final String firstPicUrl = "http://images.example/" + picList.get(0);
        // The image loads synchronously on an io thread and is delivered on the main thread.
        // Errors are swallowed, which leaves bitmap null.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return ImageDisplay.syncLoadImage(firstPicUrl);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap loaded) {
                        // The share handlers read this field at tap time, so a share made before
                        // the load finishes passes null as the thumbnail.
                        bitmap = loaded;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                    }
                });
    }

    /**
     * Copies the loaded details into the views. cdetail calls it only after mGoodsDetailsVo is
     * set.
     */
    private void filData() {
        tv_goodsName.setText(mGoodsDetailsVo.getgName());
        // Each call appends a chip to flowView, and nothing clears the group first.
        addTextView(mGoodsDetailsVo.getgCategreyName());
        addTextView(mGoodsDetailsVo.getgAttr());
        String acPrice = DoubleUtlis.m1(mGoodsDetailsVo.getAcPrice());
        // Splits the rounded price on the decimal point so the integer and fraction parts can be
        // styled separately. m1 always yields one decimal (e.g. "12.5" gives "12" and ".5"), so
        // a[1] exists.
        String[] a = String.valueOf(acPrice).split("\\.");

        tv_acPrice_1.setText(a[0]);
        tv_acPrice_2.setText("." + a[1]);
        tv_price.setText("原价 " + DoubleUtlis.m1(mGoodsDetailsVo.getgPrice()));
        // ORs in the strike-through flag so the paint flags already set are kept, which marks the
        // original price as crossed out.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tv_introduction.setText(mGoodsDetailsVo.getgIntro());
        tv_shopName.setText(mGoodsDetailsVo.getShopName());
        tv_time.setText("营业时间：" + mGoodsDetailsVo.getShopBusTime());

        ImageDisplay.displayImage("http://images.example/" + mGoodsDetailsVo.getShopIcon(), image_shopIcon);

        // A blank allowed-time value, or a blank usage-date value, is replaced by fixed default
        // text.
        if (StringUtils.isNotBlank(mGoodsDetailsVo.getAcAllowTime())) {
            tv_useTime.setText(mGoodsDetailsVo.getAcAllowTime());
        } else {
            tv_useTime.setText("全天通用");
        }

        if (StringUtils.isNotBlank(mGoodsDetailsVo.getUseTimeAndSupply())) {
            tv_useDate.setText(mGoodsDetailsVo.getUseTimeAndSupply());
        } else {
            tv_useDate.setText("（周末、节假日通用）");
        }

        tv_tip.setText(mGoodsDetailsVo.getgTip());

        refreshStatus();
    }

    /**
     * First sets the title and counter by acType, where 1 is one kind and any other value is the
     * group kind. It then sets the button from the time window and joinStatus. csameCityTtorMm
     * calls it again after a successful join.
     */
    public void refreshStatus() {
        if (mGoodsDetailsVo.getAcType() == 1) {//秒秒
            title.setText("秒秒详情");
            // Remaining stock is total minus claimed. For example, 10 - 3 shows 7. csameCityTtorMm
            // increments the claimed count, so the number drops without a refetch.
            tv_number.setText("剩余 " + (mGoodsDetailsVo.getAcMmNum() - mGoodsDetailsVo.getAcMmBuyNum()));
        } else {//团团
            title.setText("团团详情");

            // Once the number of joiners reaches the minimum, the counter shows "joined/minimum"
            // on black. Otherwise it shows the shortfall, so a minimum of 5 with 2 joined gives 3.
            if (mGoodsDetailsVo.getAcTtBuyNum() >= mGoodsDetailsVo.getAcTtLessNum()) {
                tv_number.setText(mGoodsDetailsVo.getAcTtBuyNum() + "/" + mGoodsDetailsVo.getAcTtLessNum() + "人已参团");
                tv_number.setBackgroundResource(R.color.black);
                tv_number.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_number.setText("还差" + (mGoodsDetailsVo.getAcTtLessNum() - mGoodsDetailsVo.getAcTtBuyNum()) + "人开团");
                tv_number.setBackgroundResource(R.color.white);
                tv_number.setTextColor(getResources().getColor(R.color.ff_333333));
            }
        }

        // Both times are compared with System.currentTimeMillis, so they are epoch milliseconds.
        // Ended is checked first and wins over not-started. These two branches leave the
        // backgrounds unchanged.
        if (mGoodsDetailsVo.getAcEndTime() < System.currentTimeMillis()) {
            btn_get.setText("已结束");
            btn_get.setTextColor(getResources().getColor(R.color.cc));
            btn_get.setEnabled(false);
        } else if (mGoodsDetailsVo.getAcStartTime() > System.currentTimeMillis()) {
            btn_get.setText("未开始");
            btn_get.setTextColor(getResources().getColor(R.color.cc));
            btn_get.setEnabled(false);
        } else {
            if (mGoodsDetailsVo.getAcType() == 1) {//秒秒
                linear_right_bg.setBackgroundResource(R.mipmap.miaomiao_yellow_bg);
                relative_bg.setBackgroundResource(R.color.ee_60012);
                if (mGoodsDetailsVo.getJoinStatus() == 0) {
                    // When stock runs out, the sold-out state overrides the remaining-count text
                    // set above.
                    if (mGoodsDetailsVo.getAcMmBuyNum() >= mGoodsDetailsVo.getAcMmNum()) {
                        btn_get.setText("领光了");
                        btn_get.setTextColor(getResources().getColor(R.color.cc));
                        btn_get.setEnabled(false);
                        tv_number.setText("已售罄");
                    } else {
                        btn_get.setText("免费领取");
                        btn_get.setTextColor(getResources().getColor(R.color.ee_60012));
                        btn_get.setBackgroundResource(R.color.white);
                        btn_get.setEnabled(true);
                    }
                } else {
                    btn_get.setText("已领取");
                    btn_get.setTextColor(getResources().getColor(R.color.cc));
                    btn_get.setBackgroundResource(R.color.white);
                    btn_get.setEnabled(false);
                }
            } else {//团团
                linear_right_bg.setBackgroundResource(R.mipmap.tuantuan_red_bg);
                relative_bg.setBackgroundResource(R.color.ff_c341);
                if (mGoodsDetailsVo.getJoinStatus() == 0) {
                    btn_get.setText("免费参团");
                    btn_get.setTextColor(getResources().getColor(R.color.ee_60012));
                    btn_get.setBackgroundResource(R.color.white);
                    btn_get.setEnabled(true);
                } else {
                    btn_get.setText("已参团");
                    btn_get.setTextColor(getResources().getColor(R.color.cc));
                    btn_get.setBackgroundResource(R.color.white);
                    btn_get.setEnabled(false);
                }
            }
        }
    }

    /**
     * Builds one tag chip with margins of 3dp top, 5dp right and 2dp bottom, 3dp padding on every
     * side, and 11sp text. A null or empty value still adds a chip with no text.
     */
    private void addTextView(String content) {
        TextView textView = new TextView(getActivity());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.setMargins(0, ViewTools.dip2px(getActivity(), 3), ViewTools.dip2px(getActivity(), 5), ViewTools.dip2px(getActivity(), 2));
        textView.setLayoutParams(params);
        textView.setPadding(ViewTools.dip2px(getActivity(), 3),ViewTools.dip2px(getActivity(), 3),
                ViewTools.dip2px(getActivity(), 3),ViewTools.dip2px(getActivity(), 3));
        textView.setBackgroundResource(R.drawable.shape_fillet_gray_4);
        textView.setText(content);
        textView.setTextSize(11);
        textView.setTextColor(getResources().getColor(R.color.ff_999999));
        flowView.addView(textView);
    }

    private void openPopupWindow(View parent) {
        // Returns while the menu is already showing, so repeated taps do not stack windows.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_popupwindow, null);
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable lets outside touches and the back key dismiss the window,
        // together with focusable and outside-touchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // When the device has a navigation bar, the menu is raised from the bottom edge by the
        // height that helper returns, instead of 0.
        if (NavigationBarCheckUtils.checkDeviceHasNavigationBar(getActivity())) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0,
                    NavigationBarCheckUtils.getActionBarHeight(getActivity()));
        } else {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        // Restores full window opacity on every dismissal, whether it comes from a share, the
        // cancel button or an outside touch. This undoes the 0.5 dim applied below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        setOnPopupViewClick(view);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Both share targets build the same webpage content from the name, intro, id link and bitmap.
     * The only difference is the scene argument passed to shareByWebchat, 0 or 1.
     */
    private void setOnPopupViewClick(View view) {
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        TextView share_weixin = (TextView) view.findViewById(R.id.share_weixin);
        TextView share_pyq = (TextView) view.findViewById(R.id.share_pyq);

        share_weixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (mGoodsDetailsVo == null) {
                    return;
                }
                // The menu is dismissed before the install check, so it closes even when the toast
                // is shown instead of sharing.
                popupWindow.dismiss();
                if (!isWebchatAvaliable()) {
                    ToastUtils.show(getActivity(), "请先安装微信");
                    return;
                }
                WechatShareUtils.ShareContentWebpage webpage = (WechatShareUtils.ShareContentWebpage) mShareManager.getShareContentWebpag(mGoodsDetailsVo.getgName(),
                        mGoodsDetailsVo.getgIntro(), "https://api.example/#/coupondetail?id=" + mGoodsDetailsVo.getId(), bitmap);
                mShareManager.shareByWebchat(webpage, 0);
            }
        });

        share_pyq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                if (mGoodsDetailsVo == null) {
                    return;
                }
                popupWindow.dismiss();
                if (!isWebchatAvaliable()) {
                    ToastUtils.show(getActivity(), "请先安装微信");
                    return;
                }
                WechatShareUtils.ShareContentWebpage webpage = (WechatShareUtils.ShareContentWebpage) mShareManager.getShareContentWebpag(mGoodsDetailsVo.getgName(),
                        mGoodsDetailsVo.getgIntro(), "https://api.example/#/coupondetail?id=" + mGoodsDetailsVo.getId(), bitmap);
                mShareManager.shareByWebchat(webpage, 1);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 to 1.0, which dims the screen behind
     * the menu.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;// 0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * getPackageInfo throws when the package com.tencent.mm is not installed. Any exception counts
     * as not available.
     */
    private boolean isWebchatAvaliable() {
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The share thumbnail. It is written by initAdvertisement's loader and read by the share
     * handlers.
     */
    Bitmap bitmap = null;

    /**
     * On success the data is parsed into mGoodsDetailsVo and the screen is filled. If parsing
     * yields null, nothing is shown. On failure only the server message is shown as a toast.
     */
    public void cdetail(Long id) {
        JlHttpUtils.getInterface(WebApiXhxGoodsService.class).cdetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase ret) {
                        if (ret.isSuccess()) {
                            mGoodsDetailsVo = Json.str2Obj(ret.getData(), GoodsDetailsVo.class);
                            if (mGoodsDetailsVo != null) {
                                initAdvertisement();
                                filData();
                            }
                        } else {
                            ToastUtils.show(getActivity(), ret.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the join request for the loaded item, which must already be in mGoodsDetailsVo.
     */
    public void csameCityTtorMm() {
        JlHttpUtils.getInterface(WebApiXhxGoodsService.class).cjoin(mGoodsDetailsVo.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase ret) {
                        if (ret.isSuccess()) {
                            // Sets the button directly and increments the matching local count, so
                            // the counters shown by refreshStatus reflect the new join without
                            // reloading.
                            if (mGoodsDetailsVo.getAcType() == 1) {
                                btn_get.setText("已领取");
                                btn_get.setTextColor(getResources().getColor(R.color.cc));
                                btn_get.setBackgroundResource(R.color.white);
                                btn_get.setEnabled(false);
                                mGoodsDetailsVo.setAcMmBuyNum(mGoodsDetailsVo.getAcMmBuyNum() + 1);
                            } else {
                                btn_get.setText("已参团");
                                btn_get.setTextColor(getResources().getColor(R.color.cc));
                                btn_get.setBackgroundResource(R.color.white);
                                btn_get.setEnabled(false);
                                mGoodsDetailsVo.setAcTtBuyNum(mGoodsDetailsVo.getAcTtBuyNum() + 1);
                            }
                            // Marking the item as joined makes refreshStatus choose the disabled
                            // already-joined state inside the active window.
                            mGoodsDetailsVo.setJoinStatus(1);
                            refreshStatus();
                            // Posts the updated item on RxBus, so other subscribers to
                            // GoodsDetailsVo can refresh their copies.
                            RxBus.get().post(mGoodsDetailsVo);
                        }
                        // The server message is shown both after success and after failure.
                        ToastUtils.show(getActivity(), ret.getMsg());
                    }
                });
    }

    @Override
    public void registObservable() {
        super.registObservable();
        timeObservable = RxBus.get().register(RxExtTimeHandler.class);
        // Each time event whose isTime flag is true sets the countdown to end time minus now,
        // formatted by TimeUtils.
        timeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtTimeHandler>() {
            @Override
            public void accept(RxExtTimeHandler isRefresh) {
                if (isRefresh.isTime() && tv_acTime != null) {
                    // Before the details load, mGoodsDetailsVo is null. The resulting exception is
                    // caught here and the text stays unchanged.
                    try {
                        tv_acTime.setText(TimeUtils.getTimeStr(mGoodsDetailsVo.getAcEndTime() - System.currentTimeMillis()));

                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Passes the stored instance so RxBus removes this activity's subscription to time events.
        RxBus.get().unregister(RxExtTimeHandler.class, timeObservable);
    }
}
