/*
 * Lists the usage records of one card, page by page. The card id comes from the intent, a
 * pull-to-refresh layout triggers the requests, and each reply is parsed into CardRecordsVo items
 * held by the adapter. A refresh resets the shared page number to 1 and replaces the list, while
 * load-more moves to the next page and appends. The finish callback stops the spinner, rolls the
 * page back on failure, decides whether more pages exist and, after a refresh, shows or hides the
 * empty-state label.
 */
package com.tortalia.xhxapp.ac.vip.goldcard;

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
import com.tortalia.xhxapp.adapter.CardRecordsAdapter;
import com.tortalia.xhxapp.vo.CardRecordsVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Description : 用卡记录
 */
public class CardRecordsActivity extends BaseActivity {
    private CardRecordsAdapter cardRecordsAdapter;
    /**
     * Shared paging state: refresh and load-more both change its page number before the request
     * reads it.
     */
    private ReqPageVo reqPageVo;
    private int pageNoBeforeRefresh;
    /**
     * Card id from the intent, 0 when missing, sent with every page request.
     */
    private Long id;

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * 启动当前activity
     */
    public static void startthis(Context mContext, Long id) {
        Intent mIntent = new Intent(mContext, CardRecordsActivity.class);
        // The key "id" must match the one onCreate reads.
        mIntent.putExtra("id", id);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("用卡消费记录");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_vip_list);
        reqPageVo = new ReqPageVo();
        id = getIntent().getLongExtra("id", 0);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // A layout pass that throws IndexOutOfBoundsException is logged and skipped instead of
        // crashing the screen.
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
        cardRecordsAdapter = new CardRecordsAdapter(getActivity());
        recycl_list.setAdapter(cardRecordsAdapter);
        //刷新事件
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request; if the request fails,
                // onNetReqFinshed steps it back so the next load-more asks for the same page
                // again.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                msgList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                msgList(true);
            }
        });
        // Starts the first load by firing onRefresh, so page 1 is fetched without the user
        // pulling.
        smart_refresh_view.autoRefresh();
    }

    private void msgList(final boolean isRefresh) {
        JlHttpUtils.getInterface(WebApiXhxVipService.class)
                .cardDealRecord(new CardStatusRequest(id, reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<CardRecordsVo> itemList = Json.str2List
                                    (respBase.getData(), CardRecordsVo.class);
                            // The list is cleared only after a refresh succeeds, so a failed
                            // refresh keeps the rows already shown.
                            if (isRefresh) {
                                cardRecordsAdapter.getmItems().clear();
                            }
                            cardRecordsAdapter.getmItems().addAll(itemList);
                            cardRecordsAdapter.notifyDataSetChanged();
                        } else {
                            // A failed response shows the server's message and leaves the list as
                            // it was.
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                            // The empty state is checked only after a refresh, since load-more
                            // only appends and cannot empty the list.
                            isNotData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // respBase is read only when isError is false, because the || stops at a
                        // true isError. A failed load-more undoes its page increment, and a failed
                        // refresh restores the page it replaced.
                        if (isError || !respBase.isSuccess()) {
                            if (!isRefresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        } else {
                            // Load-more stays enabled while the server's total exceeds the rows
                            // held: with a count of 25 and 20 rows it stays on, and with 25 rows
                            // it is turned off.
                            if (respBase.getCount() > cardRecordsAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                    }
                });
    }

    public void isNotData() {
        if (cardRecordsAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
