/*
 * Drives the order screens end to end under Robolectric against the test server's store, and calls
 * the order, review and picture-upload code directly. Each test logs a user in and seeds orders
 * with order, then opens the orders tab from the main activity and finds a status list by its
 * fragment's "status" argument. Rows are laid out by rows before they are read or tapped. Status
 * changes made through the screens are checked in the stored order and review rows.
 */
package com.tortalia.xhxapp.ac.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.CancelOrderRequest;
import com.garnovan.jltools.requestvo.EvaluationAddRequest;
import com.garnovan.jltools.tools.ACache;
import com.seldetix.xgtools.util.Json;
import com.tortalia.common.alioss.XhxOssUpload;
import com.tortalia.common.http.webapi.WebApiEvaluationService;
import com.tortalia.common.http.webapi.WebApiOrderService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.me.ReleaseCommentActivity;
import com.tortalia.xhxapp.frg.order.MyNewOrderFrg;
import com.tortalia.xhxapp.frg.order.MyOrderFrg;
import com.xq.aliyun.oss.StsToken;

import backendstub.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** My orders by status, order details, cancel an unpaid order, review a paid one with a picture. */
public class OrderJobTest extends AppTestBase {

    /**
     * Set by login, which each test calls first; order reads its id and phone.
     */
    private Store.User user;

    /**
     * Registers a fresh user in the store and saves the server's login reply as the app's user
     * info, so the screens and API calls act for this user.
     */
    private void login() {
        user = server.getStore().addUser("13800000018", "secret1");
        // the pwdLogin reply, saved as the login screen saves it
        XhxApp.saveUserInfo(Json.str2Obj(user.toVo(server.getStore().issueToken(user)).toJSONString(), RxUserInfoVo.class));
    }

    /** an order of the user as the pay jobs leave it; status 1 waiting, 2 paid, 3 cancelled; amounts in cents */
    private long order(int status, String summary, long balance) {
        // Each order belongs to the store's first shop, so the store must hold at least one shop.
        // totalAmount is payAmount plus balance: balance 1000 gives total 6000, of which 5000 is
        // paid.
        Store s = server.getStore();
        JSONObject shop = s.list("shops").getJSONObject(0);
        JSONObject o = new JSONObject(true);
        o.put("id", s.nextId());
        o.put("orderNo", s.nextNo());
        o.put("kind", "scan");
        o.put("userId", user.id);
        o.put("phone", user.phone);
        o.put("shopId", shop.getLong("id"));
        o.put("shopName", shop.getString("shopName"));
        o.put("shopIcon", shop.getString("shopIcon"));
        o.put("orderType", 2);
        o.put("orderYunpayType", 1);
        o.put("orderPayStatus", status);
        o.put("orderSummary", summary);
        o.put("totalAmount", 5000 + balance);
        o.put("ticketAmount", 0);
        o.put("balanceAmount", balance);
        o.put("cardAmount", 0);
        o.put("payAmount", 5000);
        o.put("createTime", System.currentTimeMillis());
        // Only paid orders get a pay time and a channel pay method; the other statuses leave these
        // fields absent.
        if (status == 2) {
            o.put("payTime", System.currentTimeMillis());
            o.put("chanelPayMethod", 2);
        }
        s.list("orders").add(o);
        return o.getLongValue("id");
    }

    private JSONObject stored(long id) {
        return server.getStore().byId("orders", id);
    }

