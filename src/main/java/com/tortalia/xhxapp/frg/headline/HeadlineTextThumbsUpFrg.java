/*
 * Shows a paged list of likes for the item whose id arrives as the dynamicId argument, using the
 * same pull-to-refresh and list layout as the comment list. Setup ends in an automatic refresh
 * that loads page 1 through likeList(true), and load-more fetches further pages through
 * likeList(false). Both share reqPageVo, which is rolled back when a load-more fails. Like updates
 * posted on RxBus are passed to the adapter's Update, and isNotData keeps the empty-state text in
 * step with the item count.
 */
package com.tortalia.xhxapp.frg.headline;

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
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiDynamicController;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.HeadlineTextThumbsUpFrgAdapter;
import com.tortalia.xhxapp.vo.LikeListVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtHeadlineVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HeadlineTextThumbsUpFrg extends BaseFragment{


    /**布局**/
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**属性**/
    private HeadlineTextThumbsUpFrgAdapter mHeadlineTextThumbsUpFrgAdapter;
    /**
     * Page cursor; the size is fixed at 10 and the number is set by the refresh and load-more
     * listeners.
     */
    private ReqPageVo reqPageVo;

    /**业务参数**/
    private Long dynamicId;

    public HeadlineTextThumbsUpFrg() {

    }

    /**
     * The Bundle should hold dynamicId; afteronCreateView reads it, and a missing key yields 0.
     */
    public static HeadlineTextThumbsUpFrg newInstance(Bundle bundle) {
        HeadlineTextThumbsUpFrg fragment = new HeadlineTextThumbsUpFrg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // Must exist before initSmartRefreshViewAndRecycleView, because the automatic refresh at
        // its end reads the page number.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);

        dynamicId = getArguments().getLong("dynamicId");
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView(){
        // Layout passes that throw IndexOutOfBoundsException are caught and logged, so the
        // exception does not leave onLayoutChildren.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(mLinearLayoutManager);

        // The divider gets a 63dp first offset through setOff, converted to pixels for the device
        // density.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseActivity(),0,1, Color.parseColor("#F0F0F0"));
        recycleViewDivider.setOff(ViewTools.dip2px(getActivity(),63f),0,0,0);
        recycl_list.addItemDecoration(recycleViewDivider);

        mHeadlineTextThumbsUpFrgAdapter = new HeadlineTextThumbsUpFrgAdapter(getBaseActivity());
        recycl_list.setAdapter(mHeadlineTextThumbsUpFrgAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raising the number first means the request asks for the next page; a failure
                // lowers it again in onNetReqFinshed.
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                likeList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts the cursor at page 1 before reloading.
                reqPageVo.setPageNo(1);
                likeList(true);
            }
        });
        // autoRefresh triggers onRefresh and the page-1 load; pull-to-refresh is switched off once
        // a refresh succeeds.
        smart_refresh_view.autoRefresh();
    }

    public void likeList(final boolean value_refresh){
        JlHttpUtils.getInterface(WebApiDynamicController.class).likeList(dynamicId,reqPageVo.getPageNo(),reqPageVo.getPageSize(),2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase data) {
                        if(value_refresh){
                            smart_refresh_view.finishRefresh();
                            // Checking hasError first means data.isSuccess() is not called when
                            // the request errored, and a failed refresh leaves pull-to-refresh on
                            // for another try.
                            smart_refresh_view.setEnableRefresh(hasError || !data.isSuccess());
                        }else {
                            smart_refresh_view.finishLoadMore();
                        }
                        if(hasError == false && data.isSuccess()==true){
                            // With a response count of 30 and 20 items held, load-more stays on;
                            // once the adapter holds 30 or more, it is switched off.
                            if(data.getCount()>mHeadlineTextThumbsUpFrgAdapter.getItemCount()){
                                smart_refresh_view.setEnableLoadMore(true);
                            }else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }else if(value_refresh == false){
                            // A failed load-more steps back one page, for example from 4 to 3, so
                            // the following load-more asks for page 4 again.
                            reqPageVo.setPageNo(reqPageVo.getPageNo()-1);
                        }
                    }

                    @Override
                    public void onNetReqResult(RespBase data) {
                        if (data.isSuccess()==true) {
                            // Parsed from the data payload as a JSON list of LikeListVo; page 1
                            // replaces the adapter items and later pages are appended.
                            List<LikeListVo> likeListVoList = Json.str2List(data.getData(), LikeListVo.class);
                            if (value_refresh) {
                                mHeadlineTextThumbsUpFrgAdapter.getmItems().clear();
                            }
                            mHeadlineTextThumbsUpFrgAdapter.getmItems().addAll(likeListVoList);
                            mHeadlineTextThumbsUpFrgAdapter.notifyDataSetChanged();
                            isNotData();
                        }else {
                            // On an unsuccessful response the server message is shown as a toast
                            // and the list is left unchanged.
                            ToastUtils.show(getActivity(),data.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets the like prompt text and shows it only while the adapter has no items.
     */
    public void isNotData(){
        tv_noData.setText("快来点个赞呗~");
        if(mHeadlineTextThumbsUpFrgAdapter.getItemCount()==0){
            tv_noData.setVisibility(View.VISIBLE);
        }else {
            tv_noData.setVisibility(View.GONE);
        }
    }


    /**
     * Held so unRegistObservable unregisters the exact instance created in registObservable.
     */
    private Observable<RxExtHeadlineVo> rxExtHeadlineObservable;

    @Override
    public void registObservable() {
        super.registObservable();
        rxExtHeadlineObservable = RxBus.get().register(RxExtHeadlineVo.class);
        rxExtHeadlineObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxExtHeadlineVo>() {
                    @Override
                    public void accept(RxExtHeadlineVo rxExtHeadlineVo) throws Exception {
                        // Events with a null getLike() are ignored; any other is handed to the
                        // adapter's Update, and the empty-state check runs again.
                        if(rxExtHeadlineVo.getLike()!=null) {
                            mHeadlineTextThumbsUpFrgAdapter.Update(rxExtHeadlineVo.getLike());
                            isNotData();
                        }
                    }
                });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Relies on registObservable having run first, so that the field is set.
        RxBus.get().unregister(RxExtHeadlineVo.class,rxExtHeadlineObservable);
    }

    @Override
    public int frgLayoutId() {
        // Reuses the comment list layout, which supplies the three view ids this fragment binds.
        return R.layout.frg_headlinetext_comment;
    }
}
