/*
 * Shows a paged list of shops near a coordinate, optionally filtered by an industry, inside a
 * pull-to-refresh layout. The refresh and load-more gestures both call clist, which queries the
 * shop service using the page state shared in reqPageVo and fills the adapter on the main thread.
 * The completion callback either decides whether more pages may load or rolls the page number back
 * after a failure. A PoiInfo posted on RxBus replaces the coordinates and reloads from page one.
 */
package com.tortalia.xhxapp.frg.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.SearchShopAdapter;
import com.tortalia.xhxapp.vo.PloymIndustryVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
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
 * 附近商家碎片
 */
public class NearbyShopFrg extends BaseFragment {


    /**
     * Uses the caller's bundle as arguments; afteronCreateView reads the keys "lat", "lon" and
     * "data" from it.
     */
    public static NearbyShopFrg newInstance(Bundle bundle) {
        NearbyShopFrg frg = new NearbyShopFrg();
        frg.setArguments(bundle);
        return frg;
    }

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Shared page cursor: onRefresh resets it to 1, onLoadMore advances it before the request, and
     * a failed request moves it back.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved when a refresh starts, so a failed refresh can put back the page the list
     * had reached.
     */
    private int pageNoBeforeRefresh;
    private SearchShopAdapter mSearchShopAdapter;
    /**
     * Centre of the search; sent with every request, passed to the adapter, and replaced when a
     * PoiInfo arrives.
     */
    private Double lat, lon;
    private PloymIndustryVo mPloymIndustryVo;

    @Override
    public void afteronCreateView() {
        // Page state, coordinates and industry must be set before list setup, because that setup
        // hands lat and lon to the adapter and its autoRefresh fires the first clist request,
        // which reads all of them.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        lat = getArguments().getDouble("lat");
        lon = getArguments().getDouble("lon");
        mPloymIndustryVo = (PloymIndustryVo) getArguments().getSerializable("data");
        initSmartRefreshViewAndRecycleView();
    }

    /**
     * 初始化加载和下拉刷新
     */
    private void initSmartRefreshViewAndRecycleView() {
        // 忽略布局时的越界异常
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            // If the inherited layout pass throws IndexOutOfBoundsException, the trace is printed
            // and that pass is dropped instead of the exception ending the process.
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
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        recycleViewDivider.setOff(ViewTools.dip2px(getContext(), 10), 0, ViewTools.dip2px(getContext(), 10), 0);
        recycl_list.addItemDecoration(recycleViewDivider);


        mSearchShopAdapter = new SearchShopAdapter(getBaseActivity(), new BLatlngVo(lat, lon, null));

        recycl_list.setAdapter(mSearchShopAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the call so the request asks for the next
                // page; onNetReqFinshed undoes this if the request fails.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                clist(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                clist(true);
            }
        });
        //自动刷新
        smart_refresh_view.autoRefresh();
    }


    /**
     * 加载列表
     *
     * @param isRefresh 是否是刷新列表
     */
    public void clist(boolean isRefresh) {
        // An industry id of -1 is sent as null, so the request carries no industry filter. The
        // call runs on the io scheduler and its callbacks run on the main thread, where views and
        // adapter are touched.
        JlHttpUtils.getInterface(WebApiShopService.class).cnearby(
                mPloymIndustryVo.getId().intValue() == -1 ? null : mPloymIndustryVo.getId(),
                null,
                lat,
                lon,
                null,
                null,
                reqPageVo.getPageNo(),
                reqPageVo.getPageSize()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getBaseActivity()) {
            @Override
            public void onNetReqStart(Disposable disposable) {

            }

            @Override
            public void onNetReqResult(RespBase baseRespVo) {
                if (baseRespVo.isSuccess()) {

                    // On refresh the old rows are dropped first; otherwise the page is appended,
                    // so the adapter holds every page loaded since the last refresh.
                    List<ShopVo> shopVos = Json.str2List(baseRespVo.getData(), ShopVo.class);
                    if (isRefresh) {
                        mSearchShopAdapter.getmItems().clear();
                    }
                    mSearchShopAdapter.getmItems().addAll(shopVos);
                    mSearchShopAdapter.notifyDataSetChanged();
                    isNotData();
                } else {
                    ToastUtils.show(getActivity(), baseRespVo.getMsg());
                }

            }

            @Override
            public void onNetReqFinshed(boolean isReqExcept, Throwable ex, RespBase baseRespVo) {
                if (isRefresh) {
                    smart_refresh_view.finishRefresh();
                } else {
                    smart_refresh_view.finishLoadMore();
                }
                //总条数大于已加载条数时才允许加载更多
                if (!isReqExcept && baseRespVo.isSuccess()) {
                    // Example: count 25 with 20 rows shown after two pages enables load-more; once
                    // the third page brings the total to 25 rows, load-more is disabled.
                    if (baseRespVo.getCount() > mSearchShopAdapter.getItemCount()) {
                        smart_refresh_view.setEnableLoadMore(true);
                    } else {
                        smart_refresh_view.setEnableLoadMore(false);
                    }
                } else {
                    // A failed load-more rolls back; a failed refresh restores the page it
                    // replaced, so the next load-more asks for the page after the rows shown.
                    if (!isRefresh)
                        reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                    else
                        reqPageVo.setPageNo(pageNoBeforeRefresh);
                }
            }
        });
    }

    /**
     * 判断是否数据为空
     */
    public void isNotData() {
        // Called only after a successful load, so the empty message reflects the rows held once
        // that page was applied.
        if (mSearchShopAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    private Observable<PoiInfo> poiInfoObservable;

    @Override
    public void registObservable() {
        super.registObservable();
        // Each non-null PoiInfo swaps the coordinates on the main thread, updates the adapter's
        // point, and autoRefresh reloads from page 1 around it.
        poiInfoObservable = RxBus.get().register(PoiInfo.class);
        poiInfoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PoiInfo>() {
            @Override
            public void accept(PoiInfo poiInfo) throws Exception {
                if (poiInfo != null) {
                    lat = poiInfo.location.latitude;
                    lon = poiInfo.location.longitude;
                    mSearchShopAdapter.setbLatlngVo(lat, lon);
                    smart_refresh_view.autoRefresh();
                }

            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Removes this fragment's subscription by passing back the same observable that register
        // returned.
        RxBus.get().unregister(PoiInfo.class, poiInfoObservable);
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_nearby_shop;
    }
}
