/*
 * Shows nearby shops as one tab per industry around a chosen position. A position comes either
 * from a location event or from a PoiInfo picked in SwitchingAddressActivity. It sets lat, lon and
 * address and updates the location label, and ploymIndustry() then fetches the industry list.
 * intiViewPageAndEditText builds one NearbyShopFrg page per industry from that list, each carrying
 * the current address and coordinates. isSelectCity, set by the location tap and cleared on resume
 * or on use, decides which PoiInfo events are taken. unRegistObservable releases the two
 * observables that registObservable stored.
 */
package com.tortalia.xhxapp.frg;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.nearby.SwitchingAddressActivity;
import com.tortalia.xhxapp.ac.shop.SearchShopActivity;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.home.NearbyShopFrg;
import com.tortalia.xhxapp.vo.PloymIndustryVo;
import com.tortalia.xhxapp.vo.RxExtBDLocationVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainFunction2Frg extends BaseFragment {
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    private Observable<PoiInfo> poiInfoObservable;
    private Observable<RxExtBDLocationVo> locationObservable;

    /**
     * The current position, copied into each tab page's arguments and passed to the search screen;
     * null until a location or PoiInfo event sets it.
     */
    private String address;
    private Double lat;
    private Double lon;
    /**
     * True only between a tap on the location label and the next PoiInfo taken or the next
     * onResume, whichever comes first.
     */
    private boolean isSelectCity = false;

    public static MainFunction2Frg newInstance(Bundle bundle) {
        MainFunction2Frg mainFunction1Frg = new MainFunction2Frg();
        mainFunction1Frg.setArguments(bundle);
        return mainFunction1Frg;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun2;
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        // Reapplies the status bar text colour with true each time this page is selected;
        // afteronCreateView here only sets the padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, the title layout is padded at the top by the status bar height so
            // its content starts below the bar.
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the selection window, so a PoiInfo delivered after this fragment resumes is
        // ignored unless the label is tapped again.
        isSelectCity = false;
    }

    @OnClick({R.id.tv_location, R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                isSelectCity = true;
                SwitchingAddressActivity.startthis(getContext(), null);
                break;
            case R.id.tv_search:
                // Search gets no city here, only the current coordinates, which may still be null.
                SearchShopActivity.startthis(getContext(), null, lat, lon, null, 1);
                break;
        }
    }

    public void intiViewPageAndEditText(List<PloymIndustryVo> data) {
        // A null list leaves the pager and tabs as they were.
        if (data != null) {
            tabLayout.setTabTextColors(getResources().getColor(R.color.ff_333333), getResources().getColor(R.color.ee_60012));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.ee_60012));
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            //添加页卡视图
            List<Fragment> nearbyShopFrgs = new ArrayList<>();
            // Each page receives its industry plus the address and coordinates at build time, so
            // pages keep these values until the tabs are rebuilt.
            for (int index = 0; index < data.size(); index++) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data.get(index));
                bundle.putString("address", address);
                bundle.putDouble("lat", lat);
                bundle.putDouble("lon", lon);
                nearbyShopFrgs.add(NearbyShopFrg.newInstance(bundle));
            }
            //添加页卡标题
            String[] titles = new String[data.size()];
            for (int index = 0; index < data.size(); index++) {
                titles[index] = data.get(index).getIndName();
            }
            //设置适配器
            TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getChildFragmentManager(), nearbyShopFrgs, titles);
            viewpager.setAdapter(adapter);
            // The offscreen limit equals the page count, e.g. 6 industries give a limit of 6, so
            // every page stays alive instead of being destroyed when scrolled away.
            viewpager.setOffscreenPageLimit(data.size());
            // The tabs are created from the adapter's page titles, which come from the titles
            // array in the same order as the pages.
            tabLayout.setupWithViewPager(viewpager);
        }
    }


    /**
     * HTTP
     */
    public void ploymIndustry() {
        // Each successful reply rebuilds the tabs and replaces the pager adapter; an unsuccessful
        // reply only shows its message.
        JlHttpUtils.getInterface(WebApiPublicService.class).ploymIndustry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<PloymIndustryVo> lsData = Json.str2List(respBase.getData(), PloymIndustryVo.class);
                            intiViewPageAndEditText(lsData);
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isFailed, Throwable throwable, RespBase respBase) {
                    }
                });
    }

    @Override
    public void registObservable() {
        super.registObservable();
        locationObservable = RxBus.get().register(RxExtBDLocationVo.class);
        locationObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxExtBDLocationVo>() {
            @Override
            public void accept(RxExtBDLocationVo rxExtBDLocationVo) throws Exception {
                // Every location event with a position fetches the industries again, so the tabs
                // are rebuilt around the new coordinates.
                if (rxExtBDLocationVo.getmBDLocation() != null) {
                    lat = rxExtBDLocationVo.getmBDLocation().getLatitude();
                    lon = rxExtBDLocationVo.getmBDLocation().getLongitude();
                    address = rxExtBDLocationVo.getmBDLocation().getAddrStr();
                    if (address != null) {
                        if (address.length() > 5) {
                            // Addresses longer than five characters show their last five
                            // characters plus "...". For example, a 12-character address shows
                            // characters 8 to 12.
                            tv_location.setText(address.substring(address.length() - 5, address.length()) + "...");
                        } else {
                            tv_location.setText(address);
                        }
                    }
                    ploymIndustry();
                }else{
                    // Without a position, the label shows a fixed prompt string instead.
                    tv_location.setText("手动定位");
                }
            }
        });
        poiInfoObservable = RxBus.get().register(PoiInfo.class);
        poiInfoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PoiInfo>() {
            @Override
            public void accept(PoiInfo poiInfo) throws Exception {
                if (poiInfo != null && isSelectCity) {
                    isSelectCity = false;
                    // The tabs are built only if none exist yet; existing tab pages take the same
                    // PoiInfo themselves and reload around the new place (NearbyShopFrg).
                    if (viewpager.getAdapter() == null) {
                        // Calling this before lat, lon and address are set still works, because
                        // the reply is delivered on the main thread only after this handler
                        // returns, and by then intiViewPageAndEditText reads the new values.
                        ploymIndustry();
                    }
                    lat = poiInfo.location.latitude;
                    lon = poiInfo.location.longitude;
                    address = poiInfo.name;
                    if (address != null) {
                        if (address.length() > 5) {
                            // Unlike the location label, a PoiInfo name longer than five
                            // characters shows its first five characters plus "...".
                            tv_location.setText(address.substring(0, 5) + "...");
                        } else {
                            tv_location.setText(address);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Each observable is released under the same class it was registered with in
        // registObservable.
        RxBus.get().unregister(RxExtBDLocationVo.class, locationObservable);
        RxBus.get().unregister(PoiInfo.class, poiInfoObservable);
    }
}
