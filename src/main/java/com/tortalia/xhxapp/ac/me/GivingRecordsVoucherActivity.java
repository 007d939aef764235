/*
 * Lists the user's gift records in a pull-to-refresh, load-more list, ten per page. A refresh
 * loads page 1 and replaces the adapter's items. A load-more asks for the next page and appends to
 * them. Both paths share myTicketList, which fetches a page through the VIP web service, parses it
 * into GoodsListVo items and toggles the empty view. On failure it moves the page number back so a
 * later request repeats the failed page.
 */
package com.tortalia.xhxapp.ac.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CardStatusRequest;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxVipService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.GivingRecordsVoucherAdapter;
import com.tortalia.xhxapp.vo.GoodsListVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GivingRecordsVoucherActivity extends BaseActivity {

    /**
     * Starts this screen from any context with a plain explicit intent.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, GivingRecordsVoucherActivity.class));
    }

    @Override
    protected boolean showTitleBar() {
        // 修改标题
        xqtitle_textview.setText("赠送记录");
        return super.showTitleBar();

    }

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;

    @BindView(R.id.tv_noTitle)
    TextView tv_noTitle;

    @BindView(R.id.tv_no)
    TextView tv_no;


    /**
     * Holds the list rows; its item list is cleared on refresh and appended on load-more.
     */
    private GivingRecordsVoucherAdapter givingRecordsVoucherAdapter;

    //分页的参数
    private ReqPageVo reqPageVo;
    /**
     * The page number held just before a refresh set it to 1, put back if that refresh fails.
     */
    private int pageNoBeforeRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_voucher);

        // The shared voucher layout is reused, so its title is hidden and the empty text is
        // changed for gift records.
        tv_noTitle.setVisibility(View.GONE);
        tv_no.setText("暂无赠送记录");

        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        reqPageVo = new ReqPageVo();
        //设置页面条数
        reqPageVo.setPageSize(10);

        // IndexOutOfBoundsException from layout is caught and only printed, so a layout pass that
        // throws it does not crash the screen.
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
        givingRecordsVoucherAdapter = new GivingRecordsVoucherAdapter(getActivity());
        recycl_list.setAdapter(givingRecordsVoucherAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saved before the reset so the failure path can restore it, e.g. from page 3 a
                // failed refresh goes back to 3.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                myTicketList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, e.g. 2 becomes 3; onNetReqFinshed lowers
                // it again if the load fails.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                myTicketList(false);
            }
        });
        // autoRefresh runs onRefresh, so the first page is loaded by the same path as a pull-down.
        smart_refresh_view.autoRefresh();
    }

    @SuppressLint("CheckResult")
    public void myTicketList(boolean isRefresh) {
        JlHttpUtils.getInterface(WebApiXhxVipService.class)
                .giveRecord(new CardStatusRequest(reqPageVo.getPageNo(),reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The response data is parsed as a list of GoodsListVo.
                            List<GoodsListVo> goodsList = Json.str2List(respBase.getData(), GoodsListVo.class);
                            // A refresh drops the old rows first so page 1 replaces the list
                            // instead of being added after it.
                            if (isRefresh) {
                                givingRecordsVoucherAdapter.getmItems().clear();
                            }
                            givingRecordsVoucherAdapter.getmItems().addAll(goodsList);
                            //通过调用notifyDataSetChanged()方法通知界面刷新
                            givingRecordsVoucherAdapter.notifyDataSetChanged();
                            // Run after every successful load so the empty view matches the
                            // current item count.
                            isNotData();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean netReqError, Throwable t, RespBase respBase) {
                        // The matching spinner is stopped whether the request failed or not.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }

                        // A failed load-more rolls the page back, e.g. a failed load of page 3 resets
                        // it to 2 so the next try asks for page 3 again. A failed refresh
                        // puts back the page held before it.
                        if ((netReqError || !respBase.isSuccess()) && (!isRefresh)) {
                            reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                        }else if(netReqError || !respBase.isSuccess()){
                            reqPageVo.setPageNo(pageNoBeforeRefresh);
                        }
                    }
                });
    }


    /**
     * Shows the empty view when the adapter has no items and hides it otherwise.
     */
    public void isNotData() {
        if (givingRecordsVoucherAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }

    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

    @Override
    protected int getTitlBarColor() {
        // Sets the title bar color to white, i.e. red, green and blue all 255.
        return Color.rgb(255, 255, 255);
    }


    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
