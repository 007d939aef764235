/*
 * Shows one membership card's details, lets the user add hot-style coupons and submits the card
 * for payment. onCreate builds the pay request, then initData fetches the card by id and initView
 * fills the views and the gift total. Coupons are picked on ChooseHotStyleActivity and arrive as a
 * JSON string over RxBus, where the consumer rebuilds the goods list and the totals. delHot takes
 * items back out. All these steps share cardWaitPayRequest, mAllHotDatas and the three price
 * fields, and the RxBus consumer reads cardDetailsVo, so the card details must have loaded before
 * a selection arrives.
 */
package com.tortalia.xhxapp.ac.vip.goldcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CardWaitPayRequest;
import com.garnovan.jltools.requestvo.GoodsVo;
import com.garnovan.jltools.requestvo.OnlineConfigRequest;
import com.garnovan.jltools.requestvo.QueryShop2Request;
import com.garnovan.jltools.tools.DateUtils;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.ac.vip.WaitingPayActivity;
import com.tortalia.xhxapp.ac.vip.hotstyle.ChooseHotStyleActivity;
import com.tortalia.xhxapp.adapter.BrowseGiftAdapter;
import com.tortalia.xhxapp.adapter.BrowseHotAdapter;
import com.tortalia.xhxapp.view.CardPromptDialog;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.CardDetailsVo;
import com.tortalia.xhxapp.vo.GiftVo;
import com.tortalia.xhxapp.vo.HotStyleVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * desc：金卡页面
 */
