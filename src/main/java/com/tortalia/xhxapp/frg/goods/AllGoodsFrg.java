/*
 * Shows a paged list of GoodsDetailsVo for one shop goods group, which is passed as the
 * serializable "data" argument and supplies the shop id and group id for each request.
 * Pull-to-refresh requests page 1 and replaces the list, while load-more requests the next page
 * and appends to it. A failed request rolls the page number back. tv_noData is shown whenever the
 * adapter is empty.
 */
package com.tortalia.xhxapp.frg.goods;

import android.graphics.Color;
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
import com.tortalia.xhxapp.adapter.AllGoodsFrgAdapter;
import com.tortalia.xhxapp.vo.GoodsDetailsVo;
import com.tortalia.xhxapp.vo.GoodsGroupsVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 全部商品列表
 */

public class AllGoodsFrg extends BaseFragment {


    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private AllGoodsFrgAdapter mAllGoodsFrgAdapter;
    private GoodsGroupsVo goodsGroupsVo;
    private ReqPageVo reqPageVo;
    /**
     * Page number saved before a refresh so a failed refresh can restore it.
     */
    private int pageNoBeforeRefresh;
    public static AllGoodsFrg newInstance(Bundle bundle){
        AllGoodsFrg frg = new AllGoodsFrg();
        frg.setArguments(bundle);
        return frg;
    }
    @Override
    public int frgLayoutId() { return R.layout.frg_all_goods; }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);//每页10
        // The request method reads the shop id and group id from this object, so a missing "data"
        // argument fails at the first request.
        goodsGroupsVo = (GoodsGroupsVo) getArguments().getSerializable("data");
        initSmartRefreshViewAndRecycleView();
        smart_refresh_view.autoRefresh();
    }

    private void initSmartRefreshViewAndRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try { super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) { e.printStackTrace(); }
            }
        };
        recycl_list.setLayoutManager(layoutManager);
        // Divider line drawn in #E5E5E5; setOff receives 10dp, converted to pixels by dip2px, in
        // its first and third positions and 0 in the others.
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), 0, 1, Color.parseColor("#E5E5E5"));
        divider.setOff(ViewTools.dip2px(getContext(), 10),0, ViewTools.dip2px(getContext(), 10), 0);
        recycl_list.addItemDecoration(divider);
        mAllGoodsFrgAdapter = new AllGoodsFrgAdapter(getBaseActivity());
        recycl_list.setAdapter(mAllGoodsFrgAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back if the request fails.
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                csameCityTtorMm(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                csameCityTtorMm(true);
            }
        });
        smart_refresh_view.autoRefresh();
    }


    /** 加载店铺分组商品 */
    public void csameCityTtorMm(final boolean isRefresh) {
        // Type 0 and null city and industry select goods by shop id and group id.
        JlHttpUtils.getInterface(WebApiXhxGoodsService.class).csameCityTtorMm(0,null, null, goodsGroupsVo.getShopId(),goodsGroupsVo.getId(),
                reqPageVo.getPageNo(),reqPageVo.getPageSize())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) { }
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if(resp.isSuccess()){
                            List<GoodsDetailsVo> list = Json.str2List(resp.getData(),GoodsDetailsVo.class);
                            // A refresh replaces the list and a load-more appends to it.
                            if(isRefresh){
                                mAllGoodsFrgAdapter.getmItems().clear();
                            }
                            mAllGoodsFrgAdapter.getmItems().addAll(list);
                            mAllGoodsFrgAdapter.notifyDataSetChanged();
                            // Skips the empty-state update once unbind has nulled tv_noData.
                            if (tv_noData != null) {
                                isNotData();
                            }
                        }else {
                            ToastUtils.show(getActivity(),resp.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable error, RespBase resp) {
                        // Returns early once the bound views are cleared, so a response arriving
                        // after unbind touches neither the views nor the page number.
                        if (smart_refresh_view == null)
                            return;
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        if(!hasError && resp.isSuccess()){
                            // Load-more stays enabled only while the server's total count exceeds
                            // the rows loaded; e.g. a count of 10 after one full page turns it
                            // off.
                            if (resp.getCount() > mAllGoodsFrgAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            }
                            else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                        else {
                            // An error or unsuccessful response undoes the page change made before
                            // the request.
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
     * Shows tv_noData when the adapter holds no items and hides it otherwise.
     */
    public void isNotData(){//当没有数据的时候显示出来
        if(mAllGoodsFrgAdapter.getItemCount()==0){
            tv_noData.setVisibility(View.VISIBLE);
        }else{
            tv_noData.setVisibility(View.GONE);
        }
    }

}
