/*
 * Shows one tab per goods group, each an AllGoodsFrg holding that group and titled with its group
 * name, in a scrollable TabLayout over a ViewPager. startthis passes the groups as a parcelable
 * list extra. onCreate builds the pager only when that list is non-empty, so a missing or empty
 * list leaves the screen without tabs.
 */
package com.tortalia.xhxapp.ac.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TitleFragmentPagerAdapter;
import com.tortalia.xhxapp.frg.goods.AllGoodsFrg;
import com.tortalia.xhxapp.vo.GoodsGroupsVo;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsActivity extends BaseActivity {

  @BindView(R.id.tab)
  TabLayout tabLayout;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private ArrayList<GoodsGroupsVo> goodsGroupsVos;

  public static void startthis(Context context, List<GoodsGroupsVo> goodsGroupsVos) {
    Intent intent = new Intent(context, AllGoodsActivity.class);
    // putParcelableArrayListExtra takes only an ArrayList of Parcelables, which is why the list is
    // cast here.
    intent.putParcelableArrayListExtra("goodsGroupsVos", (ArrayList<? extends Parcelable>) goodsGroupsVos);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_goods_all);
    goodsGroupsVos = getIntent().getParcelableArrayListExtra("goodsGroupsVos");
    // On a null or empty list intiViewPage is skipped, and the pager gets no adapter at all
    // instead of an adapter with zero tabs.
    if (goodsGroupsVos != null && goodsGroupsVos.size() != 0) {
      intiViewPage();
    }
  }

  @Override
  protected int getTitlBarColor() {
    return Color.rgb(255, 255, 255);
  }

  @Override
  protected boolean getShowLine() {
    return false;
  }

  public void intiViewPage() {
    tabLayout.setTabTextColors(getResources().getColor(R.color.ff_999999), getResources().getColor(R.color.ff_333333));
    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.ee_60012));
    // Scrollable mode lets any number of group tabs share one row.
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    List<Fragment> fragments = new ArrayList<>();
    for (int i = 0; i < goodsGroupsVos.size(); i++) {
      Bundle data = new Bundle();
      // Each fragment receives its own group under the key "data".
      data.putSerializable("data", goodsGroupsVos.get(i));
      fragments.add(AllGoodsFrg.newInstance(data));
    }

    // Titles are filled in the same index order as the fragments, so tab i is named after group i.
    String[] aStrings = new String[goodsGroupsVos.size()];
    for (int i = 0; i < goodsGroupsVos.size(); i++) {
      aStrings[i] = goodsGroupsVos.get(i).getGroupName();
    }

    TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, aStrings);
    viewPager.setAdapter(adapter);
    // The offscreen limit equals the group count, so once created every page stays alive; for
    // example, 5 groups keep all 5 fragments.
    viewPager.setOffscreenPageLimit(goodsGroupsVos.size());
    tabLayout.setupWithViewPager(viewPager);

  }

  @Override
  protected boolean enableSwipeBack() {
    return true;
  }

  @Override
  protected boolean showTitleBar() {
    xqtitle_textview.setText("全部产品");
    return super.showTitleBar();
  }
}
