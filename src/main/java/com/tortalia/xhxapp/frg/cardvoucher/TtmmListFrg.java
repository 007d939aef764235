/*
 * Shows a paged list of MmttVo items fetched either by city or by longitude and latitude, chosen
 * by the "addrType" argument. SmartRefreshLayout drives paging: pull-to-refresh requests page 1
 * and replaces the list, while load-more requests the next page and appends to it. When a request
 * fails, the page number is rolled back so the next attempt asks for the same page again. While
 * registered, RxBus events bump buy counters on the selected item and rewrite countdown text
 * views; registObservable and unRegistObservable must be called as a pair.
 */
package com.tortalia.xhxapp.frg.cardvoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TtmmListAdapter;
import com.tortalia.xhxapp.utils.TimeUtils;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.tortalia.xhxapp.vo.MmttVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtTimeHandler;
import com.garnovan.jltools.http.JlHttpUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 同城买卖列表
 */

public class TtmmListFrg extends BaseFragment {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    private TtmmListAdapter mTtmmListAdapter;
    private ReqPageVo reqPageVo;
    /**
     * Page number saved at the start of a refresh so a failed refresh can restore it; e.g. on page
     * 3 a failed refresh sets it back to 3, so the next load-more asks for page 4.
     */
    private int pageNoBeforeRefresh;
    private Observable<GoodsDetailsVo> goodsObservable;
    private Observable<RxExtTimeHandler> timeObservable;
    private String shopAddrCity;//同城参数
    private Double lon;//附近参数  经度
    private Double lat;//附近参数  纬度
    private int type;
    private Long polymIndustryId;//资源聚集行业ID
    public static TtmmListFrg newInstance(Bundle bundle){
        TtmmListFrg frg = new TtmmListFrg();
        frg.setArguments(bundle);
        return frg;
    }
    @Override
    public int frgLayoutId() { return R.layout.frg_ttmm_list; }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Arguments are read once here and then reused by every request; Bundle.getLong, getInt
        // and getDouble return 0 when the key is absent.
        polymIndustryId = getArguments().getLong("polymIndustryId");
        type = getArguments().getInt("type");
        shopAddrCity  = getArguments().getString("shopAddrCity");
        lon = getArguments().getDouble("lon");
        lat = getArguments().getDouble("lat");
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView(){
        // Layout manager that catches IndexOutOfBoundsException thrown during layout, so a
        // mismatch between adapter data and layout state is logged instead of crashing.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try { super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) { e.printStackTrace(); }
            }
        };
        recycl_list.setLayoutManager(layoutManager);
        mTtmmListAdapter = new TtmmListAdapter(getBaseActivity(),type);
        recycl_list.setAdapter(mTtmmListAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onNetReqFinshed subtracts one
                // again if the request fails.
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                csameCityTtorMm(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Captured before the reset to 1 so the failure path can restore it.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                csameCityTtorMm(true);
            }
        });
        // Starts a refresh, which calls onRefresh and loads page 1; this is the initial load.
        smart_refresh_view.autoRefresh();
    }

    /** 同城或附近买卖 */
    public void csameCityTtorMm(final boolean isRefresh) {
        Observable<RespBase> observable = null;
        // Read on every call: 1 selects the city query, and any other value, including 0 for a
        // missing key, selects the coordinate query.
        int addrType = getArguments().getInt("addrType");//1市  2经纬度
        if (1 == addrType) {
            // A polymIndustryId of -1 is sent as null; the two other nulls fill the shop and group
            // parameters that AllGoodsFrg uses for the same service call.
            observable = JlHttpUtils.getInterface(WebApiXhxGoodsService.class).csameCityTtorMm(type, shopAddrCity, polymIndustryId == -1 ? null : polymIndustryId, null, null,
                    reqPageVo.getPageNo(),reqPageVo.getPageSize());
        }
        else {
            observable = JlHttpUtils.getInterface(WebApiXhxGoodsService.class).cnearby(type, lon, lat,
                    reqPageVo.getPageNo(),reqPageVo.getPageSize());
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they touch the adapter and views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) { }
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if(resp.isSuccess()){
                            List<MmttVo> list = Json.str2List(resp.getData(),MmttVo.class);
                            // A refresh replaces the list and a load-more appends to it; isRefresh
                            // is captured from the call that sent the request.
                            if(isRefresh){
                                mTtmmListAdapter.getmItems().clear();
                            }
                            mTtmmListAdapter.getmItems().addAll(list);
                            mTtmmListAdapter.notifyDataSetChanged();
                            isNotData();
                        }else {
                            ToastUtils.show(getActivity(),resp.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable error, RespBase resp) {
                        // Stops whichever indicator started this request, on success and on
                        // failure alike.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        if(!hasError && resp.isSuccess()){
                            // resp.getCount is compared with the rows loaded so far; e.g. with a
                            // count of 25, two pages give 20 items and load-more stays on, and the
                            // third page gives 25, which turns it off.
                            if (resp.getCount() > mTtmmListAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            }
                            else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                        else {
                            // Any error or unsuccessful response undoes the page change made
                            // before the request.
                            if (!isRefresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo()-1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }

    /**
     * Hides the list entirely when the adapter holds no items.
     */
    public void isNotData(){//没有数据的时候隐藏列表
        if(mTtmmListAdapter.getItemCount()==0){
            recycl_list.setVisibility(View.GONE);
        }else{
            recycl_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void registObservable() {
        super.registObservable();
        // Updates only the item at the adapter's getIndex and only when the event's acType equals
        // this fragment's type: 1 increments AcMmBuyNum and 2 increments AcTtBuyNum.
        goodsObservable = RxBus.get().register(GoodsDetailsVo.class);
        goodsObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GoodsDetailsVo>() {
            @Override
            public void accept(GoodsDetailsVo model) throws Exception {
                if (model!=null){
                    if (1==model.getAcType() && TtmmListFrg.this.type==model.getAcType()){
                        mTtmmListAdapter.getmItems().get(mTtmmListAdapter.getIndex()).setAcMmBuyNum(mTtmmListAdapter.getmItems().get(mTtmmListAdapter.getIndex()).getAcMmBuyNum()+1);
                    }
                    if (2==model.getAcType() && TtmmListFrg.this.type==model.getAcType()){
                        mTtmmListAdapter.getmItems().get(mTtmmListAdapter.getIndex()).setAcTtBuyNum(mTtmmListAdapter.getmItems().get(mTtmmListAdapter.getIndex()).getAcTtBuyNum()+1);
                    }
                    mTtmmListAdapter.notifyDataSetChanged();
                }
            }
        });
        // On each isTime event, every tracked TextView's tag is read as a Long and its text is set
        // to that value minus the current time in milliseconds. An exception on one view is
        // swallowed, so the other views still update.
        timeObservable= RxBus.get().register(RxExtTimeHandler.class);
        timeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtTimeHandler>() {
            @Override
            public void accept(RxExtTimeHandler vo) throws Exception {
                if (vo.isTime() && mTtmmListAdapter!=null){
                    for (TextView view : mTtmmListAdapter.getTextList()){
                        try {view.setText(TimeUtils.getTimeStr((Long) view.getTag() - System.currentTimeMillis()));} catch (Exception e){}
                    }
                }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregisters the same Observable instances that registObservable stored.
        RxBus.get().unregister(GoodsDetailsVo.class, goodsObservable);
        RxBus.get().unregister(RxExtTimeHandler.class, timeObservable);
    }
}
