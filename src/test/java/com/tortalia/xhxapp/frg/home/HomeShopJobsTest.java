/*
 * Drives the home tab, city choice, shop search, nearby tab and shop details through the real
 * activities under Robolectric. The @Config geocoder shadow applies to every test here, so each
 * location the app resolves is named as Hangzhou. Each test first sets the device location and
 * starts the app, then polls with waitFor until the asynchronous loads fill the lists. The helpers
 * row, names and headName read list rows by binding them through the adapter, so rows that are not
 * on screen can still be read. tapRow and the direct performClick calls come after allowNextClick.
 */
package com.tortalia.xhxapp.frg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import backendstub.BackendServer;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.home.SearchShopActivity;
import com.tortalia.xhxapp.ac.home.SelectCityActivity;
import com.tortalia.xhxapp.ac.shop.GoodsPreviewActivity;
import com.tortalia.xhxapp.ac.shop.NewSearchShopActivity;
import com.tortalia.xhxapp.ac.shop.ProductManagementActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.ac.shop.ShopIntroducedActivity;
import com.tortalia.xhxapp.ac.nearby.SwitchingAddressActivity;
import com.tortalia.xhxapp.frg.discount.DiscountFrg;
import com.tortalia.xhxapp.utils.GlideImageLoader;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The home tab, choosing a city, finding shops, a shop's details and products. */
@Config(shadows = HomeShopJobsTest.HangzhouGeocoder.class)
public class HomeShopJobsTest extends AppTestBase {

