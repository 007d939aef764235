/*
 * Drives the coupon screens with Robolectric against the Store held by server: claiming a free
 * coupon, bargaining a coupon down and paying for it, the user's bargain lists and filtering the
 * bargain list by industry. openShop registers the fixed PHONE user, starts the app into main and
 * opens the home list's shop, so it must run before anything that reads main or user(). Joining
 * while logged out opens the login screen; logIn fills it in, and the join is clicked again.
 * inList lays lists out tall so rows below the screen can be found, and tap climbs to a clickable
 * parent before clicking. The results are checked against the user's userTickets and kanjias rows
 * in the Store.
 */
package com.tortalia.xhxapp.ac.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.Store;
import com.alibaba.fastjson.JSONObject;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.me.MyCutPriceVoucherActivity;
import com.tortalia.xhxapp.ac.me.MyExpiryCutPriceVoucherActivity;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.ac.order.CheckPaySuccessActivity;
import com.tortalia.xhxapp.ac.order.LoadingPayActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.ac.voucherLoading.MyBargainCouponActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Claim a free coupon, bargain for a coupon and pay for it (or cancel in WeChat). */
public class CouponJobsTest extends AppTestBase {

    /**
     * Used both to register the user in openShop and to type into the login screen, so the two
     * always match.
     */
    private static final String PHONE = "13900000012";
    private static final String PWD = "secret12";
    /**
     * Set by openShop and reused to go to the me tab after the coupon screens.
     */
    private MainActivity main;

    @Test
    public void claimFreeCouponAfterLogin() {
        Activity shop = openShop();
        FreeCouponsActivity free = openRow(shop, "免费酸梅汤一扎", FreeCouponsActivity.class);
        waitFor("coupon details", () -> text(free, R.id.tv_goodsName).equals("免费酸梅汤一扎"));
        // Logged out, this join opens the login screen that logIn fills in.
        click(free, R.id.tv_join);
        logIn();
        click(free, R.id.tv_join);
        waitFor("claimed", () -> text(free, R.id.tv_join).equals("已领取"));
        List<JSONObject> tickets = server.getStore().where("userTickets", "userId", user().id);
        assertEquals(1, tickets.size());
        // 502 is the goods id of the free coupon joined here.
        assertEquals(502L, (long) tickets.get(0).getLong("goodsId"));
    }

    @Test
    public void claimNeedsLogin() {
        FreeCouponsActivity free = openRow(openShop(), "免费酸梅汤一扎", FreeCouponsActivity.class);
        waitFor("coupon details", () -> text(free, R.id.tv_goodsName).equals("免费酸梅汤一扎"));
        click(free, R.id.tv_join);
        next(LoginActivity.class);
        // The button keeps its text because the claim never happened.
        assertEquals("我要抢", text(free, R.id.tv_join));
        // user() finds the account by phone, which works here even though no one logged in.
        assertTrue(server.getStore().where("userTickets", "userId", user().id).isEmpty());
    }

    @Test
    public void bargainAndPayReachesSuccessScreen() {
        server.getStore().setPayGateway((kind, ref) -> true);
        LoadingPayActivity pay = bargainToPayStep();
        click(pay, R.id.btn_pay);
        waitForNext(CheckPaySuccessActivity.class);
        JSONObject kanjia = server.getStore().where("kanjias", "userId", user().id).get(0);
        // 1 after a paid bargain, against 0 in unpaidBargainStaysUnpaid where no gateway is set.
        assertEquals(1, kanjia.getIntValue("payStatus"));
        assertEquals(503L, (long) server.getStore().where("userTickets", "userId", user().id).get(0).getLong("goodsId"));
    }

