/*
 * Shop search screen. It lists shops near a location, filtered by a keyword entered with the
 * keyboard's search action, ten per page, with pull-to-refresh and load-more. The location comes
 * from XhxApp.getBDLocation() and can be replaced by "lat"/"lon" extras; with no location the
 * screen shows a toast and closes. Refresh and load-more both go through listShop, which shares
 * reqPageVo and pageNoBeforeRefresh with the listener so a failed request restores the page
 * number. Results replace the adapter's items on refresh and are appended on load-more.
 */
package com.tortalia.xhxapp.ac.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ListShopRequest;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.adapter.SearchShopAdapter;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 查找商家
 */
public class SearchShopActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.et_search)
    EditText et_search;

    private SearchShopAdapter mSearchShopAdapter;
    /**
     * Paging state shared by the refresh listener and listShop. The page size is set to 10 once,
     * in initSmartRefreshViewAndRecycleView.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved when a refresh starts, so a failed refresh can put it back.
     */
    private int pageNoBeforeRefresh;
    /**
     * Stays null until the first search action and is sent as it is.
     */
    private String keyWord;
    private BLatlngVo bLatlngVo;
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;

    public static void startthis(Context context) {
        Intent intent = new Intent(context, SearchShopActivity.class);
        context.startActivity(intent);
    }

    /**
     * Coordinates go into the "lat" and "lon" extras. onCreate reads them with a default of 0.
     */
    public static void startthis(Context context, Double lat, Double lon) {
        Intent intent = new Intent(context, SearchShopActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        context.startActivity(intent);
    }


    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_shop);

//设置状态栏字体黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getActivity()), 0, 0);
            StatusBarTextCompat.setStatuBarTextColor(getActivity().getWindow(), true);
        }

        bLatlngVo = XhxApp.getBDLocation();
        Double lat = getIntent().getDoubleExtra("lat", 0d);
        Double lon = getIntent().getDoubleExtra("lon", 0d);
        // The location is replaced only when both extras are positive and a base location exists.
        // lat 31.2, lon 121.5 replace it; a missing extra reads as 0 and keeps the app's location,
        // as does any negative value. The search hint changes only in the replaced case.
        if (lat > 0 && lon > 0 && bLatlngVo != null) {
            bLatlngVo.setLat(lat);
            bLatlngVo.setLon(lon);
            SpannableString s = new SpannableString("找找附近的熊熊打卡生活圈");
            et_search.setHint(s);
        }
        if (bLatlngVo == null) {
            ToastUtils.show(getActivity(), "无法获取定位");
            finish();
        }
        initSmartRefreshViewAndRecycleView();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //开始搜索
                    keyWord = et_search.getText().toString();
                    // autoRefresh leads to onRefresh, so every search starts again from page 1
                    // with the new keyword.
                    smart_refresh_view.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void initSmartRefreshViewAndRecycleView() {
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        /**
         * 设置RecycleView
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // 数据刷新时可能出现的越界异常，忽略
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(layoutManager);
        RecycleViewDivider mColorDecoration = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        recycl_list.addItemDecoration(mColorDecoration);
        // The adapter gets the same bLatlngVo object that listShop uses for its requests.
        mSearchShopAdapter = new SearchShopAdapter(getActivity(), bLatlngVo);
        recycl_list.setAdapter(mSearchShopAdapter);
        /**
         * 设置RefreshView
         */
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request. If the request fails,
                // onNetReqFinshed lowers it again.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                listShop(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Example: after pages 1 to 3 are loaded, a refresh saves 3 and asks for page 1.
                // If that fails, the page goes back to 3, so the next load-more asks for 4.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                listShop(true);
            }
        });
    }

    public void listShop(boolean isRefresh) {
        // Sends the keyword, an empty string, 0, the latitude, the longitude, the page size and
        // the page number, in that order.
        JlHttpUtils.getInterface(WebApiShopService.class)
                .listShop(new ListShopRequest(keyWord, "", 0, bLatlngVo.getLat(), bLatlngVo.getLon(),
                        reqPageVo.getPageSize(), reqPageVo.getPageNo()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            List<ShopVo> mDatas = Json.str2List(base.getData(), ShopVo.class);
                            // A refresh clears the items before adding, so page 1 replaces the
                            // list. Load-more only appends.
                            if(isRefresh)
                                mSearchShopAdapter.getmItems().clear();
                            mSearchShopAdapter.getmItems().addAll(mDatas);
                            mSearchShopAdapter.notifyDataSetChanged();
                        } else ToastUtils.show(getActivity(), base.getMsg());
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase base) {
                        super.onNetReqFinshed(isError, e, base);
                        // If the refresh view field is null, neither the spinner nor the page
                        // number is touched.
                        if (smart_refresh_view == null) return;
                        if (isRefresh) smart_refresh_view.finishRefresh();
                        else smart_refresh_view.finishLoadMore();
                        // isError is checked first, so base is read only when there was no error.
                        // A load-more rollback lowers the page by one; a refresh rollback restores
                        // the saved page.
                        if (isError || !base.isSuccess())//加载更多出错或失败时页码回退
                            if (!isRefresh) reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            else reqPageVo.setPageNo(pageNoBeforeRefresh);
                    }
                });
    }
}
