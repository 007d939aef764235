/*
 * Shows paged results of the myKanJia web call in a RecyclerView wrapped in a SmartRefreshLayout,
 * under the title 砍价中. A title-bar button opens MyExpiryCutPriceVoucherActivity. Pull-to-refresh
 * and load-more first set the page number in reqPageVo and then call myTicketList. Its subscriber
 * replaces or appends adapter items on success. When the call finishes, it stops the matching
 * animation and undoes the page change on failure. A goHomeExt event posted on RxBus finishes the
 * activity.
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
import com.garnovan.jltools.requestvo.MyKanJiaRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.MyCutpriceVoucherAdapter;
import com.tortalia.xhxapp.vo.MyKanjiaVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.goHomeExt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 我的代金券
 */
public class MyCutPriceVoucherActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    private MyCutpriceVoucherAdapter myCutpriceVoucherAdapter;
    private ReqPageVo reqPageVo;
    /**
     * Page number saved by onRefresh just before it resets to page 1, so that a failed refresh can
     * restore it.
     */
    private int pageNoBeforeRefresh;
   @BindView(R.id.tv_noData)
    LinearLayout tv_noData;
    /**
     * Kept so that unRegistObservable passes the same observable instance that register returned.
     */
    private Observable<goHomeExt> goHomeExtObservable;


    /**
     * Starts this screen from any Context with an Intent that carries no extras.
     */
    public static void startthis(Context context){
        Intent intent = new Intent(context, MyCutPriceVoucherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("砍价中");
        // Builds a 56 by 48 dp text button labelled 已结束 and places it in the title bar's right
        // layout.
        TextView overTv =new TextView(this);
        overTv.setText("已结束");
        overTv.setTextSize(14);
        overTv.setGravity(Gravity.CENTER);
        overTv.setTextColor(getResources().getColorStateList(R.color.ff_333333));
        overTv.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity,56),ViewTools.dip2px(xqBaseActivity,48));
        xqtitle_right_layout.addView(overTv,layoutParams);
        MyCutPriceVoucherActivity allOrderActivity = this;
        overTv.setOnClickListener(v -> {
            // A click that FastClickUtils reports as coming too soon after the last one is
            // ignored.
            if (!FastClickUtils.preventFastClick()) {
                return;
            }
            //跳转到已结束代金券页
            MyExpiryCutPriceVoucherActivity.startthis(allOrderActivity.getActivity());
        });
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_cutprice_voucher);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Paging state is created here, before the listeners that use it, with a page size of 10.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Catches an IndexOutOfBoundsException raised during a layout pass and prints it, so that
        // pass ends early instead of crashing the activity.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity()){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler,state);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }

        };
        recycl_list.setLayoutManager(manager);
        myCutpriceVoucherAdapter = new MyCutpriceVoucherAdapter(getActivity());
        recycl_list.setAdapter(myCutpriceVoucherAdapter);


        //给smart_refresh_view添加上拉加载下拉刷新的监听
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request is sent; if the request fails,
                // onNetReqFinshed subtracts one again.
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                myTicketList(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saves the current page, for example 3, and requests page 1. If that request
                // fails, page 3 is put back, so the next load-more asks for page 4.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                myTicketList(true);
            }
        });
        // Fires onRefresh once at startup, so it must follow setOnRefreshLoadMoreListener.
        smart_refresh_view.autoRefresh();
    }

    /**
     * 获取砍价中的免费机票
     */
    public void myTicketList(boolean isRefresh) {
        // Requests the current page number and page size from reqPageVo, with 0 as the first
        // argument where MyExpiryCutPriceVoucherActivity passes 1. The call runs on the io
        // scheduler and its results arrive on the main thread, so the adapter and views are only
        // touched there.
        JlHttpUtils.getInterface(WebApiGoodsService.class)
                .myKanJia(new MyKanJiaRequest(0,reqPageVo.getPageNo(),reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // Parses the data string into MyKanjiaVo objects. A refresh clears the
                            // list first, while a load-more appends; for example, 10 items shown
                            // plus 10 parsed gives 20.
                            List<MyKanjiaVo> myKanjiaVoList = Json.str2List(respBase.getData(), MyKanjiaVo.class);
                            if (isRefresh){
                                myCutpriceVoucherAdapter.getmItems().clear();
                            }
                            myCutpriceVoucherAdapter.getmItems().addAll(myKanjiaVoList);
                            myCutpriceVoucherAdapter.notifyDataSetChanged();
                            // Runs only after a successful load, so after a failure the empty view
                            // keeps its previous state.
                            isNotData();
                        }else{
                            // On failure the server message is shown and the list is left as it
                            // was.
                            ToastUtils.show(getActivity(),respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hadError,Throwable throwable,RespBase respBase) {
                        // Each request ends its own animation: a refresh calls finishRefresh and a
                        // load-more calls finishLoadMore.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else{
                            smart_refresh_view.finishLoadMore();
                        }
                        // A failed load-more rolls back the page; a failed refresh puts back the
                        // old page.
                        // If hadError is true, respBase may not be a usable response and is not
                        // checked.
                        if((hadError || !respBase.isSuccess()) && !isRefresh){
                            reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                        }else if(hadError || !respBase.isSuccess()){
                            // A failed refresh restores the page saved in onRefresh, for example 3
                            // instead of 1.
                            reqPageVo.setPageNo(pageNoBeforeRefresh);
                        }
                    }
                });
    }

    public void isNotData(){
        // Shows the no-data view when the adapter holds zero items and hides it otherwise.
        if (myCutpriceVoucherAdapter.getItemCount()==0){
            tv_noData.setVisibility(View.VISIBLE);
        }else{
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void registObservable() {
        super.registObservable();
        goHomeExtObservable = RxBus.get().register(goHomeExt.class);
        // Any goHomeExt posted on the bus closes this screen, with delivery on the main thread.
        goHomeExtObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<goHomeExt>() {
            @Override
            public void accept(goHomeExt o) {
                finish();
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // registObservable must have run first to set goHomeExtObservable, because that exact
        // observable is what gets unregistered.
        RxBus.get().unregister(goHomeExt.class,goHomeExtObservable);
    }
}
