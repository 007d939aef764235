/*
 * Shows a searchable, paged list of branches for the bank whose id arrives in the launch intent,
 * inside a pull-to-refresh container. A refresh resets the page to 1 and replaces the adapter
 * items; it comes from start-up, the search icon, or any edit of the search box. A load-more bumps
 * the page and appends. The shared reqPageVo page number is rolled back when a request fails, so
 * it keeps matching the items on screen. After each reply, load-more is switched on or off by
 * comparing the reported count with the adapter size, and an empty-state text replaces the list
 * when no items remain.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.BankFillingAdapter;
import com.tortalia.xhxapp.vo.BfVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Describe:银行分行列表
 */

public class BankFillingActivity extends BaseActivity {
    /**
     * Title view from this layout, padded and given its background in whiteTitleBar.
     */
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;

    //带下拉刷新和上拉加载效果的容器
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    //搜索框
    @BindView(R.id.main_home_title_search_text_view)
    EditText main_home_title_search_text_view;
    //搜索关键字
    private String keyWord = "";

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private BankFillingAdapter mBankFillingAdapter;
    /**
     * Holds the page number and page size sent with every request; the load-more handler, the
     * refresh handler and the failure path all change its page number.
     */
    private ReqPageVo reqPageVo;
    // Page number held before the latest refresh, put back if that refresh fails.
    private int pageNoBeforeRefresh;

    /**
     * Parent bank id sent with every branch query; 0 when the launch intent carried none.
     */
    private Long bankId;


    /**
     * 启动当前页面
     *
     * @param activity
     */
    public static void startthis(Activity activity, Long bankId) {
        // The bank id travels as the "bankId" extra that onCreate reads back.
        Intent intent = new Intent(activity,BankFillingActivity.class);
        intent.putExtra("bankId",bankId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bank_filling);
        whiteTitleBar();

        // getLongExtra falls back to 0 when the extra is absent.
        bankId = getIntent().getLongExtra("bankId",0);

        // Must exist before the refresh listener is installed and autoRefresh runs, since
        // onRefresh reads and writes its page number straight away.
        reqPageVo = new ReqPageVo();
        initSmartRefreshViewAndRecycleView();
        // Fires the refresh listener, so the first page loads without any user action.
        smart_refresh_view.autoRefresh();
    }


    @Override
    protected boolean showTitleBar() {
        super.showTitleBar();
        // The layout brings its own title view, so this answers false whatever the base method
        // does.
        return false;
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    private void whiteTitleBar() {
        // From Android 6.0 (API 23) the title is padded down by the status bar height so its
        // contents sit below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(xqBaseActivity), 0, 0);
        }
        // Alpha 255 makes the white background fully opaque.
        main_home_title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
    }

    // 返回
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.home_title_ticket_imageview)
    public void home_title_ticket_imageview() {
        // Taps that FastClickUtils rejects as too quick are ignored and start no refresh.
        if (!FastClickUtils.preventFastClick()) return;

        //取搜索输入的关键字，并刷新列表
        keyWord = main_home_title_search_text_view.getText().toString();
        // autoRefresh goes through onRefresh, so the new keyword is queried from page 1.
        smart_refresh_view.autoRefresh();
    }

    private void initSmartRefreshViewAndRecycleView() {

        //解决列表在线程修改数据后所引起的 : java.lang.IndexOutOfBoundsException: Inconsistency detected. Invalid view holder adapter positionViewHolder
        final LinearLayoutManager layoutManager = new LinearLayoutManager(xqBaseActivity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    // If a data change races with layout, the exception is printed and that layout
                    // pass is dropped instead of crashing the app.
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(layoutManager);

        mBankFillingAdapter = new BankFillingAdapter(getActivity());
        recycl_list.setAdapter(mBankFillingAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request is sent; if it fails, onNetReqFinshed takes
                // it back, e.g. 2 becomes 3 and returns to 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                reqeustList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saved so a failed refresh can restore it: on page 3 a refresh sets 1, and a
                // failure puts 3 back.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                reqeustList(true);
            }

        });

        main_home_title_search_text_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //取搜索输入的关键字，并刷新列表
                keyWord = editable.toString();
                // Runs on every edit, so each keystroke starts a new page-1 query with the whole
                // box text.
                smart_refresh_view.autoRefresh();
            }
        });

    }


    //请求列表数据
    private void reqeustList(final boolean isRefresh) {
        // Queries by bank id, keyword, page number and page size; the call runs on the IO
        // scheduler and its callbacks on the main thread, where the refresh view and adapter can
        // be touched.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .bankListChild(bankId,keyWord,reqPageVo.getPageNo(),reqPageVo.getPageSize(), WebApiXhxUserService.clientOsKind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase response) {
                        // Ends whichever indicator this request started, on success or failure
                        // alike.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        if ((!isError) && response.isSuccess()) {
                            // With a reported count of 25 and 20 items in the adapter, load-more
                            // stays on; at 25 of 25 it is turned off.
                            if (response.getCount() > mBankFillingAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                //没有更多了
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        } else {
                            //加载更多失败时，将页码还原
                            if (!isRefresh){
                                reqPageVo.setPageNo(reqPageVo.getPageNo()-1);
                            } else {
                                // The old items stay, so the page number matching them is kept.
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }

                    @Override
                    public void onNetReqResult(RespBase response) {
                        if (response.isSuccess()) {
                            List<BfVo> list = Json.str2List(response.getData(), BfVo.class);

                            if (isRefresh) {
                                // A refresh replaces the list; a load-more keeps the existing
                                // items and appends the new page after them.
                                mBankFillingAdapter.getmItems().clear();
                            }

                            mBankFillingAdapter.getmItems().addAll(list);

                            // A full data-set notification, because the list may have been cleared
                            // and refilled in one step.
                            mBankFillingAdapter.notifyDataSetChanged();

                            // Runs after the items change, so the empty text reflects the new
                            // size.
                            isNotData();
                        } else {
                            // On a non-success reply the server message is shown and the list is
                            // left as it was.
                            ToastUtils.show(currentActivity, response.getMsg());
                        }
                    }
                });
    }

    /***
     * 没有数据时的文字布局
     */
    public void isNotData() {
        // Shows the empty-state text instead of the list when the adapter holds no items, and the
        // list otherwise.
        if (mBankFillingAdapter.getItemCount()==0){//没有数据的展示
            tv_noData.setVisibility(View.VISIBLE);
            recycl_list.setVisibility(View.GONE);
        }else {
            tv_noData.setVisibility(View.GONE);
            recycl_list.setVisibility(View.VISIBLE);
        }
    }

}
