/*
 * Drives the voucher and wallet screens end to end under Robolectric against the test server's
 * store, and calls the voucher, give and balance-record APIs directly. Each test first logs a user
 * in by saving a login reply, then seeds store rows (claimed vouchers, a wallet, balance records).
 * It then either taps from the main activity through the screens or checks the raw API replies. UI
 * steps use await to advance the main looper's clock and rows to lay a list out before reading its
 * children. Tests edit the store's JSONObjects in place after claiming, so the server answers with
 * the edited values.
 */
package com.tortalia.xhxapp.ac.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.BalanceDealRecordRequest;
import com.garnovan.jltools.requestvo.CardStatusRequest;
import com.garnovan.jltools.requestvo.GoodsPreviewRequest;
import com.garnovan.jltools.requestvo.MyTicketListRequest;
import com.seldetix.xgtools.util.Json;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.http.webapi.WebApiXhxVipService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.frg.MyNewVoucherFrg;
import com.tortalia.xhxapp.vo.BalanceVo;
import com.tortalia.xhxapp.vo.GoodsVo;

import backendstub.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My vouchers (list by type and shop, QR code, give away, expired, given records) and my wallet. */
public class VoucherWalletJobsTest extends AppTestBase {
    /**
     * Milliseconds in one day (86,400,000); now minus DAY gives an end time that is already a day
     * past.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Set by login, which every test calls first; record and wallet read its id, so neither may
     * run before login.
     */
    private Store.User user;

    /**
     * Registers a fresh user in the store and saves the server's login reply as the app's user
     * info, so the screens and API calls that follow act for this user.
     */
    private void login() {
        user = server.getStore().addUser("13800000017", "secret1");
        // the pwdLogin reply, saved as the login screen saves it
        XhxApp.saveUserInfo(Json.str2Obj(user.toVo(server.getStore().issueToken(user)).toJSONString(), RxUserInfoVo.class));
    }

    /** claims a free coupon as the app does; answers the voucher */
    private JSONObject claim(long goodsId) {
        // blockingFirst makes the free-claim call synchronous, so the voucher exists in the store
        // before the next line looks it up.
        RespBase r = JlHttpUtils.getInterface(WebApiGoodsService.class).receiveFree(new GoodsPreviewRequest(goodsId)).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        // Returns the store's own userTickets object, looked up by the id in the reply, so later
        // puts on it (useEndTime, goodsType, goodsId) change what the server answers.
        return server.getStore().byId("userTickets", Json.str2Obj(r.getData(), GoodsVo.class).getId());
    }

    /** a balance record as payments and refunds leave it (yuan) */
    private void record(int incomePay, double yuan, String dealObject) {
        // incomePay 1 adds yuan to the balance and to totalIncome; any other value subtracts it
        // and adds it to totalPay. For example, record(1, 100) then record(2, 23.5) leaves balance
        // 76.5, totalIncome 100 and totalPay 23.5.
        Store s = server.getStore();
        JSONObject w = wallet();
        w.put("balance", w.getDoubleValue("balance") + (incomePay == 1 ? yuan : -yuan));
        String total = incomePay == 1 ? "totalIncome" : "totalPay";
        w.put(total, w.getDoubleValue(total) + yuan);
        JSONObject r = new JSONObject(true);
        r.put("id", s.nextId());
        r.put("userId", user.id);
        r.put("incomePay", incomePay);
        r.put("dealMoney", yuan);
        r.put("dealMoneyFormat", yuan);
        r.put("balance", w.getDoubleValue("balance"));
        r.put("balanceFormat", w.getDoubleValue("balance"));
        r.put("dealObject", dealObject);
        r.put("dealChannel", incomePay == 1 ? "取消订单退回" : "扫码付款");
        // Each record is stamped one second further back per record already stored, so the first
        // one added is the newest; under newest-first order, record 0 comes first and the last
        // added comes last.
        r.put("createTime", System.currentTimeMillis() - s.list("balanceRecords").size() * 1000L);
        s.list("balanceRecords").add(r);
    }

    /**
     * Returns the user's wallet row, creating an empty one on first use; record relies on
     * getDoubleValue reading absent fields as 0.
     */
    private JSONObject wallet() {
        List<JSONObject> w = server.getStore().where("wallets", "userId", user.id);
        if (!w.isEmpty()) return w.get(0);
        JSONObject o = new JSONObject(true);
        o.put("userId", user.id);
        server.getStore().list("wallets").add(o);
        return o;
    }

