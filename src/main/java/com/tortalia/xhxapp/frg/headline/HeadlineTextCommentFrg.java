/*
 * Shows a paged list of comments for the item whose id arrives as the dynamicId argument, inside a
 * pull-to-refresh layout. afteronCreateView reads the arguments and wires the list. The automatic
 * refresh at the end of setup loads page 1 through list(true), and load-more fetches later pages
 * through list(false). Both paths share reqPageVo, whose page number is raised before a load-more
 * and lowered again if it fails. Comments posted on RxBus go to the top of the same adapter list,
 * and isNotData re-checks the empty-state text after every change.
 */
package com.tortalia.xhxapp.frg.headline;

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
import com.tortalia.common.http.webapi.WebApiCommentController;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.HeadlineTextCommentFrgAdapter;
import com.tortalia.xhxapp.vo.CommentVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtHeadlineVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HeadlineTextCommentFrg extends BaseFragment{

    /**布局**/
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**属性**/
    private HeadlineTextCommentFrgAdapter mHeadlineTextCommentFrgAdapter;
    /**
     * Page cursor shared by refresh and load-more; the size is fixed at 10 and the listeners set
     * the page number before each request.
     */
    private ReqPageVo reqPageVo;

    /**业务参数**/
    private Boolean isHome;
    private Long dynamicId;

    public HeadlineTextCommentFrg() {

    }

    /**
     * Attaches the Bundle as arguments; afteronCreateView later reads isHome and dynamicId from
     * it, getting false or 0 for a missing key.
     */
    public static HeadlineTextCommentFrg newInstance(Bundle bundle) {
        HeadlineTextCommentFrg fragment = new HeadlineTextCommentFrg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // Created before initSmartRefreshViewAndRecycleView, because the refresh started at the
        // end of that method writes to this cursor.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);

        isHome = getArguments().getBoolean("isHome");
        dynamicId = getArguments().getLong("dynamicId");
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView(){
        // An IndexOutOfBoundsException raised while laying out children is caught and printed
        // instead of propagating out of the layout pass.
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
        // isHome is handed to the adapter, which owns the item list that both list() and the RxBus
        // handler edit through getmItems().
        mHeadlineTextCommentFrgAdapter = new HeadlineTextCommentFrgAdapter(getBaseActivity(),isHome);
        recycl_list.setAdapter(mHeadlineTextCommentFrgAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request; onNetReqFinshed lowers it again if
                // this load fails, so a retry asks for the same page.
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
                list(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts the cursor at page 1.
                reqPageVo.setPageNo(1);
                list(true);
            }
        });

        smart_refresh_view.autoRefresh();
    }

    /**
     * value_refresh chooses the refresh path, which finishes the refresh animation and replaces
     * the items, or the load-more path, which finishes the load-more animation and appends.
     */
    public void list(final boolean value_refresh){
        JlHttpUtils.getInterface(WebApiCommentController.class).list(null,0,dynamicId,reqPageVo.getPageNo(),reqPageVo.getPageSize(),2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase data) {
                        // After the first successful refresh, pull-to-refresh is turned off, so later
                        // updates come only from load-more and from the RxBus handler.
                        if(value_refresh){
                            smart_refresh_view.finishRefresh();
                            if(hasError == false && data.isSuccess()==true){
                                smart_refresh_view.setEnableRefresh(false);
                            }
                        }else {
                            smart_refresh_view.finishLoadMore();
                        }
                        if(hasError == false && data.isSuccess()==true){
                            // Load-more stays on while the count in the response exceeds the items
                            // the adapter holds: 25 against 20 keeps it on, and 25 against 25
                            // turns it off.
                            if(data.getCount()>mHeadlineTextCommentFrgAdapter.getItemCount()){
                                smart_refresh_view.setEnableLoadMore(true);
                            }else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }else if(value_refresh == false){
                            // Only a failed load-more rolls back: if page 3 fails, pageNo returns
                            // to 2 and the next load-more requests 3 again; a failed refresh keeps
                            // page 1.
                            reqPageVo.setPageNo(reqPageVo.getPageNo()-1);
                        }
                    }

                    @Override
                    public void onNetReqResult(RespBase data) {
                        if (data.isSuccess()==true) {
                            List<CommentVo> commentVoList = Json.str2List(data.getData(), CommentVo.class);
                            if (value_refresh) {
                                // Clearing only on refresh means page 1 replaces the list, while
                                // later pages are appended in the order they arrive.
                                mHeadlineTextCommentFrgAdapter.getmItems().clear();
                            }
                            mHeadlineTextCommentFrgAdapter.getmItems().addAll(commentVoList);
                            // The whole list is redrawn, then isNotData re-evaluates the
                            // empty-state text against the new count.
                            mHeadlineTextCommentFrgAdapter.notifyDataSetChanged();
                            isNotData();
                        }else {
                            ToastUtils.show(getActivity(),data.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets the comment prompt text and shows it only when the adapter holds no items, hiding it
     * otherwise.
     */
    public void isNotData(){
        tv_noData.setText("发表你的评论吧~");
        if(mHeadlineTextCommentFrgAdapter.getItemCount()==0){
            tv_noData.setVisibility(View.VISIBLE);
        }else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    /**
     * Kept so unRegistObservable can hand the same instance back to RxBus; it is assigned only in
     * registObservable.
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
                        // Only events that carry a comment and have getHf() false are taken; each
                        // such comment goes to index 0, so the newest shows first without a
                        // reload.
                        if(rxExtHeadlineVo.getCommentVo()!=null && !rxExtHeadlineVo.getHf()) {
                            mHeadlineTextCommentFrgAdapter.getmItems().add(0,rxExtHeadlineVo.getCommentVo());
                            mHeadlineTextCommentFrgAdapter.notifyDataSetChanged();
                            isNotData();
                        }
                    }
                });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Needs registObservable to have run first, so that the field holds the registered
        // instance.
        RxBus.get().unregister(RxExtHeadlineVo.class,rxExtHeadlineObservable);
    }

    @Override
    public int frgLayoutId() {
        // The layout must contain smart_refresh_view, recycl_list and tv_noData, which the binding
        // class looks up by id.
        return R.layout.frg_headlinetext_comment;
    }
}
