/*
 * Shows one shop item: the start helper passes its id, and onCreate fetches the item's details on
 * an IO thread and handles the reply on the main thread. A successful reply is parsed into
 * goodsInfoVo, and only then does initView fill the name, price, tag chips, intro and picture
 * pager, so initView depends on that field being set first. A failed reply only shows the server's
 * message in a toast.
 */
package com.tortalia.xhxapp.ac.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.GoodsDetailsRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.GoodsPreviewViewPagerAdapter;
import com.tortalia.xhxapp.view.FlowGroupView;
import com.tortalia.xhxapp.vo.GoodsInfoVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodsPreviewActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.image_index)
    TextView image_index;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.flow_view_group)
    FlowGroupView flowView;
    @BindView(R.id.tv_truePrice)
    TextView tv_truePrice;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    private GoodsPreviewViewPagerAdapter adapter;
    private Integer id;
    private GoodsInfoVo goodsInfoVo;

    /**
     * The id is stored under the key "id", which onCreate reads back.
     */
    public static void startthis(Context context, Integer id) {
        Intent intent = new Intent(context, GoodsPreviewActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_goods_preview);
        // A missing "id" extra falls back to 0, which is still sent in the detail request.
        id = getIntent().getIntExtra("id", 0);
        initData(id);
    }

    /**
     * Must run only after goodsInfoVo is assigned; every field read here comes from it.
     */
    private void initView() {
        tv_goodsName.setText(goodsInfoVo.getWaresName());
        tv_truePrice.setText("￥" + goodsInfoVo.getWaresPrice());
        tv_introduction.setText(goodsInfoVo.getWaresInfo());

        // Each call appends one chip to the flow group, so the group name and the spec show as two
        // separate tags.
        addTextView(goodsInfoVo.getWaresGroupName());
        addTextView(goodsInfoVo.getWaresSpec());

        adapter = new GoodsPreviewViewPagerAdapter(getActivity(), goodsInfoVo.getWaresPicList());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The label is set from onPageScrolled, so it changes while the user drags. For
                // example, position 1 of 3 pictures gives "2/3".
                image_index.setText((position + 1) + "/" + goodsInfoVo.getWaresPicList().size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a small gray rounded tag. Its margins are 0 left, 3dp top, 5dp right and 2dp bottom,
     * and it has 3dp padding on every side.
     */
    private void addTextView(String text) {
        TextView textView = new TextView(getActivity());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.setMargins(
                0,
                ViewTools.dip2px(getActivity(), 3),
                ViewTools.dip2px(getActivity(), 5),
                ViewTools.dip2px(getActivity(), 2));
        textView.setLayoutParams(lp);
        textView.setPadding(
                ViewTools.dip2px(getActivity(), 3),
                ViewTools.dip2px(getActivity(), 3),
                ViewTools.dip2px(getActivity(), 3),
                ViewTools.dip2px(getActivity(), 3)
        );
        textView.setBackgroundResource(R.drawable.shape_fillet_gray_4dp);
        textView.setText(text);
        // With no unit given, setTextSize reads 11 as scaled pixels.
        textView.setTextSize(11);
        textView.setTextColor(getResources().getColor(R.color.ff_999999));
        flowView.addView(textView);
    }

    @Override
    protected boolean enableSwipeBack() {
        // The base result is ignored, so swipe-back is always enabled here.
        super.enableSwipeBack();
        return true;
    }


    @Override
    protected boolean showTitleBar() {
        // The title text is set before the base class decides whether the bar is shown.
        xqtitle_textview.setText("商品浏览");
        return super.showTitleBar();
    }

    @Override
    protected int getTitlBarColor() {
        // The title bar is plain white (255, 255, 255).
        return Color.rgb(255, 255, 255);
    }

    private void initData(Integer id) {
        // The request runs on Schedulers.io(), and observeOn moves the result to the main thread
        // so initView can touch views.
        JlHttpUtils.getInterface(WebApiShopService.class).waresDetails(new GoodsDetailsRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            // getData() is parsed as JSON into GoodsInfoVo before the views are
                            // filled.
                            goodsInfoVo = Json.str2Obj(result.getData(), GoodsInfoVo.class);
                            initView();
                        } else {
                            ToastUtils.show(GoodsPreviewActivity.this.getActivity(), result.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase result) {

                    }
                });
    }
}
