/*
 * Shows a paged list of the user's tickets, filtered by a ticket type and a validity flag taken
 * from the fragment arguments, with pull-to-refresh and load-more. afteronCreateView reads the
 * arguments, sets the empty-state and header texts, then wires the list and starts an automatic
 * refresh. Each refresh or load-more first changes the page counter shared in reqPageVo, then
 * ctickets sends a ticketCount request on an IO thread and handles the reply on the main thread. A
 * refresh replaces the adapter items, a load-more appends them, and a failed request rolls the
 * page counter back.
 */
package com.tortalia.xhxapp.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.MyTicketListRequest;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.MyNewVoucherAdapter;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.UserTicketShopCountVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyNewVoucherFrg extends BaseFragment {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;
    @BindView(R.id.tv_noTitle)
    TextView tv_noTitle;
    @BindView(R.id.ll_noTitle)
    LinearLayout ll_noTitle;
    @BindView(R.id.tv_no)
    TextView tv_no;
    private int acType;//券类型 1:现金券
    private MyNewVoucherAdapter myVoucherAdapter;
    private ReqPageVo reqPageVo;
    private int valid;//是否可用 1:可用
    /**
     * Page number saved at the start of a refresh so that a failed refresh can restore it; for
     * example, after page 3 has loaded, a failed refresh puts the counter back to 3 instead of
     * leaving it at 1.
     */
    private int pageNoBeforeRefresh;

    public static MyNewVoucherFrg newInstance(Bundle args) {
        MyNewVoucherFrg myVoucherFrg = new MyNewVoucherFrg();
        myVoucherFrg.setArguments(args);
        return myVoucherFrg;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_my_new_voucher;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The type comes from the "status" argument and validity from "valid", both 0 when absent;
        // arguments must have been set, as newInstance does, or getArguments() returns null here.
        acType = getArguments().getInt("status",0);
        valid = getArguments().getInt("valid",0);
        // Any validity other than 1 gets the no-expired-tickets text.
        if (valid == 1){
            tv_no.setText("没有可用券");
        }else {
            tv_no.setText("暂无失效券");
        }
        reqPageVo = new ReqPageVo();
        // Ten items per page; this size goes into every request.
        reqPageVo.setPageSize(10);
        // Types 1, 21 and 22 show the header with an explanatory text, and 10 and 53 hide it; any
        // other value leaves the header as the layout defines it.
        switch (acType) {
            case 1:
                ll_noTitle.setVisibility(View.VISIBLE);
                tv_noTitle.setText("现金券由消费者使用熊熊打卡APP扫码付款选择支付方式时使用");
                break;
            case 21:
            case 22:
                ll_noTitle.setVisibility(View.VISIBLE);
                tv_noTitle.setText("是由其他用户分享时赠送或购卡时附带的券");
                break;
            case 10:
            case 53:
                ll_noTitle.setVisibility(View.GONE);
                break;
        }
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // This layout manager catches and prints an IndexOutOfBoundsException raised while laying
        // out children instead of letting it propagate.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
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
        // The adapter takes valid and acType, so both must already be read from the arguments
        // before this method runs.
        myVoucherAdapter = new MyNewVoucherAdapter(getBaseActivity(),valid,acType);
        recycl_list.setAdapter(myVoucherAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request so that the request asks for the next
                // page; if it fails, onNetReqFinshed steps it back by one.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                ctickets(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                ctickets(true);
            }
        });
        // autoRefresh triggers onRefresh, which performs the first load of page 1.
        smart_refresh_view.autoRefresh();
    }


    /**
     * Requests one page with the current type, validity, page number and page size. With refresh
     * true the adapter items are cleared before the new ones are added; with false they are
     * appended, and both paths redraw the list.
     */
    public void ctickets(final boolean refresh){
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .ticketCount(new  MyTicketListRequest (acType, valid,reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            List<UserTicketShopCountVo> specDetailList = Json.str2List(resp.getData(), UserTicketShopCountVo.class);
                            if (refresh) {
                                myVoucherAdapter.getmItems().clear();
                            }
                            myVoucherAdapter.getmItems().addAll(specDetailList);
                            myVoucherAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(MyNewVoucherFrg.this.getActivity(), resp.getMsg());

                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isFailure, Throwable e, RespBase resp) {
                        // The view binding's unbind sets this field to null, so the callback stops
                        // here once the views have been released, before it touches them.
                        if (smart_refresh_view == null) return;
                        if (refresh) {
                            smart_refresh_view.finishRefresh();
                            // The empty-state check runs only after a refresh, because a load-more
                            // can only add items.
                            isNotData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // The || short-circuits, so resp is read only when the request itself did
                        // not fail. A failed load-more undoes its increment (page 4 back to 3),
                        // and a failed refresh restores the saved page number.
                        if (isFailure || !resp.isSuccess()) {
                            if (!refresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }



    /**
     * Shows the empty-state block when the adapter holds no items and hides it otherwise.
     */
    public void isNotData() {
        if (myVoucherAdapter.getItemCount() == 0){
            tv_noData.setVisibility(View.VISIBLE);
        }else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
