/*
 * Fills the home screen's RecyclerView: position 0 is a header holding a banner ViewPager with
 * dots, a paged grid of shop industries with its own dots, a two-column voucher grid and a
 * three-column hot-shop grid, and every later position shows one ShopVo from the base adapter's
 * list, shifted by one. Binding the header stores its widgets in fields, and the header sections
 * are built from HomeHeadVo only while isHead is true and the data is set; building clears isHead,
 * so setHead(true) is needed before another build. updateBander advances the banner through those
 * stored fields, and row clicks open shop details while industry clicks open shop search.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.shop.SearchShopActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.utils.DistanceUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.tortalia.xhxapp.vo.ClassificationVo;
import com.tortalia.xhxapp.vo.HomeHeadVo;
import com.tortalia.xhxapp.vo.ShopVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.tools.RecycleGridViewDecoration;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFunction1Adapter extends JlBaseRcAdpater<ShopVo> {

    /**
     * View type for the single header row, which is always at position 0; AC_SHOP covers every
     * other position.
     */
    private static final int AC_HEAD = 0;
    private static final int AC_SHOP = 1;

    private BaseActivity mBaseActivity;

    /**
     * City handed on to the category search and the voucher adapter; setShopAddrCity only affects
     * header sections built afterwards.
     */
    private String shopAddrCity;

    /**
     * Banner index last set by updateBander; onPageSelected does not update it, so after a user
     * swipe the next automatic step still counts from this value.
     */
    private int currentItem = 0;
    /**
     * These header views stay null until the header row has been bound, which is why updateBander
     * checks viewPager.
     */
    private ViewPager viewPager;
    private LinearLayout lay_dot;
    private RecyclerView recycl_list_cardvoucher;
    private RecyclerView recycl_list_hotShop;

    private HomeHeadVo homeHeadVo;

    //广告首头的更新标记
    private boolean isHead = true;

    //定位的经纬度
    private BLatlngVo bLatlngVo;

    /**
     * The location is read once here, so rows show distances from this location even if it changes
     * later; inflater must be set here because initViewPage and setOvalLayout inflate with it.
     */
    public MainFunction1Adapter(BaseActivity baseActivity, String aShopAddrCity) {
        this.mBaseActivity = baseActivity;
        this.shopAddrCity = aShopAddrCity;
        this.bLatlngVo = XhxApp.getBDLocation();
        this.inflater = LayoutInflater.from(baseActivity);
    }

    public void setShopAddrCity(String shopAddrCity) {
        this.shopAddrCity = shopAddrCity;
    }

    public HomeHeadVo getHomeHeadVo() {
        return homeHeadVo;
    }

    public void setHomeHeadVo(HomeHeadVo homeHeadVo) {
        this.homeHeadVo = homeHeadVo;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    /**
     * One extra row for the header, so an empty shop list still gives a count of 1 and the header
     * is shown.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return AC_HEAD;
        }
        return AC_SHOP;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        if (viewType == AC_HEAD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_home_head, parent,
                    false);
        }

        if (viewType == AC_SHOP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_home_shop, parent,
                    false);
        }
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, final int position) {
        // The header widgets are stored in fields on every header bind, even when the sections are
        // not rebuilt.
        if (getItemViewType(position) == AC_HEAD) {
            //图片滚动
            viewPager = hodler.get(R.id.view_pager);
            lay_dot = hodler.get(R.id.lay_dot);
            recycl_list_cardvoucher = hodler.get(R.id.recycl_list_cardvoucher);
            recycl_list_hotShop = hodler.get(R.id.recycl_list_hotShop);

            classViewpager = hodler.get(R.id.classViewpager);
            classDot = hodler.get(R.id.classDot);

            ImageView im_noData = hodler.get(R.id.im_noData);

            LinearLayout shop_noData=hodler.get(R.id.linear_shop_noData);

            // getItemCount() - 1 is the number of shops, so linear_shop_noData is shown when at
            // least one shop exists and hidden for an empty list.
            if(getItemCount() -1<=0){
                shop_noData.setVisibility(View.GONE);
            }else{
                shop_noData.setVisibility(View.VISIBLE);
            }

            if (isHead) {

                if (getHomeHeadVo() != null) {
                    // Cleared before building so that later rebinds of the header do not create
                    // new adapters or add more page listeners to the same ViewPagers.
                    isHead = false;

                    initAdvertisement(viewPager, lay_dot);
                    //九宫格数据写入
                    initViewPage();
                    //优惠劵
                    initCardvoucherRecycleView();
                    //商家展示
                    initHotShopRecycleView();
                }

                // This runs whenever isHead is true, even without head data, but once a build has
                // cleared isHead, im_noData is no longer updated on rebinds.
                if (getItemCount() <= 1) {
                    im_noData.setVisibility(View.VISIBLE);
                } else {
                    im_noData.setVisibility(View.GONE);
                }
            }

        }

        if (getItemViewType(position) == AC_SHOP) {
            TextView tv_shopName = hodler.get(R.id.tv_shopName);
            TextView tv_perCapita = hodler.get(R.id.tv_perCapita);
            ImageView im_shopMain = hodler.get(R.id.im_shopMain);
            ImageView im_shopIcon = hodler.get(R.id.im_shopIcon);
            TextView tv_address = hodler.get(R.id.tv_address);

            // Shop rows are offset by the header, so adapter position 3 reads list item 2.
            ShopVo shopVo = getItem(position - 1);
            // The shop's picture paths are appended to a fixed base address before loading.
            ImageDisplay.displayImage("http://static-files.example/" + shopVo.getShopMainPic(), im_shopMain);
            //小圆头像加载
            ImageDisplay.displayImage("http://static-files.example/" + shopVo.getShopIcon(), im_shopIcon);

            tv_shopName.setText(shopVo.getShopName());
            tv_perCapita.setText(shopVo.getShopPerMoney() + "元/人");

            // With a known location the text becomes the address, " | " and the distance from
            // DistanceUtils; without one it is only the address.
            if (bLatlngVo != null)
                tv_address.setText(shopVo.getShopAddr() + " | " +
                        DistanceUtils.getDistance(new LatLng(bLatlngVo.getLat(), bLatlngVo.getLon()),
                                new LatLng(shopVo.getShopAddrLat(), shopVo.getShopAddrLon())));
            else
                tv_address.setText(shopVo.getShopAddr());
        }

        //itemView短点击事件
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click is ignored whenever preventFastClick returns false.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }

                // The header row opens nothing, and the count check also stops clicks when no
                // shops are loaded.
                if (position == 0) {
                    return;
                }
                if (getItemCount() <= 1) {
                    return;
                }

                //跳转到商家详情
                ShopDetailsActivity.startthis(mBaseActivity, getItem(position - 1).getId());
            }
        });
    }

    /**
     * Builds the banner adapter from the head data's banners, adds one dot per page, and ties page
     * changes to the dot states.
     */
    private void initAdvertisement(ViewPager viewPager, LinearLayout lay_dot) {
        AdvertisementPageAdapter advertisementPageAdapter = new AdvertisementPageAdapter(mBaseActivity, getHomeHeadVo().getBanners());
        viewPager.setAdapter(advertisementPageAdapter);
        //前部点
        initDot(lay_dot, advertisementPageAdapter);
        //前部滚动事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIntroAndDot();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Dots are 8 by 8 pixels with an 8 pixel gap before every dot but the first; all keep the
     * default enabled state until the first page change calls updateIntroAndDot.
     */
    private void initDot(LinearLayout lay_dot, AdvertisementPageAdapter advertisementPageAdapter) {
        lay_dot.removeAllViews();

        for (int i = 0; i < advertisementPageAdapter.getCount(); i++) {
            View view = new View(mBaseActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(8, 8);
            if (i != 0) {
                layoutParams.leftMargin = 8;
            }

            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.selector_dot);
            lay_dot.addView(view);
        }
    }

    /**
     * Only the dot whose index equals the current page stays enabled, so selector_dot decides how
     * the current dot looks.
     */
    private void updateIntroAndDot() {
        int currentPage = viewPager.getCurrentItem();

        for (int i = 0; i < lay_dot.getChildCount(); i++) {
            View view = lay_dot.getChildAt(i);
            view.setEnabled(i == currentPage);
        }
    }

    //滚动事件
    public void updateBander() {
        // Skips when there is no head data, no bound header or no banners; otherwise it wraps
        // around, so with 3 banners an index of 2 moves to 0.
        if (getHomeHeadVo() != null && viewPager != null && getHomeHeadVo().getBanners().size() > 0) {
            currentItem = (currentItem + 1) % getHomeHeadVo().getBanners().size();
            viewPager.setCurrentItem(currentItem);
        }
    }


    private ViewPager classViewpager;
    private LinearLayout classDot;

    /**
     * Ten industries per category page.
     */
    private int class_pageSize = 10;
    private int class_pageCount;
    private int class_curIndex = 0;

    private LayoutInflater inflater;


    private void initViewPage() {
        // With 23 industries, ceil(23 / 10.0) gives 3 pages, the last one holding 3 entries.
        class_pageCount = (int) Math.ceil(getHomeHeadVo().getXhxShopIndustrys().size() * 1.0 / (class_pageSize));

        {
            List<View> views = new ArrayList<View>();
            for (int i = 0; i < class_pageCount; i++) {
                GridView gridView = (GridView) inflater.inflate(R.layout.gridview, classViewpager, false);
                // Each grid gets the full industry list together with its page index and the page
                // size.
                gridView.setAdapter(new ClassGridViewAdapter(mBaseActivity, getHomeHeadVo().getXhxShopIndustrys(), i, class_pageSize));
                views.add(gridView);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The page comes from class_curIndex, which the listener in setOvalLayout
                        // keeps in step with the selected page; position 4 on page 2 gives index
                        // 24.
                        int areaIndex = position + class_curIndex * class_pageSize;
                        // Without a location the city's list opens with no coordinates, as the
                        // search field of MainFunction1Frg does.
                        SearchShopActivity.startthis(mBaseActivity, shopAddrCity, bLatlngVo == null ? null : bLatlngVo.getLat(), bLatlngVo == null ? null : bLatlngVo.getLon(), getHomeHeadVo().getXhxShopIndustrys().get(areaIndex), 0);
                    }
                });
            }
            // All category pages are created up front and handed to the ViewPager adapter at once.
            classViewpager.setAdapter(new ClassViewPagerAdapter(views));
        }

        //小圆点
        {
            setOvalLayout();
        }
    }

    /**
     * Needs class_pageCount from initViewPage first. The first dot gets class_dot_unfocus and the
     * rest class_dot_focus, so the unfocus drawable marks the current page; each call adds another
     * page listener.
     */
    public void setOvalLayout() {
        classDot.removeAllViews();
        for (int i = 0; i < class_pageCount; i++) {
            View view = inflater.inflate(R.layout.dot, null);

            if (i == 0) {
                view.findViewById(R.id.v_dot).setBackgroundResource(R.drawable.class_dot_unfocus);
            } else {
                view.findViewById(R.id.v_dot).setBackgroundResource(R.drawable.class_dot_focus);
            }

            classDot.addView(view);
        }
        classViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dot of the previous page returns to class_dot_focus, the new page's dot
                // takes class_dot_unfocus, and only then is class_curIndex moved to the new page.
                classDot.getChildAt(class_curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.class_dot_focus);
                classDot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.class_dot_unfocus);

                class_curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //优惠劵
    private void initCardvoucherRecycleView() {
        // Two columns with scrolling turned off both ways, so this grid never scrolls on its own
        // inside the home list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recycl_list_cardvoucher.setLayoutManager(layoutManager);

        // The spacing decoration is added only while no adapter is set, so a later build does not
        // stack another decoration on this list.
        if (recycl_list_cardvoucher.getAdapter() == null) {
            RecycleGridViewDecoration decoration = new RecycleGridViewDecoration(mBaseActivity, 10, R.color.xq_transparent);
            recycl_list_cardvoucher.addItemDecoration(decoration);
        }

        // Slots are filled in order: first city item of the two city lists, with null kept as a
        // placeholder when a list is empty, then the first item of each nearby list.
        HomeCardvoucherAdapter homeCardvoucherAdapter = new HomeCardvoucherAdapter(mBaseActivity, bLatlngVo, shopAddrCity);

        try {

            if (getHomeHeadVo().getMmCityGoods().size() != 0)
                homeCardvoucherAdapter.addItem(getHomeHeadVo().getMmCityGoods().get(0));
            else
                homeCardvoucherAdapter.addItem(null);

            if (getHomeHeadVo().getTtCityGoods().size() != 0)
                homeCardvoucherAdapter.addItem(getHomeHeadVo().getTtCityGoods().get(0));
            else
                homeCardvoucherAdapter.addItem(null);

            // The nearby lists have no empty check; an exception here or above stops further adds
            // and is swallowed, and finally still sets the adapter with whatever was added.
            homeCardvoucherAdapter.addItem(getHomeHeadVo().getMmNearbyGoods().get(0));
            homeCardvoucherAdapter.addItem(getHomeHeadVo().getTtNearbyGoods().get(0));


        } catch (Exception e) {

        } finally {

            recycl_list_cardvoucher.setAdapter(homeCardvoucherAdapter);
        }

    }

    //商家展示
    private void initHotShopRecycleView() {
        // Three columns, scrolling turned off like the voucher grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recycl_list_hotShop.setLayoutManager(layoutManager);

        // Same rule as the voucher grid: the decoration is added only on the first build, when no
        // adapter is set yet.
        if (recycl_list_hotShop.getAdapter() == null) {
            RecycleGridViewDecoration decoration = new RecycleGridViewDecoration(mBaseActivity, 10, R.color.xq_transparent);
            recycl_list_hotShop.addItemDecoration(decoration);
        }

        HomeHotShopAdapter homeHotShopAdapter = new HomeHotShopAdapter(mBaseActivity);

        // A new adapter holding the head data's monthly paying shops replaces any earlier one on
        // each build.
        homeHotShopAdapter.addItems(getHomeHeadVo().getShopPayOrderMonths());

        recycl_list_hotShop.setAdapter(homeHotShopAdapter);
    }


}
