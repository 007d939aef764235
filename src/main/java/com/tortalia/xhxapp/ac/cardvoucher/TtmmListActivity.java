/*
 * Shows two tabs of coupon lists, 秒秒 and 团团, each a TtmmListFrg, in a ViewPager linked to a
 * TabLayout. Either startthis overload starts the screen, one with a city and an industry id, the
 * other with a latitude and longitude. onCreate reads all extras back, and whether a city is
 * present decides both the title and which location data the fragments receive. The type extra
 * picks the tab that is shown first.
 */
package com.tortalia.xhxapp.ac.cardvoucher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.cardvoucher.TtmmListFrg;

import java.util.ArrayList;
import java.util.List;

public class TtmmListActivity extends BaseActivity {

  @BindView(R.id.tab)
  TabLayout tabLayout;
  @BindView(R.id.viewpager)
  ViewPager viewpager;

  private int type;        //过来的tab 位置  1 秒秒  2 团团

  private String shopAddrCity;   //选择的地址城市 为null 的时候是地图获取的经纬度
  private Long polymIndustryId;
  private Double lat;
  private Double lon;

  /**
   * City mode: a non-null shopAddrCity makes both fragments receive the city and polymIndustryId
   * instead of coordinates.
   */
  public static void startthis(Context context, String shopAddrCity, Long polymIndustryId, int type) {
    Intent intent = new Intent(context, TtmmListActivity.class);
    intent.putExtra("shopAddrCity", shopAddrCity);
    intent.putExtra("polymIndustryId", polymIndustryId);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  /**
   * Coordinate mode: no shopAddrCity extra is put, so it reads back as null and the fragments
   * receive lat and lon.
   */
  public static void startthis(Context context, Double lat, Double lon, int type) {
    Intent intent = new Intent(context, TtmmListActivity.class);
    intent.putExtra("lat", lat);
    intent.putExtra("lon", lon);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Missing extras fall back to defaults: type 1 (first tab), polymIndustryId -1, lat and lon 0;
    // only shopAddrCity can end up null.
    type = getIntent().getIntExtra("type", 1);
    shopAddrCity = getIntent().getStringExtra("shopAddrCity");
    polymIndustryId = getIntent().getLongExtra("polymIndustryId", -1);
    lat = getIntent().getDoubleExtra("lat", 0);
    lon = getIntent().getDoubleExtra("lon", 0);

    // intiViewPage uses tabLayout and viewpager right after this, so the layout has to be in place
    // first.
    setContentView(R.layout.ac_ttmm_list);
    intiViewPage();
  }

  @Override
  protected boolean showTitleBar() {
    // The title depends only on whether a city was passed: 同城优惠券 when one was passed, 附近优惠券 when
    // none was.
    xqtitle_textview.setText(shopAddrCity != null ? "同城优惠券" : "附近优惠券");
    return super.showTitleBar();
  }

  @Override
  protected int getTitlBarColor() {
    return Color.rgb(255, 255, 255);
  }

  public void intiViewPage() {
    tabLayout.setTabTextColors(getResources().getColor(R.color.ff_333333), getResources().getColor(R.color.ee_60012));
    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.ee_60012));
    List<Fragment> fragments = new ArrayList<>();
    //1 传城市   2 传经纬度
    int addrType = shopAddrCity != null ? 1 : 2;

    //秒秒
    Bundle bundle0 = new Bundle();
    // The two bundles carry the same addrType and location keys and differ only in type, 1 here
    // and 2 below, which is what sets the two list fragments apart.
    bundle0.putInt("type", 1);
    bundle0.putInt("addrType", addrType);
    if (addrType == 1) {
      bundle0.putString("shopAddrCity", shopAddrCity);
      bundle0.putLong("polymIndustryId", polymIndustryId);
    } else {
      bundle0.putDouble("lat", lat);
      bundle0.putDouble("lon", lon);
    }
    fragments.add(TtmmListFrg.newInstance(bundle0));

    //团团
    Bundle bundle1 = new Bundle();
    bundle1.putInt("type", 2);
    bundle1.putInt("addrType", addrType);
    if (addrType == 1) {
      bundle1.putString("shopAddrCity", shopAddrCity);
      bundle1.putLong("polymIndustryId", polymIndustryId);
    } else {
      bundle1.putDouble("lat", lat);
      bundle1.putDouble("lon", lon);
    }
    fragments.add(TtmmListFrg.newInstance(bundle1));


    // Tab titles are taken from this array by position, so its order must match the order of the
    // fragments list.
    TitleFragmentPagerAdapter titleFragmentPagerAdapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"秒秒", "团团"});
    viewpager.setAdapter(titleFragmentPagerAdapter);
    // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
    // recreate either list.
    viewpager.setOffscreenPageLimit(2);
    tabLayout.setupWithViewPager(viewpager);

    // Any type other than 1 opens the second tab; for example, type 2 selects index 1.
    if (type == 1) {//秒秒
      viewpager.setCurrentItem(0);
    } else {
      viewpager.setCurrentItem(1);
    }
  }

  @Override
  protected boolean getShowLine() {
    return false;
  }

  @Override
  protected boolean enableSwipeBack() {
    return true;
  }

}
