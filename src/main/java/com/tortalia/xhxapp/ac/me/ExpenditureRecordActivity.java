/*
 * Shows a paged list of balance deal records with the wallet's total income above it. onCreate
 * sets a page size of 10 and wires the RecyclerView and SmartRefreshLayout; autoRefresh then fires
 * onRefresh, which resets to page 1 and calls balanceDealRecord. Pull-to-refresh and load-more
 * both go through balanceDealRecord and share reqPageVo's page number: the listener moves the page
 * before the request and onNetReqFinshed moves it back on failure. On success, items are replaced
 * or appended, and the finish callback decides whether more pages can load and whether the empty
 * label shows.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.BalanceDealRecordRequest;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.ExpenditureRecordAdapter;
import com.tortalia.xhxapp.vo.BalanceVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：收入记录
 */

public class ExpenditureRecordActivity extends BaseActivity{
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_money)
    TextView tv_money;//收入总额
    /**
     * Its item list is changed directly through getmItems() and then redrawn with
     * notifyDataSetChanged.
     */
    private ExpenditureRecordAdapter adapter;
    /**
     * Holds the page number and page size, shared by the listener, which advances or resets the
     * page, and the finish callback, which rolls it back.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved when a refresh starts, so a failed refresh can restore it: page 3 is sent
     * as 1 and goes back to 3 if that request fails.
     */
    private int pageNoBeforeRefresh;
    public static void startthis(Context context) {
        Intent intent = new Intent(context, ExpenditureRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text before letting BaseActivity decide whether the bar shows.
        xqtitle_textview.setText("收入记录");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_expenditure_record);
        // Must exist before initSmartRefreshViewAndRecycleView runs, because its autoRefresh leads
        // to onRefresh reading and writing this object.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        initSmartRefreshViewAndRecycleView();
    }
    private void initSmartRefreshViewAndRecycleView() {
        // The layout manager catches IndexOutOfBoundsException thrown during layout and only
        // prints it, so the error does not propagate out of layout.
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
        // Adds a light grey divider between rows; setOff receives 10 dp converted to pixels for
        // two of its four offsets.
        RecycleViewDivider line = new RecycleViewDivider(getActivity(),LinearLayoutManager.HORIZONTAL,1, Color.parseColor("#E5E5E5"));
        line.setOff(ViewTools.dip2px(getActivity(),10),0,ViewTools.dip2px(getActivity(),10),0);
        recycl_list.addItemDecoration(line);
        adapter = new ExpenditureRecordAdapter(getActivity());
        recycl_list.setAdapter(adapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request; if it fails, onNetReqFinshed subtracts one
                // again, so a failed page 2 returns to 1.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                balanceDealRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                // Refresh always asks for page 1, so after a successful refresh the next load-more
                // asks for page 2.
                reqPageVo.setPageNo(1);
                balanceDealRecord(true);
            }
        });
        // Triggers the first load through onRefresh, so there is no separate initial request.
        smart_refresh_view.autoRefresh();
    }

    /**
     * 收入记录列表
     */
    public void balanceDealRecord(final boolean isSh) {
        // The request passes 1, then page size, then page number; it runs on an IO thread and the
        // callbacks run on the main thread, so they may touch views.
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .balanceDealRecord(new BalanceDealRecordRequest(1,reqPageVo.getPageSize(),reqPageVo.getPageNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            BalanceVo vo = Json.str2Obj(respBase.getData(),BalanceVo.class);
                            // On refresh the old rows are cleared first, so the response replaces
                            // the list; on load-more the rows are appended.
                            if (isSh) {
                                adapter.getmItems().clear();
                            }
                            adapter.getmItems().addAll(vo.getBalanceDealRecords());
                            adapter.notifyDataSetChanged();
                            // Total income is divided by 100.0 before formatting, e.g. 12345
                            // becomes 123.45 when passed to DoubleUtlis.m2.
                            tv_money.setText(DoubleUtlis.m2(vo.getUserWallet().getTotalIncome()/ 100.0));
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable throwable, RespBase respBase) {
                        // The binding's unbind sets this field to null; a response arriving after
                        // that skips every view update here.
                        if (smart_refresh_view == null){
                            return;
                        }
                        // The empty label is rechecked only after a refresh, not after load-more.
                        if (isSh) {
                            smart_refresh_view.finishRefresh();
                            isNotData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // On a network error or an unsuccessful response the page change is
                        // undone. Load-more steps back one page and refresh restores the saved
                        // page. hasError short-circuits, so respBase is read only when there was
                        // no error.
                        if (hasError || !respBase.isSuccess()) {
                            if (!isSh){
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }else {
                            // Load-more stays enabled while the response count exceeds the rows
                            // shown: a count of 25 with 20 rows enables it, and 25 rows disables
                            // it.
                            if (respBase.getCount() > adapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                    }
                });
    }

    //    判断页面相关显示
    public void isNotData() {
        // Shows the no-data label when the adapter holds no rows and hides it otherwise.
        if (adapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
