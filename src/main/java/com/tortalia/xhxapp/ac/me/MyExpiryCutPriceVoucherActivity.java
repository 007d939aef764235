/*
 * Shows paged results of the myKanJia web call in a RecyclerView wrapped in a SmartRefreshLayout,
 * under the title 已结束. Pull-to-refresh and load-more first update reqPageVo and then call
 * myTicketList. Its subscriber replaces or appends the adapter's items on success and shows the
 * server message on failure. When the call finishes, it stops the matching animation and restores
 * the page number if the call failed. A goHomeExt event posted on RxBus finishes the activity.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.MyKanJiaRequest;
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
import com.tortalia.xhxapp.adapter.MyExpiryCutpriceVoucherAdapter;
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
 * 我的代金券  -- 已结束
 */
public class MyExpiryCutPriceVoucherActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    private MyExpiryCutpriceVoucherAdapter myExpiryCutpriceVoucherAdapter;
    private ReqPageVo reqPageVo;
    /**
     * Page number saved by onRefresh just before resetting to page 1, so that a failed refresh can
     * put it back.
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
        Intent intent = new Intent(context, MyExpiryCutPriceVoucherActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("已结束");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_expiry_cutprice_voucher);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Paging state is created before the listeners that read it are installed, with a page
        // size of 10.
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
        myExpiryCutpriceVoucherAdapter = new MyExpiryCutpriceVoucherAdapter(getActivity());
        recycl_list.setAdapter(myExpiryCutpriceVoucherAdapter);


        //给smart_refresh_view添加上拉加载下拉刷新的监听
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                myTicketList(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saves the current page, for example 3, and then asks for page 1.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                myTicketList(true);
            }
        });
        // Fires onRefresh once at startup, so it must follow setOnRefreshLoadMoreListener.
        smart_refresh_view.autoRefresh();
    }

    /**
     * 获取已结束的免费机票
     */
    public void myTicketList(boolean isRefresh) {
        // Builds the request with 1 as the first argument where MyCutPriceVoucherActivity passes
        // 0; page number and size come from reqPageVo. The network call runs on the io scheduler
        // and results are handled on the main thread.
        JlHttpUtils.getInterface(WebApiGoodsService.class)
                .myKanJia(new MyKanJiaRequest(1,reqPageVo.getPageNo(),reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // A refresh clears the existing items before the parsed ones are
                            // added, while a load-more appends to them; for example, 10 items plus
                            // 10 parsed gives 20.
                            List<MyKanjiaVo> myKanjiaVoList = Json.str2List(respBase.getData(), MyKanjiaVo.class);
                            if (isRefresh){
                                myExpiryCutpriceVoucherAdapter.getmItems().clear();
                            }
                            myExpiryCutpriceVoucherAdapter.getmItems().addAll(myKanjiaVoList);
                            myExpiryCutpriceVoucherAdapter.notifyDataSetChanged();
                            // Runs only on success, so a failed call leaves the empty view as it
                            // was.
                            isNotData();
                        }else{
                            // On failure the list is left unchanged and the server message is
                            // shown.
                            ToastUtils.show(getActivity(),respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hadError,Throwable throwable,RespBase respBase) {
                        // Each request ends only its own animation, which depends on whether it
                        // was a refresh or a load-more.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }

                        // Undoes the optimistic increment for a failed load-more; for example,
                        // page 2 fails and goes back to 1.
                        if((hadError || !respBase.isSuccess()) && !isRefresh){
                            reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                        }else if(hadError || !respBase.isSuccess()){
                            // A failed refresh restores the page saved in onRefresh, for example 3
                            // instead of 1, so the next load-more asks for 4.
                            reqPageVo.setPageNo(pageNoBeforeRefresh);
                        }
                    }
                });
    }

    public void isNotData(){
        // Shows the no-data view when the adapter holds zero items and hides it otherwise.
        if (myExpiryCutpriceVoucherAdapter.getItemCount()==0){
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
