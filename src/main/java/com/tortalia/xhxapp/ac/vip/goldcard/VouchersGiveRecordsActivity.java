/*
 * Shows a paged list of give records for the id passed in the launching intent, driven by a
 * pull-to-refresh layout. Refresh and load-more gestures set the page number in reqPageVo and call
 * msgList, which fetches that page on an io thread and, back on the main thread, replaces or
 * appends adapter items. The page number is shared state: load-more bumps it before the request
 * and the finish callback rolls it back on failure. Load-more stays enabled only while the
 * server's total count exceeds the items the adapter holds.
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
import com.tortalia.xhxapp.adapter.GiveRecordsAdapter;
import com.tortalia.xhxapp.vo.GoodsListVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VouchersGiveRecordsActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private GiveRecordsAdapter cardRecordsAdapter;
    private Long id;
    private ReqPageVo reqPageVo;
    private int pageNoBeforeRefresh;

    /**
     * Entry point for other screens; onCreate reads the id back under the same key.
     */
    public static void startthis(Context context, Long id) {
        Intent intent = new Intent(context, VouchersGiveRecordsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then leaves it to the base class whether the bar is shown.
        xqtitle_textview.setText("赠送记录");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_vip_list);
        reqPageVo = new ReqPageVo();
        // A missing extra, or one put as a null Long, reads back as 0, and that value is then sent
        // with every request.
        id = getIntent().getLongExtra("id", 0);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Any IndexOutOfBoundsException thrown during a layout pass is printed and swallowed
        // instead of crashing the screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity()) {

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
        cardRecordsAdapter = new GiveRecordsAdapter(getActivity());
        recycl_list.setAdapter(cardRecordsAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it; onNetReqFinshed undoes this if the
                // request fails.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                msgList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and passing true tells the result
                // handler to replace rather than append.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                msgList(true);
            }
        });
        // Fires onRefresh programmatically, which is how the first page is loaded when the screen
        // opens.
        smart_refresh_view.autoRefresh();
    }

    private void msgList(final boolean flab) {
        // flab is true for a refresh and false for load-more; it decides whether items are
        // replaced and which loading indicator is closed.
        JlHttpUtils.getInterface(WebApiXhxVipService.class)
                .giveRecord(new CardStatusRequest(id,reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            // Data is parsed into GoodsListVo rows; on a refresh the old rows are
                            // cleared first so reloading does not duplicate them.
                            List<GoodsListVo> baseList = Json.str2List(base.getData(), GoodsListVo.class);
                            if (flab) {
                                cardRecordsAdapter.getmItems().clear();
                            }
                            cardRecordsAdapter.getmItems().addAll(baseList);
                            cardRecordsAdapter.notifyDataSetChanged();
                        } else {
                            // A server-side failure only shows its message; the list is left as it
                            // was.
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable ex, RespBase base) {
                        // The empty-list hint is updated only after a refresh, because appending a
                        // page never empties the list.
                        if (flab) {
                            smart_refresh_view.finishRefresh();
                            isNotData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // hasError is tested first, so base is not read when the request itself
                        // failed.
                        if (hasError || !base.isSuccess()) {
                            // a failed load-more keeps the previous page number
                            if (!flab) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        } else {
                            // For example, a total count of 25 with 20 items shown keeps load-more
                            // on; once a later page brings the adapter to 25 it is turned off.
                            if (base.getCount() > cardRecordsAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the no-data text when the adapter holds no items and hides it otherwise.
     */
    public void isNotData() {
        if (cardRecordsAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