    /** a geocoder that names Hangzhou for every position (the location client asks a new Geocoder) */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Ignores max and always returns exactly one address, whatever the coordinates; it carries
         * the asked latitude and longitude back so the app keeps the device's real position.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("杭州市");
            a.setAddressLine(0, "杭州市西湖区");
            a.setLatitude(lat);
            a.setLongitude(lon);
            return Collections.singletonList(a);
        }
    }

    /** the device stands by West Lake in Hangzhou */
    private MainActivity startInHangzhou() {
        // Set before startApp so the position is already in place when the app first asks for a
        // fix.
        setDeviceLocation(30.2741, 120.1551);
        return startApp();
    }

    /**
     * Looks only at the fragments the activity's support manager holds directly, not at child
     * fragments. It returns the first instance of the class, or fails the test with the class
     * name.
     */
    private static <T extends Fragment> T frg(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Returns null when root has no view with that id.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycl_list);
    }

    /** the shop names a list shows (rows bound as the list binds them; header rows skipped) */
    private static List<String> names(RecyclerView rv) {
        // Walks every adapter position, including rows not laid out. The header row is dropped
        // because it carries a banner. For example, a home list of one header and four shops has
        // five items and yields four names.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            View row = row(rv, i);
            TextView name = row.findViewById(R.id.tv_shopName);
            if (name != null && row.findViewById(R.id.bannerView) == null) out.add(name.getText().toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int pos) {
        // A row attached on screen is read as shown; otherwise a new holder is created and bound
        // through the adapter itself. That holder is never attached to rv, but its click listeners
        // are the ones the adapter set while binding.
        RecyclerView.ViewHolder shown = rv.findViewHolderForAdapterPosition(pos);
        if (shown != null) return shown.itemView;
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** the shop name in a details page's header row, or "" before it arrived */
    private static String headName(RecyclerView rv) {
        // Returning "" while the adapter is empty lets waitFor poll this before the details reply
        // arrives. Position 0 is the header row.
        if (rv.getAdapter().getItemCount() == 0) return "";
        TextView t = row(rv, 0).findViewById(R.id.tv_shopName);
        return t == null ? "" : t.getText().toString();
    }

    /** taps a row of a list the way a finger does: on the row's own view */
    private static void tapRow(RecyclerView rv, int pos) {
        allowNextClick();
        row(rv, pos).performClick();
    }

    @Test
    public void homeTabShowsCityBannersIndustriesBargainsActivitiesAndNearbyShops() {
        MainActivity main = startInHangzhou();
        View home = frg(main, HomeFrg.class).getView();
        // Four shop rows means the reply has been bound; the header row is not counted.
        waitFor("home shops", () -> names(list(home)).size() == 4);
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        View header = row(list(home), 0);
        // The banner view's first child is its pager, which holds three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) header.findViewById(R.id.bannerView)).getChildAt(0)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) header.findViewById(R.id.vp_list)).getAdapter().getCount());
        assertTrue(((ViewPager) header.findViewById(R.id.viewpager)).getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_shop_action).getVisibility());
        // the nearest-first smart order puts the best-rated Hangzhou shop on top; a tap opens it
        tapRow(list(home), 1);
        ShopDetailsActivity details = next(ShopDetailsActivity.class);
        RecyclerView rv = list(details.getWindow().getDecorView());
        waitFor("shop details", () -> headName(rv).equals(names(list(home)).get(0)));
    }

    /** the banners' loader: a picture Glide already holds in memory stays shown on the next banner page */
    @Test
    public void aBannerPictureGlideAlreadyHoldsStaysShown() {
        // An 8x8 PNG is made on the spot and put in the stub's object store. The URL assumes the
        // server listens on DEFAULT_PORT.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.getStore().putObject("banner.png", png.toByteArray());
        String url = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/xhx-public/banner.png";
        MainActivity main = startInHangzhou();
        GlideImageLoader loader = new GlideImageLoader();
        ImageView first = loader.createImageView(main);
        first.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        loader.displayImage(main, url, first);
        waitFor("first banner picture", () -> first.getDrawable() != null);
        ImageView again = loader.createImageView(main);
        again.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        loader.displayImage(main, url, again);
        // No wait here: the drawable must be set at once from Glide's memory cache, not after a
        // new load.
        assertNotNull(again.getDrawable());
    }

    @Test
    public void choosingACityReloadsTheHomeTabForIt() {
        MainActivity main = startInHangzhou();
        View home = frg(main, HomeFrg.class).getView();
        waitFor("home shops", () -> names(list(home)).size() == 4);
        click(main, R.id.tv_city);
        SelectCityActivity select = next(SelectCityActivity.class);
        RecyclerView cities = list(select.getWindow().getDecorView());
        // Three cities are listed; row 1 is the second one.
        waitFor("cities", () -> cities.getAdapter().getItemCount() == 3);
        tapRow(cities, 1);
        // The selection screen finishes as soon as a city is tapped.
        assertTrue(select.isFinishing());
        // The home list reloads with that city's two shops.
        waitFor("Shanghai shops", () -> names(list(home)).size() == 2);
        assertTrue(names(list(home)).contains("巴黎西餐厅"));
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void findShopByKeywordAndByIndustry() {
        MainActivity main = startInHangzhou();
        View home = frg(main, HomeFrg.class).getView();
        waitFor("home shops", () -> names(list(home)).size() == 4);
        click(main, R.id.linear_search);
        SearchShopActivity search = next(SearchShopActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = list(search.getWindow().getDecorView());
        // keyword search spans every city
        waitFor("keyword results", () -> names(found).size() == 2);
        assertTrue(names(found).containsAll(java.util.Arrays.asList("蜀香火锅(西湖店)", "宽窄火锅")));

        // the industry grid in the home header: 美食 (food) → shops of that industry in this city
        View header = row(list(home), 0);
        // The industry pager's first page is built into a detached FrameLayout, so the page view
        // and its own rv_list can be used without the pager laying it out.
        ViewPager grid = header.findViewById(R.id.vp_list);
        FrameLayout holder = new FrameLayout(main);
        View page = (View) grid.getAdapter().instantiateItem(holder, 0);
        tapRow(page.findViewById(R.id.rv_list), 0);
        NewSearchShopActivity byIndustry = next(NewSearchShopActivity.class);
        RecyclerView shops = list(byIndustry.getWindow().getDecorView());
        waitFor("industry results", () -> names(shops).size() == 2);
        assertTrue(names(shops).containsAll(java.util.Arrays.asList("蜀香火锅(西湖店)", "老街小吃")));
        // the title bar holds one search field, and its keyword narrows the industry's shops
        ViewGroup bar = byIndustry.findViewById(R.id.relative_title_continaer);
        // Gathers every et_search below each direct child of the title bar. Exactly one must
        // exist, or typing would go to a field that does not search.
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            EditText field = bar.getChildAt(i).findViewById(R.id.et_search);
            if (field != null) fields.add(field);
        }
        assertEquals(1, fields.size());
        fields.get(0).setText("老街");
        fields.get(0).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the shop matching the keyword and the industry may remain.
        waitFor("keyword within the industry", () -> names(shops).equals(java.util.Arrays.asList("老街小吃")));
    }

    @Test
    public void nearbyTabListsShopsNearestFirstAndOpensAddressSwitch() {
        MainActivity main = startInHangzhou();
        click(main, R.id.tab_discount);
        View nearby = frg(main, DiscountFrg.class).getView();
        waitFor("nearby shops", () -> names(list(nearby)).size() == 4);
        // the tab starts sorted nearest first: about 1.5, 2.9, 3.8 and 8.7 km from the device
        assertEquals(java.util.Arrays.asList("蜀香火锅(西湖店)", "星光KTV", "老街小吃", "青丝美发"), names(list(nearby)));
        // Tapping the location label opens the address switch screen.
        click(main, R.id.tv_location);
        // the user has moved to the south-east of town and picks "my position" there
        setDeviceLocation(30.21, 120.21);
        SwitchingAddressActivity switching = next(SwitchingAddressActivity.class);
        click(switching, R.id.relative_my_address);
        // The shop that was farthest from West Lake becomes the nearest from the new spot.
        waitFor("shops near the new address", () -> names(list(nearby)).size() == 4 && names(list(nearby)).get(0).equals("青丝美发"));
    }

    @Test
    public void shopDetailsOpenIntroductionAndAProduct() {
        MainActivity main = startInHangzhou();
        View home = frg(main, HomeFrg.class).getView();
        waitFor("home shops", () -> names(list(home)).size() == 4);
        // Adds 1 to skip the header row. If the name were missing, indexOf gives -1 and the tap
        // would land on the header.
        int pos = 1 + names(list(home)).indexOf("蜀香火锅(西湖店)");
        tapRow(list(home), pos);
        ShopDetailsActivity details = next(ShopDetailsActivity.class);
        RecyclerView rv = list(details.getWindow().getDecorView());
        waitFor("details", () -> headName(rv).equals("蜀香火锅(西湖店)"));
        View head = row(rv, 0);
        // the address opens the map choice; an installed Baidu Map is handed the route
        PackageInfo baidu = new PackageInfo();
        // Registers an installed package with this name so the map choice offers it.
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        shadowOf(details.getPackageManager()).installPackage(baidu);
        head.findViewById(R.id.tv_address).performClick();
        allowNextClick();
        // The choice is shown as a popup window, so it is reached through the application's latest
        // popup rather than the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_baidu).performClick();
        assertEquals("com.baidu.BaiduMap", shadowOf(details).getNextStartedActivity().getPackage());
        ViewPager pics = (ViewPager) ((ViewGroup) head.findViewById(R.id.bannerView)).getChildAt(0);
        // Builds the first banner page the same way as the industry grid, in a detached frame, so
        // it can be clicked.
        View pic = (View) pics.getAdapter().instantiateItem(new FrameLayout(details), 0);
        allowNextClick();
        pic.performClick();
        ShopIntroducedActivity intro = next(ShopIntroducedActivity.class);
        click(intro, R.id.ll_shop_title_two);

        allowNextClick();
        head.findViewById(R.id.tv_all_goods).performClick();
        ProductManagementActivity products = next(ProductManagementActivity.class);
        // The pager's adapter is set only after the groups arrive, so it is checked for null
        // before its count is read.
        waitFor("groups", () -> ((ViewPager) products.findViewById(R.id.view_pager)).getAdapter() != null
                && ((ViewPager) products.findViewById(R.id.view_pager)).getAdapter().getCount() == 3);
        // Finds the first recycl_list inside the pager, which belongs to the first group's page.
        RecyclerView wares = list(products.findViewById(R.id.view_pager));
        waitFor("products of the first group", () -> wares.getAdapter().getItemCount() > 0);
        tapRow(wares, 0);
        GoodsPreviewActivity preview = next(GoodsPreviewActivity.class);
        waitFor("product", () -> text(preview, R.id.tv_goodsName).length() > 0);
        assertEquals("麻辣牛油锅底", text(preview, R.id.tv_goodsName));
    }

    /** a finger drags the list up from its bottom: the next page loads */
    private void pullUp(View refresh) {
        // A drag in view-local pixels: down at y=1000, ten moves from 900 to 0 in steps of 100 at
        // times t+100 to t+1000, then up at t+1100. idle then runs the main looper.
        long t = android.os.SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 1000, 0));
        for (int y = 900; y >= 0; y -= 100) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000 - y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1100, android.view.MotionEvent.ACTION_UP, x, 0, 0));
        idle();
    }

    @Test
    public void loadingMoreAfterTheLastPageAddsNothing() {
        MainActivity main = startInHangzhou();
        View home = frg(main, HomeFrg.class).getView();
        waitFor("home shops", () -> names(list(home)).size() == 4);
        // Position 4 is the last item: one header and four shops.
        list(home).scrollToPosition(4);
        idle();
        pullUp(home.findViewById(R.id.smart_refresh_view));
        // Keeps running the looper for 1.5 seconds of wall-clock time, so a late load-more reply
        // would still be bound before the checks.
        long until = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < until) idle();
        assertEquals(4, names(list(home)).size());
        // Equal sizes of the list and its set show that no shop was appended twice.
        assertEquals(4, new java.util.HashSet<>(names(list(home))).size());
    }
}
