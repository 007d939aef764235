/*
 * Shows a home screen of shops for one city: a header section and a paged shop list, both held by
 * MainFunction1Adapter inside a pull-to-refresh layout. The city and coordinates come from RxBus
 * events, either a located position or a city picked in SelectCityActivity. Each such event
 * updates the label and the adapter, then starts a refresh through autoRefresh; onRefresh fires
 * home() for the header and clist(true) for page one, while load-more calls clist(false) for the
 * next page. Both requests share reqPageVo and the reqNumber counter, and refreshUi decides when
 * the adapter is redrawn. unRegistObservable releases the observables that registObservable
 * stored.
 */
package com.tortalia.xhxapp.frg;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.home.SelectCityActivity;
import com.tortalia.xhxapp.ac.shop.SearchShopActivity;
import com.tortalia.xhxapp.adapter.MainFunction1Adapter;
import com.tortalia.xhxapp.vo.HomeHeadVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.RxExtAdvertisementHandler;
import com.tortalia.xhxapp.vo.RxExtBDLocationVo;
import com.tortalia.xhxapp.vo.SelectCityVo;
import com.tortalia.xhxapp.vo.ShopVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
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

public class MainFunction1Frg extends BaseFragment {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.tv_noShop_title)
    TextView tv_noShop_title;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    private MainFunction1Adapter mHomeItemShopAdapter;
    /**
     * Observables returned by RxBus.register are kept here so that unRegistObservable can
     * unregister these same instances by class.
     */
    private Observable<SelectCityVo> cityObservable;
    private Observable<RxExtAdvertisementHandler> timeObservable;
    private Observable<RxExtBDLocationVo> locationObservable;
    private ReqPageVo reqPageVo;
    /**
     * The page number in use when a refresh began, so a failed refresh can put it back. For
     * example, if the list is on page 3, refresh sets page 1; if that request fails, the page
     * returns to 3.
     */
    private int pageNoBeforeRefresh;
    // number of refresh requests (head + list) to wait for before redrawing
    private int reqNumber = 2;
    /**
     * Default city, used until a location or city-selection event replaces it; it goes to the
     * adapter at construction and into every home() and clist() request.
     */
    private String shopAddrCity = "深圳市";
    /**
     * Stays null until a location event supplies it, and is passed as is to home() and to the
     * search screen.
     */
    private Double lat;
    private Double lon;
    /**
     * Set only by this fragment's own address or no-shop taps, so a SelectCityVo event is taken
     * only after such a tap; the event handler clears it after one use.
     */
    private boolean isSelectCity=false;

    public static MainFunction1Frg newInstance(Bundle bundle) {
        MainFunction1Frg mainFunction1Frg = new MainFunction1Frg();
        mainFunction1Frg.setArguments(bundle);
        return mainFunction1Frg;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun1;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // On API 23 and up, the title layout gets top padding equal to the status bar height so
        // its content starts below the bar, and the status bar text colour is set with true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getContext()), 0, 0);
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
        // Page size is fixed at 10; the page number is set to 1 by the first refresh, and
        // load-more counts up from there.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        initSmartRefreshViewAndRecycleView();
    }

    @OnClick({R.id.tv_address, R.id.linear_search, R.id.tv_noShop_title})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
            case R.id.tv_noShop_title:
                isSelectCity=true;
                SelectCityActivity.startthis(getActivity());
                break;
            case R.id.linear_search:
                SearchShopActivity.startthis(getContext(),shopAddrCity,lat,lon,null,0);
                break;
        }
    }

    private void initSmartRefreshViewAndRecycleView() {
        // A layout pass that throws IndexOutOfBoundsException is printed and skipped instead of
        // ending the app; the list simply is not laid out in that pass.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(final RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(mLayoutManager);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        // Insets the divider by 10dp for the first and third offsets and 0 for the others,
        // converted to pixels for the current screen.
        mRecycleViewDivider.setOff(ViewTools.dip2px(getContext(), 10), 0, ViewTools.dip2px(getContext(), 10), 0);
        recycl_list.addItemDecoration(mRecycleViewDivider);
        // The adapter gets the starting city here; later city changes reach it through
        // setShopAddrCity.
        mHomeItemShopAdapter = new MainFunction1Adapter(getBaseActivity(), shopAddrCity);
        recycl_list.setAdapter(mHomeItemShopAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, e.g. from 2 to 3, so clist asks for
                // page 3; a failure steps it back in onNetReqFinshed.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                clist(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                reqNumber = 2;
                // home() and clist(true) run at the same time and can finish in either order;
                // reqNumber is reset to 2 first so each of them counts down once from a fresh
                // start.
                home();
                clist(true);
                mHomeItemShopAdapter.setHead(true);
            }
        });
    }

    /**
     * A refresh redraws only after both head and list results have arrived (reqNumber counts down
     * from 2 and is then reset); a load-more redraws at once. A failed head request still counts
     * down, and each refresh starts the counter again from 2.
     */
    public void refreshUi(boolean isHead) {
        if (isHead) {
            reqNumber--;
            if (reqNumber == 0) {
                mHomeItemShopAdapter.notifyDataSetChanged();
                reqNumber = 2;
            }
        } else {
            mHomeItemShopAdapter.notifyDataSetChanged();
        }
    }

    public void home() {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .home(shopAddrCity,lon,lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The reply's data string is parsed into a HomeHeadVo and handed to
                            // the adapter before the countdown, so the redraw already sees the new
                            // header.
                            mHomeItemShopAdapter.setHomeHeadVo(Json.str2Obj(respBase.getData(), HomeHeadVo.class));
                            refreshUi(true);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isFailed, Throwable throwable, RespBase respBase) {
                        // A successful reply already counted down in onNetReqResult, so this
                        // branch only covers failed or unsuccessful replies, which keeps one
                        // decrement per head request.
                        if (isFailed || respBase == null || !respBase.isSuccess()) {
                            refreshUi(true);
                        }
                    }
                });
    }

    public void clist(final boolean isRefresh) {
        // Only the city, page number and page size are sent; the other filter arguments are null.
        // The page values are read when the call is made, so they reflect the increment or reset
        // done just before.
        JlHttpUtils.getInterface(WebApiShopService.class).clist(null, shopAddrCity, null, null, null, null, reqPageVo.getPageNo(), reqPageVo.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<ShopVo> lsData = Json.str2List(respBase.getData(), ShopVo.class);
                            // A refresh replaces the list with page one; a load-more appends the
                            // new page to the rows already shown.
                            if (isRefresh) {
                                mHomeItemShopAdapter.getmItems().clear();
                            }
                            mHomeItemShopAdapter.getmItems().addAll(lsData);
                            // For a refresh this joins the head/list countdown; for a load-more it
                            // redraws at once.
                            refreshUi(isRefresh);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isFailed, Throwable throwable, RespBase respBase) {
                        super.onNetReqFinshed(isFailed, throwable, respBase);
                        // The view fields are nulled when the binding is released, so a reply that
                        // arrives after the view is gone stops here before touching any view.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                            // The adapter count minus one is tested, so a count of 1 or less shows
                            // the no-shop title, and anything more hides it.
                            if (mHomeItemShopAdapter.getItemCount() - 1 <= 0) {
                                tv_noShop_title.setVisibility(View.VISIBLE);
                            } else {
                                tv_noShop_title.setVisibility(View.GONE);
                            }
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // A failed refresh restores the page it replaced; a failed load-more
                        // steps the page back so the missed page is fetched again.
                        if (isFailed || !respBase.isSuccess()) {
                            if (!isRefresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }

                        } else {
                            // Load-more stays on while the server's total exceeds the rows loaded.
                            // For example, with a count of 25 and 21 adapter items, 25 > 20 keeps
                            // it on; with 20 shops loaded out of 20, it is turned off.
                            if (respBase.getCount() > mHomeItemShopAdapter.getItemCount() - 1) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void registObservable() {
        super.registObservable();
        // A city chosen in SelectCityActivity arrives here; the handler sets the city, updates the
        // label and adapter, and refreshes.
        cityObservable = RxBus.get().register(SelectCityVo.class);
        cityObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SelectCityVo>() {
            @Override
            public void accept(SelectCityVo selectCityVo) throws Exception {
                // Events that arrive without a preceding tap from this fragment, or that carry
                // null, are ignored.
                if(selectCityVo!= null &&isSelectCity) {
                    isSelectCity=false;
                    shopAddrCity=selectCityVo.getFull_name();
                    tv_address.setText(shopAddrCity);
                    mHomeItemShopAdapter.setShopAddrCity(shopAddrCity);
                    smart_refresh_view.autoRefresh();
                }
            }
        });
        locationObservable = RxBus.get().register(RxExtBDLocationVo.class);
        locationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtBDLocationVo>() {
            @Override
            public void accept(RxExtBDLocationVo rxExtBDLocationVo) throws Exception {
                // A location event with a position replaces the city and coordinates and
                // refreshes; one without a position only resets the label and shows a toast.
                if (rxExtBDLocationVo.getmBDLocation() != null) {
                    shopAddrCity=rxExtBDLocationVo.getmBDLocation().getCity();
                    mHomeItemShopAdapter.setShopAddrCity(shopAddrCity);
                    // Cities of four or more characters are shown as their first four characters
                    // plus "...", e.g. a five-character city shows four characters and "...";
                    // shorter ones are shown whole.
                    if (4 <= shopAddrCity.length()) {
                        tv_address.setText(shopAddrCity.substring(0, 4) + "...");
                    } else {
                        tv_address.setText(shopAddrCity);
                    }
                    lat=rxExtBDLocationVo.getmBDLocation().getLatitude();
                    lon=rxExtBDLocationVo.getmBDLocation().getLongitude();
                    // The refresh reads lat, lon and shopAddrCity as they are now, so they are set
                    // before this call.
                    smart_refresh_view.autoRefresh();
                }else{
                    // Without a position, the label falls back to the current shopAddrCity and a
                    // toast message is shown.
                    tv_address.setText(shopAddrCity);
                    ToastUtils.show(getContext(),"请开启定位服务");
                }
            }
        });
        timeObservable = RxBus.get().register(RxExtAdvertisementHandler.class);
        timeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtAdvertisementHandler>() {
            @Override
            public void accept(RxExtAdvertisementHandler rxExtAdvertisementHandler) throws Exception {
                // The adapter's banner advances only on events whose isTime() is true.
                if (rxExtAdvertisementHandler.isTime()) {
                    mHomeItemShopAdapter.updateBander();
                }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Each observable is released under the same class it was registered with.
        RxBus.get().unregister(SelectCityVo.class, cityObservable);
        RxBus.get().unregister(RxExtAdvertisementHandler.class, timeObservable);
        RxBus.get().unregister(RxExtBDLocationVo.class, locationObservable);
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        // Reapplies the status bar text colour each time this page is selected, as
        // afteronCreateView does once when the view is built.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }
}
