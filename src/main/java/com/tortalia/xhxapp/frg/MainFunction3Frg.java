/*
 * Shows a paged list of headline items in a pull-to-refresh RecyclerView. afteronCreateView sets
 * the page size to 10 and starts an automatic refresh. A refresh resets the page to 1 and a
 * load-more raises it by one; both then call dynamicList, which fetches that page on an io thread
 * and updates the adapter on the main thread. When a request ends, the refresh or load-more
 * animation stops, load-more stays enabled while the server count exceeds the items shown, and a
 * failure puts back the earlier page number. registObservable and unRegistObservable must be
 * called as a pair; the event subscriptions they manage refresh the list and patch like and
 * comment counts.
 */
package com.tortalia.xhxapp.frg;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiDynamicController;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.shop.ReleaseCommentActivity;
import com.tortalia.xhxapp.adapter.MainFunction3FrgAdapter;
import com.tortalia.xhxapp.vo.HeadlineVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtHeadlineVo;
import com.tortalia.xhxapp.vo.RxExtUserInfoVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainFunction3Frg extends BaseFragment {

    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Its item list is changed in place by dynamicList, and notifyDataSetChanged then redraws the
     * list.
     */
    private MainFunction3FrgAdapter mMainFunction2Adapter;
    /**
     * Paging state shared by the refresh listener and the request callbacks; it must exist before
     * any refresh starts.
     */
    private ReqPageVo reqPageVo;
    /**
     * Holds the page number from before a refresh. For example, if three pages are loaded, a
     * refresh sets page 1; if it fails, page 3 comes back, so the next load-more asks for page 4.
     */
    private int pageNoBeforeRefresh;

    /**
     * Kept so unRegistObservable can hand the same instance back to RxBus.
     */
    private Observable<RxExtUserInfoVo> userObservable;
    private Observable<RxExtHeadlineVo> RxExtHeadlineObservable;

    public static MainFunction3Frg newInstance(Bundle args) {
        MainFunction3Frg mainFunction2Frg = new MainFunction3Frg();
        mainFunction2Frg.setArguments(args);
        return mainFunction2Frg;
    }

    /**
     * reqPageVo is created before initSmartRefreshViewAndRecycleView, because the autoRefresh call
     * at its end fires onRefresh, which reads reqPageVo.
     */
    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // On API 23 and above, the title is padded down by the status bar height so its content
        // starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getContext()), 0, 0);
        }

        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);

        initSmartRefreshViewAndRecycleView();
    }

    @OnClick({R.id.im_release})
    public void OnClick(View view) {
        // A click that FastClickUtils.preventFastClick rejects does nothing.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        //发布
        if (XhxApp.isStartUserLoginActivity(getBaseActivity()) && view.getId() == R.id.im_release) {
            // The release screen opens only when isStartUserLoginActivity returns true and the
            // clicked view is im_release.
            ReleaseCommentActivity.startthis(getContext(), null, null, null);
        }
    }

    /**
     * 初始化 SmartRefresh和RecycleView
     */
    private void initSmartRefreshViewAndRecycleView() {
        // If a layout pass throws IndexOutOfBoundsException, the stack trace is printed and the
        // app does not crash.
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
        mMainFunction2Adapter = new MainFunction3FrgAdapter(getBaseActivity());
        recycl_list.setAdapter(mMainFunction2Adapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page rises before the request. For example, page 2 becomes 3; if that fails,
                // onNetReqFinshed sets it back to 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                dynamicList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                dynamicList(true);
            }
        });

        // This shows the refresh header and fires onRefresh, so the first page loads without a
        // pull.
        smart_refresh_view.autoRefresh();
    }

    /**
     * 请求列表
     */
    public void dynamicList(final boolean isRfresh) {
        // Asks for the current page number and page size; isRfresh decides whether the result
        // replaces the list or is added to it.
        JlHttpUtils.getInterface(WebApiDynamicController.class)
                .dynamicList(null, null, null, reqPageVo.getPageNo(), reqPageVo.getPageSize(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            List<HeadlineVo> headlineVoList = Json.str2List(resp.getData(), HeadlineVo.class);

                            // A refresh replaces the list; a load-more appends the new page after
                            // the items already shown.
                            if (isRfresh) {
                                mMainFunction2Adapter.getmItems().clear();
                            }
                            mMainFunction2Adapter.getmItems().addAll(headlineVoList);
                            mMainFunction2Adapter.notifyDataSetChanged();

                            isNotData();
                        } else {
                            // On a failed response the message is shown as a toast and the current
                            // items stay.
                            ToastUtils.show(MainFunction3Frg.this.getActivity(), resp.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase r) {
                        // Runs after both success and error, so the animation that started this
                        // request always stops.
                        if (isRfresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }

                        // isError is checked first, so r is not read after a network error. For
                        // example, with count 25 and 20 items shown, load-more stays on; with 25
                        // shown, it turns off.
                        if (!isError && r.isSuccess()) {//加载数据成功。处理是否可以加载下一页
                            if (r.getCount() > mMainFunction2Adapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        } else {//加载数据失败。页码回退，下次继续加载同一页
                            // A failed load-more steps the page back, so the next attempt asks for
                            // the same page; a failed refresh restores the page it replaced.
                            if (!isRfresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }

    /**
     * 是否显示没有数据的提示
     */
    public void isNotData() {
        // Shows the empty-list text only when the adapter has no items.
        if (mMainFunction2Adapter.getItemCount() == 0) {//没有数据
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        //设置状态栏文字颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sets the status bar text color each time this page is selected, on API 23 and above.
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun3;
    }

    @Override
    public void registObservable() {
        super.registObservable();

        //登陆和退出
        userObservable = RxBus.get().register(RxExtUserInfoVo.class);
        // When login or logout is posted, the adapter gets the new user info and the list reloads
        // from page 1.
        userObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtUserInfoVo>() {
            @Override
            public void accept(RxExtUserInfoVo rxExtUserInfoVo) throws Exception {
                mMainFunction2Adapter.setRxUserInfoVo(rxExtUserInfoVo.getRxUserInfoVo());
                smart_refresh_view.autoRefresh();
            }
        });

        //刷新列表，更新点赞和评论数量
        RxExtHeadlineObservable = RxBus.get().register(RxExtHeadlineVo.class);
        RxExtHeadlineObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtHeadlineVo>() {
            @Override
            public void accept(RxExtHeadlineVo rxExtHeadlineVo) throws Exception {
                // Events without the home flag are ignored.
                if(!rxExtHeadlineVo.getHome()){
                    return;
                }
                if (rxExtHeadlineVo.getRefresh() != null && rxExtHeadlineVo.getRefresh()) {
                    smart_refresh_view.autoRefresh();
                }

                if (rxExtHeadlineVo.getLike() != null) {
                    // A like event updates the item at the adapter's current index, not one
                    // carried in the event.
                    mMainFunction2Adapter.UpdateLikeOrCancelData(mMainFunction2Adapter.getIndex());
                }

                // The comment count is updated only when the event carries one and getHf is false.
                if (rxExtHeadlineVo.getCmNumber() != null && !rxExtHeadlineVo.getHf()) {
                    mMainFunction2Adapter.UpdateCmcount(rxExtHeadlineVo.getCmNumber());
                }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // This uses the observables saved by registObservable, so it relies on that method having
        // run first.
        RxBus.get().unregister(RxExtUserInfoVo.class, userObservable);
        //解绑头条更新
        RxBus.get().unregister(RxExtHeadlineVo.class, RxExtHeadlineObservable);

    }
}
