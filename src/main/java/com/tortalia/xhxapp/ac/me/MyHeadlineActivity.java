/*
 * Shows the current user's headline posts as a paged list with pull-to-refresh and load-more, plus
 * two routes to ReleaseCommentActivity for posting. dynamicList sends the user's id and the page
 * from reqPageVo and fills MyHeadlineAdapter on the main thread. Its finish handler stops the
 * matching animation, repairs pageNo on failure, and enables load-more only while the reply's
 * count exceeds the rows held. onRefresh writes pageNoBeforeRefresh, and only that failure path
 * reads it. RxExtHeadlineVo events from RxBus can start a refresh or update like and comment
 * counts in place.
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
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiDynamicController;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.shop.ReleaseCommentActivity;
import com.tortalia.xhxapp.adapter.MyHeadlineAdapter;
import com.tortalia.xhxapp.vo.HeadlineVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtHeadlineVo;
import com.garnovan.jltools.http.JlHttpUtils;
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

/**
 * 我的头条
 */

public class MyHeadlineActivity extends BaseActivity {
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.noData)
    LinearLayout noData;
    private MyHeadlineAdapter mMyHeadlineAdapter;
    private ReqPageVo reqPageVo;
    /**
     * The page reached before the latest refresh, kept so that a failed refresh can put it back.
     */
    private int pageNoBeforeRefresh;
    /**
     * Kept so unRegistObservable unregisters the same Observable that registObservable obtained.
     */
    private Observable<RxExtHeadlineVo> rxExtHeadlineObservable;
    public static void startthis(Context context){
        Intent intent=new Intent(context,MyHeadlineActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_headline);
        reqPageVo=new ReqPageVo();
        // Set before the list setup because its autoRefresh sends the first request with this
        // size.
        reqPageVo.setPageSize(10);
        initSmartRefreshViewAndRecycleView();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("我的头条");
        TextView mTextView = new TextView(this);//发表按钮
        mTextView.setText("发表");
        mTextView.setTextSize(15);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(getResources().getColorStateList(R.color.black));
        mTextView.setBackgroundResource(R.drawable.lt2gs);
        // A 56 by 48 dp button, converted to pixels and placed in the title bar's right slot.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity, 56f), ViewTools.dip2px(xqBaseActivity, 48f));
        xqtitle_right_layout.addView(mTextView, mParams);

        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!FastClickUtils.preventFastClick()) return;
                // Passes null for all three extra arguments, the same as the tv_release handler
                // below.
                ReleaseCommentActivity.startthis(getActivity(), null, null, null);
            }
        });
        return super.showTitleBar();
    }

    /**
     * A second route to the post screen, without the fast-click check that the title button uses.
     */
    @OnClick(R.id.tv_release)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_release://去发表
                ReleaseCommentActivity.startthis(getActivity(), null, null, null);
                break;
        }
    }
    private void initSmartRefreshViewAndRecycleView() {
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

        mMyHeadlineAdapter = new MyHeadlineAdapter(getActivity());
        recycl_list.setAdapter(mMyHeadlineAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                dynamicList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saved before the reset to 1 so that a failed refresh does not lose the pages
                // already loaded.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                dynamicList(true);
            }
        });
        smart_refresh_view.autoRefresh();
    }
    public  void  dynamicList(final boolean isRefresh){
        // Passes the id from XhxApp.getUserInfo() with the page number and size from reqPageVo;
        // the two nulls and the 2 are sent unchanged.
        JlHttpUtils.getInterface(WebApiDynamicController.class).dynamicList(null,null, XhxApp.getUserInfo().getId(),reqPageVo.getPageNo(),reqPageVo.getPageSize(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            List<HeadlineVo> list = Json.str2List(respBase.getData(), HeadlineVo.class);
                            // Refresh drops the old rows; load-more appends to them.
                            if(isRefresh){
                                mMyHeadlineAdapter.getmItems().clear();
                            }
                            mMyHeadlineAdapter.getmItems().addAll(list);
                            mMyHeadlineAdapter.notifyDataSetChanged();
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
                       // A failed refresh puts back the page held before it; a failed load-more
                       // steps back one page.
                       if(hasError||!respBase.isSuccess()){
                           if(!isRefresh){
                               reqPageVo.setPageNo(reqPageVo.getPageNo()-1);
                           } else {
                               // Example: with three pages loaded, pageNo was 3; a failed refresh
                               // restores 3, so the next load-more asks for page 4 instead of 2.
                               reqPageVo.setPageNo(pageNoBeforeRefresh);
                           }
                       }else{
                           // Example: count 15 with 10 rows held keeps load-more on; at 15 rows it
                           // turns off.
                           if (respBase.getCount() > mMyHeadlineAdapter.getItemCount()) {
                               smart_refresh_view.setEnableLoadMore(true);
                           } else {
                               smart_refresh_view.setEnableLoadMore(false);
                           }
                       }
                    }
                });

    }
    /**
     * Shows the noData layout only when the adapter is empty; it is called after each successful
     * reply.
     */
    public void isNotData() {
        if (mMyHeadlineAdapter.getItemCount()== 0) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    public void registObservable() {
        super.registObservable();
        rxExtHeadlineObservable= RxBus.get().register(RxExtHeadlineVo.class);
        rxExtHeadlineObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxExtHeadlineVo>() {
                    @Override
                    public void accept(RxExtHeadlineVo rxExtHeadlineVo) {
                        // getRefresh is checked for null before it is unboxed; true restarts the
                        // list through autoRefresh and onRefresh.
                        if(rxExtHeadlineVo.getRefresh()!=null&&rxExtHeadlineVo.getRefresh()){
                            smart_refresh_view.autoRefresh();
                        }
                        if(rxExtHeadlineVo.getLike()!=null){
                            // The row to update comes from the adapter's own getIndex, not from
                            // the event.
                            mMyHeadlineAdapter.UpdateLikeOrCancelData(mMyHeadlineAdapter.getIndex());
                        }
                        if(rxExtHeadlineVo.getCmNumber()!=null){
                            // Comment counts change only when getHf() is false; a cmNumber event
                            // with getHf() true leaves the adapter as it is.
                            if (!rxExtHeadlineVo.getHf()) {
                                mMyHeadlineAdapter.UpdateCmcount(rxExtHeadlineVo.getCmNumber());
                            }
                        }
                    }
                });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(RxExtHeadlineVo.class,rxExtHeadlineObservable);
    }
}