    @Test
    public void unpaidBargainStaysUnpaid() {
        LoadingPayActivity pay = bargainToPayStep();
        click(pay, R.id.btn_pay);
        waitFor("pay answer", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("progress dialog left up", ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JSONObject kanjia = server.getStore().where("kanjias", "userId", user().id).get(0);
        assertEquals(0, kanjia.getIntValue("payStatus"));
        // WeChat reports the payment cancelled: the pay screen stops asking for its result
        assertEquals(0, payResultAsksAfterWeChatCancel());
    }

    @Test
    public void myBargainsListRunningThenEnded() {
        bargainToPayStep();
        click(main, R.id.tab_me);
        click(main, R.id.tv_cutPrice);
        Activity running = next(MyCutPriceVoucherActivity.class);
        waitFor("running bargain", () -> inList(running.getWindow().getDecorView(), "双人套餐砍价券") != null);
        // Sets the bargain's end one second in the past straight in the Store so it counts as
        // ended when the ended tab loads.
        server.getStore().where("kanjias", "userId", user().id).get(0).put("endTime", System.currentTimeMillis() - 1000);
        // find is used rather than inList because the tab is not inside a list.
        tap(find(running.getWindow().getDecorView(), "已结束"));
        Activity ended = next(MyExpiryCutPriceVoucherActivity.class);
        waitFor("ended bargain", () -> inList(ended.getWindow().getDecorView(), "双人套餐砍价券") != null);
    }

    @Test
    public void browseListFilteredByIndustry() {
        server.getStore().setPayGateway((kind, ref) -> true);
        click(bargainToPayStep(), R.id.btn_pay);
        // Returns home first, so main shows again and its me tab can be clicked.
        click(waitForNext(CheckPaySuccessActivity.class), R.id.tv_backHome);
        click(main, R.id.tab_me);
        click(main, R.id.tv_cutPrice);
        View mine = next(MyCutPriceVoucherActivity.class).getWindow().getDecorView();
        waitFor("my bargain", () -> inList(mine, "双人套餐砍价券") != null);
        tap(inList(mine, "双人套餐砍价券"));
        MyBargainCouponActivity bought = next(MyBargainCouponActivity.class);
        // The bought bargain's button changes text, and that button leads to the other bargain
        // goods.
        waitFor("bought", () -> text(bought, R.id.btn_purchase).equals("其他砍价券"));
        click(bought, R.id.btn_purchase);
        VoucherListActivity list = next(VoucherListActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor("bargain goods", () -> inList(root, "小吃拼盘砍价券") != null);
        click(list, R.id.tv_classification);
        // The filter opens as a popup window, whose content is searched instead of the activity's
        // window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(inList(pop, "丽人"));
        // The sub-list appears only after the first tap, so it is waited for before tapping.
        waitFor("sub industries", () -> inList(pop, "全部") != null);
        tap(inList(pop, "全部"));
        waitFor("filtered", () -> inList(root, "小吃拼盘砍价券") == null);
        // Filtering keeps the 烫发砍价券 row while removing the 小吃拼盘砍价券 row.
        assertTrue(inList(root, "烫发砍价券") != null);
    }

    /** logs in, opens the shop's bargain coupon, starts the bargain and taps "buy at current price" */
    private LoadingPayActivity bargainToPayStep() {
        // Each call registers PHONE again, so this helper runs at most once per test.
        Activity shop = openShop();
        CutPriceVoucherActivity cut = openRow(shop, "双人套餐砍价券", CutPriceVoucherActivity.class);
        waitFor("bargain coupon", () -> text(cut, R.id.tv_goodsName).equals("双人套餐砍价券"));
        click(cut, R.id.tv_join);
        logIn();
        click(cut, R.id.tv_join);
        MyBargainCouponActivity bargain = next(MyBargainCouponActivity.class);
        waitFor("bargain started", () -> text(bargain, R.id.btn_purchase).equals("当前价购买"));
        // The bargain screen shows ¥178.20 as the current price once the bargain has started.
        assertEquals("¥178.20", text(bargain, R.id.tv_currentPrice));
        click(bargain, R.id.btn_purchase);
        return waitForNext(LoadingPayActivity.class);
    }

    /**
     * Looks the user up by PHONE each time instead of keeping it, so it is found whether or not
     * logIn ran.
     */
    private Store.User user() {
        return server.getStore().userByPhone(PHONE);
    }

    /** registers a user in the stand-in, starts the app and opens the first shop of the home list */
    private Activity openShop() {
        server.getStore().addUser(PHONE, PWD);
        setDeviceLocation(30.2741, 120.1551);
        main = startApp();
        View home = main.getWindow().getDecorView();
        waitFor("home shops", () -> inList(home, "蜀香火锅(西湖店)") != null);
        tap(inList(home, "蜀香火锅(西湖店)"));
        return next(ShopDetailsActivity.class);
    }

    /**
     * Waits for the named row in the shop's lists, taps it and takes the screen of type cls that
     * it starts.
     */
    private <T extends Activity> T openRow(Activity shop, String name, Class<T> cls) {
        View root = shop.getWindow().getDecorView();
        waitFor(name, () -> inList(root, name) != null);
        tap(inList(root, name));
        return next(cls);
    }

    /** the login screen the app just opened: the user types phone and password and taps log in */
    private void logIn() {
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, PWD);
        click(login, R.id.btn_login);
        // Logging in ends when XhxApp holds user info, which the later clicks depend on.
        waitFor("login", () -> XhxApp.getUserInfo() != null);
    }

    /**
     * Waits for any start with peek, then next takes it as cls.
     */
    private <T extends Activity> T waitForNext(Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(cls);
    }

    /**
     * Climbs from the found view, often a TextView, to its nearest clickable ancestor, which holds
     * the click listener.
     */
    private void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        allowNextClick();
        v.performClick();
        idle();
    }

    /** the row showing text in a list under root, as the user finds it by scrolling the list */
    private static View inList(View root, String text) {
        // Only text inside a RecyclerView is found; text anywhere else returns null.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            // Scrolls to the top first so rows laid out earlier are dropped and the layout starts
            // again from the first row.
            list.scrollToPosition(0);
            // A 20000 px tall layout binds every row that fits in that height, as scrolling would,
            // so rows below the screen can be matched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            return find(list, text);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = inList(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Unlike the find in the card tests this does not skip hidden views, so text on a hidden row
     * still matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