public class GoldCardActivity extends BaseActivity {
    @BindView(R.id.iv_card_background)
    ImageView iv_card_background;
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_card_price)
    TextView tv_card_price;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.rc_gift_list)
    RecyclerView rc_gift_list;
    @BindView(R.id.rc_hot_list)
    RecyclerView rc_hot_list;
    @BindView(R.id.tv_hot_desc)
    TextView tv_hot_desc;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_card_balance_price)
    TextView tv_card_balance_price;
    @BindView(R.id.tv_years)
    TextView tv_years;
    @BindView(R.id.tv_card_time)
    TextView tv_card_time;
    @BindView(R.id.tv_scope)
    TextView tv_scope;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_card_rule)
    TextView tv_card_rule;
    @BindView(R.id.tv_gift_all_price)
    TextView tv_gift_all_price;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_hot_all_price)
    TextView tv_hot_all_price;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_usemodeexplain)
    TextView tv_usemodeexplain;
    /**
     * Card id read from the intent extras, 0 when absent; it is the query id for the details
     * request and the id on the pay request.
     */
    private Long id;
    /**
     * Only forwarded to ChooseHotStyleActivity when the user opens the coupon chooser.
     */
    private Long shopId;
    private BrowseHotAdapter browseHotAdapter;
    private BrowseGiftAdapter browseGiftAdapter;
    /**
     * Current hot-style selection. Each RxBus message replaces it as a whole, and it is sent back
     * as JSON when the chooser is opened again.
     */
    private List<HotStyleVo> mAllHotDatas = new ArrayList<>();
    /**
     * Null until the details request succeeds; the chooser click checks for null before using it.
     */
    private CardDetailsVo cardDetailsVo;
    /**
     * Sum of goodsPrice × number over the selected hot items; rebuilt on each selection and
     * lowered by delHot.
     */
    private Double hotPrice=0d;
    /**
     * Gift total plus the card's true price plus hotPrice; first set in initView without hot
     * items.
     */
    private Double allPrice=0d;
    private Double giftAllPrice=0d;
    /**
     * Created in onCreate with the card id. Its goods list is replaced on each selection and
     * edited by delHot, and the whole request is passed to WaitingPayActivity on submit.
     */
    private CardWaitPayRequest cardWaitPayRequest;

    /**
     * Puts the extras "id" and "shopId" that onCreate reads back.
     */
    public static void startthis(Context context, Long id,Long shopId) {
        Intent intent = new Intent(context, GoldCardActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    protected boolean enableSwipeBack() {
        return true;
    }

    protected boolean showTitleBar() {
        // Sets the title text, then lets the base class decide whether the bar is shown.
        xqtitle_textview.setText("至尊会员卡");
        return super.showTitleBar();
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_gold_card);
        id = getIntent().getLongExtra("id", 0L);
        shopId = getIntent().getLongExtra("shopId", 0L);
        // Built before any submit or coupon selection can reach it, because both read or change
        // it.
        cardWaitPayRequest=new CardWaitPayRequest();
        cardWaitPayRequest.setId(id);
        // Starts the asynchronous details request; the hot list below is set up before the
        // response returns to the main thread.
        initData();
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Layout manager that catches IndexOutOfBoundsException during layout and prints it
        // instead of letting it crash the screen.
        LinearLayoutManager linetLayoutManger = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        rc_hot_list.setLayoutManager(linetLayoutManger);
        // Left empty here; the RxBus consumer fills it when coupons are chosen.
        browseHotAdapter = new BrowseHotAdapter(getActivity());
        rc_hot_list.setAdapter(browseHotAdapter);

    }

    private void initData() {
        // Runs the request on the io scheduler and handles the result on the main thread. Only a
        // successful response is parsed and drawn; otherwise cardDetailsVo stays null.
        JlHttpUtils.getInterface(WebApiShopService.class).cardDetails(new QueryShop2Request(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            cardDetailsVo = Json.str2Obj(resp.getData(), CardDetailsVo.class);
                            initView(cardDetailsVo);
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isSucess, Throwable throwable, RespBase resp) {

                    }
                });
    }

    private void initView(CardDetailsVo cardDetailsVo){
        //商家头像
        Glide.with(getActivity())
                .load("http://media-store.example/"+cardDetailsVo.getCard().getShopIcon()).
                apply(
                        RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(getActivity(), 10), 0, RoundedCornersTransformation.CornerType.ALL))
                                .circleCrop())
                .into(iv_shop_icon);
        tv_shop_name.setText(cardDetailsVo.getCard().getShopName());
        tv_card_no.setText(cardDetailsVo.getCard().getCardNo());
        tv_price.setText(cardDetailsVo.getCard().getCardTruePrice());
        // validQuota is a string that must parse as a number, or parseDouble throws; it is
        // formatted by DoubleUtlis.m2 before being put into the text.
        tv_hot_desc.setText("任选卡面值" + DoubleUtlis.m2(Double.valueOf(Double.parseDouble(cardDetailsVo.getCard().getValidQuota())))+"元范围内金额的爆款券");
        CornerTransformView mCornerTransformView = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 10));
        mCornerTransformView.setExceptCorner(false, false, false, false);
        //背景
        Glide.with(getActivity())
                .load("http://media-store.example/"+cardDetailsVo.getCard().getCardPic()).
                apply(
                        RequestOptions.bitmapTransform(mCornerTransformView))
                .into(iv_card_background);
        tv_card_name.setText(cardDetailsVo.getCard().getCardName());
        // Shown as balance/true price followed by the currency unit.
        tv_card_balance_price.setText(cardDetailsVo.getCard().getCardBalance()+"/"+cardDetailsVo.getCard().getCardTruePrice()+"元");
        tv_card_price.setText(cardDetailsVo.getCard().getSingleLimit()+"元");
        // getValidType must be non-null here. In the "月" branch the validity text comes from
        // DateUtils.getNowYears(validNum). Every branch adds the use-date and festival
        // explanations in grey parentheses.
        if (cardDetailsVo.getCard().getValidType().equals("月")){
            tv_years.setText(Html.fromHtml("<font color='#333333'>"+DateUtils.getNowYears(cardDetailsVo.getCard().getValidNum())+"</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+","+cardDetailsVo.getCard().getFestivalExplain()+")"));
        } else {
            // validNum 1, 2, 3 or 5 all take the same getNowTime path. Any other value, such as 4
            // or 0, falls to default and shows the fixed permanent-validity text.
            switch (cardDetailsVo.getCard().getValidNum()){
                case 5:
                    tv_years.setText(Html.fromHtml("<font color='#333333'>"+DateUtils.getNowTime(cardDetailsVo.getCard().getValidNum())+"</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+","+cardDetailsVo.getCard().getFestivalExplain()+")"));
                    break;
                case 3:
                    tv_years.setText(Html.fromHtml("<font color='#333333'>"+DateUtils.getNowTime(cardDetailsVo.getCard().getValidNum())+"</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+","+cardDetailsVo.getCard().getFestivalExplain()+")"));
                    break;
                case 2:
                    tv_years.setText(Html.fromHtml("<font color='#333333'>"+DateUtils.getNowTime(cardDetailsVo.getCard().getValidNum())+"</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+","+cardDetailsVo.getCard().getFestivalExplain()+")"));
                    break;
                case 1:
                    tv_years.setText(Html.fromHtml("<font color='#333333'>"+DateUtils.getNowTime(cardDetailsVo.getCard().getValidNum())+"</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+","+cardDetailsVo.getCard().getFestivalExplain()+")"));
                    break;
                    default:
                        tv_years.setText(Html.fromHtml("<font color='#333333'>"+"永久有效"+"</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+","+cardDetailsVo.getCard().getFestivalExplain()+")"));
                        break;
            }
        }
        tv_card_time.setText(cardDetailsVo.getCard().getAllowTime());
        tv_scope.setText(cardDetailsVo.getCard().getApplyRangeTypeName());
        tv_usemodeexplain.setText(cardDetailsVo.getCard().getUseModeExplain());
        // The address is province, city, area and street joined with no separator.
        tv_shop_address.setText(cardDetailsVo.getCard().getShopAddrPro()+cardDetailsVo.getCard().getShopAddrCity()+cardDetailsVo.getCard().getAddrArea()+cardDetailsVo.getCard().getShopAddr());
        // Tips are joined with a newline after each one, then the last character is cut off. For
        // example, ["a","b"] gives "a\nb\n" and then "a\nb". The non-empty check keeps the
        // substring length at 0 or more.
        if (cardDetailsVo.getCard().getCardTipList()!=null&&cardDetailsVo.getCard().getCardTipList().size()>0){
            String cardTip="";
            for (String string:cardDetailsVo.getCard().getCardTipList()){
                cardTip=cardTip+string+"\n";
            }
            tv_card_rule.setText(cardTip.substring(0, cardTip.length() - 1));
        }else {
            tv_card_rule.setText("暂无须知");
        }
        // Reset first, so calling initView again does not add gifts on top of the previous total.
        giftAllPrice=0d;
        if (cardDetailsVo.getGiftList()!=null&&cardDetailsVo.getGiftList().size()>0){
           ll_gift.setVisibility(View.VISIBLE);
            List<GiftVo> giftVosList=cardDetailsVo.getGiftList();
            // Same guarded layout manager as the hot list, created only when there are gifts.
            LinearLayoutManager linetLayoutManger = new LinearLayoutManager(getActivity()) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            };
            rc_gift_list.setLayoutManager(linetLayoutManger);
            browseGiftAdapter = new BrowseGiftAdapter(getActivity());
            rc_gift_list.setAdapter(browseGiftAdapter);
            browseGiftAdapter.getmItems().clear();
            browseGiftAdapter.getmItems().addAll(giftVosList);
            // Each gift adds price × count. For example, a price of "12.5" with a count of 2 adds
            // 25.0; a price that is not numeric throws.
            for (GiftVo giftVo:giftVosList){
                giftAllPrice=giftAllPrice+Double.parseDouble(giftVo.getGiftPrice()) * giftVo.getGiftNum();
            }
            // Concatenates the raw Double, so 25 shows as "25.0", not a two-decimal value.
            tv_gift_all_price.setText("￥"+giftAllPrice);
        }else {
            ll_gift.setVisibility(View.GONE);
        }
        tv_bottom_price.setText("￥"+cardDetailsVo.getCard().getCardTruePrice());
        // No hot items yet; the RxBus consumer recomputes this with hotPrice added.
        allPrice=giftAllPrice+Double.parseDouble(cardDetailsVo.getCard().getCardTruePrice());
        tv_all_price.setText("卡内总价值￥"+allPrice);

    }

    @OnClick({R.id.tv_card_submit, R.id.ll_choose_hotstyle, R.id.tv_html})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_card_submit:
                // Submitting requires the notice checkbox to be ticked; otherwise only a toast is
                // shown.
                if (checkbox.isChecked()){
                    // A hidden hot section means no coupons are selected. The dialog is created on
                    // the first use and then reused, its listener is set again on each click, and
                    // confirming opens WaitingPayActivity.
                    if (ll_hot.getVisibility()==View.GONE){
                        if (cardPromptDialog == null) {
                            cardPromptDialog = new CardPromptDialog(getActivity());
                        }
                        cardPromptDialog.setOnclickCardPromptListener(new CardPromptDialog.OnclickCardPromptListener() {
                            @Override
                            public void onClick() {
                               WaitingPayActivity.startthis(getActivity(),true,cardWaitPayRequest);
                            }
                        });
                        cardPromptDialog.show();
                    }else {
                        // Coupons may total at most 1.2 × the card price. For example, with a card
                        // price of "100" the limit is 120, so a hotPrice of 130 shows the toast
                        // and 120 goes through.
                        if(hotPrice>Double.parseDouble(cardDetailsVo.getCard().getCardTruePrice())*1.2){
                            ToastUtils.show(getActivity(),"爆款券价格不超过卡售价的120%");
                        }else {
                            WaitingPayActivity.startthis(getActivity(),true,cardWaitPayRequest);
                        }
                    }

                }else {
                    ToastUtils.show(getActivity(),"请勾选会员卡申请温馨提示");
                }
                break;
            case R.id.ll_choose_hotstyle:
                // The chooser needs validQuota, so the click does nothing until the details have
                // loaded.
                if (cardDetailsVo == null) {
                    break;
                }
                ChooseHotStyleActivity.startthis(getActivity(), cardDetailsVo.getCard().getValidQuota(), Json.obj2Str(mAllHotDatas),shopId);
                break;
            case R.id.tv_html:
                httpUrl("xhx_vip_card_tip");
                break;
        }

    }

    /**
     * Asks the online-config service for the value stored under configKey. On success it opens
     * that data in LoadUrlActivity; otherwise it toasts the server message.
     */
    public void httpUrl(String configKey) {
        JlHttpUtils.getInterface(WebApiPublicService.class).onlineConfig(new OnlineConfigRequest(configKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                           LoadUrlActivity.startthis(GoldCardActivity.this.getActivity(),resp.getData());
                        } else {
                            ToastUtils.show(GoldCardActivity.this.getActivity(), resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Kept so unRegistObservable can pass the same instance back to RxBus.
     */
    private Observable<String> stringObservable;

    @Override
    protected void registObservable() {
        super.registObservable();
        // Subscribes to every String posted on RxBus for the String type, so each such post is
        // parsed as a HotStyleVo list; the base class decides when this runs.
        stringObservable = RxBus.get().register(String.class);
        stringObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String datas) {
                List<GoodsVo> goodsVos=new ArrayList<>();
                // Any message shows the hot section, even an empty list.
                ll_hot.setVisibility(View.VISIBLE);
              List<HotStyleVo>  hotStyleVos = Json.str2List(datas, HotStyleVo.class);
                mAllHotDatas.clear();
                mAllHotDatas.addAll(hotStyleVos);
                hotPrice=0d;
                for (HotStyleVo hotStyleVo:mAllHotDatas){
                    // For example, a goodsPrice of "30" with a number of 2 adds 60.0. The GoodsVo
                    // built alongside carries only the id and the count for the pay request.
                    hotPrice=hotPrice + Double.parseDouble(hotStyleVo.getGoodsPrice()) * hotStyleVo.getNumber();
                    GoodsVo goodsVo=new GoodsVo();
                    goodsVo.setId(hotStyleVo.getId());
                    goodsVo.setNum(hotStyleVo.getNumber());
                    goodsVos.add(goodsVo);
                }
                cardWaitPayRequest.setGoods(goodsVos);
                browseHotAdapter.getmItems().clear();
                browseHotAdapter.getmItems().addAll(mAllHotDatas);
                browseHotAdapter.notifyDataSetChanged();
                tv_hot_all_price.setText("￥"+String.valueOf(hotPrice));
                // Reads cardDetailsVo, so a message that arrives before the details have loaded
                // would dereference null.
                allPrice=giftAllPrice+Double.parseDouble(cardDetailsVo.getCard().getCardTruePrice())+hotPrice;
                tv_all_price.setText("卡内总价值￥"+String.valueOf(allPrice));
            }
        });

    }
    /**
     * Removes one hot item by id from the pay request's goods, then subtracts price from both
     * hotPrice and allPrice and drops the item from mAllHotDatas. When hotPrice falls to 0 or
     * below, the hot section is hidden instead of showing a new total, and submit then takes the
     * dialog path.
     */
    public void delHot(Double price,HotStyleVo hotStyleVo){
        List<GoodsVo> goodsVos=cardWaitPayRequest.getGoods();
        for (int i=0;i<goodsVos.size();i++){
            if (hotStyleVo.getId()==goodsVos.get(i).getId()){
                goodsVos.remove(i);
            }
        }
        cardWaitPayRequest.setGoods(goodsVos);
        hotPrice=hotPrice-price;
        mAllHotDatas.remove(hotStyleVo);
        allPrice=allPrice-price;
        tv_all_price.setText("卡内总价值￥"+allPrice);
         if (hotPrice>0){
           tv_hot_all_price.setText("￥"+hotPrice);
       }else {
           ll_hot.setVisibility(View.GONE);
       }
    }
    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregisters the observable stored at registration, so this screen stops receiving String
        // events.
        RxBus.get().unregister(String.class, stringObservable);
    }
    /**
     * Null until the first submit with no hot items.
     */
    private CardPromptDialog cardPromptDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the dialog if it was ever created, so it is not left over this destroyed
        // activity.
        if (cardPromptDialog != null) {
            cardPromptDialog.cancel();
        }
    }
}
