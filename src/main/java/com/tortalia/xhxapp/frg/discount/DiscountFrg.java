/*
 * Shows a pull-to-refresh, paged list of shops filtered by a two-level industry category and a
 * sort order, centred on the device location or on a place the user picks. Location events arrive
 * over RxBus. They set lat, lon, city and the shortened address label, then trigger a refresh. The
 * refresh and load-more callbacks move reqPageVo's page number and call clist, which replaces or
 * appends adapter rows and rolls the page number back on failure. On creation the fragment fetches
 * the first-level and second-level category lists, and each successful second-level response
 * rebuilds the sort menu and feeds the category popup. The filter fields industryId, industry2Id
 * and sortId are shared by the popup callbacks, the sort menu and every shop request.
 */
package com.tortalia.xhxapp.frg.discount;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.garnovan.jltools.adapter.BaseSelectAdapter;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ListIndustry2Request;
import com.garnovan.jltools.requestvo.ListShopRequest;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.garnovan.jltools.widgets.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.home.SearchShopActivity;
import com.tortalia.xhxapp.adapter.DdmSelectAdapter;
import com.tortalia.xhxapp.adapter.SearchShopAdapter;
import com.tortalia.xhxapp.ac.nearby.SwitchingAddressActivity;
import com.tortalia.xhxapp.view.SelectPopupWindow;
import com.tortalia.xhxapp.vo.ClassificationVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtBDLocationVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * DiscountFrg_ViewBinding fills the view fields below. The remaining fields hold the filter and
 * paging state that clist reads on each request.
 */
