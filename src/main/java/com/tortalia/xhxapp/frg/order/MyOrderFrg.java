/*
 * Shows one page of orders, filtered by a status code taken from the fragment's arguments. A
 * SmartRefreshLayout drives a RecyclerView whose MyOrderAdapter is filled from
 * WebApiOrderService.list, ten orders per page. Pull-to-refresh requests page 1 and replaces the
 * items, while load-more requests the next page and appends. Both go through list, which sends the
 * page number already stored in reqPageVo. When a request fails, the stored page number is rolled
 * back so the next request retries the same page.
 */
package com.tortalia.xhxapp.frg.order;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.OrderListRequest;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiOrderService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.MyOrderAdapter;
import com.tortalia.xhxapp.vo.OrderListVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyOrderFrg extends BaseFragment {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Filled from the "status" argument; getInt yields 0 if the key is absent.
     */
    private Integer status;
    private MyOrderAdapter myOrderAdapter;

    public static MyOrderFrg newInstance(Bundle args) {
        MyOrderFrg fragment = new MyOrderFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), false);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        status = getArguments().getInt("status");
        initSmartRefreshViewAndRecycleView();
    }

    private ReqPageVo reqPageVo;
    /**
     * Page number saved at the start of a refresh so that a failed refresh can put it back.
     */
    private int pageNoBeforeRefresh;

    private void initSmartRefreshViewAndRecycleView() {
        //分页
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Any IndexOutOfBoundsException thrown during a layout pass is printed and swallowed, so
        // that pass is skipped instead of crashing.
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
        myOrderAdapter = new MyOrderAdapter(getBaseActivity());
        recycl_list.setAdapter(myOrderAdapter);
        //初始化刷新组件
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载网络  获取下一页数据 在网络获取数据之前+1的目的：为了让 加载更多和刷新 共用一套请求数据的服务
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                list(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //加载网络  获取新数据（获取第一页数据 ）
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                list(true);
            }
        });
        // Triggers onRefresh right away, so the first page loads as soon as the view is set up.
        smart_refresh_view.autoRefresh();
    }

    /**
     * refresh decides two things: whether the adapter items are replaced or appended, and how the
     * page number is restored on failure. The page sent is whatever reqPageVo holds at call time.
     */
    public void list(final boolean refresh) {
        JlHttpUtils.getInterface(WebApiOrderService.class)
                .list(new OrderListRequest(status, reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                //指定请求接口的异步线程  订阅http请求
                .subscribeOn(Schedulers.io())
                //在主线程处理返回结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase resultDto) {
                        // A successful reply with null data leaves the list unchanged.
                        if (resultDto.isSuccess()) {
                            if (resultDto.getData() == null) {
                                return;
                            }
                            List<OrderListVo> list = Json.str2List(resultDto.getData(), OrderListVo.class);
                            // The list is parsed before the old items are cleared, so a refresh
                            // keeps the old rows until the new data is ready.
                            if (refresh) {
                                //清空所有item数据
                                myOrderAdapter.getmItems().clear();
                            }
                            //添加一个集合的数据
                            myOrderAdapter.getmItems().addAll(list);
                            //通知adapter data有变化 刷新界面
                            myOrderAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), resultDto.getMsg());
                        }
                    }

                    //网络请求结束
                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase resultDto) {
                        //界面销毁 smart_refresh_view就是null,防止异步线程中对smart_refresh_view进行操作
                        if (smart_refresh_view == null) {
                            return;
                        }
                        // The empty-state text is updated only after refreshes; load-more never
                        // changes it.
                        if (refresh) {
                            smart_refresh_view.finishRefresh();
                            showNoData();
                        } else {
                            //加载更多 刷新完成
                            smart_refresh_view.finishLoadMore();
                        }
                        // If hasError is true, resultDto is only read when hasError is false
                        // thanks to short-circuiting. A failed refresh restores the page it replaced.
                        if (hasError || !resultDto.isSuccess()) {
                            if (!refresh) {
                                //加载不成功 让当前页码-1
                                //设置分页的页码（仅仅为以后的下一页使用）
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }

    /**
     * Shows tv_noData when the adapter reports zero items, for example after a refresh whose page
     * 1 came back empty.
     */
    private void showNoData() {
        if (myOrderAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_order;
    }
}