    /** runs the main looper with its clock until cond holds (the refresh view starts after a delay) */
    private void await(String what, java.util.function.BooleanSupplier cond) {
        // Each poll advances the main looper's clock by 50 ms, so delayed refresh work runs before
        // cond is checked again.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /**
     * Switches the main activity to its orders tab first, so the orders fragment is attached
     * before it is searched for.
     */
    private MyNewOrderFrg ordersTab(MainActivity main) {
        click(main, R.id.tab_order);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyNewOrderFrg) return (MyNewOrderFrg) f;
        }
        throw new AssertionError("no orders tab");
    }

    /**
     * The list tabs' "status" arguments differ from order status values: 0 lists all orders, 2 the
     * waiting ones (order status 1), 3 the paid ones (2) and 4 the cancelled ones (3).
     */
    private RecyclerView list(MyNewOrderFrg tab, int status) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MyOrderFrg && f.getArguments().getInt("status") == status) {
                return f.getView().findViewById(R.id.recycl_list);
            }
        }
        throw new AssertionError("no order list " + status);
    }

    /** what the rows of a list show: goods summary and pay status */
    private static boolean filled(RecyclerView rv) {
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
    }

    private List<String> rows(RecyclerView rv) {
        // Fixed measure and layout so the list creates child views for its items; until then
        // getChildCount does not reflect the adapter.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Each row reads as "summary status", for example "待付单 待支付".
            r.add(((TextView) row.findViewById(R.id.tv_goodsName)).getText() + " " + ((TextView) row.findViewById(R.id.tv_payStatus)).getText());
        }
        return r;
    }

    private OrderDetailsActivity openRow(RecyclerView rv, String summary) {
        await("order list", () -> filled(rv));
        // Called only for its layout side effect, so that the rows exist as children to search.
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_goodsName)).getText().toString().equals(summary)) {
                allowNextClick();
                row.performClick();
                OrderDetailsActivity d = next(OrderDetailsActivity.class);
                // The details screen fills in after loading, so the test waits until the status
                // text is set.
                await("order details", () -> text(d, R.id.tv_orderStatus).length() > 0);
                return d;
            }
        }
        // Fails the test if no laid-out row shows the summary.
        throw new AssertionError("no row " + summary);
    }

    private MyNewOrderFrg loggedInOrdersTab() {
        MyNewOrderFrg tab = ordersTab(startApp());
        // The fragment count is checked first, so list is not called before all four tabs exist,
        // where it would throw; the wait also holds until the all-orders list has rows.
        await("order lists", () -> tab.getChildFragmentManager().getFragments().size() == 4
                && list(tab, 0).getAdapter() != null && list(tab, 0).getAdapter().getItemCount() > 0);
        return tab;
    }

    private static void clickText(Activity a, String label) {
        View v = find(a.getWindow().getDecorView(), label);
        assertNotNull("no " + label, v);
        allowNextClick();
        v.performClick();
    }

    /**
     * Depth-first search returning the first TextView whose text equals label, or null when none
     * does.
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

    private static String picture() throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream os = new FileOutputStream(f)) {
            // Writes a 64×48 JPEG into a temp file so the picker result and the upload have a real
            // image file to read.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void loggedInUserSeesOrdersCancelsUnpaidAndReviewsPaidWithPicture() throws Exception {
        login();
        // An unpaid order with 1000 from balance (total 6000) and a paid order with no balance
        // part; the all-orders tab shows both.
        long waiting = order(1, "火锅店买单", 1000);
        long paid = order(2, "砍价券", 0);
        MyNewOrderFrg tab = loggedInOrdersTab();
        assertEquals(2, rows(list(tab, 0)).size());

        OrderDetailsActivity unpaid = openRow(list(tab, 2), "火锅店买单");
        // The unpaid order's action button cancels rather than reviews; the screen finishes once
        // the cancel succeeds, and the stored order is then status 3.
        assertEquals("待支付(可取消)", text(unpaid, R.id.tv_orderStatus));
        assertEquals("取消订单", text(unpaid, R.id.tv_evaluate));
        click(unpaid, R.id.tv_evaluate);
        await("cancel", unpaid::isFinishing);
        assertEquals(3, stored(waiting).getIntValue("orderPayStatus"));

        OrderDetailsActivity details = openRow(list(tab, 3), "砍价券");
        assertEquals("已支付", text(details, R.id.tv_orderStatus));
        // The camera permission is granted up front, before the review screen's picture grid is
        // used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(details, R.id.tv_evaluate);
        ReleaseCommentActivity review = next(ReleaseCommentActivity.class);
        // pick a picture from the gallery
        ViewGroup tiles = (ViewGroup) ((ViewGroup) review.findViewById(R.id.image_sel_view)).getChildAt(0);
        allowNextClick();
        tiles.getChildAt(0).performClick();
        MultiImageSelectorActivity picker = next(MultiImageSelectorActivity.class);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture()))));
        idle();
        type(review, R.id.et_content, "味道很好");
        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(4);
        clickText(review, "提交");
        await("review sent", review::isFinishing);

        // The review stored for the paid order holds the typed text and one picture, and the store
        // holds non-empty bytes under that picture's key.
        JSONObject r = server.getStore().where("reviews", "orderId", paid).get(0);
        assertEquals("味道很好", r.getString("contentWords"));
        JSONArray pics = r.getJSONArray("contentImageList");
        assertEquals(1, pics.size());
        assertTrue(server.getStore().object(pics.getString(0)).length > 0);
        // Delivers result code 100 to the details screen as the finished review screen would; the
        // button must then read 已评价.
        shadowOf(details).receiveResult(new Intent(details, ReleaseCommentActivity.class), 100, null);
        assertEquals("已评价", text(details, R.id.tv_evaluate));
    }

    @Test
    public void eachStatusTabListsOnlyItsOrders() {
        login();
        order(1, "待付单", 1000);
        order(2, "已付单", 0);
        order(3, "取消单", 0);
        MyNewOrderFrg tab = loggedInOrdersTab();
        // All three orders show in the all-orders list, and each status tab holds only the order
        // of its own status.
        assertEquals(3, rows(list(tab, 0)).size());
        await("unpaid and paid lists", () -> filled(list(tab, 2)) && filled(list(tab, 3)));
        assertEquals(Collections.singletonList("待付单 待支付"), rows(list(tab, 2)));
        assertEquals(Collections.singletonList("已付单 已支付"), rows(list(tab, 3)));
        await("cancelled list", () -> filled(list(tab, 4)));
        assertEquals(Collections.singletonList("取消单 取消"), rows(list(tab, 4)));
    }

    @Test
    public void onlyAnUnpaidOrderCancels() {
        login();
        long paid = order(2, "已付单", 1000);
        MyNewOrderFrg tab = loggedInOrdersTab();
        OrderDetailsActivity d = openRow(list(tab, 0), "已付单");
        assertEquals("立即评价", text(d, R.id.tv_evaluate));
        // Cancelling a paid order through the API is refused and the stored status stays 2 (paid).
        assertFalse(JlHttpUtils.getInterface(WebApiOrderService.class).cancelOrder(new CancelOrderRequest(paid)).blockingFirst().isSuccess());
        assertEquals(2, stored(paid).getIntValue("orderPayStatus"));
        // the call button opens the dialer with the shop's number, which needs no permission
        click(d, R.id.im_call);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void anOrderIsReviewedOnce() {
        login();
        long paid = order(2, "已付单", 0);
        WebApiEvaluationService api = JlHttpUtils.getInterface(WebApiEvaluationService.class);
        // The first review of a paid order succeeds and a second is refused; the details screen
        // then shows the reviewed label on a disabled button.
        assertTrue(api.add(new EvaluationAddRequest(paid, "好", 5f, new ArrayList<>())).blockingFirst().isSuccess());
        assertFalse(api.add(new EvaluationAddRequest(paid, "再评", 3f, new ArrayList<>())).blockingFirst().isSuccess());
        MyNewOrderFrg tab = loggedInOrdersTab();
        OrderDetailsActivity d = openRow(list(tab, 3), "已付单");
        assertEquals("已评价", text(d, R.id.tv_evaluate));
        assertFalse(d.findViewById(R.id.tv_evaluate).isEnabled());
    }

    @Test
    public void pictureUploadNeedsTheStandInsToken() throws Exception {
        login();
        order(2, "已付单", 0);
        MyNewOrderFrg tab = loggedInOrdersTab();
        OrderDetailsActivity d = openRow(list(tab, 3), "已付单");
        // a cached upload credential the storage never issued
        StsToken forged = new StsToken();
        forged.setAccessKey("STS.x");
        forged.setSecretKey("x");
        forged.setToken("forged");
        forged.setExpireTime(System.currentTimeMillis() + 3600000);
        ACache.get(d).put(XhxOssUpload.STS_TOKEN_KEY, forged);
        final List<String> result = new ArrayList<>();
        // Results arrive through the listener: success adds the uploaded paths, failure adds
        // "failed", and the await below waits for either.
        XhxOssUpload.uploadImageFiles(d, "testandroid/", Collections.singletonList(picture()), new XhxOssUpload.XhxOssUploadListner() {
            @Override
            public void onSuccessed(List<String> paths) {
                result.addAll(paths);
            }

            @Override
            public void onFailed(String msg) {
                result.add("failed");
            }
        }, XhxOssUpload.SSO_TOKEN_C);
        await("upload", () -> !result.isEmpty());
        assertEquals(Collections.singletonList("failed"), result);
    }
}