public class DiscountFrg extends BaseFragment {
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.tv_location)
    TextView tv_location;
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
     * Built once, on the first call to initClassification, and reused after that.
     */
    private DdmSelectAdapter sortSelectAdapter;
    private List<String> sortList;
    /**
     * industryVos comes from listIndustry and classificationVos from ListIndustry2Request. Each
     * list gets an extra first entry with id 0, and the category popup opens only once both are
     * non-null.
     */
    private List<ClassificationVo> classificationVos, industryVos;

    /**
     * These instances are kept so unRegistObservable can hand the same objects back to RxBus.
     */
    private Observable<RxExtBDLocationVo> locationObservable;
    private Observable<PoiInfo> poiInfoObservable;

    /**
     * Stays null until a second-level category response succeeds and reaches initClassification,
     * so the sort button does nothing before then.
     */
    private DropDownMenu dropDownMenu;
    /**
     * Created on the first classification tap that finds both lists loaded, then reused.
     */
    private SelectPopupWindow selectPopupWindow;
    private ReqPageVo reqPageVo;
    /**
     * Holds the page number from the start of a refresh, so a failed refresh can put it back.
     */
    private int pageNoBeforeRefresh;
    private SearchShopAdapter mSearchShopAdapter;
    private String address;
    /**
     * This is the filter state sent by clist. A null industryId or industry2Id means no filter at
     * that level. sortId starts at 1, the value the sort menu gives 距离最近. classId picks which
     * second-level list ListIndustry2Request fetches and starts at 11.
     */
    private Integer industryId = null, industry2Id = null, sortId = 1, classId = 11;
    /**
     * Stay null until a location event with data or a picked place arrives.
     */
    private Double lat, lon;
    /**
     * Set by tapping the location label. Cleared by the next PoiInfo the handler accepts, or by
     * onResume. The PoiInfo handler ignores events while it is false.
     */
    private boolean isSelectCity = false;
    private String city;

    /**
     * The given Bundle becomes the fragment arguments.
     */
    public static DiscountFrg newInstance(Bundle args) {
        DiscountFrg fragment = new DiscountFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun2;
    }

    //FRG显示时设置状态栏文字颜色
    @Override
    public void pageSelected() {
        super.pageSelected();
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        if (Build.VERSION.SDK_INT >= 23) {
            // Pads the title bar by the status bar height so its content starts below the status
            // bar. This happens only on the same API levels where the status bar text colour is
            // switched.
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getContext()), 0, 0);
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
        // reqPageVo must exist before any refresh, since the refresh callbacks and clist read it.
        // Each request asks for 10 shops.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Both category fetches start here, and ListIndustry2Request uses the initial classId of
        // 11.
        listIndustry();
        ListIndustry2Request();
    }

    /**
     * Sets up the list and the refresh callbacks. The location handler calls this after
     * autoRefresh on every event with location data, so each call installs a new SearchShopAdapter
     * and a new listener.
     */
    private void initSmartRefreshViewAndRecycleView() {
        // This layout manager catches an IndexOutOfBoundsException from a layout pass and prints
        // it instead of letting it propagate.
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
        // A light grey row divider. The offsets are 10dp converted to pixels, passed as the first
        // and third values.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getContext(), 0, 1, Color.parseColor("#E5E5E5"));
        recycleViewDivider.setOff(ViewTools.dip2px(getContext(), 10), 0, ViewTools.dip2px(getContext(), 10), 0);
        recycl_list.addItemDecoration(recycleViewDivider);
        mSearchShopAdapter = new SearchShopAdapter(getBaseActivity());
        recycl_list.setAdapter(mSearchShopAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the page before requesting it, and onNetReqFinshed steps it
                // back on failure. For example, page 3 becomes 4, and if the request fails it
                // returns to 3.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                clist(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Remembers the current page, then restarts at page 1. A failed refresh restores
                // the saved page, so later load-more continues from where the list already was.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                clist(true);
            }
        });
    }

    /**
     * One handler serves four views; their clicks reach it through the binding class and are told
     * apart by view id.
     */
    @OnClick({R.id.tv_location, R.id.tv_search, R.id.tv_classification, R.id.tv_sort})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location://切换地址
                // Arms the PoiInfo handler so the place chosen in the picker gets applied.
                isSelectCity = true;
                SwitchingAddressActivity.startthis(getBaseActivity(), address);
                break;
            case R.id.tv_search://进入到搜索界面
                // lat and lon are still null here if no location has arrived yet.
                SearchShopActivity.startthis(getContext(), lat, lon);
                break;
            case R.id.tv_classification://商户分类
                // Does nothing until both category lists have loaded.
                if (industryVos != null && classificationVos != null) {
                    if (selectPopupWindow == null) {
                        selectPopupWindow = new SelectPopupWindow(industryVos, classificationVos, getBaseActivity());
                    }
                    selectPopupWindow.show(tv_classification);
                    // Shows the red arrow and highlight colour while the popup is open; onDissmiss
                    // puts back the black arrow and grey text.
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_red_down_b);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_classification.setCompoundDrawables(null, null, drawable, null);
                    tv_classification.setTextColor(getResources().getColor(R.color.d_72836));
                    // The listener is set again on every tap, replacing the previous one on the
                    // same popup.
                    selectPopupWindow.setOnClickPopListener(new SelectPopupWindow.OnClickPopListener() {

                        /**
                         * 请求2级数据
                         * @param id
                         */
                        @Override
                        public void onUpData2(Integer id) {
                            // A first-level pick both filters the shop list and becomes the key
                            // for its second-level list. The new list reaches the popup through
                            // UpData2 in ListIndustry2Request's success path.
                            industryId = id;
                            classId = id;
                            ListIndustry2Request();
                        }

                        /**
                         * 选择完成2级数据
                         * @param id
                         * @param data
                         */
                        @Override
                        public void onSelected(Integer id, String data) {
                            // The 全部 entry, inserted at index 0 by ListIndustry2Request, clears
                            // only the second-level filter and keeps industryId.
                            if (data.equals("全部")) {
                                industry2Id = null;
                            } else {
                                industry2Id = id;
                            }
                            // autoRefresh fires onRefresh, which resets to page 1 and calls clist
                            // with the new filter.
                            smart_refresh_view.autoRefresh();
                            tv_classification.setText(data);
                        }

                        /**
                         * 选择全部数据
                         * @param id
                         * @param data
                         */
                        @Override
                        public void onAllSelected(Integer id, String data) {
                            // Clears both filter levels and classId, so the next request has no
                            // industry filter at all.
                            industryId = null;
                            industry2Id = null;
                            classId = null;
                            smart_refresh_view.autoRefresh();
                            tv_classification.setText(data);
                        }

                        /**
                         * 消失
                         */
                        @Override
                        public void onDissmiss() {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_balck_down_a);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_classification.setCompoundDrawables(null, null, drawable, null);
                            tv_classification.setTextColor(getResources().getColor(R.color.ff_666666));
                        }
                    });
                }
                break;
            case R.id.tv_sort://排序列表
                // Null until initClassification has run.
                if (dropDownMenu != null) {
                    LayoutInflater inflater = LayoutInflater.from(getBaseActivity());
                    int locationWidth = ScreenUtils.getScreenWidth(getBaseActivity());
                    int locationHeight = ScreenUtils.getScreenHeight(getBaseActivity());
                    DdmSelectAdapter selectAdapter = sortSelectAdapter;
                    View item_view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.pop_selectlist, null);
                    View ddm_view = inflater.inflate(R.layout.item_ddm_listview, null);
                    TextView right_view = tv_sort;
                    TextView index_tv = tv_sort;
                    // The mainKey "sort" is the value the search callback in initClassification
                    // checks, and tv_sort is passed for both view arguments.
                    dropDownMenu.showSelectList(locationWidth, locationHeight, selectAdapter,
                            item_view, ddm_view, right_view, index_tv, "sort", false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_red_down_b);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_sort.setCompoundDrawables(null, null, drawable, null);
                    // Puts the black arrow back when the menu closes; this listener is also
                    // replaced on each tap.
                    dropDownMenu.setOnDissMissListence(new DropDownMenu.OnDissMissListence() {
                        @Override
                        public void onDissMiss() {
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_balck_down_a);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_sort.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the picker flag whenever this fragment resumes, so PoiInfo events after that are
        // ignored until the label is tapped again.
        isSelectCity = false;
    }

    @Override
    public void registObservable() {
        super.registObservable();
        //获取地址定位
        locationObservable = RxBus.get().register(RxExtBDLocationVo.class);
        locationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtBDLocationVo>() {
            @Override
            public void accept(RxExtBDLocationVo vo) {
                if (vo.getmBDLocation() != null) {
                    lat = vo.getmBDLocation().getLatitude();
                    lon = vo.getmBDLocation().getLongitude();
                    address = vo.getmBDLocation().getAddrStr();
                    city = vo.getmBDLocation().getCity();
                    if (address != null) {
                        // Labels longer than five characters are cut to five plus an ellipsis. For
                        // example, a seven-character address shows its first five characters
                        // followed by "...".
                        if (address.length() > 5) {
                            tv_location.setText(address.substring(0, 5) + "...");
                        } else {
                            tv_location.setText(address);
                        }
                    }
                    XhxApp.saveBDLocation(new BLatlngVo(lat, lon, city));
                    smart_refresh_view.autoRefresh();
                    initSmartRefreshViewAndRecycleView();
                } else {
                    tv_location.setText("手动定位");
                    // No coordinates means no shop request is made; the empty text appears if the
                    // list has no rows.
                    isNotData();
                }
            }
        });
        //刷新地址定位
        poiInfoObservable = RxBus.get().register(PoiInfo.class);
        // A place picked in the address picker replaces the location fields the same way, but it
        // is not saved through XhxApp and the list setup is not redone.
        poiInfoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PoiInfo>() {
            @Override
            public void accept(PoiInfo mPoiInfo) {
                    // This handler only takes effect after the user opened the address picker from
                    // this screen. The request then uses the chosen place's city and position.
                    if (mPoiInfo != null && isSelectCity) {
                        isSelectCity = false;
                        address = mPoiInfo.name;
                        city = mPoiInfo.city;
                        lat = mPoiInfo.location.latitude;
                        lon = mPoiInfo.location.longitude;
                        if (address != null) {
                            if (address.length() > 5) {
                                tv_location.setText(address.substring(0, 5) + "...");
                            } else {
                                tv_location.setText(address);
                            }
                        }
                        smart_refresh_view.autoRefresh();
                    }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Passes back the same observable instances stored in registObservable.
        RxBus.get().unregister(RxExtBDLocationVo.class, locationObservable);
        RxBus.get().unregister(PoiInfo.class, poiInfoObservable);
    }

    //请求店铺列表
    public void clist(final boolean refresh) {
        // Requests one page, built from city, sortId, the coordinates, the page size and number,
        // and both industry filters. On success a refresh clears the adapter before appending,
        // while load-more only appends. A failed refresh therefore keeps the old rows.
        JlHttpUtils.getInterface(WebApiShopService.class)
                .listShop(new ListShopRequest(city, sortId, lat, lon, reqPageVo.getPageSize()
                        , reqPageVo.getPageNo(), industryId, industry2Id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // Parses the response data payload into ShopVo objects.
                            List<ShopVo> shopVos = Json.str2List(respBase.getData(), ShopVo.class);
                            if (refresh) {
                                mSearchShopAdapter.getmItems().clear();
                            }
                            mSearchShopAdapter.getmItems().addAll(shopVos);
                            mSearchShopAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean err, Throwable throwable, RespBase respBase) {
                        // The views may already be unbound when the response arrives; in that case
                        // nothing else runs, including the page rollback.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        if (refresh) {
                            smart_refresh_view.finishRefresh();
                            // Empty-state visibility is rechecked only after a refresh, not after
                            // load-more.
                            isNotData();
                        } else smart_refresh_view.finishLoadMore();
                        // err is tested first, so respBase is read only when the call itself did
                        // not fail. On failure, load-more steps back one page and refresh restores
                        // pageNoBeforeRefresh.
                        if (err || !respBase.isSuccess()) {
                            if (!refresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });
    }

    public void isNotData() {
        // The empty text shows when no adapter exists yet or it has no items.
        if (mSearchShopAdapter == null || mSearchShopAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    /**
     * 请求行业分类数据
     */
    public void listIndustry() {
        // Fetches the first-level industries with an empty request. On success a selected 全部分类
        // entry with id 0 is inserted at index 0. A failure only shows the server message.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .listIndustry(new NullDataRequest())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            industryVos = Json.str2List(respBase.getData(), ClassificationVo.class);
                            if (industryVos != null) {
                                ClassificationVo vo = new ClassificationVo();
                                vo.setIndustryName("全部分类");
                                vo.setSelected(true);
                                vo.setId(Long.parseLong("0"));
                                industryVos.add(0, vo);
                            }
                        } else {
                            ToastUtils.show(getBaseActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean err, Throwable throwable, RespBase respBase) {
                    }
                });
    }

    /**
     * 请求二级分类数据
     */
    public void ListIndustry2Request() {
        // Fetches the second-level list for the current classId. On success it prepends a selected
        // 全部 entry with id 0, rebuilds the sort menu and pushes the list into the popup if one
        // exists.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .listIndustry2(new ListIndustry2Request(classId.longValue()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            classificationVos = Json.str2List(respBase.getData(), ClassificationVo.class);
                            if (classificationVos != null) {
                                ClassificationVo vo = new ClassificationVo();
                                vo.setIndustry2Name("全部");
                                vo.setIs2Selected(true);
                                vo.setId(Long.parseLong("0"));
                                classificationVos.add(0, vo);
                            }
                            // Runs on every successful response, so the sort menu is fetched again
                            // each time while sortSelectAdapter keeps its three labels.
                            initClassification();
                            if (selectPopupWindow != null) {
                                selectPopupWindow.UpData2(classificationVos);
                            }
                        } else {
                            ToastUtils.show(getBaseActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean err, Throwable throwable, RespBase respBase) {
                    }
                });
    }

    /**
     * 初始化排序下拉菜单
     */
    public void initClassification() {
        // Only the adapter and its labels are guarded by this check; dropDownMenu below is taken
        // from DropDownMenu.getInstance on every call.
        if (sortSelectAdapter == null) {
            sortSelectAdapter = new DdmSelectAdapter(getBaseActivity());
            sortList = new ArrayList<>();
            sortList.add("智能排序");
            sortList.add("距离最近");
            sortList.add("价格最低");
            sortSelectAdapter.setItems(sortList);
        }
        dropDownMenu = DropDownMenu.getInstance(getBaseActivity(), new DropDownMenu.OnListCkickListence() {
            @Override
            public void search(String key, String mainKey) {
                // Maps the three labels to sortId 0, 1 and 2. Any other key leaves sortId as it
                // was, and the list refreshes whatever mainKey is.
                if (mainKey.equals("sort")) {
                    if (key.equals("智能排序")) {
                        sortId = 0;
                    }
                    if (key.equals("距离最近")) {
                        sortId = 1;
                    }
                    if (key.equals("价格最低")) {
                        sortId = 2;
                    }
                }
                smart_refresh_view.autoRefresh();
            }

            @Override
            public void changeSelectPanel(BaseSelectAdapter selectAdapter, View item_view) {

            }
        });
        dropDownMenu.setIndexColor(R.color.d_72836);
        dropDownMenu.setShowShadow(true);
        dropDownMenu.setShowName("name");
        dropDownMenu.setSelectName("code");
    }

}
