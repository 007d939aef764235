/*
 * Shows the screen that follows a payment, reading a CPayResultVo and a payment type from the
 * launching Intent. For type 0 it builds one line of three amounts (paid, balance deduction,
 * discount deduction), sets up the recommendation list and then requests recommendations for the
 * same shop and order. The response callback appends those recommendations to the adapter. For any
 * other type it shows only the paid amount and hides the title view. Both buttons finish the
 * screen: one posts a go-home event on RxBus, and the other opens the shop details page.
 */
package com.tortalia.xhxapp.ac.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.RecommendRequest;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.adapter.CheckPaySuccessAdapter;
import com.tortalia.xhxapp.vo.CPayResultVo;
import com.tortalia.xhxapp.vo.RecommendVo;
import com.tortalia.xhxapp.vo.goHomeExt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckPaySuccessActivity extends BaseActivity {


    private Integer type;           //支付类型，0为默认，1为砍价支付

    @BindView(R.id.tv_moneyContent) TextView tv_moneyContent;
    @BindView(R.id.tv_title) TextView tv_title;

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    private CPayResultVo cPayResultVo;
    private CheckPaySuccessAdapter checkPaySuccessAdapter;

    /**
     * The vo goes in as a Serializable extra, and onCreate casts it back from
     * getSerializableExtra. LoadingPayActivity calls this with type 1 once a bargain payment is
     * confirmed.
     */
    public static void startthis(Context context , CPayResultVo vo , Integer type){
        Intent intent = new Intent(context , CheckPaySuccessActivity.class);
        intent.putExtra("cPayResultVo" , vo);
        intent.putExtra("type" , type);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_check_pay_success);
        // Every branch below dereferences cPayResultVo, so the launching Intent must carry this
        // extra.
        cPayResultVo = (CPayResultVo) getIntent().getSerializableExtra("cPayResultVo");
        // getIntExtra returns a primitive with default 0, so type is never null here. A launch
        // without the extra takes the full type-0 path.
        type = getIntent().getIntExtra("type" , 0);
        if(type == 0){
            StringBuffer buffer = new StringBuffer();
            buffer.append("实付"+ DoubleUtlis.m2(cPayResultVo.getPayAmount()) +"元");
            buffer.append(",余额抵扣"+DoubleUtlis.m2(cPayResultVo.getBalanceAmount())+"元");
            buffer.append(",优惠抵扣"+DoubleUtlis.m2(cPayResultVo.getTicketAmount())+"元");
            tv_moneyContent.setText(buffer.toString());
            // The adapter must exist before recommend() runs, because its callback adds items to
            // checkPaySuccessAdapter. In the other branch neither call runs and the adapter stays
            // null.
            initRecycleView();
            recommend();
        }else{
            tv_moneyContent.setText("实付"+ DoubleUtlis.m2(cPayResultVo.getPayAmount()));
            tv_title.setVisibility(View.GONE);
        }
    }

    /**
     * Both targets call finish() after their action, so pressing back from home or the shop page
     * does not return to this result screen.
     */
    @OnClick({R.id.tv_backHome , R.id.tv_goShop})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_backHome:
                RxBus.get().post(new goHomeExt());
                finish();
                break;
            case R.id.tv_goShop:
                ShopDetailsActivity.startthis(getActivity() , cPayResultVo.getShopId());
                finish();
                break;
        }
    }


    private void initRecycleView(){

        // Any IndexOutOfBoundsException thrown during a layout pass is printed and dropped. That
        // pass is abandoned instead of crashing the activity.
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
        recycl_list.setLayoutManager(linearLayoutManager);
        RecycleViewDivider recycleDivider = new RecycleViewDivider(getActivity() , LinearLayoutManager.HORIZONTAL , 1 , Color.parseColor("#E5E5E5"));
        recycleDivider.setOff(ViewTools.dip2px(currentActivity,10), 0,ViewTools.dip2px(currentActivity,10), 0);
        recycl_list.addItemDecoration(recycleDivider);
        // The adapter is given the order id from the payment result along with the context.
        checkPaySuccessAdapter = new CheckPaySuccessAdapter(getActivity() ,cPayResultVo.getId());
        recycl_list.setAdapter(checkPaySuccessAdapter);
    }

    /**
     * 获取推荐位
     */
    public void recommend(){
        // The request carries the constant 2, then the shop id, order id and paid amount. The call
        // runs on the io scheduler and the callbacks run on the main thread, where the adapter may
        // be changed.
        JlHttpUtils.getInterface(WebApiGoodsService.class).recommend(
                new RecommendRequest(
                2,
                cPayResultVo.getShopId(),
                cPayResultVo.getId(),
                cPayResultVo.getPayAmount())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if(respBase.isSuccess()){
                    // On success the data is parsed into a RecommendVo list and appended to the
                    // adapter, and the whole list is redrawn. On failure the server message is
                    // shown as a toast.
                    List<RecommendVo> list = Json.str2List(respBase.getData() , RecommendVo.class);
                    checkPaySuccessAdapter.addItems(list);
                    checkPaySuccessAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.show(getActivity() , respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {
                // These overrides only delegate to HttpSubscriber's default start and finish
                // handling.
                super.onNetReqStart(disposable);
            }

            @Override
            public void onNetReqFinshed(boolean isSuccessReq, Throwable err, RespBase respBase) {
                super.onNetReqFinshed(isSuccessReq, err, respBase);
            }
        });
    }
}
