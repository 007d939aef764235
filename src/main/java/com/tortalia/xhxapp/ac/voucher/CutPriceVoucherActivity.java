/*
 * Shows one bargain voucher item. onCreate reads the cached location, sets up a horizontal picture
 * list and calls detail(). detail() fetches the goods details by the goodsId extra, stores them in
 * goodsDetailsVo and hands them to fildata(), which fills every view on the main thread. The shop,
 * join and call handlers read goodsDetailsVo, so they return early until a response has arrived;
 * only the expand toggle works before that. Dialing goes through checkPerm(), which is re-entered
 * when the phone permission is granted or the settings screen returns, while a goHomeExt bus event
 * finishes the screen and an activity result of request 200 with result 100 reloads the details.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.QueryGoodsRequest;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.tools.RecycleGridViewDecoration;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.ac.voucherLoading.MyBargainCouponActivity;
import com.tortalia.xhxapp.adapter.CollageVoucherAdapter;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.tortalia.xhxapp.view.CornerTransformView;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.tortalia.xhxapp.vo.KanjiaUsersVo;
import com.tortalia.xhxapp.vo.goHomeExt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *  砍价券
 */
public class CutPriceVoucherActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public final static int CALL_PHONE = 100;
    
    /**
     * Views bound by id from the layout set in onCreate; the text and image views here are written
     * by fildata() only after a successful response, so before that they show the layout's own
     * content.
     */
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;

    /**
     * ll_bt_y and ll_play are switched by the rl_y click, which shows ll_play and hides ll_bt_y;
     * no code here switches them back.
     */
    @BindView(R.id.ll_bt_y)
    LinearLayout ll_bt_y;
    @BindView(R.id.ll_play)
    LinearLayout ll_play;
    @BindView(R.id.im_shopIcon)
    ImageView im_shopIcon;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_shopName1)
    TextView tv_shopName1;
    @BindView(R.id.tv_condition)
    TextView tv_condition;
    @BindView(R.id.tv_salesVolume)
    TextView tv_salesVolume;
    @BindView(R.id.tv_term_validity)
    TextView tv_term_validity;
    @BindView(R.id.tv_useTime)
    TextView tv_useTime;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    /**
     * Despite its id this is a TextView, and fildata() writes the shop score into it as plain
     * text.
     */
    @BindView(R.id.ratingbar)
    TextView ratingbar;
    @BindView(R.id.tv_perMoney)
    TextView tv_perMoney;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_distance_address)
    TextView tv_distance_address;
    @BindView(R.id.tv_trueMoney)
    TextView tv_trueMoney;
    @BindView(R.id.tv_buynum)
    TextView tv_buynum;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Horizontal list of the goods pictures, configured once in initAcRecyclerView() and refilled
     * by fildata().
     */
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    /**
     * Container rebuilt on each fildata() call with one row per non-blank shop activity text, or a
     * single placeholder row when all five are blank.
     */
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.tv_person_number)
    TextView tv_person_number;
    /**
     * Row of bargaining users' avatars, cleared and refilled by initPerson().
     */
    @BindView(R.id.linear_person)
    LinearLayout linear_person;
    @BindView(R.id.im_call)
    ImageView im_call;
    
    /**
     * Created in initAcRecyclerView(), which onCreate runs before detail(), so the response
     * callback always finds it non-null when fildata() fills it.
     */
    private CollageVoucherAdapter mCollageVoucherAdapter;
    /**
     * Location read once in onCreate; when it is null fildata() skips the distance and tv_distance
     * keeps its layout text.
     */
    private BLatlngVo bLatlngVo;
    /**
     * Holds the last successful response; null until detail() succeeds and replaced on every later
     * reload.
     */
    private GoodsDetailsVo goodsDetailsVo;
    /**
     * Re-read on each click that needs a login, so a login done elsewhere counts on the next tap;
     * null sends the user to LoginActivity instead.
     */
    private RxUserInfoVo rxUserInfoVo;
    /**
     * Kept so unRegistObservable() can hand the exact observable from registObservable() back to
     * the bus.
     */
    private Observable<goHomeExt> goHomeExtObservable;
    
    /**
     * Puts the goods id into the intent under goodsId; detail() reads it with getLongExtra and a
     * default of 0, so an absent id makes it request goods id 0.
     */
    public static void startthis(Context context, Long goodsId){
        Intent intent = new Intent(context,CutPriceVoucherActivity.class);
        intent.putExtra("goodsId",goodsId);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cutprice_voucher);
        // The location must be read before detail() because fildata() uses it for the distance,
        // and the adapter must exist before the response callback fills it.
        bLatlngVo = XhxApp.getBDLocation();
        initAcRecyclerView();
        detail();
    }
    
    @Override
    protected boolean showTitleBar() {
        // Sets the title text before the base class decides whether the title bar is shown; the
        // text view is owned by BaseActivity.
        xqtitle_textview.setText("砍价券");
        return super.showTitleBar();
    }
    
    /**
     * Opens the dialer with the shop's service phone when the permission is held, otherwise asks
     * for it under CALL_PHONE. Callers must make sure goodsDetailsVo is set first, because the
     * number is read from its shop.
     */
    @AfterPermissionGranted(CALL_PHONE)
    private void checkPerm(){
        // Only the phone permission is checked before dialing; hasPermissions needs every one listed.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // ACTION_DIAL with a tel: URI fills the number into the dialer; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + goodsDetailsVo.getShop().getShopServicePhone());
            intent.setData(data);
            startActivity(intent);
        }else {
            // 没有权限
            EasyPermissions.requestPermissions(this, "权限管理",CALL_PHONE, perms);
        }
    }
    
    /**
     * One handler for four views; when FastClickUtils.preventFastClick() returns false the click
     * is dropped, so rapid repeat taps do not open the same screen twice.
     */
    @OnClick({R.id.linear_shop,R.id.tv_join,R.id.rl_y,R.id.im_call})
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.linear_shop:
                if (goodsDetailsVo == null) return;
                // Login is checked at tap time, not cached from onCreate, so the check reflects
                // the current user state.
                rxUserInfoVo = XhxApp.getUserInfo();
                if (rxUserInfoVo == null) {
                    LoginActivity.startthis(getActivity());
                    return;
                }
                ShopDetailsActivity.startthis(getActivity(),goodsDetailsVo.getShop().getId());
                break;
            case R.id.tv_join:
                if (goodsDetailsVo == null) return;
                rxUserInfoVo = XhxApp.getUserInfo();
                if (rxUserInfoVo == null) {
                    LoginActivity.startthis(getActivity());
                    return;
                }
                // Opens the bargain flow for this goods id, passing null as the third argument.
                MyBargainCouponActivity.startthis(getActivity(),goodsDetailsVo.getGoods().getId(),null);
                break;
            case R.id.rl_y:
                // Expand toggle; it does not need the loaded details, so it has no null check.
                ll_play.setVisibility(View.VISIBLE);
                ll_bt_y.setVisibility(View.GONE);
                break;
            case R.id.im_call:
                // Needs the loaded details because checkPerm() reads the shop phone from them.
                if (goodsDetailsVo == null) return;
                checkPerm();
                break;
        }
    }
    
    /**
     * Sets a horizontal layout, a 10-unit spacing decoration in a transparent color and the
     * picture adapter; adding the decoration again would double the spacing, so this runs only
     * once from onCreate.
     */
    public void initAcRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycl_list.setLayoutManager(mLinearLayoutManager);
        RecycleGridViewDecoration itemDecoration = new RecycleGridViewDecoration(getActivity(),10,R.color.xq_transparent);
        recycl_list.addItemDecoration(itemDecoration);
        mCollageVoucherAdapter = new CollageVoucherAdapter(getActivity());
        recycl_list.setAdapter(mCollageVoucherAdapter);
    }

    /**
     * Writes the bargainer count from the goods into tv_person_number and adds one 32dp circular
     * avatar per entry of getKanjiaUsers(), each with a 6dp right margin. Old avatars are removed
     * first, so a reload replaces them rather than appending, e.g. three users give exactly three
     * image views.
     */
    @SuppressLint("SetTextI18n")
    private void  initPerson(){
        List<KanjiaUsersVo> kanjiaUsers = goodsDetailsVo.getKanjiaUsers();
        tv_person_number.setText("等"+goodsDetailsVo.getGoods().getCountKanjia()+"人正在砍价~");
        linear_person.removeAllViews();
        if (kanjiaUsers != null && kanjiaUsers.size() > 0) {
            linear_person.setVisibility(View.VISIBLE);
            for (int i = 0; i < kanjiaUsers.size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                // Width and height go into the constructor and are then set again to the same 32dp
                // value, so the later two assignments change nothing.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getActivity(), 32),ScreenUtils.dip2px(getActivity(), 32));
                layoutParams.rightMargin = ScreenUtils.dip2px(getActivity(), 6);
                layoutParams.height = ScreenUtils.dip2px(getActivity(), 32);
                layoutParams.width = ScreenUtils.dip2px(getActivity(), 32);
                imageView.setLayoutParams(layoutParams);
                // Each avatar path is appended to a fixed host prefix and cropped to a circle by
                // the Glide transformation.
                Glide.with(getActivity())
                        .load("http://oss-bucket.example/" + kanjiaUsers.get(i).getUserHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(imageView);
                linear_person.addView(imageView);
            }
        }else {
            // Hidden for an empty list; a later reload with users makes the row visible again.
            linear_person.setVisibility(View.GONE);
        }
    }

    /**
     * Copies goodsDetailsVo into the views and is called only from a successful detail() response,
     * so goodsDetailsVo, its goods and its shop are read without null checks. Every container of
     * created views (avatars, pictures, activity rows) is emptied before it is refilled, so a
     * reload after onActivityResult does not duplicate content.
     */
    public void fildata(){
        initPerson();
        tv_shopName.setText(goodsDetailsVo.getShop().getShopName());
        tv_goodsName.setText(goodsDetailsVo.getGoods().getGoodsName());
        // getGoodsPics() is parsed as a JSON list of strings; when str2List returns null the list
        // simply stays empty.
        List<String> list = Json.str2List(goodsDetailsVo.getGoods().getGoodsPics(), String.class);
        // The old pictures are cleared first, so a second detail() call replaces them.
        mCollageVoucherAdapter.clearItems();
        if (list != null) {
            mCollageVoucherAdapter.addItems(list);
        }
        mCollageVoucherAdapter.notifyDataSetChanged();
        // A threshold above zero gives the spend-this-much prefix with the amount, e.g. 50 is
        // shown inside it; zero or below gives the no-threshold prefix. The refund rule always
        // follows the separator.
        tv_condition.setText((goodsDetailsVo.getGoods().getUseDoorsill().doubleValue()>0 ?"满"+goodsDetailsVo.getGoods().getUseDoorsill()+"元可用 | ":"无门槛使用 | ") + goodsDetailsVo.getGoods().getRefundRule());
        tv_salesVolume.setText("销量 "+goodsDetailsVo.getGoods().getBuyNum());
        // Validity line: start and end dates formatted as yyyy-MM-dd, then the use-date and
        // holiday explanations joined inside parentheses.
        tv_term_validity.setText("· " + DateFormatTools.getDateStr(goodsDetailsVo.getGoods().getUseStartTime(),"yyyy-MM-dd") + " 至 " + DateFormatTools.getDateStr(goodsDetailsVo.getGoods().getUseEndTime(),"yyyy-MM-dd") + " (" + goodsDetailsVo.getGoods().getUseDateExplain() + "、" + goodsDetailsVo.getGoods().getFestivalExplain() + ")" );
        tv_useTime.setText("· " + goodsDetailsVo.getGoods().getAllowTime());
        tv_limit.setText("· " + goodsDetailsVo.getGoods().getApplyRangeTypeName());
        tv_mode.setText("· " + goodsDetailsVo.getGoods().getUseModeExplain());
        // A null or empty getGoodsTipList() leaves the rule text empty.
        List<String> goodsTipList = goodsDetailsVo.getGoods().getGoodsTipList();
        String text = "";
        // Tips are joined with a newline between them and none after the last, e.g. tips A and B
        // give two bulleted lines with no trailing blank line.
        for (int i = 0; goodsTipList != null && i < goodsTipList.size(); i++) {
            if (i == goodsTipList.size() - 1){
                text += "· " + goodsTipList.get(i);
            }else {
                text += "· " + goodsTipList.get(i) + "\n";
            }
        }
        tv_rule.setText(text);
        tv_shopName1.setText(goodsDetailsVo.getShop().getShopName());
        // Shop icon uses a 4dp corner transform and the same host prefix as the avatars.
        CornerTransformView transformView = new CornerTransformView(getActivity(), ScreenUtils.dip2px(getActivity(), 4));
        transformView.setExceptCorner(false,false, false, false);
        Glide.with(getActivity())
                .load("http://oss-bucket.example/"+goodsDetailsVo.getShop().getShopIcon())
                .apply(RequestOptions.bitmapTransform(transformView))
                .into(im_shopIcon);
        // Concatenation with an empty string turns the numeric score into text for the TextView.
        ratingbar.setText(""+goodsDetailsVo.getShop().getShopScore());
        tv_perMoney.setText("¥"+goodsDetailsVo.getShop().getPerCapitaConsume()+"/人");
        tv_industry.setText(goodsDetailsVo.getShop().getIndustry2Name());
        tv_distance_address.setText(goodsDetailsVo.getShop().getAddrArea());
        // Distance is from the location captured in onCreate, not a fresh fix; both points need
        // non-null coordinates, and without a location no distance is shown.
        if (bLatlngVo != null) {
            tv_distance.setText(DistanceUtils.getDistance(new com.baidu.mapapi.model.LatLng(bLatlngVo.getLat().doubleValue(), bLatlngVo.getLon().doubleValue()), new com.baidu.mapapi.model.LatLng(goodsDetailsVo.getShop().getShopAddrLat().doubleValue(), goodsDetailsVo.getShop().getShopAddrLon().doubleValue())));
        }
        // Both prices pass through DoubleUtlis.m2 before the currency sign is put in front.
        tv_trueMoney.setText("¥"+DoubleUtlis.m2(goodsDetailsVo.getGoods().getGoodsTruePrice()));
        tv_money.setText("门市价 ¥"+ DoubleUtlis.m2(goodsDetailsVo.getGoods().getGoodsPrice()));
        tv_describe.setText(goodsDetailsVo.getGoods().getPriceExplain());
        // TextUtils.isEmpty covers both null and empty, and either one shows the fixed placeholder
        // text.
        if (!TextUtils.isEmpty(goodsDetailsVo.getGoods().getGoodsInfo())) {
            tv_remark.setText(goodsDetailsVo.getGoods().getGoodsInfo());
        }else {
            tv_remark.setText("暂无产品说明");
        }
        tv_buynum.setText(""+goodsDetailsVo.getShop().getBuyNum());
        // Activity rows are rebuilt from scratch; the placeholder row is added only when all five
        // texts are blank by StringUtils.isBlank, meaning null, empty or whitespace only.
        ll_desc.removeAllViews();
        if(StringUtils.isBlank(goodsDetailsVo.getShop().getYouxiangkainfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getKanjiaquaninfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getMianfeiquaninfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getZhizunjinkainfo()) &&
                StringUtils.isBlank(goodsDetailsVo.getShop().getXianjinquaninfo())){
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_cry_no);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(),5));
            textView.setText("暂无活动");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(),6);
            ll_desc.addView(textView,layoutParams);
        }
        // Each non-blank activity text becomes one single-line row, cut with an ellipsis at the
        // end, with its own icon on the left. The order of these blocks fixes the display order,
        // which differs from the order of the blank check above.
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getYouxiangkainfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xiang);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(),5));
            textView.setText(goodsDetailsVo.getShop().getYouxiangkainfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(),6);
            ll_desc.addView(textView,layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getZhizunjinkainfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_jin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(),5));
            textView.setText(goodsDetailsVo.getShop().getZhizunjinkainfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(),6);
            ll_desc.addView(textView,layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getKanjiaquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_kan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(),5));
            textView.setText(goodsDetailsVo.getShop().getKanjiaquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(),6);
            ll_desc.addView(textView,layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getXianjinquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_xian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(),5));
            textView.setText(goodsDetailsVo.getShop().getXianjinquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(),6);
            ll_desc.addView(textView,layoutParams);
        }
        if (!StringUtils.isBlank(goodsDetailsVo.getShop().getMianfeiquaninfo())) {
            TextView textView = new TextView(getActivity());
            textView.setTextSize(10);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(getResources().getColor(R.color.ff_333333));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_mian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(getActivity(),5));
            textView.setText(goodsDetailsVo.getShop().getMianfeiquaninfo());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ScreenUtils.dip2px(getActivity(),6);
            ll_desc.addView(textView,layoutParams);
        }
    }

    /**
     * Requests the goods details for the goodsId extra on an IO thread and handles the reply on
     * the main thread, where views may be touched. On success the data is parsed into
     * goodsDetailsVo and fildata() runs; a failed response only shows its message in a toast and
     * leaves earlier details and views as they were.
     */
    public void detail() {
        JlHttpUtils.getInterface(WebApiGoodsService.class)
        .detail(new QueryGoodsRequest(getIntent().getLongExtra("goodsId",0)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    // The field is assigned before fildata() runs because fildata() reads the
                    // details only through goodsDetailsVo.
                    goodsDetailsVo = Json.str2Obj(respBase.getData(), GoodsDetailsVo.class);
                    fildata();
                }else {
                    ToastUtils.show(CutPriceVoucherActivity.this.getActivity(),respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {
                super.onNetReqStart(disposable);
            }

            @Override
            public void onNetReqFinshed(boolean success, Throwable throwable, RespBase respBase) {
                super.onNetReqFinshed(success, throwable, respBase);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen runs checkPerm() again, which dials if the
        // permission is now held or asks for it once more.
        if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){
            checkPerm();
        }
        // Request 200 with result 100 triggers a reload; fildata() replaces the pictures.
        if (requestCode == 200 && resultCode == 100){
            detail();
        }
    }

    @Override
    public void registObservable() {
        super.registObservable();
        // The observable is stored so unRegistObservable() can pass the same instance back when
        // unregistering.
        goHomeExtObservable = RxBus.get().register(goHomeExt.class);
        goHomeExtObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<goHomeExt>() {
           @Override
           public void accept(goHomeExt goHomeExt) {
              // Any goHomeExt event closes this screen; observeOn delivers it on the main thread,
              // where finish() is called.
              finish();
           }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(goHomeExt.class,goHomeExtObservable);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog is shown only when the user has permanently refused a permission; a
        // plain denial leaves the screen as it is. The dialog's result comes back through
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必须权限").build().show();
        }
    }
}
