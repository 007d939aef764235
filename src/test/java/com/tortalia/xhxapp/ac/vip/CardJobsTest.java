/*
 * Drives the member-card screens with Robolectric: buying a shop's gold card, opening an enjoy
 * card and listing the user's own cards, against the Store held by server. A Geocoder shadow
 * answers Hangzhou for every location, and login places the device there and starts the app, so
 * the home list can show the shop the tests look for. toCardPay, toShop and toEnjoyCard click from
 * the home list down to a card screen, and openMyCards goes through the me tab. Rows are found by
 * their shown text with row and find, which also bind list rows not yet laid out. Outcomes are
 * checked on screen texts, toasts, dialogs and rows read back from the Store.
 */
package com.tortalia.xhxapp.ac.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.Store;
import com.alibaba.fastjson.JSONObject;
import com.seldetix.xgtools.util.Json;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.ac.me.CheckVoucherActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.ac.vip.enjoycard.EnjoyCardActivity;
import com.tortalia.xhxapp.ac.vip.enjoycard.EnjoyCardDetailsActivity;
import com.tortalia.xhxapp.ac.vip.gift.GiftShopDetailsActivity;
import com.tortalia.xhxapp.ac.vip.hotstyle.ChooseHotStyleActivity;
import com.tortalia.xhxapp.ac.vip.hotstyle.HotStyleDetailsActivity;
import com.tortalia.xhxapp.ac.vip.goldcard.CardRecordsActivity;
import com.tortalia.xhxapp.ac.vip.goldcard.GoldCardActivity;
import com.tortalia.xhxapp.ac.vip.goldcard.GoldCardDetailsActvitiy;
import com.tortalia.xhxapp.ac.vip.goldcard.VouchersGiveRecordsActivity;
import com.tortalia.xhxapp.ac.vip.myvip.MyVipListActivity;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buy a shop's member card; my member cards. */
@Config(shadows = CardJobsTest.HangzhouGeocoder.class)
public class CardJobsTest extends AppTestBase {

    /** the location client names the city through a new Geocoder; this one answers Hangzhou */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        /**
         * Ignores the coordinates and max and always returns one Address whose locality is 杭州市.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("杭州市");
            return Collections.singletonList(a);
        }
    }

    /**
     * Set by login and read when the tests query the Store by userId.
     */
    private Store.User user;

