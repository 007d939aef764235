/*
 * Shows one shop's wares as a paged list with pull-to-refresh and load-more, optionally limited to
 * one ware group. afteronCreateView reads shopId and waresGroupId from the arguments, sets up the
 * list and triggers one automatic refresh. Each refresh or load-more changes the page number in
 * the shared ReqPageVo and then calls msgList. The network callbacks of msgList fill the adapter,
 * end the refresh animation, roll the page number back on failure and switch load-more on or off.
 * The arguments must already be set, as newInstance does, before afteronCreateView runs.
 */
package com.tortalia.xhxapp.frg.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ProductManagementRequest;
import com.garnovan.jltools.requestvo.WaresVo;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.ProductManagementAdapter;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductManagementFrg extends BaseFragment {
    private ProductManagementAdapter productManagementAdapter;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * A waresGroupId of 0 means no group filter; msgList sends null in its place.
     */
    private Integer waresGroupId;
    private Long shopId;
    private ReqPageVo reqPageVo;
    /**
     * Page number that was in effect when the latest refresh began; it is restored if that refresh
     * fails.
     */
    private int pageNoBeforeRefresh;

    public static ProductManagementFrg newInstance(Bundle b) {
        ProductManagementFrg frg = new ProductManagementFrg();
        frg.setArguments(b);
        return frg;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_product_management;
    }
    @Override
    public void pageSelected() {
        super.pageSelected();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), false);
        }
    }
    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // getInt and getLong give 0 for a missing key, so a bundle without a group id falls into
        // the no-filter case.
        waresGroupId = getArguments().getInt("waresGroupId");
        shopId = getArguments().getLong("shopId");
        reqPageVo = new ReqPageVo();
        initSmartRefreshViewAndRecycleView();
    }
    private void initSmartRefreshViewAndRecycleView() {
        // The layout manager catches IndexOutOfBoundsException during layout, so a list that
        // changes out of step with the adapter only logs a stack trace instead of crashing.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext()) {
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
        productManagementAdapter = new ProductManagementAdapter(getBaseActivity());
        recycl_list.setAdapter(productManagementAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The current page is saved before page 1 is forced, so a failed refresh can go
                // back to it; for example, after pages up to 3 were loaded, a failed refresh sets
                // pageNo back to 3.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                msgList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request so that the request asks for the
                // next page; if it fails, onNetReqFinshed subtracts one again.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                msgList(false);
            }
        });
        //主动的自动刷新一次
        smart_refresh_view.autoRefresh();
    }

    private void msgList(boolean isRefresh) {
        // A group id of 0 is turned into null, so the request carries no group id; page size and
        // page number come from reqPageVo as the caller just set it.
        Observable<RespBase> ob = JlHttpUtils.getInterface(WebApiGoodsService.class).waresList(new ProductManagementRequest(shopId, waresGroupId == 0 ? null : waresGroupId, reqPageVo.getPageSize(), reqPageVo.getPageNo()));
        ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getBaseActivity()) {
            @Override
            public void onNetReqStart(Disposable disposable) {
            }
            @Override
            public void onNetReqResult(RespBase resp) {
                if (resp.isSuccess()) {
                    List<WaresVo> list = Json.str2List(resp.getData(), WaresVo.class);
                    // A refresh replaces the items and load-more appends to them; the clear
                    // happens only after a successful page has arrived, so a failed refresh keeps
                    // the old items on screen.
                    if (isRefresh) {
                        productManagementAdapter.getmItems().clear();
                    }
                    productManagementAdapter.getmItems().addAll(list);
                    productManagementAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), resp.getMsg());
                }
            }

            @Override
            public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                // smart_refresh_view is null once the bindings are cleared, so a response that
                // arrives after that returns without touching any view.
                if (smart_refresh_view == null) return;
                if (isRefresh) {
                    smart_refresh_view.finishRefresh();
                    // Only a refresh updates the empty-data label, because load-more never removes
                    // items.
                    isNotData();
                } else {
                    smart_refresh_view.finishLoadMore();
                }
                // A failed load more rolls back the page number so the next attempt asks for the
                // same page again; a failed refresh restores the page it replaced.
                if (isError || !resp.isSuccess()) {
                    if (!isRefresh) {
                        reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                    } else {
                        reqPageVo.setPageNo(pageNoBeforeRefresh);
                    }
                } else {
                    // Load more stays on while the server count is above the item count.
                    // For example, a count of 25 with 20 items gives 25 > 20, so it stays on.
                    if (resp.getCount() > productManagementAdapter.getItemCount()) {
                        smart_refresh_view.setEnableLoadMore(true);
                    } else {
                        smart_refresh_view.setEnableLoadMore(false);
                    }
                }
            }
        });
    }
    /**
     * Shows tv_noData when the adapter holds no items and hides it otherwise; it runs after every
     * finished refresh, whether that refresh succeeded or failed.
     */
    public void isNotData() {
        if (productManagementAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
