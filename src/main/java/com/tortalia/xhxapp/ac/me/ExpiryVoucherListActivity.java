/*
 * Shows a paged voucher list filtered by the valid, goodsType and shopId values it is started
 * with, titled and labelled for expired vouchers. startthis packs the three values into the
 * Intent, and onCreate reads them back, sets the empty-state text and wires the list. autoRefresh
 * then triggers the first load through onRefresh. Refresh and load-more change the shared page
 * number and call myTicketList, which sends the filters with the page. Success replaces or appends
 * items and updates the empty view, and the finish callback undoes the page change when the
 * request fails.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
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
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.NewVoucherListAdapter;
import com.tortalia.xhxapp.vo.GoodsVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 失效券列表
 */

public class ExpiryVoucherListActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;
    @BindView(R.id.tv_no)
    TextView tv_no;

    /**
     * Filter read from the Intent, passed both to the adapter and to every request.
     */
    private int valid;
    /**
     * Filter read from the Intent and sent with every request.
     */
    private int goodsType ;
    /**
     * Read back from the Intent as a long with default 0.
     */
    private Long shopId;
    private ReqPageVo reqPageVo;
    private int pageNoBeforeRefresh;
    private NewVoucherListAdapter newVoucherListAdapter;

    /**
     * Stores the three values as extras under the keys onCreate reads back.
     */
    public static void startthis(Context context, int valid,int goodsType,Long shopId) {
        Intent intent = new Intent(context, ExpiryVoucherListActivity.class);
        intent.putExtra("valid",valid);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_voucher);
        // Missing extras default to 0, so an Intent without them yields 0 for valid, goodsType and
        // shopId.
        valid = getIntent().getIntExtra("valid", 0);
        goodsType = getIntent().getIntExtra("goodsType", 0);
        shopId = getIntent().getLongExtra("shopId", 0);
        // The empty-state label text is set here, before the first load.
        tv_no.setText("暂无失效券");
        initSmartRefreshViewAndRecycleView();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("失效券");
        return super.showTitleBar();
    }

    private void initSmartRefreshViewAndRecycleView() {
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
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
        // The adapter receives valid once, and the value stays fixed for this screen's lifetime.
        newVoucherListAdapter = new NewVoucherListAdapter(getActivity(),valid);
        recycl_list.setAdapter(newVoucherListAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests the next page; a failed request subtracts the one again, so a
                // failed page 3 returns to 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                myTicketList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh asks for page 1 and saves the old page: page 4 is sent as 1 and returns
                // to 4 if the request fails.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                myTicketList(true);
            }
        });
        // Starts the first load through onRefresh.
        smart_refresh_view.autoRefresh();
    }

    /**
     * 我的代金卷
     */
    public void myTicketList(final boolean isSh) {
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .myTicketList(new MyTicketListRequest(shopId,goodsType,valid,reqPageVo.getPageNo(),reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<GoodsVo> canUseList = Json.str2List(respBase.getData(), GoodsVo.class);
                            // Refresh clears the old rows so the response replaces them; load-more
                            // appends.
                            if (isSh) {
                                newVoucherListAdapter.getmItems().clear();
                            }
                            newVoucherListAdapter.getmItems().addAll(canUseList);
                            newVoucherListAdapter.notifyDataSetChanged();
                            // The empty view is rechecked after every successful response.
                            isNotData();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable throwable, RespBase respBase) {
                        // Ends the refresh or load-more animation this request started, whether it
                        // succeeded or failed.
                        if (isSh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // hasError short-circuits, so respBase is read only without an error; on
                        // failure the listener's page change is undone.
                        if (hasError || !respBase.isSuccess()) {
                            if (!isSh){
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }

    //    判断页面相关显示
    public void isNotData() {
        // Shows the empty view when the adapter has no rows and hides it otherwise.
        if (newVoucherListAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
