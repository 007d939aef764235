/*
 * Shows a paged list of blocked users fetched from the user service. Pull-to-refresh resets
 * reqPageVo to page 1 and replaces the list, and load-more requests the next page and appends it.
 * Both paths share listBlackUser, which restores the page number when a request fails. After a
 * successful request, load-more stays enabled only while the server's total count exceeds the
 * items shown.
 */
package com.tortalia.xhxapp.ac;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.ShieldAdapter;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.ShieldVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShieldActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_view) SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list) RecyclerView recycl_list;

    /**
     * Page number and page size sent with every request; the page number is changed before the
     * request and rolled back on failure.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved when a refresh starts, so a failed refresh can restore it.
     */
    private int pageNoBeforeRefresh;

    public static void startthis(Context context) {
        Intent intent = new Intent(context, ShieldActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_shield);

        reqPageVo = new ReqPageVo();

        initSmartRefreshViewAndRecycleView();
        // Starts the first load through onRefresh, so page 1 is requested with refresh set to
        // true.
        smart_refresh_view.autoRefresh();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("屏蔽列表");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Catches and logs IndexOutOfBoundsException during child layout instead of letting it end
        // the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(xqBaseActivity) {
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
        RecycleViewDivider divider = new RecycleViewDivider(currentActivity,
                LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        divider.setOff(ViewTools.dip2px(currentActivity, 10), 0, ViewTools.dip2px(currentActivity, 10), 0);
        recycl_list.addItemDecoration(divider);
        mShieldAdapter = new ShieldAdapter(getActivity());
        recycl_list.setAdapter(mShieldAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onNetReqFinshed subtracts one again if
                // the request fails.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                listBlackUser(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: with page 3 loaded, a failed refresh puts the page back to 3, so the
                // next load-more requests page 4 and not page 2.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                listBlackUser(true);
            }
        });
    }

    private ShieldAdapter mShieldAdapter;

    /**
     * 获取屏蔽用户列表
     */
    private void listBlackUser(final boolean refresh) {
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .listBlackUser(reqPageVo.getPageNo(), reqPageVo.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // Items are cleared only after a successful reply, so a failed refresh
                            // keeps the list that was already shown.
                            if (refresh)
                                mShieldAdapter.getmItems().clear();

                            List<ShieldVo> mList = Json.str2List(respBase.getData(), ShieldVo.class);
                            mShieldAdapter.getmItems().addAll(mList);
                            mShieldAdapter.notifyDataSetChanged();


                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean error, Throwable e, RespBase respBase) {
                        // Stops whichever spinner started this request, whatever the result.
                        if (refresh)
                            smart_refresh_view.finishRefresh();
                        else
                            smart_refresh_view.finishLoadMore();
                        // respBase is only read when error is false, because the || stops at a
                        // true error.
                        if (error || !respBase.isSuccess()) {
                            // 加载更多失败时回退页码
                            if (!refresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        } else {
                            // Example: a count of 25 with 20 items shown keeps load-more enabled;
                            // when 25 items are shown it is turned off.
                            if (respBase.getCount() > mShieldAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }
                });
    }
}
