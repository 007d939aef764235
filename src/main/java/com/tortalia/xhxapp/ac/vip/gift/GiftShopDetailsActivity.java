/*
 * Shows one gift's detail screen. The intent carries a gift id and an optional page address, and
 * the address is loaded into a web view right away. The id drives a detail request whose JSON
 * reply fills the picture carousel, the name, the price and a row of spec tags. The request runs
 * on an IO thread and its reply is handled on the main thread, so initFillt touches views only
 * there. Carousel auto-play starts and stops with the activity.
 */
package com.tortalia.xhxapp.ac.vip.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.GiftDetailsRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxVipService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.image.PicturesShowActivity;
import com.tortalia.xhxapp.utils.GlideImageLoader;
import com.tortalia.xhxapp.view.FlowGroupView;
import com.tortalia.xhxapp.vo.GiftListVo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GiftShopDetailsActivity extends BaseActivity {
    /**
     * Id read from the intent; it is 0 when the extra is missing, and it is the only value sent in
     * the detail request.
     */
    private Long giftId;
    /**
     * Address of a web page for the rich description, read from the intent; it may be null.
     */
    private String giftInfo;

    @BindView(R.id.load_url_wb)
    WebView mWebview;
    @BindView(R.id.bannerView)
    Banner banner;
    @BindView(R.id.tv_gift_name)
    TextView tv_gift_name;
    @BindView(R.id.fgv_list)
    FlowGroupView fgv_list;
    @BindView(R.id.tv_true_gift_price)
    TextView tv_true_gift_price;
    @BindView(R.id.tv_gift_price)
    TextView tv_gift_price;

    /**
     * 启动当前activity
     */
    public static void startthis(Context mContext, Long giftId, String giftInfo) {
        // The extras are keyed "giftId" and "giftInfo", and onCreate reads them back with the same
        // keys, so renaming a key on one side breaks the other.
        Intent mIntent = new Intent(mContext, GiftShopDetailsActivity.class);
        mIntent.putExtra("giftId", giftId);
        mIntent.putExtra("giftInfo", giftInfo);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("礼品详情");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_gift_shop_details);
        // A missing extra yields 0, and the detail request is still sent with that id.
        giftId = getIntent().getLongExtra("giftId", 0);
        giftInfo = getIntent().getStringExtra("giftInfo");
        // initData only starts the request, and initWebView runs before any reply can arrive, so
        // the page load and the detail fetch go on at the same time.
        initData();
        initWebView();
    }

    private void initWebView() {
        // 禁用嵌套滚动
        mWebview.setNestedScrollingEnabled(false);
        // Only a string longer than five characters is loaded; for example "abc" or an empty value
        // hides the web view instead of loading it.
        if (giftInfo != null && !TextUtils.isEmpty(giftInfo) && giftInfo.length() > 5) {
            mWebview.loadUrl(giftInfo);
        } else {
            mWebview.setVisibility(View.GONE);
        }
    }

    private void initData() {
        JlHttpUtils.getInterface(WebApiXhxVipService.class)
                .giftDetail(new GiftDetailsRequest(giftId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // A reply with no data leaves the views as the layout set them, and the
                        // user is not told anything.
                        if (respBase.getData() != null) {
                            // The data string is parsed into a single GiftListVo, which supplies
                            // the pictures, name, price and spec tags.
                            GiftListVo giftListVo = Json.str2Obj(respBase.getData(), GiftListVo.class);
                            initFillt(giftListVo);
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {

                    }
                });
    }

    private void initFillt(GiftListVo giftListVo) {
        // Each picture name gets a fixed image-host prefix to form its URL, so a name such as
        // a.jpg becomes that prefix followed by a.jpg; the server's order is kept.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < giftListVo.getGiftPicList().size(); i++) {
            list.add("http://images.example/" + giftListVo.getGiftPicList().get(i));
        }
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(list);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        // With zero or one image there is nothing to rotate, so auto-play is switched off; two or
        // more images rotate every 3000 ms.
        if (list.size() > 1) {
            banner.isAutoPlay(true);//设置自动轮播
        } else {
            banner.isAutoPlay(false);//设置自动轮播
        }
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(5);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //设置Banner点击事件   PicturesShowActivity
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the raw picture names as JSON, not the prefixed URLs, together with the
                // tapped index, so the viewer can open at the same picture.
                PicturesShowActivity.startthis(getActivity(),Json.obj2Str(giftListVo.getGiftPicList()), position);
            }
        });
        //设置标题
        tv_gift_name.setText(giftListVo.getGiftName());
        // Only the second price line is shown, with a yuan sign in front, so a price of 99 reads
        // ￥99.
        tv_gift_price.setVisibility(View.GONE);
        tv_true_gift_price.setText("￥" + giftListVo.getGiftPrice());
        //添加 标签项
        for (String item : giftListVo.getGiftSpecList()) {
            //创建 TextView
            final TextView textView = new TextView(getActivity());
            //初始化 布局参数
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            //设置外边距
            params.setMargins(0, ViewTools.dip2px(this.getActivity(), 3), ViewTools.dip2px(this.getActivity(), 5), ViewTools.dip2px(this.getActivity(), 2));
            //设置布局参数
            textView.setLayoutParams(params);
            //设置 内边距
            textView.setPadding(ViewTools.dip2px(this.getActivity(), 6), ViewTools.dip2px(this.getActivity(), 3), ViewTools.dip2px(this.getActivity(), 6), ViewTools.dip2px(this.getActivity(), 3));
            //设置背景
            textView.setBackgroundResource(R.drawable.shape_fillet_gray_20dp);
            //设置文本
            textView.setText(item);
            // Each spec becomes a pill of 11sp text, capped at five ems and one line and cut with
            // an ellipsis at the end; margins and padding are converted from dip so the pills keep
            // their size on any screen density.
            textView.setTextSize(11);
            textView.setMaxEms(5);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMaxLines(1);
            textView.setTextColor(getResources().getColor(R.color.ff_999999));
            // Tags are only appended here; nothing in this method removes earlier ones.
            fgv_list.addView(textView);

        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        if (banner != null) {
            // Rotation resumes each time the activity becomes visible, and onStop halts it, so the
            // carousel does not advance while the screen is hidden.
            banner.startAutoPlay();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
