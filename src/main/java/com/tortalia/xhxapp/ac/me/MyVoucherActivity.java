/*
 * Shows the user's vouchers as a paged list with pull-to-refresh and load-more, plus a title-bar
 * button that opens the expired-voucher screen. onCreate sets up the list and refresh control, and
 * autoRefresh then fires onRefresh for the first load. Refresh and load-more both adjust the
 * shared reqPageVo before calling myTicketList. That call's subscriber either replaces or extends
 * the adapter's items, toggles the empty view, and on failure puts the page number back so the
 * next request asks for the right page.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.MyTicketListRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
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
import com.tortalia.xhxapp.adapter.MyVoucherAdapter;
import com.tortalia.xhxapp.vo.GoodsVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能描述：我的券包页面
 */
public class MyVoucherActivity extends BaseActivity {

    /******************************************控件****************************/
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;

    /******************************************数据对象****************************/
    private MyVoucherAdapter myVoucherAdapter;

    /**
     * Paging state shared by the refresh listener and the request callbacks; the page size is
     * fixed at 10 below.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved by onRefresh so a failed refresh can restore it; after pages 1 to 3 are
     * loaded, a failed refresh puts the page back to 3, so the next load-more asks for page 4 and
     * matches the list still on screen.
     */
    private int pageNoBeforeRefresh;

    /**
     * Started with no extras; the screen loads its own data once it is created.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, MyVoucherActivity.class));
    }


    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("我的券包");

        // Adds a "失效券" text button on the right of the title bar, 56 x 48 dp converted to pixels.
        TextView textView = new TextView(this);
        textView.setText("失效券");
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColorStateList(R.color.ff_333333));
        textView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams textViewLP = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56), ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(textView, textViewLP);
        textView.setOnClickListener(v ->
        {
            // The launch is skipped whenever preventFastClick returns false.
            if (!FastClickUtils.preventFastClick()) return;
            ExpiryVoucherActivity.startthis(getActivity());
        });
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is set before the list setup, which works on views from this layout.
        setContentView(R.layout.ac_my_voucher);

        initSmartRefreshViewAndRecycleView();

    }

    /**
     * 下拉刷新与加载更多
     **/
    private void initSmartRefreshViewAndRecycleView() {

        // The page number keeps ReqPageVo's default until the first refresh sets it to 1.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);

        // An IndexOutOfBoundsException thrown during layout is printed and swallowed rather than
        // crashing the activity.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        /***设置布局管理器**/
        recycl_list.setLayoutManager(manager);
        /***设置adapter**/
        myVoucherAdapter = new MyVoucherAdapter(getActivity());
        recycl_list.setAdapter(myVoucherAdapter);

        // autoRefresh at the end of this method triggers onRefresh, so the first page is loaded by
        // the same path as a manual pull.
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if it fails, onNetReqFinshed takes it
                // back, so a failed request for page 3 leaves the page at 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                myTicketList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                myTicketList(true);
            }
        });
        // 自动刷新
        smart_refresh_view.autoRefresh();
    }

    public void myTicketList(boolean refresh) {

        // Sends the current page number and page size, and observes on the main thread so the
        // callbacks can touch the adapter and views.
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .myTicketList(new MyTicketListRequest(  1, reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase resultBean) {
                        if (resultBean.isSuccess()) {
                            // Turns the response data into GoodsVo items for the adapter.
                            List<GoodsVo> listTemp = Json.str2List(resultBean.getData(), GoodsVo.class);
                            if (refresh) {
                                // A refresh replaces the list; a load-more keeps the old items and
                                // appends the new page.
                                myVoucherAdapter.getmItems().clear();
                            }
                            myVoucherAdapter.getmItems().addAll(listTemp);
                            myVoucherAdapter.notifyDataSetChanged();
                            // Runs after every successful load, so the empty-state view follows
                            // the new item count.
                            isNotData();
                        } else {
                            // On a failed response the server's message is shown and the list is
                            // left as it was.
                            ToastUtils.show(getActivity(), resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase resultBean) {
                        // The indicator that was started is stopped whether the request succeeded
                        // or not.
                        if (refresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // isError is checked first, so resultBean is only read when there was no
                        // network or parsing error.
                        if (isError || !resultBean.isSuccess()) {
                            // A failed load-more rolls back the page number; a failed refresh puts
                            // back the page held before it.
                            if (!refresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }


    /***
     * 判断是否为空数据，空数据就显示无数据提示
     */
    public void isNotData() {
        // The no-data view shows only when the adapter reports zero items, and is hidden
        // otherwise.
        if (myVoucherAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

}
