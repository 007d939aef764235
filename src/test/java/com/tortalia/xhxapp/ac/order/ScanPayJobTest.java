/*
 * Drives the scan-to-pay screens with Robolectric against the Store held by server, from a scanned
 * shop code through choosing a voucher to paying. Each test calls login first, because it sets the
 * user field that seedVoucher and scanOrder read. seedVoucher writes a ticket row straight into
 * the Store, and the tests then read that ticket and the user's scan order back from the Store to
 * check what paying changed. Screens are reached either by clicking through from MainActivity or
 * by building an activity directly with the extras the earlier screen would pass. Activity results
 * are handed from one screen to the next by hand with receiveResult.
 */
package com.tortalia.xhxapp.ac.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.Store;
import com.alibaba.fastjson.JSONObject;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.vo.ValidByPriceVo;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.voucher.SelectVoucherActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Pay a shop by scanning its code, with vouchers. */
public class ScanPayJobTest extends AppTestBase {

    /**
     * Set by login and read by seedVoucher and scanOrder; it is null until login runs.
     */
    private Store.User user;

    @Test
    public void scannedCodeIsPaidWithAChosenVoucher() {
        login();
        JSONObject ticket = seedVoucher(501L); // shop 101: 50 off from 100
        // The gateway answers true for every kind and ref. unpaidBillStaysUnpaid leaves it unset
        // and expects the order to stay unpaid.
        server.getStore().setPayGateway((kind, ref) -> true);
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission is granted before im_qr is clicked, so the click leads to
        // CaptureActivity as the next assertion expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startApp();
        click(main, R.id.im_qr);
        // getNextStartedActivity takes the scanner intent off the queue, so the next screen
        // started is the one that follows the scan.
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Bundle b = new Bundle();
        b.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        b.putString(CodeUtils.RESULT_STRING, "http://pay.example/scan?shopId=101&workerId=801");
        // Robolectric does not run the scanner, so its reply is delivered to main as a RESULT_OK
        // result carrying the CodeUtils success type and a URL with shopId 101 and workerId 801.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtras(b));

        SettleAccountsActivity settle = next(SettleAccountsActivity.class);
        // The shop name arrives asynchronously; typing the amount before it shows could race the
        // screen's own loading.
        waitFor("shop", () -> text(settle, R.id.tv_shopName).length() > 0);
        type(settle, R.id.et_orderMoney, "120");
        click(settle, R.id.tv_coupon);
        // peek rather than get leaves the voucher screen's intent queued, so next can still take
        // it, while pick keeps the request intent that the result is replied to.
        Intent pick = shadowOf(app).peekNextStartedActivity();
        SelectVoucherActivity select = next(SelectVoucherActivity.class);
        RecyclerView list = select.findViewById(R.id.recycl_list);
        waitFor("vouchers", () -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        tapText(select.getWindow().getDecorView(), "确定");
        // The chosen voucher only reaches the settle screen when select's result is fed back by
        // hand. Example: an amount of 120 minus the voucher's 50 gives the "70.0" checked next.
        shadowOf(settle).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("70.0", text(settle, R.id.tv_payMoney));

        click(settle, R.id.xbtn_check);
        waitFor("pay screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        CheckPayActivity pay = next(CheckPayActivity.class);
        // The pay screen shows the same 70 with two decimals and a currency sign.
        assertEquals("¥70.00", text(pay, R.id.tv_payMoney));
        click(pay, R.id.btn_pay);
        waitFor("paid", () -> shadowOf(app).peekNextStartedActivity() != null);
        next(CheckPaySuccessActivity.class);
        // ticket is the object seedVoucher added to the Store's list, so this sees any in-place
        // change the Store made when paying; it was seeded with useType 1.
        assertEquals(3, ticket.getIntValue("useType"));
        JSONObject order = scanOrder();
        // 2 here, against 1 in unpaidBillStaysUnpaid where no gateway answers paid.
        assertEquals(2, order.getIntValue("orderPayStatus"));
        // 7000 is the 70.00 paid, counted in hundredths.
        assertEquals(7000, order.getLongValue("payAmount"));
    }

    @Test
    public void vouchersOnlyForTheirShopAndFromTheirMinimum() {
        login();
        JSONObject own = seedVoucher(501L); // shop 101, from 100
        // This voucher belongs to shop 103, while the screen is opened for shop 101, so it must
        // not be listed.
        seedVoucher(506L);                  // shop 103
        SelectVoucherActivity at120 = openVouchers("120");
        RecyclerView list = at120.findViewById(R.id.recycl_list);
        // The adapter may not be set yet when the activity is first built, hence the null check
        // before counting.
        waitFor("vouchers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        tapRow(list, 0);
        tapText(at120.getWindow().getDecorView(), "确定");
        // The picked vouchers come back as a serializable list under "validByPriceVo", and the
        // test expects its first element to be a ValidByPriceVo.
        java.util.List<?> chosen = (java.util.List<?>) shadowOf(at120).getResultIntent().getSerializableExtra("validByPriceVo");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(own.getLong("id"), ((ValidByPriceVo) chosen.get(0)).getId());
        // 80 is below the 100 minimum of the shop-101 voucher, so no row should appear and the
        // no-data view shows.
        SelectVoucherActivity at80 = openVouchers("80");
        waitFor("no vouchers", () -> at80.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unpaidBillStaysUnpaid() {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // strCode carries only the query part of a scanned code, which is enough to name shop 105
        // and worker 809 without going through the scanner.
        Intent i = new Intent(app, SettleAccountsActivity.class).putExtra("strCode", "shopId=105&workerId=809");
        SettleAccountsActivity settle = Robolectric.buildActivity(SettleAccountsActivity.class, i).setup().get();
        waitFor("shop", () -> text(settle, R.id.tv_shopName).length() > 0);
        type(settle, R.id.et_orderMoney, "150");
        click(settle, R.id.xbtn_check);
        waitFor("pay screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        CheckPayActivity pay = next(CheckPayActivity.class);
        click(pay, R.id.btn_pay);
        // scanOrder returns null until the order exists, so this waits for the pay click to create
        // it.
        waitFor("order", () -> scanOrder() != null);
        // Idles for 1500 ms of real time so that work the pay screen schedules after the click
        // gets to run before asserting that no further screen started.
        long until = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < until) idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        // 1 is the status the order keeps when no gateway answers paid.
        assertEquals(1, scanOrder().getIntValue("orderPayStatus"));
    }

    /** registers a user in the stand-in and saves its login reply the way the login screen does */
    private void login() {
        // The phone and password are fixed, so login is meant to run once per test.
        Store s = server.getStore();
        user = s.addUser("13800138014", "secret14");
        // The user's view object is turned into JSON and parsed back as RxUserInfoVo, the type
        // XhxApp.saveUserInfo takes.
        XhxApp.saveUserInfo(Json.str2Obj(user.toVo(s.issueToken(user)).toJSONString(), RxUserInfoVo.class));
    }

    /**
     * Copies shopId, goodsType and the use window from the goods row so the ticket matches that
     * goods. Returns the same object it adds to userTickets so the caller can watch later changes
     * to it.
     */
    private JSONObject seedVoucher(long goodsId) {
        Store s = server.getStore();
        // byId must find the goods, or the g.getLong calls below throw.
        JSONObject g = s.byId("goods", goodsId);
        JSONObject t = new JSONObject();
        t.put("id", s.nextId());
        t.put("userId", user.id);
        t.put("goodsId", goodsId);
        t.put("shopId", g.getLong("shopId"));
        t.put("goodsType", g.getInteger("goodsType"));
        t.put("ticketNo", s.nextNo());
        // New tickets start at useType 1; the scan-pay test expects 3 after paying.
        t.put("useType", 1);
        t.put("useStartTime", g.getLong("useStartTime"));
        t.put("useEndTime", g.getLong("useEndTime"));
        t.put("given", false);
        s.list("userTickets").add(t);
        return t;
    }

    /**
     * Returns the first of the user's orders whose kind is "scan", or null when there is none yet;
     * the null is what the waits in the tests poll on.
     */
    private JSONObject scanOrder() {
        for (JSONObject o : server.getStore().where("orders", "userId", user.id)) {
            if ("scan".equals(o.getString("kind"))) return o;
        }
        return null;
    }

    /**
     * Builds the voucher picker straight away for shop 101, with the amount passed as text under
     * "payPrice", as the settle screen would pass it.
     */
    private SelectVoucherActivity openVouchers(String price) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectVoucherActivity.class)
                .putExtra("shopName", "蜀香火锅(西湖店)").putExtra("shopId", 101L).putExtra("payPrice", price);
        return Robolectric.buildActivity(SelectVoucherActivity.class, i).setup().get();
    }

    /**
     * Measuring and laying out the list at 1080x1920 makes it create its view holders. Without
     * this findViewHolderForAdapterPosition can return null and the click would throw.
     */
    private void tapRow(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        allowNextClick();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one, which it clicks.
     * contentEquals compares styled text by its characters. Returns true once clicked so the
     * search stops, and false if nothing matched.
     */
    private boolean tapText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            allowNextClick();
            v.performClick();
            idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
