/*
 * Shows the user's balance transaction records as a paged list with pull-to-refresh and load-more.
 * onCreate sets a page size of 10 and wires up the list, divider, adapter and refresh listener,
 * and autoRefresh then triggers the first load. Both gestures change the page number in reqPageVo
 * before balanceDealRecord runs. The request's finish callback ends the gesture, rolls the page
 * back on failure, and turns load-more on or off based on the server's total count.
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
import com.tortalia.xhxapp.adapter.PipelineRecordAdapter;
import com.tortalia.xhxapp.vo.BalanceVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PipelineRecordActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Holds the page number and size sent with every request. The page is changed before each call
     * and rolled back if the call fails.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved when a refresh starts, so a failed refresh can restore it instead of being
     * left at 1.
     */
    private int pageNoBeforeRefresh;
    private PipelineRecordAdapter adapter;

    public static void startthis(Context context) {
        Intent intent = new Intent(context, PipelineRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("流水记录");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pipeline_record);
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        initSmartRefreshViewAndRecycleView();
    }


    private void initSmartRefreshViewAndRecycleView() {
        // Catches IndexOutOfBoundsException thrown during layout and only prints it, so that
        // layout pass does not crash the screen.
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

        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                1, Color.parseColor("#E5E5E5"));

        recycleViewDivider.setOff(ViewTools.dip2px(getActivity(), 10), 0,
                ViewTools.dip2px(getActivity(), 10), 0);

        recycl_list.addItemDecoration(recycleViewDivider);
        adapter = new PipelineRecordAdapter(getActivity());

        recycl_list.setAdapter(adapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page first; if the request fails, onNetReqFinshed steps it
                // back, so page 3 becomes 4 and then returns to 3.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                balanceDealRecord(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Example: on page 3 a refresh requests page 1. If that fails, the page is set
                // back to 3, so the next load-more asks for page 4.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                balanceDealRecord(true);
            }
        });

        // Starts the first refresh in code, which runs onRefresh and loads page 1.
        smart_refresh_view.autoRefresh();

    }

    public void balanceDealRecord(boolean isRefresh) {
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .balanceDealRecord(new BalanceDealRecordRequest(null,
                        reqPageVo.getPageSize(), reqPageVo.getPageNo()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            BalanceVo balanceVo = Json.str2Obj(respBase.getData(), BalanceVo.class);
                            // A refresh replaces the list, while load-more appends the new page
                            // after the items already shown.
                            if (isRefresh) {
                                adapter.getmItems().clear();
                            }
                            adapter.getmItems().addAll(balanceVo.getBalanceDealRecords());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase respBase) {
                        // Returns early when the view fields have been cleared, so a late reply
                        // does not touch missing views.
                        if (smart_refresh_view == null) return;
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                            // The empty-state text is updated only after a refresh, not after
                            // load-more.
                            isNotData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // isError is tested first, so respBase is read only when there was no
                        // error.
                        if (isError || !respBase.isSuccess()) {
                            if (!isRefresh) reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            else reqPageVo.setPageNo(pageNoBeforeRefresh);
                        } else {
                            // Load-more stays enabled while the server's total is larger than the
                            // number of items shown: a count of 25 with 20 shown keeps it on, and
                            // 25 shown turns it off.
                            if (respBase.getCount() > adapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    public void isNotData() {
        // Shows the no-data text only when the adapter holds zero items, and hides it otherwise.
        if (adapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
