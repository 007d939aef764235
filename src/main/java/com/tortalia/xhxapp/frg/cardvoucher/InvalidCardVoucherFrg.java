/*
 * Shows a pageable list of vouchers for one type, taken from the fragment arguments, with
 * pull-to-refresh and load-more. It works like CardVoucherFrg, with a plain text empty view, no
 * prompt set in code, a default type of -1, and 0 as the second request argument where
 * CardVoucherFrg passes 1. Each refresh or load-more moves the shared page number and calls
 * ctickets. Its callbacks fill the adapter, restore the page on failure and switch load-more from
 * the server's total.
 */
package com.tortalia.xhxapp.frg.cardvoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.InvalidCardVoucherAdapter;
import com.tortalia.xhxapp.vo.MmttVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvalidCardVoucherFrg extends BaseFragment {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private InvalidCardVoucherAdapter mMyTtmmInvalidVoucherAdapter;
    /**
     * Paging state shared by both listener callbacks; the page number moves before each request
     * and is restored if that request fails.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page reached before a refresh reset it to 1, used to undo a failed refresh.
     */
    private int pageNoBeforeRefresh;
    private int type;

    public static InvalidCardVoucherFrg newInstance(Bundle args) {
        InvalidCardVoucherFrg fragment = new InvalidCardVoucherFrg();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int frgLayoutId() {
        return R.layout.frg_invalid_crad_voucher;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // A missing "type" argument falls back to -1; the value goes both to the adapter and to
        // every request.
        type = getArguments().getInt("type", -1);
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Catches IndexOutOfBoundsException during layout and only prints it, so that layout pass
        // does not crash the fragment.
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
        mMyTtmmInvalidVoucherAdapter = new InvalidCardVoucherAdapter(getBaseActivity(),type);
        recycl_list.setAdapter(mMyTtmmInvalidVoucherAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request; e.g. page 4 becomes 5, and a failure makes
                // onNetReqFinshed step back to 4.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                ctickets(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saves the current page so a failed refresh can restore it rather than staying at
                // 1.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                ctickets(true);
            }
        });
        // Triggers onRefresh at once, so the first load starts from page 1.
        smart_refresh_view.autoRefresh();
    }

    /**
     * 请求代金卷信息
     */
    public void ctickets(final boolean refresh) {
        //返回优惠券列表
        JlHttpUtils.getInterface(WebApiXhxGoodsService.class).ctickets(type, 0, reqPageVo.getPageNo(), reqPageVo.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        // On success the parsed items replace the list on a refresh or are
                        // appended on a load-more, then the empty view is updated.
                        if (base.isSuccess()) {
                            List<MmttVo> list = Json.str2List(base.getData(), MmttVo.class);
                            if (refresh) {//刷新
                                mMyTtmmInvalidVoucherAdapter.getmItems().clear();
                            }

                            mMyTtmmInvalidVoucherAdapter.getmItems().addAll(list);
                            mMyTtmmInvalidVoucherAdapter.notifyDataSetChanged();
                            isNotData();
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isReqFaild, Throwable t, RespBase base) {
                        if (refresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // A network failure or unsuccessful response undoes the page move: a
                        // load-more goes back one, a refresh returns to pageNoBeforeRefresh, e.g.
                        // a failed refresh from page 3 stays on 3. Returning early keeps the
                        // load-more setting unchanged.
                        if (isReqFaild || !base.isSuccess()) {
                            if (refresh == false) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                            return;
                        }
                        // Load-more is enabled only while the server's total exceeds the items
                        // held; e.g. a total of 12 with 10 loaded enables it, while 12 loaded
                        // disables it.
                        if (base.getCount() > mMyTtmmInvalidVoucherAdapter.getItemCount()) {
                            smart_refresh_view.setEnableLoadMore(true);
                        } else {
                            smart_refresh_view.setEnableLoadMore(false);
                        }
                    }
                });
    }

    //是否有数据
    public void isNotData() {
        if (mMyTtmmInvalidVoucherAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
