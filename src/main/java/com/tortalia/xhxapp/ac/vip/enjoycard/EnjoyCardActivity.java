/*
 * Shows the details of one membership card and lets the user go on to pay for it. onCreate reads
 * the card id from the launching intent, builds the pay request with that id, and asks the shop
 * service for the card details. A successful reply is parsed and passed to initView, which fills
 * every bound view, the gift and goods lists, and the price totals. Clicks on the submit and
 * notice views arrive at onClick. Submit opens the waiting-pay screen only when the checkbox is
 * ticked; the notice view loads a configured page through httpUrl.
 */
package com.tortalia.xhxapp.ac.vip.enjoycard;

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
import com.garnovan.jltools.requestvo.OnlineConfigRequest;
import com.garnovan.jltools.requestvo.QueryShop2Request;
import com.garnovan.jltools.tools.DateUtils;
import com.seldetix.xgtools.util.Json;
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
import com.tortalia.xhxapp.adapter.BrowseGiftAdapter;
import com.tortalia.xhxapp.adapter.ChooseBrowseEnjoyAdapter;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.CardDetailsVo;
import com.tortalia.xhxapp.vo.GiftVo;
import com.tortalia.xhxapp.vo.GoodsListVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EnjoyCardActivity extends BaseActivity {
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_card_background)
    ImageView iv_card_background;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_years)
    TextView tv_years;
    @BindView(R.id.tv_card_time)
    TextView tv_card_time;
    @BindView(R.id.tv_scope)
    TextView tv_scope;
    @BindView(R.id.tv_usemodeexplain)
    TextView tv_usemodeexplain;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_card_rule)
    TextView tv_card_rule;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.rc_gift_list)
    RecyclerView rc_gift_list;
    @BindView(R.id.tv_gift_all_price)
    TextView tv_gift_all_price;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll_enjoy)
    LinearLayout ll_enjoy;
    @BindView(R.id.rc_enjoy_list)
    RecyclerView rc_enjoy_list;
    @BindView(R.id.tv_enjoy_all_price)
    TextView tv_enjoy_all_price;




    /**
     * Card id from the intent; it is 0 when the extra is absent, and the same value feeds both the
     * details query and the pay request.
     */
    private Long id;
    /**
     * Created only when the card has gifts, so it stays null otherwise.
     */
    private BrowseGiftAdapter browseGiftAdapter;

    /**
     * Created only when the card has goods, so it stays null otherwise.
     */
    private ChooseBrowseEnjoyAdapter chooseEnjoyAdapter;

    /**
     * Built once in onCreate and handed unchanged to the waiting-pay screen on purchase.
     */
    private CardWaitPayRequest cardWaitPayRequest;

    /**
     * Other screens call this with the card id; onCreate reads it back under the same "id" key.
     */
    public static void startthis(Context context, Long id) {
        Intent intent = new Intent(context, EnjoyCardActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text as a side effect, then lets the base class decide whether the bar is
        // shown.
        xqtitle_textview.setText("优享会员卡");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean needFixAnroid54971() {
        // Opts this screen out of the base class's needFixAnroid54971 handling.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_enjoy_card);
        // A missing extra yields 0, which is still sent as the query id.
        id = getIntent().getLongExtra("id", 0);
        // The pay request carries only the id and exists before the details load, so submit can
        // proceed even if the details request fails.
        cardWaitPayRequest = new CardWaitPayRequest();
        cardWaitPayRequest.setId(id);
        initData();
    }

    private void initData() {
        // The request runs on an IO thread and the callbacks run on the main thread, which
        // initView needs because it touches views. Only a successful response is rendered. The
        // start and finish callbacks here do nothing, so a failed request leaves the views
        // unfilled.
        JlHttpUtils.getInterface(WebApiShopService.class)
                .cardDetails(new QueryShop2Request(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            // The response data is parsed as a CardDetailsVo; initView reads
                            // getCard() on nearly every line.
                            CardDetailsVo cardDetailsVo = Json.str2Obj(resp.getData(), CardDetailsVo.class);
                            initView(cardDetailsVo);
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable tr, RespBase resp) {

                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }
                });
    }

    /**
     * 初始化页面
     */
    private void initView(CardDetailsVo cardDetailsVo) {
        //门店头像
        Glide.with(getActivity())
                .load("http://images.example/" + cardDetailsVo.getCard().getShopIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(getActivity(), 10), 0, RoundedCornersTransformation.CornerType.ALL))
                        .circleCrop())
                .into(iv_shop_icon);
        // The shop icon above is rounded by 10 dp and then cropped to a circle. The texts below
        // are copied straight from the card record.
        tv_shop_name.setText(cardDetailsVo.getCard().getShopName());
        tv_card_no.setText(cardDetailsVo.getCard().getCardNo());
        tv_price.setText(cardDetailsVo.getCard().getCardTruePrice());
        // Corner transform with a 10 dp radius, applied to the card background picture.
        CornerTransformView view = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 10));
        view.setExceptCorner(false, false, false, false);
        Glide.with(getActivity())
                .load("http://images.example/" + cardDetailsVo.getCard().getCardPic())
                .apply(RequestOptions.bitmapTransform(view))
                .into(iv_card_background);
        tv_card_name.setText(cardDetailsVo.getCard().getCardName());
        // Validity text: a validType of 月 sends validNum to DateUtils.getNowYears. Any other type
        // sends validNum 1, 2, 3 or 5 to getNowTime, and any other validNum shows the
        // permanent-validity wording. For example, validNum 4 with a type other than 月 takes the
        // default branch. Every branch appends the use-date and festival explanations in grey
        // after the dark main text.
        if (cardDetailsVo.getCard().getValidType().equals("月")) {  //有效期
            tv_years.setText(Html.fromHtml("<font color='#333333'>" + DateUtils.getNowYears(cardDetailsVo.getCard().getValidNum()) + "</font>" +
                    "<font color='#999999'>(" + cardDetailsVo.getCard().getUseDateExplain() + "," + cardDetailsVo.getCard().getFestivalExplain() + ")"));

        } else {
            switch (cardDetailsVo.getCard().getValidNum()) {
                case 1:
                case 2:
                case 3:
                case 5:
                    tv_years.setText(Html.fromHtml("<font color='#333333'>" + DateUtils.getNowTime(cardDetailsVo.getCard().getValidNum()) + "</font>" +
                            "<font color='#999999'>(" + cardDetailsVo.getCard().getUseDateExplain() + "," + cardDetailsVo.getCard().getFestivalExplain() + ")"));
                    break;
                default:
                    tv_years.setText(Html.fromHtml("<font color='#333333'>永久有效</font>" +
                            "<font color='#999999'>(" + cardDetailsVo.getCard().getUseDateExplain() + "," + cardDetailsVo.getCard().getFestivalExplain() + ")"));
                    break;
            }
        }
        tv_card_time.setText(cardDetailsVo.getCard().getAllowTime());  //使用时间
        tv_scope.setText(cardDetailsVo.getCard().getApplyRangeTypeName());     //适用范围
        tv_usemodeexplain.setText(cardDetailsVo.getCard().getUseModeExplain());
        // The address is the four address parts joined with no separator.
        tv_shop_address.setText(cardDetailsVo.getCard().getShopAddrPro() + cardDetailsVo.getCard().getShopAddrCity() +
                cardDetailsVo.getCard().getAddrArea() + cardDetailsVo.getCard().getShopAddr());
        // Tips are joined one per line and the trailing newline is cut off. For example, ["a",
        // "b"] builds "a\nb\n" and shows "a\nb". An absent or empty list shows the placeholder
        // text instead.
        if (cardDetailsVo.getCard().getCardTipList() != null && cardDetailsVo.getCard().getCardTipList().size() > 0) {
            String CardTipList = "";
            for (String cardTipStr : cardDetailsVo.getCard().getCardTipList()) {
                CardTipList += cardTipStr + "\n";
            }
            tv_card_rule.setText(CardTipList.substring(0, CardTipList.length() - 1));
        } else {
            tv_card_rule.setText("暂无须知");
        }
        // Both totals stay 0.0 when their list is missing, so the overall value still adds up from
        // whichever part exists.
        Double allGiftPrice = 0.0;
        Double allGoodsPrice = 0.0;
        if (cardDetailsVo.getGiftList() != null && cardDetailsVo.getGiftList().size() > 0) {
            ll_gift.setVisibility(View.VISIBLE);
            List<GiftVo> giftVoList = cardDetailsVo.getGiftList();
            // This layout manager catches an IndexOutOfBoundsException thrown during layout,
            // prints its trace and returns rather than letting it propagate.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                }
            };
            rc_gift_list.setLayoutManager(linearLayoutManager);
            browseGiftAdapter = new BrowseGiftAdapter(getActivity());
            rc_gift_list.setAdapter(browseGiftAdapter);
            // Items are cleared and replaced directly in the adapter's list; the adapter was
            // attached just above.
            browseGiftAdapter.getmItems().clear();
            browseGiftAdapter.getmItems().addAll(giftVoList);
            // Each gift adds its price string parsed as a double times its count. For example,
            // "12.5" with count 2 adds 25.0. A price that is not numeric throws
            // NumberFormatException here.
            for (GiftVo giftVo : giftVoList) {
                allGiftPrice = allGiftPrice + Double.parseDouble(giftVo.getGiftPrice()) * giftVo.getGiftNum();
            }
            // Uses Double's default formatting, so a total of 25.0 shows as ￥25.0.
            tv_gift_all_price.setText("￥" + allGiftPrice);
        }else {
            ll_gift.setVisibility(View.GONE);
        }

        if (cardDetailsVo.getGoodsList() != null && cardDetailsVo.getGoodsList().size() > 0) {
            ll_enjoy.setVisibility(View.VISIBLE);
            // Despite the name giftVoList, this holds the goods list.
            List<GoodsListVo> giftVoList = cardDetailsVo.getGoodsList();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            };
            rc_enjoy_list.setLayoutManager(linearLayoutManager);
            chooseEnjoyAdapter = new ChooseBrowseEnjoyAdapter(getActivity());
            rc_enjoy_list.setAdapter(chooseEnjoyAdapter);
            // Goods are appended to the adapter's list, and the adapter is then notified of the
            // change.
            chooseEnjoyAdapter.getmItems().addAll(giftVoList);
            chooseEnjoyAdapter.notifyDataSetChanged();

            // Same price-times-count sum as for gifts, using getGoodsPrice and getGoodsNum.
            for (GoodsListVo goodsListVo : giftVoList) {
                allGoodsPrice = allGoodsPrice + Double.parseDouble(goodsListVo.getGoodsPrice()) * goodsListVo.getGoodsNum();
            }
            tv_enjoy_all_price.setText("￥" + allGoodsPrice);
        }else {
            ll_enjoy.setVisibility(View.GONE);
        }
        // The bottom bar shows the card's selling price. The total line shows the summed value of
        // gifts and goods, e.g. 25.0 + 40.0 shows 卡内总价值￥65.0.
        tv_bottom_price.setText("￥" + cardDetailsVo.getCard().getCardTruePrice());
        tv_all_price.setText("卡内总价值￥" + (allGiftPrice + allGoodsPrice));

    }


    /**
     * The binding class routes clicks from both tv_card_submit and tv_html here, and this method
     * tells them apart by view id.
     */
    @OnClick({R.id.tv_card_submit, R.id.tv_html})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_card_submit:  //立即购买
                // Purchase goes ahead only when the notice checkbox is ticked, passing false and
                // the prepared pay request; otherwise a toast asks the user to tick it.
                if (checkbox.isChecked()) {
                    WaitingPayActivity.startthis(getActivity(), false, cardWaitPayRequest);
                } else {
                    ToastUtils.show(getActivity(), "请勾选会员卡申请温馨提示");
                }
                break;
            // Fetches the online config entry stored under a fixed key and opens it as a page.
            case R.id.tv_html:
                httpUrl("xhx_vip_card_tip");
                break;
        }
    }

    /**
     * Looks up an online configuration value by key. On success the response data goes to
     * LoadUrlActivity; otherwise the server message is shown in a toast. Only onNetReqResult is
     * overridden here.
     */
    public void httpUrl(String key) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .onlineConfig(new OnlineConfigRequest(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            LoadUrlActivity.startthis(getActivity(), resp.getData());
                        } else {
                            ToastUtils.show(getActivity(), resp.getMsg());
                        }
                    }
                });
    }
}
