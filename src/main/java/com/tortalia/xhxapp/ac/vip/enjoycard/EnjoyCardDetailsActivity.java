/*
 * Shows the details of one membership card. It reads a card id from the launching intent, requests
 * that card's details over the network on an io thread, and, on a successful reply, fills the
 * header images, text rows and two item lists on the main thread. The reply is delivered on the
 * main thread after onCreate returns, so the adapters built by initGiftRecycleView and
 * initGoodsRecycleView already exist when initView adds items to them. The total under each list
 * is summed from the item prices in the same reply.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CardStatusRequest;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class EnjoyCardDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_card_background)
    ImageView iv_card_background;
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.iv_overdue)
    ImageView iv_overdue;
    @BindView(R.id.iv_overdue_logo)
    ImageView iv_overdue_logo;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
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
    @BindView(R.id.ll_enjoy)
    LinearLayout ll_enjoy;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.rc_gift_list)
    RecyclerView rc_gift_list;
    @BindView(R.id.tv_gift_all_price)
    TextView tv_gift_all_price;
    @BindView(R.id.rc_enjoy_list)
    RecyclerView rc_enjoy_list;
    @BindView(R.id.tv_enjoy_all_price)
    TextView tv_enjoy_all_price;
    /**
     * Card id sent in the detail request. It is 0 when the launching intent carries no "id" extra.
     */
    private Long id;
    private BrowseGiftAdapter browseGiftAdapter;
    private MyVipVouchersAdapter myVipVouchersAdapter;

    /**
     * Opens this screen for one card. The id travels under the "id" extra that onCreate reads
     * back.
     */
    public static void startthis(Context context, Long id){
        Intent intent = new Intent(context, EnjoyCardDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text first, then leaves to the base class the decision whether the bar is
        // shown.
        xqtitle_textview.setText("优享会员卡");
        return super.showTitleBar();
    }

    @Override
    protected int getTitlBarColor() {
        // The title bar is plain white (255, 255, 255).
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_enjoy_card_details);
        id = getIntent().getLongExtra("id", 0);
        // Only starts the request here. The reply is handled on the main thread after onCreate
        // finishes, by which point both adapters below have been created.
        fillData();
        initGiftRecycleView();
        initGoodsRecycleView();
    }

    private void initGiftRecycleView() {
        LinearLayoutManager linearLayoutManager1 =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    // Catches IndexOutOfBoundsException thrown during a layout pass and prints it,
                    // so a mismatch between adapter contents and layout is logged instead of
                    // ending the activity.
                    @Override
                    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                        try {
                            super.onLayoutChildren(recycler, state);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                };
        rc_gift_list.setLayoutManager(linearLayoutManager1);
        browseGiftAdapter = new BrowseGiftAdapter(getActivity());
        rc_gift_list.setAdapter(browseGiftAdapter);
    }

    private void initGoodsRecycleView() {
        LinearLayoutManager linearLayoutManager1 =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    // Same guard as the gift list: index errors during layout are printed rather
                    // than thrown.
                    @Override
                    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                        try {
                            super.onLayoutChildren(recycler, state);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                };
        rc_enjoy_list.setLayoutManager(linearLayoutManager1);
        myVipVouchersAdapter = new MyVipVouchersAdapter(getActivity(), false);
        rc_enjoy_list.setAdapter(myVipVouchersAdapter);
    }

    private void fillData(){
        JlHttpUtils.getInterface(WebApiXhxVipService.class).userDetailCard(new CardStatusRequest(id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // A reply that is not successful is not handled here, so the views keep
                        // their layout defaults.
                        if(respBase.isSuccess()){
                            // The data payload of the response is parsed into CardDetailsVo before
                            // any view is filled.
                            CardDetailsVo cardDetailsVo = Json.str2Obj(respBase.getData(), CardDetailsVo.class);
                            initView(cardDetailsVo);
                        }
                    }

                    // Both lifecycle hooks only defer to HttpSubscriber's own behaviour.
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean b, Throwable throwable, RespBase respBase) {
                        super.onNetReqFinshed(b, throwable, respBase);
                    }
                });
    }

    private void initView(CardDetailsVo cardDetailsVo){

        // Corner radius is 10dp converted to pixels for the current screen density.
        CornerTransformView ctv = new CornerTransformView(getActivity(),ScreenUtils.dip2px(getActivity(),10));
        ctv.setExceptCorner(false, false, false, false);
        Glide.with(getActivity())
                .load("http://images.example/"+cardDetailsVo.getCard().getCardPic())
                .apply(RequestOptions.bitmapTransform(ctv))
                .into(iv_card_background);
        // The shop icon gets the same 10dp rounded-corner transformation, followed by a circle
        // crop.
        Glide.with(getActivity())
                .load("http://images.example/"+cardDetailsVo.getCard().getShopIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dip2px(getActivity(),10), 0, RoundedCornersTransformation.CornerType.ALL))
                        .circleCrop())
                .into(iv_shop_icon);
        tv_shop_name.setText(cardDetailsVo.getCard().getShopName());
        tv_price.setText("￥"+cardDetailsVo.getCard().getCardTruePrice());
        tv_card_no.setText(cardDetailsVo.getCard().getCardNo());
        // Both overdue markers are shown together, only when TimeUtils reports the card's end time
        // as overdue. Otherwise both are removed from layout.
        if (TimeUtils.isTimeOverdue(cardDetailsVo.getCard().getEndTime())){
            iv_overdue.setVisibility(View.VISIBLE);
            iv_overdue_logo.setVisibility(View.VISIBLE);
        } else {
            iv_overdue.setVisibility(View.GONE);
            iv_overdue_logo.setVisibility(View.GONE);
        }
        tv_card_name.setText(cardDetailsVo.getCard().getCardName());
        // When getValidNum() equals 100, a fixed dark label replaces the date range. Otherwise
        // begin and end times are formatted as yyyy-MM-dd and joined by "~". Both branches then
        // append the use-date and festival explanations in grey inside parentheses.
        if (cardDetailsVo.getCard().getValidNum() == 100){
            tv_years.setText(Html.fromHtml("<font color='#333333'>永久有效</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+"、"+cardDetailsVo.getCard().getFestivalExplain()+")</font>"));
        }else {
            tv_years.setText(Html.fromHtml("<font color='#333333'>"+DateFormatTools.getDateStr(cardDetailsVo.getCard().getBeginTime(),"yyyy-MM-dd")+"~"+DateFormatTools.getDateStr(cardDetailsVo.getCard().getEndTime(),"yyyy-MM-dd")+"</font>"+"<font color='#999999'>("+cardDetailsVo.getCard().getUseDateExplain()+"、"+cardDetailsVo.getCard().getFestivalExplain()+")</font>"));
        }
        tv_card_time.setText(cardDetailsVo.getCard().getAllowTime());
        tv_scope.setText(cardDetailsVo.getCard().getApplyRangeTypeName());
        tv_shiyongfangshi.setText(cardDetailsVo.getCard().getUseModeExplain());
        // Province, city, area and street are concatenated with no separator between them.
        tv_shop_address.setText(cardDetailsVo.getCard().getShopAddrPro()+cardDetailsVo.getCard().getShopAddrCity()
                +cardDetailsVo.getCard().getAddrArea()+cardDetailsVo.getCard().getShopAddr());
        // Tips are joined with a newline after each one, and substring drops the final newline;
        // for example ["a", "b"] builds "a\nb\n" and shows "a\nb". The non-empty check guarantees
        // at least one newline to remove.
        if (cardDetailsVo.getCard().getCardTipList()!=null && cardDetailsVo.getCard().getCardTipList().size() > 0){
            String cardtipstr = "";
            for (String tip : cardDetailsVo.getCard().getCardTipList()){
                cardtipstr += tip + "\n";
            }
            tv_card_rule.setText(cardtipstr.substring(0,cardtipstr.length() - 1));
        }else {
            tv_card_rule.setText("暂无须知");
        }

        // Goods are appended to whatever the adapter already holds, then the list is refreshed.
        // The total adds the goods prices as decimals and shows the sum as a double; prices "12.5"
        // and "7.5" sum to 20.0, shown as "￥20.0".
        if(cardDetailsVo.getGoodsList()!=null && cardDetailsVo.getGoodsList().size() > 0){
            ll_enjoy.setVisibility(View.VISIBLE);
            BigDecimal price = BigDecimal.ZERO;
            List<GoodsListVo> goodsList = cardDetailsVo.getGoodsList();
            myVipVouchersAdapter.getmItems().addAll(goodsList);
            myVipVouchersAdapter.notifyDataSetChanged();
            for (GoodsListVo goodsListVo : goodsList){
                price = price.add(new BigDecimal(goodsListVo.getGoodsPrice().trim()));
            }
            tv_enjoy_all_price.setText("￥"+price.doubleValue());
        }else {
            ll_enjoy.setVisibility(View.GONE);
        }
        // Gift items replace the adapter's previous contents. The total weights each price by its
        // quantity: "10" with 3 and "5" with 1 give 35.0, shown as "￥35.0".
        if(cardDetailsVo.getGiftList()!=null && cardDetailsVo.getGiftList().size() > 0){
            ll_gift.setVisibility(View.VISIBLE);
            BigDecimal price = BigDecimal.ZERO;
            List<GiftVo> giftList = cardDetailsVo.getGiftList();
            browseGiftAdapter.getmItems().clear();
            browseGiftAdapter.getmItems().addAll(giftList);
            browseGiftAdapter.notifyDataSetChanged();
            for (GiftVo giftVo : giftList){
                price = price.add(new BigDecimal(giftVo.getGiftPrice().trim()).multiply(new BigDecimal(giftVo.getGiftNum())));
            }
            tv_gift_all_price.setText("￥"+price.doubleValue());
        }else {
            ll_gift.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for this base-class hook, so this screen does not take part in it.
     */
    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
