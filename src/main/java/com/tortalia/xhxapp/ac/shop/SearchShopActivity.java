/*
 * Shows a paged, searchable list of shops filtered by a category and a sort order. The launch
 * extras supply a city, coordinates, an optional preselected category and an entry mode. onCreate
 * fetches the category list, builds the two drop-down selectors, and wires the refresh layout,
 * whose automatic refresh loads the first page. Any change of search text, category or sort calls
 * autoRefresh, which resets pageNo to 1 and calls clist(true), while load-more advances pageNo and
 * calls clist(false). clist picks one of two endpoints by Entrance, and its completion callback
 * stops the animation, toggles load-more and restores the page number after a failed load-more.
 */
package com.tortalia.xhxapp.ac.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.BaseSelectAdapter;
import com.tortalia.xhxapp.adapter.SearchShopAdapter;
import com.tortalia.xhxapp.adapter.SelectAdapter;
import com.tortalia.xhxapp.view.DropDownMenu;
import com.tortalia.xhxapp.vo.ClassificationVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchShopActivity extends BaseActivity {
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Holds the page number and a page size of 10, shared by the refresh and load-more listeners
     * and by clist. pageNo is the page most recently requested.
     */
    private ReqPageVo reqPageVo;
    private int pageNoBeforeRefresh;
    /**
     * Stays null until listIndustry succeeds, so tapping the category tab does nothing before then
     * or after a failed fetch.
     */
    List<ClassificationVo> classificationVos;
    List<ClassificationVo> sort;
    SelectAdapter selectAdapter;
    DropDownMenu dropDownMenu;
    SelectAdapter sortSelectAdapter;
    private SearchShopAdapter mSearchShopAdapter;
    private Double lat;
    private Double lon;
    private String shopAddrCity;
    /**
     * Changes only on the keyboard search action, so typing alone does not alter the query.
     */
    private String key;
    /**
     * The category filter whose id is sent with every request. The "all" entry carries a null id.
     */
    private ClassificationVo classificationVo;
    private ClassificationVo sortVo;
    /**
     * A value of 0 makes clist call the clist endpoint, and any other value calls cnearby.
     */
    private int Entrance = 0;//判断从哪里进入搜索

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static void startthis(Context context, String shopAddrCity, Double lat, Double lon, ClassificationVo classificationVo, int Entrance) {
        Intent intent = new Intent(context, SearchShopActivity.class);
        intent.putExtra("shopAddrCity", shopAddrCity);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("classificationVo", classificationVo);
        intent.putExtra("Entrance", Entrance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_shop);
        // On API 23 and later, the title bar is padded down by the status bar height so its
        // content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getActivity()), 0, 0);
        }
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        shopAddrCity = getIntent().getStringExtra("shopAddrCity");
        // A missing coordinate extra becomes 0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        classificationVo = (ClassificationVo) getIntent().getSerializableExtra("classificationVo");
        Entrance = getIntent().getIntExtra("Entrance", 0);
        // initSmartRefreshViewAndRecycleView must run after classificationVo is read from the
        // intent, because it replaces a null with the "all" entry and starts the first load, which
        // reads that field.
        listIndustry();//获取分类
        initDropDownMenu();
        initSmartRefreshViewAndRecycleView();
    }

    @Override
    protected boolean enableSwipeBack() {
        return super.enableSwipeBack();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    /**
     * Each drop-down opens only once its list exists. The "class" or "sort" tag passed to
     * showSelectList comes back as nameId in the search callback, which decides which filter is
     * updated.
     */
    @OnClick({R.id.tv_back, R.id.tv_classification, R.id.tv_sort})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_classification:
                if (classificationVos != null) {
                    selectAdapter.setItems(classificationVos);
                    dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this), selectAdapter,
                            LayoutInflater.from(getActivity()).inflate(R.layout.pup_selectlist, null),
                            LayoutInflater.from(getActivity()).inflate(R.layout.item_listview, null), tv_classification, tv_classification, "class", false);
                }
                break;
            case R.id.tv_sort:
                if (sort != null) {
                    sortSelectAdapter.setItems(sort);
                    dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this), sortSelectAdapter,
                            LayoutInflater.from(getActivity()).inflate(R.layout.pup_selectlist, null),
                            LayoutInflater.from(getActivity()).inflate(R.layout.item_listview, null), tv_sort, tv_sort, "sort", false);
                }
                break;
        }
    }

    public void initDropDownMenu() {
        selectAdapter = new SelectAdapter(getActivity());
        sortSelectAdapter = new SelectAdapter(getActivity());
        sort = new ArrayList<>();
        // The id of the chosen entry is sent as the sort argument. The default entry has a null
        // id.
        sort.add(new ClassificationVo("智能排序", null));
        sort.add(new ClassificationVo("距离优先", 5L));
        sort.add(new ClassificationVo("人均最高", 10L));
        sort.add(new ClassificationVo("人均最低", 15L));
        dropDownMenu = DropDownMenu.getInstance(this, new DropDownMenu.OnListCkickListence() {
            @Override
            public void search(ClassificationVo selectedVo, String nameId) {
                if (nameId.equals("class")) {
                    classificationVo = selectedVo;
                }
                if (nameId.equals("sort")) {
                    sortVo = selectedVo;
                }
                smart_refresh_view.autoRefresh();
            }

            @Override
            public void changeSelectPanel(BaseSelectAdapter selectAdapter, View view) {

            }
        });
        dropDownMenu.setIndexColor(R.color.ee_f2616d);
        dropDownMenu.setShowShadow(true);
        dropDownMenu.setShowName("name");
        dropDownMenu.setSelectName("code");
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Non-null defaults let clist call getId on both filters without a null check. A category
        // passed in at launch is kept and its name is shown on the tab.
        sortVo = new ClassificationVo("智能排序", null);
        if (classificationVo == null) {
            classificationVo = new ClassificationVo("全部分类", null);
        } else {
            tv_classification.setText(classificationVo.getIndustryName());
        }
        // Any IndexOutOfBoundsException thrown during a layout pass is caught and printed, so it
        // does not crash the screen.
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
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        mRecycleViewDivider.setOff(ViewTools.dip2px(getActivity(), 10),0 , ViewTools.dip2px(getActivity(), 10), 0);
        recycl_list.addItemDecoration(mRecycleViewDivider);
        mSearchShopAdapter = new SearchShopAdapter(getActivity(), new BLatlngVo(lat, lon, null));
        recycl_list.setAdapter(mSearchShopAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. If the request fails, the
                // completion callback steps it back so the next load-more asks for the same page
                // again.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                clist(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                clist(true);
            }
        });
        // Triggers onRefresh, which loads page 1 with the current filters.
        smart_refresh_view.autoRefresh();
    }

    /**
     * Requests the categories with argument 2 and puts an "all" entry with a null id at the head
     * of the list. On failure the server message is shown and the list stays as it was. This
     * method also registers the keyboard search listener.
     */
    public void listIndustry() {
        JlHttpUtils.getInterface(WebApiShopService.class)
                .listIndustry(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }

                    @Override
                    public void onNetReqResult(RespBase rb) {
                        if (rb.isSuccess()) {
                            classificationVos = new ArrayList<>(0);
                            classificationVos.add(new ClassificationVo("全部分类", null));
                            List<ClassificationVo> list = Json.str2List(rb.getData(), ClassificationVo.class);
                            classificationVos.addAll(list);
                        } else {
                            ToastUtils.show(getActivity(), rb.getMsg());
                        }
                    }
                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase rb) {
                    }
                });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other editor action returns false
                // and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key = et_search.getText().toString();
                    smart_refresh_view.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    public void clist(boolean isRefresh) {
        Observable<RespBase> observable;
        // Entrance 0 sends the city with the request. Other values call cnearby with a null first
        // argument and no city.
        if (Entrance == 0) {
            observable = JlHttpUtils.getInterface(WebApiShopService.class).clist(classificationVo.getId(), shopAddrCity, lat, lon, key, sortVo.getId(), reqPageVo.getPageNo(), reqPageVo.getPageSize());
        } else {
            observable = JlHttpUtils.getInterface(WebApiShopService.class).cnearby(null, classificationVo.getId(), lat, lon, key, sortVo.getId(), reqPageVo.getPageNo(), reqPageVo.getPageSize());
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }

                    @Override
                    public void onNetReqResult(RespBase rb) {
                        if (rb.isSuccess()) {
                            List<ShopVo> list = Json.str2List(rb.getData(), ShopVo.class);
                            // A refresh replaces the list and a load-more appends to it. For
                            // example, the first page of 10 followed by a second page of 10 leaves
                            // 20 items, but a refresh afterwards leaves only the newest 10.
                            if (isRefresh) {
                                mSearchShopAdapter.getmItems().clear();
                            }
                            mSearchShopAdapter.getmItems().addAll(list);
                            mSearchShopAdapter.notifyDataSetChanged();
                            isNotData();
                        } else {
                            ToastUtils.show(getActivity(), rb.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase rb) {
                        // The refresh or load-more animation is stopped whether the request
                        // succeeded or failed.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        if (!isError && rb.isSuccess()) {
                            // Load-more stays enabled while the server's total count exceeds the
                            // items held. With a count of 23, it stays on after page 1 (10 items)
                            // and turns off once page 3 brings the total to 23.
                            if (rb.getCount() > mSearchShopAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        } else {
                            // A failed load-more rolls pageNo back; a failed refresh puts back the
                            // page held before it.
                            if (!isRefresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the empty-state text when the adapter holds no shops and hides it otherwise. It runs
     * after each successful load.
     */
    public void isNotData() {
        if (mSearchShopAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
}
