/*
 * Lets the user pick vouchers for a shop payment and hands the choice back to the caller. A caller
 * opens it through startthis with the shop name, shop id, pay price, the vouchers already chosen
 * and, optionally, the usage rules. onCreate reads these extras, sets up the list, then asks the
 * server which vouchers are valid for that shop and price, and marks the ones already chosen. Each
 * tap flips one voucher, keeps selectValidByPriceVos in step by id, and recomputes the count,
 * goods total and threshold total. The title bar's confirm button returns the chosen list and the
 * count with result code 100.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ValidByPriceRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.ValidByPriceVo;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.SelectVoucherAdapter;
import com.tortalia.xhxapp.view.UseRulesPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectVoucherActivity extends BaseActivity {
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.use_rules)
    TextView use_rules;
    @BindView(R.id.tv_goods_all_price)
    TextView tv_goods_all_price;
    @BindView(R.id.tv_selected_goods_number)
    TextView tv_selected_goods_number;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Vouchers chosen so far: taken from the intent, changed by taps and returned on confirm.
     * Entries are matched by id, so they need not be the same objects as those in validByPriceVos.
     */
    private ArrayList<ValidByPriceVo> selectValidByPriceVos;
    /**
     * Vouchers the server returned for this shop and price. It stays null until the first
     * successful response, and its isSeleced flags drive the totals and the list display.
     */
    private List<ValidByPriceVo>validByPriceVos;
    private SelectVoucherAdapter selectVoucherAdapter;
    /**
     * Count of selected vouchers in validByPriceVos, recomputed after each tap for the totals line.
     */
    private int number=0;
    /**
     * Created on the first use-rules tap and reused after that.
     */
    private UseRulesPopupWindow useRulesPopupWindow;
    private String useRule;

    /**
     * Starts the screen for a result with request code 200 and no rules text, so useRule is null
     * and the use-rules tap does nothing.
     */
    public static void startthis(Activity activity, String shopName, Long shopId,String payPrice,ArrayList<ValidByPriceVo>validByPriceVos){
        Intent intent=new Intent(activity,SelectVoucherActivity.class);
        intent.putExtra("shopName",shopName);
        intent.putExtra("shopId",shopId);
        intent.putExtra("payPrice",payPrice);
        intent.putExtra("validByPriceVo",validByPriceVos);
        activity.startActivityForResult(intent,200);
    }
    /**
     * Same as the other overload, but also passes the rules text that the use-rules popup shows.
     */
    public static void startthis(Activity activity, String shopName, Long shopId,String payPrice,ArrayList<ValidByPriceVo>validByPriceVos,String useRule){
        Intent intent=new Intent(activity,SelectVoucherActivity.class);
        intent.putExtra("shopName",shopName);
        intent.putExtra("shopId",shopId);
        intent.putExtra("payPrice",payPrice);
        intent.putExtra("validByPriceVo",validByPriceVos);
        intent.putExtra("useRule",useRule);
        activity.startActivityForResult(intent,200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_voucher);
        tv_shopName.setText(getIntent().getStringExtra("shopName"));
       selectValidByPriceVos= (ArrayList<ValidByPriceVo>) getIntent().getSerializableExtra("validByPriceVo");
        useRule= getIntent().getStringExtra("useRule");
       // The extra is absent when the caller passed no list; an empty list lets the tap handler
       // add to it directly.
       if (selectValidByPriceVos==null){
           selectValidByPriceVos=new ArrayList<>();
       }
        // The adapter and tap listener must exist before validByPrice, because its response fills
        // the adapter.
        initRecycleView();
        validByPrice();
    }

    @Override
    protected boolean showTitleBar() {
        // Adds a 46x48 dp confirm button to the title bar's right layout.
        xqtitle_textview.setText("选择券");
        TextView complete = new TextView(this);
        complete.setText("确定");
        complete.setTextSize(14);
        complete.setGravity(Gravity.CENTER);
        complete.setTextColor(getResources().getColorStateList(R.color.d_72836));
        complete.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams progressPrarams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity,46),ViewTools.dip2px(xqBaseActivity,48));
        xqtitle_right_layout.addView(complete,progressPrarams);
        complete.setOnClickListener(v->{
            // A tap is ignored when FastClickUtils.preventFastClick returns false.
            if (!FastClickUtils.preventFastClick())
                return;
            Intent intent=new Intent();
            // Returns the whole selection list and the count, even if nothing changed since the
            // screen opened.
            intent.putExtra("validByPriceVo",selectValidByPriceVos);
            intent.putExtra("number",selectValidByPriceVos.size());
            setResult(100,intent);
            finish();
        });
        return super.showTitleBar();
    }
    private void initRecycleView() {

        // This layout manager catches an IndexOutOfBoundsException thrown during layout and prints
        // it instead of letting it propagate.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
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
        selectVoucherAdapter=new SelectVoucherAdapter(getActivity());
        recycl_list.setAdapter(selectVoucherAdapter);
        selectVoucherAdapter.setOnClickSelectListener(new SelectVoucherAdapter.OnClickSelectListener() {
            @Override
            public void onSelectClick(int position) {
                // Flips the voucher at the tapped position in validByPriceVos, then brings the
                // selection list in line with it.
                if (validByPriceVos.get(position).isSeleced()){//已经选中   取消选中

                    validByPriceVos.get(position).setIsSeleced(false);
                    // Drops the selection entry whose id matches the tapped voucher.
                    if (selectValidByPriceVos!=null&&selectValidByPriceVos.size()>0){
                        for (int i = 0; i < selectValidByPriceVos.size(); i++) {
                            if (selectValidByPriceVos.get(i).getId().intValue()== validByPriceVos.get(position).getId().intValue()){
                                selectValidByPriceVos.remove(i);
                            }
                        }
                    }

                }else {//未选中的  选中
                    validByPriceVos.get(position).setIsSeleced(true);

                    // Ids are checked before adding, so a voucher already chosen, for example one
                    // passed in by the caller, is not added twice.
                    if (selectValidByPriceVos!=null&&selectValidByPriceVos.size()>0){
                        boolean isSame=false;
                        for (ValidByPriceVo validByPriceVo:selectValidByPriceVos){
                            if (validByPriceVo.getId().intValue()==validByPriceVos.get(position).getId().intValue()){
                                isSame=true;
                            }
                        }
                        if ( !isSame)
                            selectValidByPriceVos.add(validByPriceVos.get(position));
                    }else {
                        selectValidByPriceVos.add(validByPriceVos.get(position));
                    }

                }
                // Totals are rebuilt from the isSeleced flags in the server list, not from
                // selectValidByPriceVos. Example: two selected vouchers with goods prices 10.0 and
                // 5.5 and thresholds 50 and 30 give number 2, a goods total of 15.5 and a
                // threshold of 80.0.
                number=0;
                Double p=0.0;
                Double  door=0.0;

                for (ValidByPriceVo validByPriceVo:validByPriceVos){
                    if (validByPriceVo.isSeleced()){
                        number=number+1;//选中的优惠券数量
                        p=p+validByPriceVo.getGoodsPrice();//累计商品
                        door=door+validByPriceVo.getUseDoorsill();//累计门槛
                    }
                }
                // The goods total goes through DoubleUtlis.m2, while the threshold is joined as a
                // raw Double, so 80 shows as "80.0".
                tv_goods_all_price.setText("￥"+ DoubleUtlis.m2(p));
                tv_selected_goods_number.setText("("+number+"张/累计门槛￥"+door+")");
                selectVoucherAdapter.notifyDataSetChanged();
            }
        });
    }

    public void validByPrice(){
        // Sends shopId (0 when the extra is absent) and payPrice from the intent. The request runs
        // on the io scheduler and its result is handled on the main thread.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).validByPrice(new ValidByPriceRequest(Long.valueOf(getIntent().getLongExtra("shopId",0L)),getIntent().getStringExtra("payPrice")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()){
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()){
                            // After parsing, each chosen id marks the first server voucher with
                            // the same id as selected, so earlier choices show as checked.
                            validByPriceVos= Json.str2List(respBase.getData(),ValidByPriceVo.class);
                            if (selectValidByPriceVos!=null&&validByPriceVos!=null&&validByPriceVos.size()>0){
                                for (int i = 0; i < selectValidByPriceVos.size(); i++) {
                                    for (int j = 0; j < validByPriceVos.size(); j++) {
                                        if (selectValidByPriceVos.get(i).getId().intValue()==validByPriceVos.get(j).getId().intValue()){
                                            validByPriceVos.get(j).setIsSeleced(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            selectVoucherAdapter.addItems(validByPriceVos);
                            selectVoucherAdapter.notifyDataSetChanged();
                            // The empty label shows when the parsed list is null or has no items.
                            if (validByPriceVos==null||validByPriceVos.size()==0)
                                tv_noData.setVisibility(View.VISIBLE);
                            else tv_noData.setVisibility(View.GONE);
                        }else {
                            // On failure the server message is shown as a toast and
                            // validByPriceVos keeps its earlier value.
                            ToastUtils.show(getActivity(),respBase.getMsg());
                        }
                    }
                    // The start and finish callbacks only delegate to HttpSubscriber.
                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }
                    @Override
                    public void onNetReqFinshed(boolean isAlive, Throwable e, RespBase respBase) {
                        super.onNetReqFinshed(isAlive, e, respBase);
                    }
                });
    }

    @OnClick(R.id.use_rules)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.use_rules:

                // Without rules text the tap does nothing.
                if (TextUtils.isEmpty(useRule))
                    return;
                    // The popup keeps the rules text it was built with, which is read once in
                    // onCreate.
                    if (useRulesPopupWindow==null)
                        useRulesPopupWindow = new UseRulesPopupWindow(this,useRule);
                    useRulesPopupWindow.show(use_rules);
                    break;
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
