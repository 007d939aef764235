/*
 * Shows a paged list of money records whose kind comes from the int extra "type": 0 loads
 * withDrawList, any other value loads creciverList, and the title and the adapter get the same
 * value. Pull-to-refresh and load-more from SmartRefreshLayout both go through withDrawList, which
 * moves pageNo in the shared reqPageVo, fetches on the io scheduler and handles the reply on the
 * main thread. Refresh replaces the adapter's rows and load-more appends to them. The finish
 * handler stops the matching animation, undoes pageNo on failure, and keeps load-more on only
 * while the reply's count exceeds the rows held.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.MoneyRecordAdapter;
import com.tortalia.xhxapp.vo.MoneyRcordVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 提现记录/收入记录
 */

public class MoneyRecordActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_view)
     SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private MoneyRecordAdapter mMoneyRecordAdapter;
    private ReqPageVo reqPageVo;
    private int type;
    /**
     * Puts type into the Intent under the key "type" that onCreate reads back, where a missing
     * extra becomes 0.
     */
    public static void startthis(Context context, int type){
        Intent intent=new Intent(context,MoneyRecordActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the list is built because the adapter and each request branch on type.
        type=getIntent().getIntExtra("type",0);
        setContentView(R.layout.ac_money_record);
        reqPageVo=new ReqPageVo();
        // Page size must be set before initSmartRefreshViewAndRecycleView, whose autoRefresh
        // starts the first request that sends it.
        reqPageVo.setPageSize(10);
        initSmartRefreshViewAndRecycleView();
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        // Only type 0 gives the first title; every other value gives the second.
        xqtitle_textview.setText(type==0?"提现记录":"收入记录");
        return super.showTitleBar();
    }
    private void initSmartRefreshViewAndRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // A layout pass that throws IndexOutOfBoundsException is logged and dropped
                // instead of ending the activity.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(layoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(), 0, 1, Color.parseColor("#E5E5E5"));
        recycleViewDivider.setOff(ViewTools.dip2px(getActivity(),10f),0,ViewTools.dip2px(getActivity(),10f),0);
        recycl_list.addItemDecoration(recycleViewDivider);
        mMoneyRecordAdapter = new MoneyRecordAdapter(getActivity(),type);
        recycl_list.setAdapter(mMoneyRecordAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances pageNo before the request is sent; if this page fails, onNetReqFinshed
                // subtracts it again, so 2 goes back to 1.
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                withDrawList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts again from page 1, while load-more continues from whatever
                // page the previous reply left.
                reqPageVo.setPageNo(1);
                withDrawList(true);
            }
        });
        // Triggers onRefresh once at startup, which makes the first request for page 1.
        smart_refresh_view.autoRefresh();
    }

    private void withDrawList(final boolean isRefresh) {
        Observable<RespBase> mRespBaseObservable;
        // Both endpoints take the same page number and size, so only the service call differs by
        // type.
        if(type==0){
            mRespBaseObservable=JlHttpUtils.getInterface(WebApiXhxUserService.class)
                    .withDrawList(reqPageVo.getPageNo(), reqPageVo.getPageSize());
        }else{
            mRespBaseObservable=JlHttpUtils.getInterface(WebApiXhxUserService.class)
                    .creciverList(reqPageVo.getPageNo(), reqPageVo.getPageSize());
        }
        mRespBaseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqStart(Disposable d) {

            }

            @Override
            public void onNetReqResult(RespBase respBase) {
                if(respBase.isSuccess()){
                    List<MoneyRcordVo> list= Json.str2List(respBase.getData(),MoneyRcordVo.class);
                    // Only a refresh clears old rows; a load-more keeps them and appends the new
                    // page.
                    if (isRefresh){
                        mMoneyRecordAdapter.getmItems().clear();
                    }
                    mMoneyRecordAdapter.getmItems().addAll(list);
                    mMoneyRecordAdapter.notifyDataSetChanged();
                    isNotData();
                }else{
                    ToastUtils.show(getActivity(),respBase.getMsg());
                }

            }

            @Override
            public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {
                if(isRefresh){
                    smart_refresh_view.finishRefresh();
                }else{
                    smart_refresh_view.finishLoadMore();
                }

                // A failed load-more rolls the page back; a failed refresh sets pageNo to the
                // last page of the rows still held.
                if(hasError||!respBase.isSuccess()){
                    if(!isRefresh){

                        reqPageVo.setPageNo(reqPageVo.getPageNo()-1);
                    }else{
                        // Example: 25 rows held with page size 10 gives (25+9)/10 = 3, so the next
                        // load-more asks for page 4; with no rows the division gives 0 and max
                        // raises it to 1.
                        reqPageVo.setPageNo(Math.max(1,(mMoneyRecordAdapter.getmItems().size()+reqPageVo.getPageSize()-1)/reqPageVo.getPageSize()));
                    }

                }else{
                    // Example: count 23 with 20 rows held keeps load-more on; once all 23 are held
                    // it is switched off.
                    if (respBase.getCount() > mMoneyRecordAdapter.getItemCount()) {
                        smart_refresh_view.setEnableLoadMore(true);
                    } else {
                        smart_refresh_view.setEnableLoadMore(false);
                    }
                }
            }
        });
    }
    /**
     * Shows tv_noData only when the adapter holds no rows; it is called after each successful
     * reply.
     */
    public void isNotData() {
        if (mMoneyRecordAdapter.getItemCount()> 0) {
            tv_noData.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.VISIBLE);
        }
    }
}