    /** runs the main looper with its clock until cond holds (the refresh views start after a delay) */
    private void await(String what, java.util.function.BooleanSupplier cond) {
        // Each poll advances the main looper's clock by 50 ms, so work posted with a delay (such
        // as the refresh views) gets to run before cond is checked again.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /**
     * Picks the voucher-list fragment whose "status" argument equals type (10, 1 and 53 are used
     * here) and returns its list; it fails the test at once if no such tab exists.
     */
    private static RecyclerView tab(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyNewVoucherFrg && f.getArguments().getInt("status") == type) {
                return f.getView().findViewById(R.id.recycl_list);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** the text of one view in each row of a list */
    private static List<String> rows(RecyclerView rv, int id) {
        // Measures and lays the list out at a fixed 480×2000 size, because the list creates its
        // row child views only during layout; without this step getChildCount would not reflect
        // the adapter's items.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            r.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return r;
    }

    private List<String> awaitRows(RecyclerView rv, int id) {
        // Waits until the adapter holds at least one item, so an empty list here times out instead
        // of returning an empty result.
        await("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rows(rv, id);
    }

    private static void tapRow(RecyclerView rv, int i) {
        allowNextClick();
        rv.getChildAt(i).performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals label; contentEquals
     * also matches styled CharSequence text. It returns null when nothing matches.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** taps a title-bar button by its text (its listener sits on the button or on the title bar's right area) */
    private void tapTitle(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        assertNotNull("no " + label, v);
        allowNextClick();
        // performClick returns false when the found view has no click listener; the click then
        // goes to its parent, which holds the title bar's listener.
        if (!v.performClick()) ((View) v.getParent()).performClick();
        idle();
    }

    @Test
    public void userSeesVouchersByTypeAndShopOpensOneWithItsQrCodeAndGivesItAway() {
        login();
        // Goods 502 stays valid; goods 504 gets an end time a day past, so it should appear only
        // under the expired screen.
        JSONObject free = claim(502);
        claim(504).put("useEndTime", System.currentTimeMillis() - DAY);
        MainActivity main = startApp();
        click(main, R.id.tab_me);
        click(main, R.id.tv_my_voucher);
        MyNewVoucherActivity wallet = next(MyNewVoucherActivity.class);
        // Tab status 10 lists vouchers grouped by shop; the single row is the shop of goods 502.
        RecyclerView freeTab = tab(wallet, 10);
        assertEquals(Collections.singletonList("蜀香火锅(西湖店)"), awaitRows(freeTab, R.id.tv_shop_name));
        // Nothing has been claimed that belongs under tab 1, so its adapter must be empty.
        assertEquals(0, tab(wallet, 1).getAdapter().getItemCount());

        // Tapping a shop row opens that shop's voucher list; tapping a voucher in it opens the
        // voucher details screen.
        tapRow(freeTab, 0);
        VoucherListActivity shop = next(VoucherListActivity.class);
        RecyclerView list = shop.findViewById(R.id.recycl_list);
        assertEquals(Collections.singletonList("免费酸梅汤一扎"), awaitRows(list, R.id.tv_goods_name));
        tapRow(list, 0);
        CheckVoucherActivity voucher = next(CheckVoucherActivity.class);
        // The voucher screen fills in after loading, so the test waits until it shows the stored
        // ticket number.
        await("voucher", () -> text(voucher, R.id.tv_couponCode).contains(free.getString("ticketNo")));
        assertEquals("未使用", text(voucher, R.id.tv_useStatus));
        assertNotNull(((ImageView) voucher.findViewById(R.id.im_qrCode)).getDrawable());

        // The give button opens a share dialog; choosing its WeChat target marks the stored
        // voucher as given, which the await checks in the store.
        tapTitle(voucher, "赠券");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_wechat).performClick();
        await("given", () -> free.getBooleanValue("given"));

        // Back on the wallet screen, the title button opens the expired list, where only the
        // voucher of goods 504 (past its end date) appears, under tab 10.
        tapTitle(wallet, "失效券");
        NewExpiryVoucherActivity expired = next(NewExpiryVoucherActivity.class);
        assertEquals(Collections.singletonList("老街小吃"), awaitRows(tab(expired, 10), R.id.tv_shop_name));
        tapTitle(expired, "赠送记录");
        GivingRecordsVoucherActivity given = next(GivingRecordsVoucherActivity.class);
        assertEquals(Collections.singletonList("免费酸梅汤一扎"), awaitRows(given.findViewById(R.id.recycl_list), R.id.tv_goodsname));
        // no friend has taken it yet: no receiver is shown
        assertEquals(Collections.singletonList(""), awaitRows(given.findViewById(R.id.recycl_list), R.id.tv_receiveuserphone));
    }

    @Test
    public void theGoodsLinkOfABargainVoucherOpensTheBargainScreen() {
        login();
        // a bargain voucher as a paid bargain leaves it
        JSONObject bargain = claim(502);
        // A bargain voucher is a claimed free voucher rewritten in place: goodsType 53 moves it to
        // tab 53, and goodsId 503 is the bargain goods that the details link must carry.
        bargain.put("goodsId", 503L);
        bargain.put("goodsType", 53);
        MainActivity main = startApp();
        click(main, R.id.tab_me);
        click(main, R.id.tv_my_voucher);
        MyNewVoucherActivity wallet = next(MyNewVoucherActivity.class);
        RecyclerView tab = tab(wallet, 53);
        awaitRows(tab, R.id.tv_shop_name);
        tapRow(tab, 0);
        VoucherListActivity shop = next(VoucherListActivity.class);
        RecyclerView list = shop.findViewById(R.id.recycl_list);
        awaitRows(list, R.id.tv_goods_name);
        tapRow(list, 0);
        CheckVoucherActivity voucher = next(CheckVoucherActivity.class);
        await("voucher", () -> text(voucher, R.id.tv_couponCode).contains(bargain.getString("ticketNo")));
        // The goods link on the voucher screen must open the bargain screen with goodsId 503 in
        // its intent; 0 is the default if the extra is absent.
        click(voucher, R.id.tv_details);
        CutPriceVoucherActivity goods = next(CutPriceVoucherActivity.class);
        assertEquals(503L, goods.getIntent().getLongExtra("goodsId", 0));
    }

    /**
     * Calls the ticket list API directly and returns the voucher ids in reply order; the third
     * request argument is 1 for the valid list and 0 for the expired list, as used by these tests.
     */
    private List<Long> tickets(int valid) {
        RespBase r = JlHttpUtils.getInterface(WebApiXhxUserService.class).myTicketList(new MyTicketListRequest(0L, 10, valid, 1, 10)).blockingFirst();
        List<Long> ids = new ArrayList<>();
        for (GoodsVo g : Json.str2List(r.getData(), GoodsVo.class)) ids.add(g.getId());
        return ids;
    }

    @Test
    public void aVoucherPastItsEndDateOrUsedIsOnlyAmongTheExpired() {
        login();
        JSONObject valid = claim(502);
        JSONObject old = claim(504);
        old.put("useEndTime", System.currentTimeMillis() - DAY);
        JSONObject used = claim(512);
        // useType 3 marks this voucher as used; with the past end date on old, two of the three
        // vouchers count as expired.
        used.put("useType", 3);
        assertEquals(Collections.singletonList(valid.getLong("id")), tickets(1));
        // Compared as sets because the test does not rely on the order of the expired list.
        assertEquals(new HashSet<>(Arrays.asList(used.getLong("id"), old.getLong("id"))), new HashSet<>(tickets(0)));
    }

    @Test
    public void aGivenVoucherLeavesTheListsForTheGivenRecordsAndIsGivenOnce() {
        login();
        JSONObject t = claim(502);
        JSONObject old = claim(504);
        old.put("useEndTime", System.currentTimeMillis() - DAY);
        WebApiXhxVipService vip = JlHttpUtils.getInterface(WebApiXhxVipService.class);
        // The first give succeeds, and a second give of the same voucher is refused; giving a
        // voucher already past its end date is refused as well.
        assertTrue(vip.addGiveRecord(new CardStatusRequest(t.getLong("id"))).blockingFirst().isSuccess());
        assertFalse(vip.addGiveRecord(new CardStatusRequest(t.getLong("id"))).blockingFirst().isSuccess());
        assertFalse(vip.addGiveRecord(new CardStatusRequest(old.getLong("id"))).blockingFirst().isSuccess());
        // A given voucher appears in neither the valid nor the expired list, only in the give
        // records.
        assertEquals(Collections.emptyList(), tickets(1));
        assertEquals(Collections.singletonList(old.getLong("id")), tickets(0));
        List<GoodsVo> given = Json.str2List(vip.giveRecord(new CardStatusRequest(1, 10)).blockingFirst().getData(), GoodsVo.class);
        assertEquals(1, given.size());
        assertEquals(t.getLong("id"), given.get(0).getId());
    }

    @Test
    public void userSeesWalletBalanceAndAllIncomeAndPayRecords() {
        login();
        // Income of 100 then pay of 23.5 leaves 76.5 in the wallet, shown as "76.50", with 100 as
        // the lifetime income.
        record(1, 100, "老街小吃");
        record(2, 23.5, "蜀香火锅(西湖店)");
        MainActivity main = startApp();
        click(main, R.id.tab_me);
        click(main, R.id.tv_my_money);
        MyMoneyActivity money = next(MyMoneyActivity.class);
        await("wallet", () -> text(money, R.id.tv_money).length() > 0);
        assertEquals("76.50", text(money, R.id.tv_money));
        assertEquals("历史累计获得 100.00 元", text(money, R.id.tv_history));

        tapTitle(money, "流水记录");
        PipelineRecordActivity all = next(PipelineRecordActivity.class);
        // The income was stored first and so is the newest; it leads the all-records list, signed
        // and shown to two decimals.
        assertEquals(Arrays.asList("+100.00元", "-23.50元"), awaitRows(all.findViewById(R.id.recycl_list), R.id.tv_money));
        // The income-record button opens a list holding only the income row; its tv_phone view
        // shows the dealObject.
        click(money, R.id.tv_incomeRecord);
        ExpenditureRecordActivity income = next(ExpenditureRecordActivity.class);
        assertEquals(Collections.singletonList("老街小吃"), awaitRows(income.findViewById(R.id.recycl_list), R.id.tv_phone));
        click(money, R.id.tv_expenditureRecord);
        IncomeRecordActivity pay = next(IncomeRecordActivity.class);
        // The pay list shows only the 23.5 payment; the activity's own tv_money reads "-23.50".
        assertEquals(Collections.singletonList("-23.50元"), awaitRows(pay.findViewById(R.id.recycl_list), R.id.tv_money));
        assertEquals("-23.50", text(pay, R.id.tv_money));
    }

    @Test
    public void recordsComeByTypeNewestFirstAPageAtATime() {
        login();
        // Twelve incomes of 10 and one payment of 5 leave a balance of 120 − 5 = 115.
        for (int i = 0; i < 12; i++) record(1, 10, "收入" + i);
        record(2, 5, "支出");
        WebApiXhxUserService api = JlHttpUtils.getInterface(WebApiXhxUserService.class);
        // The request arguments are record type, page size and page: type 1 (income) counts 12
        // records, and page 1 holds 10 of them.
        RespBase first = api.balanceDealRecord(new BalanceDealRecordRequest(1, 10, 1)).blockingFirst();
        assertEquals(12, first.getCount());
        assertEquals(10, Json.str2Obj(first.getData(), BalanceVo.class).getBalanceDealRecords().size());
        // Page 2 holds the two oldest income records, 收入10 and 收入11, because each later record was
        // stamped a second further back.
        BalanceVo second = Json.str2Obj(api.balanceDealRecord(new BalanceDealRecordRequest(1, 10, 2)).blockingFirst().getData(), BalanceVo.class);
        assertEquals(Arrays.asList("收入10", "收入11"), Arrays.asList(second.getBalanceDealRecords().get(0).getDealObject(), second.getBalanceDealRecords().get(1).getDealObject()));
        BalanceVo pay = Json.str2Obj(api.balanceDealRecord(new BalanceDealRecordRequest(2, 10, 1)).blockingFirst().getData(), BalanceVo.class);
        assertEquals(1, pay.getBalanceDealRecords().size());
        // The reply gives the wallet balance as 11500 for the stored 115, one hundred times the
        // yuan amount.
        assertEquals(11500L, pay.getUserWallet().getBalance().longValue());
        // A null type means no filter: all 13 records are counted.
        assertEquals(13, api.balanceDealRecord(new BalanceDealRecordRequest(null, 10, 1)).blockingFirst().getCount());
    }
}
