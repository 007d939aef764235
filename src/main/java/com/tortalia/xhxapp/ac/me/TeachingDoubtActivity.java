/*
 * Paged help tutorial list built on SmartRefreshLayout. Pulling down resets reqPageVo to page 1,
 * while pulling up moves it forward one page, and both then call list. On a successful reply list
 * replaces the adapter's items when refreshing or appends them when loading more, and it passes
 * the reply's extData to the adapter as its URL. When a request fails, the page number goes back
 * to its earlier value so the next request asks for the same page again.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TeachingDoubtAdapter;
import com.tortalia.xhxapp.vo.HelpListVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 帮助教程
 */
public class TeachingDoubtActivity extends BaseActivity {
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    /**
     * Page cursor shared by the refresh and load-more handlers and read by list for each request.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved before a refresh so that it can be restored if the refresh fails.
     */
    private int pageNoBeforeRefresh;
    private TeachingDoubtAdapter teachingDoubtAdapter;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, TeachingDoubtActivity.class));
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("帮助教程");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_teaching_doubt);
        tv_noData.setText("暂无内容");
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        reqPageVo = new ReqPageVo();
        // Ten items are requested per page.
        reqPageVo.setPageSize(10);
        // An IndexOutOfBoundsException thrown while laying out children is printed instead of
        // being allowed to crash the screen.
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
        teachingDoubtAdapter = new TeachingDoubtAdapter(getActivity());
        recycl_list.setAdapter(teachingDoubtAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. For example, page 3 becomes 4, and
                // if that request fails it is set back to 3.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                list(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, a refresh from page 4 saves 4 and asks for page 1. If it fails, the
                // cursor goes back to 4 and the old items stay, because they are cleared only on
                // success.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                list(true);
            }
        });
        // Starts a refresh on open, which runs onRefresh and loads the first page.
        smart_refresh_view.autoRefresh();
    }

    public void list(boolean refresh) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .helpList(new MyTicketListRequest(reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase json) {
                        if (json.isSuccess()) {
                            // A successful reply that lacks data or extData leaves the list
                            // unchanged.
                            if (json.getData() == null || json.getExtData() == null) {
                                return;
                            }
                            List<HelpListVo> helpListVos = Json.str2List(json.getData(), HelpListVo.class);
                            teachingDoubtAdapter.setUrl(json.getExtData());
                            // A refresh replaces the current items, while loading more appends to
                            // them.
                            if (refresh) {
                                teachingDoubtAdapter.getmItems().clear();
                            }
                            teachingDoubtAdapter.getmItems().addAll(helpListVos);
                            teachingDoubtAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), json.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean errorStatus, Throwable error, RespBase json) {
                        super.onNetReqFinshed(errorStatus, error, json);
                        // smart_refresh_view becomes null once the binding's unbind has run, so a
                        // reply that arrives after that is ignored here.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        if (refresh) {
                            smart_refresh_view.finishRefresh();
                            // The empty-list label is updated only after a refresh, not after
                            // loading more.
                            showNoData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // Both a network error and a failed server reply undo the page change made
                        // before the request.
                        if (errorStatus || !json.isSuccess()) {
                            if (!refresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }


    private void showNoData() {
        // The "暂无内容" (no content) label is shown only while the adapter has no items.
        if (teachingDoubtAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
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
    protected boolean needFixAnroid54971() {
        return false;
    }

}
