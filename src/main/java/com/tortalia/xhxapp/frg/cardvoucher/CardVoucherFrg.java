/*
 * Shows a pageable list of vouchers for one type, taken from the fragment arguments, with
 * pull-to-refresh and load-more. afteronCreateView builds the paging request, picks the empty-list
 * prompt and wires the list, then an automatic refresh sends the first request. Each refresh or
 * load-more moves the shared page number first and calls ctickets. Its callbacks replace or extend
 * the adapter's items, roll the page back on failure, and turn load-more on or off from the
 * server's total count.
 */
package com.tortalia.xhxapp.frg.cardvoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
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
import com.tortalia.xhxapp.adapter.CardVoucherAdapter;
import com.tortalia.xhxapp.vo.MmttVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CardVoucherFrg extends BaseFragment {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;
    @BindView(R.id.tv_noTitle)
    TextView tv_noTitle;

    private CardVoucherAdapter mMyTtmmVoucherAdapter;
    /**
     * Paging state shared by both listener callbacks; its page number is changed before each
     * request and restored if that request fails.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page reached before a refresh reset it to 1, kept so a failed refresh can go back to it.
     */
    private int pageNoBeforeRefresh;
    private int type;

    public static CardVoucherFrg newInstance(Bundle args) {
        CardVoucherFrg fragment = new CardVoucherFrg();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int frgLayoutId() {
        return R.layout.frg_crad_voucher;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // A missing "type" argument falls back to 5, which also picks the first prompt below.
        type = getArguments().getInt("type", 5);
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Type 5 gets one empty-list prompt and every other type the other; Html.fromHtml renders
        // the font tag so the voucher name shows in the given colour.
        if (type == 5) {
            tv_noTitle.setText(Html.fromHtml("赶紧去领取<font color='#41B1FF'>秒秒券</font>吧,超划算"));
        } else {
            tv_noTitle.setText(Html.fromHtml("赶紧去领取<font color='#41B1FF'>团团券</font>吧,超划算"));
        }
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
        mMyTtmmVoucherAdapter = new CardVoucherAdapter(getBaseActivity(), type);
        recycl_list.setAdapter(mMyTtmmVoucherAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request; e.g. page 2 becomes 3, and a failed
                // request makes onNetReqFinshed subtract one to return to 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                ctickets(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saves the current page so a failed refresh does not leave paging at 1 while the
                // earlier items are still shown.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                ctickets(true);
            }
        });
        smart_refresh_view.autoRefresh();
    }

    /**
     * 请求代金卷信息
     */
    public void ctickets(final boolean refresh) {
        //返回优惠券列表
        JlHttpUtils.getInterface(WebApiXhxGoodsService.class).ctickets(type, 1, reqPageVo.getPageNo(), reqPageVo.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        // On success the data string is parsed into MmttVo items; a refresh
                        // replaces the adapter's items, a load-more appends to them, and the empty
                        // view follows the new count.
                        if (base.isSuccess()) {
                            List<MmttVo> list = Json.str2List(base.getData(), MmttVo.class);
                            if (refresh) {//刷新
                                mMyTtmmVoucherAdapter.getmItems().clear();
                            }

                            mMyTtmmVoucherAdapter.getmItems().addAll(list);
                            mMyTtmmVoucherAdapter.notifyDataSetChanged();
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
                        // On a network failure or an unsuccessful response the page move is
                        // undone: a load-more steps back one, a refresh returns to
                        // pageNoBeforeRefresh, e.g. a refresh from page 3 that fails leaves the
                        // page at 3. The early return leaves load-more as it was.
                        if (isReqFaild || !base.isSuccess()) {
                            if (refresh == false) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                            return;
                        }
                        // Load-more stays on only while the server's total exceeds the items held;
                        // e.g. a total of 25 with 20 loaded enables it, while 25 loaded disables
                        // it.
                        if (base.getCount() > mMyTtmmVoucherAdapter.getItemCount()) {
                            smart_refresh_view.setEnableLoadMore(true);
                        } else {
                            smart_refresh_view.setEnableLoadMore(false);
                        }
                    }
                });
    }

    //是否有数据
    public void isNotData() {
        if (mMyTtmmVoucherAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
