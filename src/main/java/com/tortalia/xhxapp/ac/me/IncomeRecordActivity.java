/*
 * Shows a paged list of balance deal records together with the user's total paid amount. The
 * refresh layout drives the paging: pull-to-refresh resets to page 1 and replaces the list, and
 * load-more moves to the next page and appends to it. Each request goes through balanceDealRecord.
 * Its result callback fills the adapter and the total, and its finish callback stops the
 * animation, undoes a failed page step and decides whether more pages remain. The first load
 * happens because onCreate ends in autoRefresh.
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
import com.tortalia.xhxapp.adapter.IncomeRecordAdapter;
import com.tortalia.xhxapp.vo.BalanceVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IncomeRecordActivity extends BaseActivity {
    public static void startthis(Context context) {
        Intent intent = new Intent(context, IncomeRecordActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_money)
    TextView tv_money;
    private IncomeRecordAdapter adapter;
    /**
     * Shared paging state. Page size is fixed at 10 in onCreate, and the refresh listener sets the
     * page number before every request. onNetReqFinshed steps the page number back when a
     * load-more fails.
     */
    private ReqPageVo reqPageVo;
    private int pageNoBeforeRefresh;

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("支出记录");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_income_record);
        reqPageVo = new ReqPageVo();
        // The page size must be set before the refresh view is initialised, because autoRefresh
        // fires a request that reads it.
        reqPageVo.setPageSize(10);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Catches IndexOutOfBoundsException thrown during layout and only prints it. A layout pass
        // that hits an adapter/layout mismatch is skipped instead of ending the activity.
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
//分隔线
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        // Insets the divider using 10dp converted to pixels on two sides, so lines do not run edge
        // to edge.
        divider.setOff(ViewTools.dip2px(getActivity(), 10), 0, ViewTools.dip2px(getActivity(), 10), 0);
        recycl_list.addItemDecoration(divider);

        adapter = new IncomeRecordAdapter(getActivity());
        recycl_list.setAdapter(adapter);
        //        下拉刷新控件
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 together with refresh=true makes the response replace the current items.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                balanceDealRecord(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, the finish
                // callback subtracts one, so the next load-more asks for the same page again.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                balanceDealRecord(false);
            }
        });

        // Triggers onRefresh programmatically. This is the only place the first page gets
        // requested.
        smart_refresh_view.autoRefresh();

    }

    /**
     * The refresh flag chooses between replacing the items and appending to them, and it decides
     * which animation is finished. It also controls whether the page number is rolled back on
     * failure.
     */
    public void balanceDealRecord(final boolean refresh) {
        // The request carries the current page size and number. The call runs on the io scheduler
        // and delivers its callbacks on the main thread, so they can update the adapter and views.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).balanceDealRecord(new BalanceDealRecordRequest(2, reqPageVo.getPageSize(), reqPageVo.getPageNo())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqStart(Disposable d) {
            }

            @Override
            public void onNetReqResult(RespBase resp) {
                if (resp.isSuccess()) {
                    BalanceVo vo = Json.str2Obj(resp.getData(), BalanceVo.class);
                    if (refresh) {
                        // Clearing happens only on refresh, so load-more pages accumulate after
                        // page 1.
                        adapter.getmItems().clear();
                    }
                    adapter.getmItems().addAll(vo.getBalanceDealRecords());
                    adapter.notifyDataSetChanged();
                    // totalPay is divided by 100.0 before formatting. For example, 12345 becomes
                    // 123.45, which is passed to DoubleUtlis.m2 and displayed after a leading
                    // minus sign.
                    tv_money.setText("-" + DoubleUtlis.m2(vo.getUserWallet().getTotalPay().doubleValue() / 100.0));
                } else {
                    ToastUtils.show(getActivity(), resp.getMsg());
                }
            }

            @Override
            public void onNetReqFinshed(boolean isTokenTimeout, Throwable ex, RespBase resp) {
                // The view fields are nulled when the bindings are cleared. This early return
                // keeps a late response from touching views after that.
                if (smart_refresh_view == null) {
                    return;
                }
                if (refresh) {
                    smart_refresh_view.finishRefresh();
                    // The empty state is re-evaluated only after a refresh, since only a refresh
                    // can shrink the list.
                    isNotData();
                } else {
                    smart_refresh_view.finishLoadMore();
                }
                // On a token timeout or failed response, load-more state is left unchanged and
                // only the page number is rolled back.
                if (isTokenTimeout || !resp.isSuccess()) {
                    if (!refresh) {
                        reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                    } else {
                        reqPageVo.setPageNo(pageNoBeforeRefresh);
                    }
                } else {
                    // Compares the server's total count with the items held. For example, with a
                    // count of 25, two pages hold 20 items, so load-more stays on; after the third
                    // page there are 25 items and it is turned off.
                    if (resp.getCount() > adapter.getItemCount()) {
                        smart_refresh_view.setEnableLoadMore(true);
                    } else {
                        smart_refresh_view.setEnableLoadMore(false);
                    }
                }

            }
        });
    }

    /**
     * Shows the no-data text exactly when the adapter holds zero items, and hides it otherwise.
     */
    public void isNotData() {
        if (adapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }


}
