/*
 * Shows one of the user's gold cards: it reads the user card id from the launching intent, asks
 * for that card's details (userDetailCard) and fills the card face, the text rows, the card's
 * hot-style vouchers and its gifts. Its two links open the card's consumption records and the
 * giving records of its vouchers.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CardStatusRequest;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.garnovan.jltools.util.ScreenUtils;
import com.seldetix.xgtools.util.Json;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxVipService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.BrowseGiftAdapter;
import com.tortalia.xhxapp.adapter.MyVipVouchersAdapter;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.CardDetailsVo;
import com.tortalia.xhxapp.vo.GiftVo;
import com.tortalia.xhxapp.vo.GoodsListVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The views bound below keep the layout's defaults until initView fills them from a successful
 * detail response.
 */
public class GoldCardDetailsActvitiy extends BaseActivity {
    @BindView(R.id.iv_card_background)
    ImageView iv_card_background;
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_overdue)
    ImageView iv_overdue;
    @BindView(R.id.iv_overdue_logo)
    ImageView iv_overdue_logo;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_card_balance_price)
    TextView tv_card_balance_price;
    @BindView(R.id.tv_card_price)
    TextView tv_card_price;
    @BindView(R.id.tv_years)
    TextView tv_years;
    @BindView(R.id.tv_card_time)
    TextView tv_card_time;
    @BindView(R.id.tv_scope)
    TextView tv_scope;
    @BindView(R.id.tv_shiyongfangshi)
    TextView tv_shiyongfangshi;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_card_rule)
    TextView tv_card_rule;
    @BindView(R.id.ll_hotstyle)
    LinearLayout ll_hotstyle;
    @BindView(R.id.rc_hot_list)
    RecyclerView rc_hot_list;
    @BindView(R.id.tv_hot_all_price)
    TextView tv_hot_all_price;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.rc_gift_list)
    RecyclerView rc_gift_list;
    @BindView(R.id.tv_gift_all_price)
    TextView tv_gift_all_price;

    /** User card id sent in the detail request and passed on to both record screens. */
    private Long id;
    /**
     * Both adapters are created once in onCreate, and initView only refills them.
     */
    private BrowseGiftAdapter browseGiftAdapter;
    private MyVipVouchersAdapter myVipVouchersAdapter;

    /**
     * Opens the screen for one user card; the id goes in the "id" extra, which onCreate reads
     * back.
     */
    public static void startthis(Context context, Long id) {
        Intent intent = new Intent(context, GoldCardDetailsActvitiy.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text before the base class decides whether the bar is shown.
        xqtitle_textview.setText("至尊会员卡");
        return super.showTitleBar();
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_gold_card_details);
        // A missing extra reads as 0, and that 0 is then sent as the card id.
        id = getIntent().getLongExtra("id", 0);
        // The request starts before the adapters exist. This works because its result is delivered
        // on the main thread, so initView can only run after onCreate returns and both adapters
        // are set.
        fillData();
        initGiftRecycleView();
        initHotRecycleView();
    }

    private void initGiftRecycleView() {
        rc_gift_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        browseGiftAdapter = new BrowseGiftAdapter(getActivity());
        rc_gift_list.setAdapter(browseGiftAdapter);
    }

    private void initHotRecycleView() {
        rc_hot_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Hot-style vouchers of a gold card may be shared with friends.
        myVipVouchersAdapter = new MyVipVouchersAdapter(getActivity(), true);
        rc_hot_list.setAdapter(myVipVouchersAdapter);
    }

    private void fillData() {
        // The request runs on the io scheduler and its response comes back on the main thread,
        // where initView may touch views. An unsuccessful response leaves the screen unfilled.
        JlHttpUtils.getInterface(WebApiXhxVipService.class).userDetailCard(new CardStatusRequest(id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The data payload is parsed into a CardDetailsVo; initView reads its
                            // card, goods list and gift list.
                            initView(Json.str2Obj(respBase.getData(), CardDetailsVo.class));
                        }
                    }
                });
    }

    private void initView(CardDetailsVo cardDetailsVo) {
        // For the card background, 10 dp is converted to a pixel radius, and passing false for
        // every corner keeps all four rounded.
        CornerTransformView ctv = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 10));
        ctv.setExceptCorner(false, false, false, false);
        Glide.with(getActivity())
                .load("http://images.example/" + cardDetailsVo.getCard().getCardPic())
                .apply(RequestOptions.bitmapTransform(ctv))
                .into(iv_card_background);
        // The shop icon is loaded with rounded-corner and circle-crop options.
        Glide.with(getActivity())
                .load("http://images.example/" + cardDetailsVo.getCard().getShopIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(getActivity(), 10), 0, RoundedCornersTransformation.CornerType.ALL))
                        .circleCrop())
                .into(iv_shop_icon);
        tv_shop_name.setText(cardDetailsVo.getCard().getShopName());
        // The true price string is shown as it comes, after the ￥ sign.
        tv_price.setText("￥" + cardDetailsVo.getCard().getCardTruePrice());
        tv_card_no.setText(cardDetailsVo.getCard().getCardNo());
        // Both overdue images show when TimeUtils.isTimeOverdue judges the end time past.
        // Otherwise they are set to GONE so they take no space.
        if (TimeUtils.isTimeOverdue(cardDetailsVo.getCard().getEndTime())) {
            iv_overdue.setVisibility(View.VISIBLE);
            iv_overdue_logo.setVisibility(View.VISIBLE);
        } else {
            iv_overdue.setVisibility(View.GONE);
            iv_overdue_logo.setVisibility(View.GONE);
        }
        tv_card_name.setText(cardDetailsVo.getCard().getCardName());
        // The balance comes in cents, as in the card list.
        tv_card_balance_price.setText(DoubleUtlis.m2(Double.parseDouble(cardDetailsVo.getCard().getBalance()) / 100) + "/" + cardDetailsVo.getCard().getCardTruePrice() + "元");
        tv_card_price.setText(cardDetailsVo.getCard().getSingleLimit() + "元");
        // A validNum of 100 means the card has no end date, so the row says permanently valid
        // instead of showing a range. Both branches append the use-date and festival explanations
        // in grey.
        if (cardDetailsVo.getCard().getValidNum() == 100) {
            tv_years.setText(Html.fromHtml("<font color='#333333'>永久有效</font>" + "<font color='#999999'>(" + cardDetailsVo.getCard().getUseDateExplain() + "、" + cardDetailsVo.getCard().getFestivalExplain() + ")</font>"));
        } else {
            // The begin and end times are formatted as yyyy-MM-dd and joined with ~ in dark text.
            tv_years.setText(Html.fromHtml("<font color='#333333'>" + DateFormatTools.getDateStr(cardDetailsVo.getCard().getBeginTime(), "yyyy-MM-dd") + "~" + DateFormatTools.getDateStr(cardDetailsVo.getCard().getEndTime(), "yyyy-MM-dd") + "</font>" + "<font color='#999999'>(" + cardDetailsVo.getCard().getUseDateExplain() + "、" + cardDetailsVo.getCard().getFestivalExplain() + ")</font>"));
        }
        tv_card_time.setText(cardDetailsVo.getCard().getAllowTime());
        tv_scope.setText(cardDetailsVo.getCard().getApplyRangeTypeName());
        tv_shiyongfangshi.setText(cardDetailsVo.getCard().getUseModeExplain());
        // Province, city, area and street are joined with no separator.
        tv_shop_address.setText(cardDetailsVo.getCard().getShopAddrPro() + cardDetailsVo.getCard().getShopAddrCity()
                + cardDetailsVo.getCard().getAddrArea() + cardDetailsVo.getCard().getShopAddr());
        // Tips are joined one per line and the trailing newline is cut: ["a","b"] gives "a\nb\n"
        // and then "a\nb". A null or empty list shows the no-notes text instead.
        if (cardDetailsVo.getCard().getCardTipList() != null && cardDetailsVo.getCard().getCardTipList().size() > 0) {
            String cardtipstr = "";
            for (String tip : cardDetailsVo.getCard().getCardTipList()) {
                cardtipstr += tip + "\n";
            }
            tv_card_rule.setText(cardtipstr.substring(0, cardtipstr.length() - 1));
        } else {
            tv_card_rule.setText("暂无须知");
        }

        // The hot-style section is hidden when the goods list is null or empty. Otherwise its rows
        // are replaced and the header shows the summed prices.
        if (cardDetailsVo.getGoodsList() != null && cardDetailsVo.getGoodsList().size() > 0) {
            ll_hotstyle.setVisibility(View.VISIBLE);
            Double price = 0.0;
            List<GoodsListVo> goodsList = cardDetailsVo.getGoodsList();
            // Clearing and then adding keeps the adapter's own list and replaces every row, so a
            // repeated response does not duplicate items.
            myVipVouchersAdapter.getmItems().clear();
            myVipVouchersAdapter.getmItems().addAll(goodsList);
            myVipVouchersAdapter.notifyDataSetChanged();
            for (GoodsListVo goodsListVo : goodsList) {
                // Each goods price is parsed as a double, so "9.9" and "20" sum to 29.9 before m2
                // formats it.
                price += Double.parseDouble(goodsListVo.getGoodsPrice());
            }
            tv_hot_all_price.setText("￥" + DoubleUtlis.m2(price));
        } else {
            ll_hotstyle.setVisibility(View.GONE);
        }
        if (cardDetailsVo.getGiftList() != null && cardDetailsVo.getGiftList().size() > 0) {
            ll_gift.setVisibility(View.VISIBLE);
            // The gift total uses BigDecimal for exact decimal sums of each trimmed price times
            // its count. For example, " 12.50" × 2 plus "3" × 1 is 28.00, which doubleValue shows
            // as ￥28.0.
            BigDecimal price = BigDecimal.ZERO;
            List<GiftVo> giftList = cardDetailsVo.getGiftList();
            // As with the goods, the gift rows are replaced in the adapter's own list.
            browseGiftAdapter.getmItems().clear();
            browseGiftAdapter.getmItems().addAll(giftList);
            browseGiftAdapter.notifyDataSetChanged();
            for (GiftVo giftVo : giftList) {
                price = price.add(new BigDecimal(giftVo.getGiftPrice().trim()).multiply(new BigDecimal(giftVo.getGiftNum())));
            }
            tv_gift_all_price.setText("￥" + price.doubleValue());
        } else {
            ll_gift.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_card_records_of_consumption, R.id.tv_vouchers_giving_records})
    public void onClick(View view) {
        // Both record screens receive the same user card id that the details were requested with.
        switch (view.getId()) {
            case R.id.tv_card_records_of_consumption:
                CardRecordsActivity.startthis(getActivity(), id);
                break;
            case R.id.tv_vouchers_giving_records:
                VouchersGiveRecordsActivity.startthis(getActivity(), id);
                break;
        }
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
