/*
 * Shows the user's membership cards as a paged list with pull-to-refresh and load-more. Opening
 * the screen triggers an automatic refresh, which requests page 1, and each load-more bumps the
 * page number in reqPageVo and requests that page. Results arrive on the main thread, where a
 * refresh replaces the adapter's items and a load-more appends to them. When a request ends, the
 * matching refresh or load-more animation is stopped and the empty-state text is updated after a
 * refresh. A failed load-more rolls the page number back, so the same page is asked for again next
 * time.
 */
package com.tortalia.xhxapp.ac.vip.myvip;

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
import com.garnovan.jltools.requestvo.MyTicketListRequest;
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
import com.tortalia.xhxapp.adapter.MyVipListAdapter;
import com.tortalia.xhxapp.vo.MyVipListVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的会员卡
 */
public class MyVipListActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Current page number and page size for requests; written by both listeners and read by
     * msgList and by the failure rollback.
     */
    private ReqPageVo reqPageVo;
    private int pageNoBeforeRefresh;
    private MyVipListAdapter myVipListAdapter;

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void startthis(Context mContext) {
        Intent mIntent = new Intent(mContext, MyVipListActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }

    /**
     * Sets the title text as a side effect, then leaves the decision whether to show the bar to
     * the base class.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("我的会员");
        return super.showTitleBar();
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_vip_list);
        // Created before the list setup, because autoRefresh there leads to onRefresh, which
        // writes the page number.
        reqPageVo = new ReqPageVo();
        this.initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Catches and only logs an IndexOutOfBoundsException from the layout pass, so that layout
        // attempt is dropped instead of crashing the screen.
        LinearLayoutManager layout_my = new LinearLayoutManager(this.getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(layout_my);
        this.myVipListAdapter = new MyVipListAdapter(this.getActivity());
        recycl_list.setAdapter(this.myVipListAdapter);

        this.smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is made; if the request fails,
                // onNetReqFinshed steps it back.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                msgList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                msgList(true);
            }
        });
        // Starts the first load through the refresh path, so the list begins at page 1.
        this.smart_refresh_view.autoRefresh();
    }

    /**
     * Requests one page using the page number the caller has already set, and isRefresh decides
     * whether the results replace or extend the list. Network work runs on an io thread and the
     * callbacks run on the main thread, where the adapter may be touched.
     */
    private void msgList(final boolean isRefresh) {
        MyTicketListRequest request = new MyTicketListRequest(reqPageVo.getPageNo(),
                reqPageVo.getPageSize());
        JlHttpUtils.getInterface(WebApiXhxVipService.class).userCardList(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(this.getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase bean) {
                        if (bean.isSuccess()) {
                            List<MyVipListVo> lv = Json.str2List(bean.getData(), MyVipListVo.class);
                            // Clearing only after a successful response keeps the old list on
                            // screen when a refresh fails.
                            if (isRefresh) myVipListAdapter.getmItems().clear();
                            myVipListAdapter.getmItems().addAll(lv);
                            myVipListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(MyVipListActivity.this.getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase bean) {
                        // Returns early once the views have been unbound, such as after the screen
                        // is closed, so no cleared view is touched.
                        if (MyVipListActivity.this.smart_refresh_view == null) return;
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                            // The empty-state text is updated only after a refresh, since a
                            // load-more can only add items.
                            isNotData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // Example: pages 1 to 3 are loaded, load-more sets 4, and the request
                        // fails, so the page is set back to 3 and the next load-more asks for 4
                        // again. A failed refresh restores the page it replaced. isError is
                        // tested first, so bean is not read when the request ended with an error.
                        if (isError || !bean.isSuccess()) {
                            if (!isRefresh) reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            else reqPageVo.setPageNo(pageNoBeforeRefresh);
                        }
                    }
                });
    }

    //获取数据后处理不同的显示
    public void isNotData() {
        // Uses the adapter's count, so the empty text appears whenever the list holds no rows.
        if (myVipListAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

}
