/*
 * Shows a shop's products split into scrollable tabs, one tab per product group. The static
 * launcher puts the shop id in the intent, and onCreate reads it and requests the group list off
 * the main thread. Only a successful reply fills datas and builds the pager. Each tab hosts a
 * ProductManagementFrg given that group's id and the shop id, and the titles come from the group
 * names in the same order, so page i and title i always describe the same group.
 */
package com.tortalia.xhxapp.ac.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ProductManagement;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.TitleFragmentStatePagerAdapter;
import com.tortalia.xhxapp.frg.home.ProductManagementFrg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部产品
 */
public class ProductManagementActivity extends BaseActivity {

    /**
     * Stores the id as a Long extra under "shopId", which is the key onCreate reads back.
     */
    public static void startthis(Context context,Long shopId) {
        Intent intent = new Intent(context, ProductManagementActivity.class);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set before delegating, so it is already in place whatever the base
        // class decides about showing the bar.
        xqtitle_textview.setText("全部产品");
        return super.showTitleBar();
    }
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    List<ProductManagement> datas;
    private Long shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_product_management);

        // A missing extra yields 0, and that value is then sent as the shop id in the request.
        shopId=getIntent().getLongExtra("shopId",0L);
        initData(shopId);

    }
    private void initData(Long shopId) {

        // The request runs on the io scheduler and its callbacks arrive on the main thread, which
        // the success branch needs because it touches the tab layout and pager.
        JlHttpUtils.getInterface(WebApiGoodsService.class).groupList(new ProductManagement(shopId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase res) {
                        if (res.isSuccess()) {
                            // The pager is built only after datas is assigned here, so
                            // intiViewPage always sees the parsed list. On failure the server
                            // message is shown and no tabs are created.
                            datas = Json.str2List(res.getData(), ProductManagement.class);
                            intiViewPage();
                        } else {
                            ToastUtils.show(getActivity(), res.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase res) {
                    }
                });


    }
    private void intiViewPage() {
        //设置tabLayout
        tabLayout.setTabTextColors(getResources().getColor(R.color.ff_333333), getResources().getColor(R.color.d_72836));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.d_72836));
        // Scrollable mode lets any number of groups fit on one row.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        List fragments = new ArrayList<Fragment>();
        for(int i = 0;i < datas.size();i++){
            Bundle bundle = new Bundle();
            bundle.putInt("waresGroupId", datas.get(i).getId());
            bundle.putLong("shopId", shopId);
            fragments.add(ProductManagementFrg.newInstance(bundle));
        }
        // Titles are filled in a second pass over the same list, so titles[i] matches fragment i;
        // for example, three groups give three fragments and a three-element title array.
        String [] titles = new String[datas.size()];
        for(int i = 0;i < datas.size();i++){
            titles[i] = datas.get(i).getWaresGroupName();
        }
        TitleFragmentStatePagerAdapter adapter = new TitleFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Keeps every group page alive off screen, so switching tabs does not recreate fragments;
        // with N groups, N pages are kept.
        viewPager.setOffscreenPageLimit(datas.size());
        // Runs last, after the adapter is set, so the tabs are created from the adapter's pages
        // and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected int getTitlBarColor() {
        return Color.rgb(255, 255, 255);
    }
    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

}
