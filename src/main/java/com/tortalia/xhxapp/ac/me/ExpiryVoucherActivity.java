/*
 * Lists expired vouchers in pages of 10 with pull-to-refresh and load-more.
 * initSmartRefreshViewAndRecycleView builds the page state, list and adapter, registers the
 * listener and calls autoRefresh, which starts the first load through onRefresh. Both gestures
 * change the shared page number in reqPageVo and call myTicketList. Its success callback replaces
 * or appends GoodsVo items and updates the empty view. Its finish callback closes the refresh or
 * load-more animation and undoes the page change if the request failed.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import com.tortalia.xhxapp.adapter.ExpiryVoucherAdapter;
import com.tortalia.xhxapp.vo.GoodsVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能：失效卷
 */

public class ExpiryVoucherActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    /**
     * Empty-state container, shown by isNotData when the adapter has no rows.
     */
    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;
    private ReqPageVo reqPageVo;
    /**
     * Page number saved when a refresh starts and restored if that refresh fails.
     */
    private int pageNoBeforeRefresh;
    private ExpiryVoucherAdapter expiryVoucherAdapter;

    public static void startthis(Context context) {
        Intent intent = new Intent(context, ExpiryVoucherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_expiry_voucher);
        initSmartRefreshViewAndRecycleView();


    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("失效券");
        return super.showTitleBar();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Created here, before the listener and autoRefresh that read it.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Catches IndexOutOfBoundsException thrown during layout and prints it instead of letting
        // it propagate.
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
        expiryVoucherAdapter = new ExpiryVoucherAdapter(getActivity());
        recycl_list.setAdapter(expiryVoucherAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests the next page; a failed request subtracts the one again, so a
                // failed page 3 goes back to 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                myTicketList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh asks for page 1 but remembers the old page: page 4 is sent as 1 and
                // returns to 4 if the request fails.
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
                .myTicketList(new MyTicketListRequest(0, reqPageVo.getPageNo(),reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<GoodsVo> goodsVos = Json.str2List(respBase.getData(), GoodsVo.class);
                            // Refresh clears the old rows so the new page replaces them; load-more
                            // appends.
                            if (isSh) {
                                expiryVoucherAdapter.getmItems().clear();
                            }
                            expiryVoucherAdapter.getmItems().addAll(goodsVos);
                            expiryVoucherAdapter.notifyDataSetChanged();
                            // The empty view is rechecked after every successful response, for
                            // both refresh and load-more.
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
                        // Ends whichever animation this request belongs to, whether it succeeded
                        // or failed.
                        if (isSh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // hasError short-circuits, so respBase is read only when there was no
                        // error; on failure the page change made by the listener is undone.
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

    //判断页面相关显示
    public void isNotData() {
        // Shows the empty view when the adapter has no rows and hides it otherwise.
        if (expiryVoucherAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
