/*
 * Main screen that creates its four tab fragments once and adds them, all hidden, to one
 * container. Tabs are switched by hiding the current fragment and showing the chosen one, so each
 * fragment keeps its state while hidden. onCreate must commit the fragments before selectTab(0),
 * because selectTab shows fragments by index and expects them to be attached already. A single
 * location request is started at creation; its one result is posted on RxBus and the client is
 * then stopped.
 */
package com.tortalia.xhxapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garnovan.jltools.util.RxBus;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.BaseFragment;
import com.tortalia.xhxapp.frg.discount.DiscountFrg;
import com.tortalia.xhxapp.frg.home.HomeFrg;
import com.tortalia.xhxapp.frg.me.MeFrg;
import com.tortalia.xhxapp.frg.order.MyNewOrderFrg;
import com.tortalia.xhxapp.vo.RxExtBDLocationVo;

/**
 * The main screen: hosts the four tabs (home, nearby shops, orders, me) and hands the device
 * location to the tabs that wait for it on RxBus.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running instance that is already on the stack and closes
     * the activities above it, rather than creating a second main screen.
     */
    public static void startthis(Context ctx) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
    }

    /**
     * Index i of tabIds selects fragments[i], so the two arrays must stay in the same order.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_discount, R.id.tab_order, R.id.tab_me};
    private final BaseFragment[] fragments = new BaseFragment[4];
    /**
     * -1 means no tab shown yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        fragments[0] = HomeFrg.newInstance(new Bundle());
        fragments[1] = DiscountFrg.newInstance(new Bundle());
        fragments[2] = MyNewOrderFrg.newInstance(new Bundle());
        fragments[3] = MeFrg.newInstance(new Bundle());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (BaseFragment f : fragments) {
            // All four are added and hidden in one transaction, so each exists from the start and
            // switching never recreates one.
            ft.add(R.id.main_container, f).hide(f);
        }
        // commitNow applies the additions at once, so the show in selectTab finds the fragment
        // already attached.
        ft.commitNow();
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        selectTab(0);
        initLocation();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            // Tab ids are distinct, so at most one index matches a click.
            if (tabIds[i] == v.getId()) selectTab(i);
        }
    }

    public void selectTab(int index) {
        // Tapping the tab already shown does nothing, so pageSelected is not called again.
        if (index == current) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) ft.hide(fragments[current]);
        ft.show(fragments[index]).commitNow();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setSelected(i == index);
        }
        current = index;
        // Runs after the show is committed and current is updated, so the fragment is visible when
        // it is told.
        fragments[index].pageSelected();
    }

    /**
     * asks the location client for the device position once and posts it for the home and nearby tabs
     */
    private void initLocation() {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopped on the first callback, so exactly one location is posted per start.
                mLocationClient.stop();
                // no fix: the tabs get no location and ask for the location service
                boolean noFix = bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE;
                // A missing fix is posted as null rather than skipped, so listeners always get an
                // answer.
                RxBus.get().post(new RxExtBDLocationVo(0, noFix ? null : bdLocation));
            }
        });
        LocationClientOption option = new LocationClientOption();
        // bd09ll matches the coordinate type that XhxApp.intiBaidu gives the map SDK.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the client in case no location arrived before the screen closed.
        mLocationClient.stop();
        super.onDestroy();
    }
}