    /** A logged-in user picks the shop's gold card, confirms and pays; the stand-in answers unpaid. */
    @Test
    public void buyGoldCardStaysUnpaid() {
        MainActivity main = login();
        WaitingPayActivity pay = toCardPay(main, null);
        // The full-width ￥ sign and the single decimal are how the pay screen formats 199.
        assertEquals("￥199.0", text(pay, R.id.tv_price));
        click(pay, R.id.tv_pay_submit);
        // No gateway is set in this test, so paying is expected to end in the "订单未支付" toast.
        waitFor("unpaid reply", () -> "订单未支付".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse("progress dialog left up", ShadowDialog.getLatestDialog().isShowing());
        // get rather than peek, so any queued start would be seen and fail the test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An unpaid purchase must not create a card row for the user.
        assertTrue(server.getStore().where("userCards", "userId", user.id).isEmpty());
        // WeChat reports the payment cancelled: the card pay screen does not start asking for its result
        assertEquals(0, payResultAsksAfterWeChatCancel());
    }

    /** Paid, the card shows in my cards; its details show balance and gifts and open its records. */
    @Test
    public void paidCardShowsInMyCardsWithDetailsAndRecords() {
        // Here the gateway answers true for every kind and ref, so the purchase is expected to go
        // through to the success screen.
        server.getStore().setPayGateway((kind, ref) -> true);
        MainActivity main = login();
        // Choosing a hot style skips the confirm dialog that toCardPay otherwise clicks through.
        WaitingPayActivity pay = toCardPay(main, "爆款双人下午茶");
        click(pay, R.id.tv_pay_submit);
        waitForStart("pay success");
        next(CardPaySuccessActivity.class);

        MyVipListActivity list = openMyCards(main);
        waitFor("my card", () -> row(list.getWindow().getDecorView(), "蜀香至尊金卡") != null);
        clickRow(list, "蜀香至尊金卡");
        GoldCardDetailsActvitiy details = next(GoldCardDetailsActvitiy.class);
        waitFor("card details", () -> text(details, R.id.tv_card_name).equals("蜀香至尊金卡"));
        // Shows balance/price, the 300.00 balance against the 199.00 paid, as on the card screen
        // before buying.
        assertEquals("300.00/199.00元", text(details, R.id.tv_card_balance_price));
        assertEquals("￥99.0", text(details, R.id.tv_gift_all_price));

        click(details, R.id.tv_card_records_of_consumption);
        CardRecordsActivity records = next(CardRecordsActivity.class);
        // the records list the card's spending; buying it is none
        waitFor("no spending yet", () -> records.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        // the card's hot-style voucher is given to a friend, who has not taken it yet
        waitFor("card voucher", () -> row(details.getWindow().getDecorView(), "爆款双人下午茶") != null);
        clickRow(details, "爆款双人下午茶");
        CheckVoucherActivity voucher = next(CheckVoucherActivity.class);
        waitFor("give button", () -> find(voucher.getWindow().getDecorView(), "赠券") != null);
        allowNextClick();
        // performClick returns false when the label has no click listener of its own; then the
        // click goes to its parent instead.
        if (!find(voucher.getWindow().getDecorView(), "赠券").performClick()) ((View) find(voucher.getWindow().getDecorView(), "赠券").getParent()).performClick();
        // The dialog opened by the give button is clicked on its iv_wechat icon.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_wechat).performClick();
        // Reads the first of the user's tickets, the one the card issued, until its given flag
        // turns true.
        waitFor("given", () -> server.getStore().where("userTickets", "userId", user.id).get(0).getBooleanValue("given"));
        click(details, R.id.tv_vouchers_giving_records);
        VouchersGiveRecordsActivity given = next(VouchersGiveRecordsActivity.class);
        waitFor("giving record", () -> find(given.getWindow().getDecorView(), "爆款双人下午茶") != null);
        // The giving record's status text is empty while the friend has not taken the voucher.
        assertEquals("", text(given, R.id.tv_status));
    }

    /** Another user's card is not listed in my cards. */
    @Test
    public void myCardsListsOnlyMyOwnCards() {
        // The card below belongs to this other user, so the logged-in user's list must stay empty.
        Store.User other = server.getStore().addUser("13900000002", "secret12");
        JSONObject uc = new JSONObject();
        uc.put("id", 99001L);
        uc.put("userId", other.id);
        uc.put("cardId", 601L);
        uc.put("shopId", 101L);
        uc.put("cardNo", "C99001");
        uc.put("beginTime", System.currentTimeMillis());
        // The card runs from now for one day, 86400000 ms, so it is current and is left out only
        // because of whose it is.
        uc.put("endTime", System.currentTimeMillis() + 86400000L);
        uc.put("balance", 300.0);
        server.getStore().list("userCards").add(uc);

        MyVipListActivity list = openMyCards(login());
        waitFor("empty list", () -> list.findViewById(R.id.tv_noData).getVisibility() == View.VISIBLE);
        // The no-data view alone could show before loading ends, so the adapter count is checked
        // as well.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycl_list)).getAdapter().getItemCount());
    }

    /** A paid enjoy card shows in my cards; its details show its gifts and the bundled goods it issued. */
    @Test
    public void paidEnjoyCardShowsInMyCardsWithDetails() {
        server.getStore().setPayGateway((kind, ref) -> true);
        MainActivity main = login();
        EnjoyCardActivity card = toEnjoyCard(toShop(main, "蜀香好卡"));
        // Looks for the 数量：2 text inside the voucher's own row, not anywhere on the screen.
        assertNotNull(find(row(card.getWindow().getDecorView(), "招牌毛肚优享券"), "数量：2"));
        assertEquals("￥116.0", text(card, R.id.tv_enjoy_all_price));
        // The checkbox is ticked before submitting, as in toCardPay.
        click(card, R.id.checkbox);
        click(card, R.id.tv_card_submit);
        WaitingPayActivity pay = next(WaitingPayActivity.class);
        waitFor("pay details", () -> text(pay, R.id.tv_price).length() > 0);
        click(pay, R.id.tv_pay_submit);
        waitForStart("pay success");
        next(CardPaySuccessActivity.class);

        MyVipListActivity list = openMyCards(main);
        waitFor("my card", () -> row(list.getWindow().getDecorView(), "蜀香好卡") != null);
        clickRow(list, "蜀香好卡");
        EnjoyCardDetailsActivity details = next(EnjoyCardDetailsActivity.class);
        waitFor("card details", () -> text(details, R.id.tv_card_name).equals("蜀香好卡"));
        // The gift total and the goods total match the values on the card screen before buying.
        assertEquals("￥99.0", text(details, R.id.tv_gift_all_price));
        assertEquals("￥116.0", text(details, R.id.tv_enjoy_all_price));
    }

    /** The enjoy card opens a gift, its bundled voucher and the rules; the gold card takes chosen hot styles. */
    @Test
    public void cardPagesOpenGiftHotStyleRulesAndChooseHotStyles() {
        // The shop screen is kept so its gold card can be opened after the enjoy card pages.
        ShopDetailsActivity shop = toShop(login(), "蜀香好卡");
        EnjoyCardActivity card = toEnjoyCard(shop);
        // the header beside the shop's icon names the shop, the card's own name stands below
        assertEquals("蜀香火锅(西湖店)", text(card, R.id.tv_shop_name));
        // The card screen stays usable after each detail screen starts, so it is clicked again for
        // the next page.
        clickRow(card, "开卡礼：定制保温杯");
        GiftShopDetailsActivity gift = next(GiftShopDetailsActivity.class);
        waitFor("gift details", () -> text(gift, R.id.tv_gift_name).equals("开卡礼：定制保温杯"));
        clickRow(card, "招牌毛肚优享券");
        HotStyleDetailsActivity hot = next(HotStyleDetailsActivity.class);
        waitFor("voucher details", () -> text(hot, R.id.tv_quan_name).equals("招牌毛肚优享券"));
        assertEquals("无门槛使用 | 未使用可随时退，过期自动退。", text(hot, R.id.tv_threshold));
        click(card, R.id.tv_html);
        waitForStart("rules page");
        next(LoadUrlActivity.class);

        // The shop screen is clicked again after the enjoy card pages without going back to it.
        clickRow(shop, "蜀香至尊金卡");
        GoldCardActivity gold = next(GoldCardActivity.class);
        waitFor("gold card", () -> text(gold, R.id.tv_card_name).equals("蜀香至尊金卡"));
        assertEquals("蜀香火锅(西湖店)", text(gold, R.id.tv_shop_name));
        click(gold, R.id.ll_choose_hotstyle);
        ChooseHotStyleActivity choose = next(ChooseHotStyleActivity.class);
        waitFor("hot styles", () -> row(choose.getWindow().getDecorView(), "欢唱爆款套餐") != null);
        row(choose.getWindow().getDecorView(), "欢唱爆款套餐").findViewById(R.id.iv_choose_plus_sign).performClick();
        click(choose, R.id.tv_save);
        // The chosen hot style has to show as a row on the gold card screen after saving.
        assertNotNull(row(gold.getWindow().getDecorView(), "欢唱爆款套餐"));
    }

    // ------------------------------------------------------------------ helpers

    /** registers a user in the stand-in and keeps its login reply as the login screen does, then starts the app */
    private MainActivity login() {
        // Fixed phone and password, so login is meant to run once per test.
        user = server.getStore().addUser("13900000001", "secret12");
        XhxApp.saveUserInfo(Json.str2Obj(user.toVo(server.getStore().issueToken(user)).toJSONString(), RxUserInfoVo.class));
        // The coordinates only have to be present; the Geocoder shadow names Hangzhou whatever
        // they are.
        setDeviceLocation(30.2741, 120.1551);
        return startApp();
    }

    /** home list → shop → its gold card → [choose a hot style,] tick the notice, submit, confirm → the card pay screen */
    private WaitingPayActivity toCardPay(MainActivity main, String hotStyle) {
        waitFor("home shops", () -> row(main.getWindow().getDecorView(), "蜀香火锅(西湖店)") != null);
        clickRow(main, "蜀香火锅(西湖店)");
        ShopDetailsActivity shop = next(ShopDetailsActivity.class);
        waitFor("shop cards", () -> row(shop.getWindow().getDecorView(), "蜀香至尊金卡") != null);
        clickRow(shop, "蜀香至尊金卡");
        GoldCardActivity card = next(GoldCardActivity.class);
        waitFor("card details", () -> text(card, R.id.tv_card_name).equals("蜀香至尊金卡"));
        // Checks the card's balance/price text before anything is chosen.
        assertEquals("300.00/199.00元", text(card, R.id.tv_card_balance_price));
        if (hotStyle != null) {
            click(card, R.id.ll_choose_hotstyle);
            ChooseHotStyleActivity choose = next(ChooseHotStyleActivity.class);
            waitFor("hot styles", () -> row(choose.getWindow().getDecorView(), hotStyle) != null);
            row(choose.getWindow().getDecorView(), hotStyle).findViewById(R.id.iv_choose_plus_sign).performClick();
            click(choose, R.id.tv_save);
        }
        click(card, R.id.checkbox);
        click(card, R.id.tv_card_submit);
        // With a hot style chosen no confirm dialog is clicked, so the pay screen follows the
        // submit directly.
        if (hotStyle == null) {
            // with no hot style chosen the card asks to confirm first
            allowNextClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
            idle();
        }
        WaitingPayActivity pay = next(WaitingPayActivity.class);
        // The price is filled in asynchronously; the callers read it only once it is non-empty.
        waitFor("pay details", () -> text(pay, R.id.tv_price).length() > 0);
        return pay;
    }

    /**
     * Opens the home list's 蜀香火锅(西湖店) and waits until the shop lists a row with the card name
     * given.
     */
    private ShopDetailsActivity toShop(MainActivity main, String card) {
        waitFor("home shops", () -> row(main.getWindow().getDecorView(), "蜀香火锅(西湖店)") != null);
        clickRow(main, "蜀香火锅(西湖店)");
        ShopDetailsActivity shop = next(ShopDetailsActivity.class);
        waitFor("shop cards", () -> row(shop.getWindow().getDecorView(), card) != null);
        return shop;
    }

    /**
     * The shop must already list 蜀香好卡, which toShop with that name ensures.
     */
    private EnjoyCardActivity toEnjoyCard(ShopDetailsActivity shop) {
        clickRow(shop, "蜀香好卡");
        EnjoyCardActivity card = next(EnjoyCardActivity.class);
        waitFor("card details", () -> text(card, R.id.tv_card_name).equals("蜀香好卡"));
        return card;
    }

    /**
     * tv_vip is only reached after the me tab is shown, so the two clicks must go in this order.
     */
    private MyVipListActivity openMyCards(MainActivity main) {
        click(main, R.id.tab_me);
        click(main, R.id.tv_vip);
        return next(MyVipListActivity.class);
    }

    /**
     * Uses peek so the started activity stays queued for the next call that takes it.
     */
    private void waitForStart(String what) {
        waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** taps the list row that shows the text */
    private void clickRow(Activity a, String text) {
        // Asserting first gives the missing text in the failure message instead of a
        // NullPointerException on the click.
        View row = row(a.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, row);
        allowNextClick();
        row.performClick();
        idle();
    }

    /** the tappable row of a shown list that holds the text (bound as the list would bind it when scrolled to) */
    @SuppressWarnings("unchecked")
    private static View row(View v, String text) {
        // Hidden subtrees are skipped, so rows on a hidden tab or page are never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) v;
            RecyclerView.Adapter ad = rv.getAdapter();
            for (int pos = 0; pos < ad.getItemCount(); pos++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
                if (h == null) {
                    // A position with no holder, not laid out yet, gets a new holder bound for it,
                    // so rows below the visible area can still be found and clicked.
                    h = ad.createViewHolder(rv, ad.getItemViewType(pos));
                    ad.bindViewHolder(h, pos);
                }
                // a row that is not tapped itself (a header) may hold tappable rows of its own
                View f = !h.itemView.hasOnClickListeners() ? row(h.itemView, text) : find(h.itemView, text) != null ? h.itemView : null;
                if (f != null) return f;
            }
        }
        // Also searches every child, which covers lists inside other containers and views outside
        // any list.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given one;
     * null if none matches.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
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
