// Stand-in for the app's backend server (stubs/server): paying for a bargain, a member card and a shop bill (scan to pay), and the payment result.
package backendstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Paying for bargains, scan pay and member cards. Each purchase first makes a waiting order ({@link
 * OrderApi#newOrder}). Payment is billing: an order becomes paid only when the store's {@link
 * PayGateway} says so, asked on pay/testEnvPayOk.do and corder/payResult.do; the default gateway
 * answers unpaid, so the order stays waiting and testEnvPayOk answers "not paid". When paid: a
 * bargain gives the user a voucher, a card gives a user card (and vouchers of the chosen hot-style
 * goods and of the goods that come with the card), a shop bill uses up the chosen vouchers. A shop
 * bill fully covered by vouchers, balance and card needs no payment and is paid at once. Pending
 * card and bill payments ("payments") are known by their payToken.
 */
public final class PayApi {
    // Paths of WebApiPayService, WebApiShopService, WebApiOrderService.
    public static final String KANJIA_WAIT_PAY = "pay/kanjiaWaitPay.do";
    public static final String GO_PAY = "pay/goPay.do";
    public static final String TEST_ENV_PAY_OK = "pay/testEnvPayOk.do";
    public static final String PAY_BILL = "pay/payBill.do";
    public static final String SCAN_WAIT_PAY = "pay/scanWaitPay.do";
    public static final String SCAN_PAY = "pay/scanPay.do";
    public static final String CARD_WAIT_PAY = "shop/cardWaitPay.do";
    public static final String CARD_PAY = "shop/cardPay.do";
    public static final String PAY_RESULT = "corder/payResult.do";

    private PayApi() {
    }

    static void register(BackendServer s) {
        s.route(KANJIA_WAIT_PAY, PayApi::kanjiaWaitPay);
        s.route(GO_PAY, PayApi::goPay);
        s.route(TEST_ENV_PAY_OK, PayApi::testEnvPayOk);
        s.route(PAY_BILL, PayApi::payBill);
        s.route(SCAN_WAIT_PAY, PayApi::scanWaitPay);
        s.route(SCAN_PAY, PayApi::scanPay);
        s.route(CARD_WAIT_PAY, PayApi::cardWaitPay);
        s.route(CARD_PAY, PayApi::cardPay);
        s.route(PAY_RESULT, PayApi::payResult);
    }

    // ------------------------------------------------------------------ payment confirmation

    /** Asks the gateway about a waiting order and completes it when paid (call with the store locked). */
    static void confirm(Store store, JSONObject order) {
        if (order.getIntValue("orderPayStatus") == OrderApi.WAITING
                && store.payGateway().isPaid(order.getString("kind"), order.getString("orderNo"))) {
            complete(store, order);
        }
    }

    /**
     * chanelPayMethod of a paid order: 2 WeChat Pay (the provider the app's pay screens start), 0
     * none (the order was covered by vouchers, balance and card).
     */
    static final int CHANNEL_WECHAT = 2;
    static final int CHANNEL_NONE = 0;

    /** Marks the order paid and hands out what was bought (call with the store locked). */
    static void complete(Store store, JSONObject order) {
        Store.User u = store.userById(order.getLong("userId"));
        order.put("orderPayStatus", OrderApi.PAID);
        order.put("payTime", System.currentTimeMillis());
        order.put("chanelPayMethod", order.getLongValue("payAmount") > 0 ? CHANNEL_WECHAT : CHANNEL_NONE);
        String kind = order.getString("kind");
        if ("kanjia".equals(kind)) {
            JSONObject k = store.byId("kanjias", order.getLong("kanjiaId"));
            JSONObject g = store.byId("goods", order.getLong("goodsId"));
            k.put("payStatus", 1);
            g.put("buyNum", g.getLongValue("buyNum") + 1);
            JSONObject t = TicketApi.newTicket(store, u, g, "kanjia", null);
            order.put("userTicketId", t.getLong("id"));
        } else if ("card".equals(kind)) {
            JSONObject card = store.byId("cards", order.getLong("cardId"));
            JSONObject uc = VipApi.newUserCard(store, u, card);
            order.put("userCardId", uc.getLong("id"));
            // the chosen hot-style goods and the goods that come with the card, each {id, num}
            JSONArray issued = new JSONArray();
            if (order.getJSONArray("goods") != null) {
                issued.addAll(order.getJSONArray("goods"));
            }
            if (card.getJSONArray("goods") != null) {
                issued.addAll(card.getJSONArray("goods"));
            }
            for (int i = 0; i < issued.size(); i++) {
                JSONObject c = issued.getJSONObject(i);
                JSONObject g = store.byId("goods", c.getLong("id"));
                for (int n = 0; n < c.getIntValue("num"); n++) {
                    TicketApi.newTicket(store, u, g, "card", uc.getLong("id"));
                }
                g.put("buyNum", g.getLongValue("buyNum") + c.getIntValue("num"));
            }
        } else if ("scan".equals(kind)) {
            JSONArray ids = order.getJSONArray("userTicketIds");
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject t = store.byId("userTickets", ids.getLong(i));
                t.put("useType", 3);
                t.put("useTime", System.currentTimeMillis());
            }
        }
    }

    static JSONObject payVo(JSONObject order) {
        JSONObject vo = new JSONObject(true);
        vo.put("id", order.getLong("id"));
        vo.put("orderNo", order.getString("orderNo"));
        vo.put("payAmount", order.getLongValue("payAmount") / 100.0);
        vo.put("orderPayStatus", order.getInteger("orderPayStatus"));
        return vo;
    }

    /** TestEnvPayOkRequest(outTradeNo): the payment confirmation; success only when the gateway says the order is paid. */
    static Reply testEnvPayOk(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        String no = req.str("outTradeNo", "orderNo");
        synchronized (req.store) {
            List<JSONObject> found = req.store.where("orders", "orderNo", no);
            JSONObject o = found.isEmpty() ? null : found.get(0);
            if (o == null || o.getLongValue("userId") != u.id) {
                return Reply.fail("订单不存在");
            }
            if (o.getIntValue("orderPayStatus") == OrderApi.CANCELLED) {
                return Reply.fail("订单已取消");
            }
            confirm(req.store, o);
            if (o.getIntValue("orderPayStatus") != OrderApi.PAID) {
                return Reply.fail("订单未支付");
            }
            return Reply.ok(payVo(o));
        }
    }

    /** PayResultRequest(id = order id) -> CPayResultVo (amounts in yuan; orderPayStatus 2 = paid). */
    static Reply payResult(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject o = OrderApi.ownOrder(req, u, req.lng("id"));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            confirm(req.store, o);
            JSONObject vo = payVo(o);
            vo.put("shopId", o.getLong("shopId"));
            vo.put("shopName", o.getString("shopName"));
            vo.put("totalAmount", o.getLongValue("totalAmount") / 100.0);
            vo.put("balanceAmount", o.getLongValue("balanceAmount") / 100.0);
            vo.put("ticketAmount", o.getLongValue("ticketAmount") / 100.0);
            vo.put("cardAmount", o.getLongValue("cardAmount") / 100.0);
            vo.put("payTime", o.getLong("payTime"));
            return Reply.ok(vo);
        }
    }

    // ------------------------------------------------------------------ bargain

    static JSONObject ownKanjia(Request req, Store.User u) {
        JSONObject k = req.store.byId("kanjias", req.lng("kanjiaId", "id"));
        return k == null || k.getLongValue("userId") != u.id ? null : k;
    }

    /** KanjiaWaitPayRequest(kanjiaId) -> KanjiaWaitPayVo: what the bargain costs now. */
    static Reply kanjiaWaitPay(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject k = ownKanjia(req, u);
            if (k == null) {
                return Reply.fail("砍价不存在");
            }
            if (k.getIntValue("payStatus") == 1) {
                return Reply.fail("已购买");
            }
            JSONObject g = req.store.byId("goods", k.getLong("goodsId"));
            if (!GoodsApi.inStock(g)) {
                return Reply.fail("砍价券已售罄");
            }
            JSONObject shop = req.store.byId("shops", g.getLong("shopId"));
            JSONObject vo = new JSONObject(true);
            vo.put("kanjiaId", k.getLong("id"));
            vo.put("goodsId", g.getLong("id"));
            vo.put("goodsName", g.getString("goodsName"));
            vo.put("goodsPic", TicketApi.firstPic(g));
            for (String f : new String[]{"useDateExplain", "festivalExplain", "allowTime", "refundRule", "buyNum", "goodsNum"}) {
                vo.put(f, g.get(f));
            }
            vo.put("shopName", shop == null ? null : shop.getString("shopName"));
            vo.put("phone", u.phone);
            vo.put("payPrice", k.getDouble("currentPrice"));
            vo.put("singlePrice", k.getDouble("currentPrice"));
            vo.put("totalPrice", g.getDouble("goodsPrice"));
            return Reply.ok(vo);
        }
    }

    /** KanjiaWaitPayRequest(kanjiaId) -> ScanPayVo (id = order id, orderNo): the waiting order of the bargain at its current price. */
    static Reply goPay(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject k = ownKanjia(req, u);
            if (k == null) {
                return Reply.fail("砍价不存在");
            }
            if (k.getIntValue("payStatus") == 1) {
                return Reply.fail("已购买");
            }
            JSONObject g = req.store.byId("goods", k.getLong("goodsId"));
            if (!GoodsApi.inStock(g)) {
                return Reply.fail("砍价券已售罄");
            }
            for (JSONObject o : req.store.where("orders", "kanjiaId", k.getLong("id"))) {
                if (o.getIntValue("orderPayStatus") == OrderApi.WAITING) {
                    o.put("orderPayStatus", OrderApi.CANCELLED);
                }
            }
            JSONObject shop = req.store.byId("shops", g.getLong("shopId"));
            JSONObject o = OrderApi.newOrder(req.store, u, "kanjia", shop, g.getString("goodsName"), k.getDoubleValue("currentPrice"), 0, 0, 0);
            o.put("kanjiaId", k.getLong("id"));
            o.put("goodsId", g.getLong("id"));
            return Reply.ok(payVo(o));
        }
    }

    // ------------------------------------------------------------------ member card

    /**
     * CardWaitPayRequest(id = card id, goods = [{id, num}] hot-style goods chosen to come with the
     * card) -> WaitingPayVo with the payToken of this purchase.
     */
    static Reply cardWaitPay(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject card = req.store.byId("cards", req.namedLong("id", "cardId"));
            if (card == null) {
                return Reply.fail("会员卡不存在");
            }
            JSONArray chosen = new JSONArray();
            JSONArray goods = req.params.getJSONArray("goods");
            for (int i = 0; goods != null && i < goods.size(); i++) {
                JSONObject c = goods.getJSONObject(i);
                JSONObject g = req.store.byId("goods", c.getLong("id"));
                int num = c.getIntValue("num");
                if (g == null || g.getIntValue("goodsType") != VipApi.HOT || num < 1) {
                    return Reply.fail("所选爆款不存在");
                }
                if (g.getLongValue("goodsNum") - g.getLongValue("buyNum") < num) {
                    return Reply.fail(g.getString("goodsName") + "库存不足");
                }
                JSONObject e = new JSONObject(true);
                e.put("id", g.getLong("id"));
                e.put("num", num);
                chosen.add(e);
            }
            JSONObject shop = req.store.byId("shops", card.getLong("shopId"));
            JSONObject p = new JSONObject(true);
            p.put("payToken", UUID.randomUUID().toString().replace("-", ""));
            p.put("kind", "card");
            p.put("userId", u.id);
            p.put("cardId", card.getLong("id"));
            p.put("goods", chosen);
            req.store.list("payments").add(p);
            JSONObject vo = new JSONObject(true);
            vo.put("payToken", p.getString("payToken"));
            vo.put("cardId", card.getLong("id"));
            vo.put("cardName", card.getString("cardName"));
            vo.put("cardPic", card.getString("cardPic"));
            vo.put("shopIcon", shop == null ? null : shop.getString("shopIcon"));
            vo.put("shopName", shop == null ? null : shop.getString("shopName"));
            vo.put("payPrice", card.getString("cardTruePrice"));
            vo.put("payNum", 1);
            vo.put("phone", u.phone);
            return Reply.ok(vo);
        }
    }

    static JSONObject payment(Request req, Store.User u, String kind) {
        List<JSONObject> found = req.store.where("payments", "payToken", req.namedStr("payToken"));
        JSONObject p = found.isEmpty() ? null : found.get(0);
        return p == null || p.getLongValue("userId") != u.id || !kind.equals(p.getString("kind")) ? null : p;
    }

    /** CardPayRequest(payToken) -> CardPayVo (id = order id, orderNo): the waiting order of the card. */
    static Reply cardPay(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject p = payment(req, u, "card");
            if (p == null) {
                return Reply.fail("支付信息已失效，请重新下单");
            }
            if (p.getLong("orderId") != null) {
                return Reply.ok(payVo(req.store.byId("orders", p.getLong("orderId"))));
            }
            JSONObject card = req.store.byId("cards", p.getLong("cardId"));
            JSONObject shop = req.store.byId("shops", card.getLong("shopId"));
            JSONObject o = OrderApi.newOrder(req.store, u, "card", shop, card.getString("cardName"),
                    Double.parseDouble(card.getString("cardTruePrice")), 0, 0, 0);
            o.put("cardId", card.getLong("id"));
            o.put("goods", p.getJSONArray("goods"));
            p.put("orderId", o.getLong("id"));
            return Reply.ok(payVo(o));
        }
    }

    // ------------------------------------------------------------------ scan to pay a shop's bill

    static JSONObject worker(Store store, Long shopId, Long workerId) {
        JSONObject w = store.byId("shopWorkers", workerId);
        return w == null || !w.getLong("shopId").equals(shopId) ? null : w;
    }

    /** The user's valid cards of the shop as the app's CardBalanceVo. */
    static List<JSONObject> cardBalances(Store store, Store.User u, Long shopId, double toPay) {
        List<JSONObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JSONObject uc : store.where("userCards", "userId", u.id)) {
            if (!uc.getLong("shopId").equals(shopId) || uc.getLongValue("endTime") < now) {
                continue;
            }
            JSONObject card = store.byId("cards", uc.getLong("cardId"));
            JSONObject vo = new JSONObject(true);
            vo.put("userCardId", uc.getLong("id"));
            vo.put("cardName", card.getString("cardName"));
            vo.put("cardPic", card.getString("cardPic"));
            vo.put("singleLimit", card.getString("singleLimit"));
            vo.put("balance", String.format("%.2f", uc.getDoubleValue("balance")));
            vo.put("validBalance", String.format("%.2f", Math.min(uc.getDoubleValue("balance"), toPay)));
            out.add(vo);
        }
        return out;
    }

    /** PayBillRequest(shopId, shopWorkerId) -> PayBillVo: the shop and the user's means of payment there. */
    static Reply payBill(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Long shopId = req.namedLong("shopId");
        synchronized (req.store) {
            JSONObject shop = req.store.byId("shops", shopId);
            if (shop == null) {
                return Reply.fail("店铺不存在");
            }
            if (worker(req.store, shopId, req.namedLong("shopWorkerId")) == null) {
                return Reply.fail("收款码无效");
            }
            double cash = 0;
            for (JSONObject t : TicketApi.usableTickets(req.store, u, shopId, Double.MAX_VALUE)) {
                cash += req.store.byId("goods", t.getLong("goodsId")).getDoubleValue("goodsPrice");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("shopId", shopId);
            vo.put("shopWorkerId", req.namedLong("shopWorkerId"));
            vo.put("shopName", shop.getString("shopName"));
            vo.put("balance", String.format("%.2f", TicketApi.walletOf(req.store, u).getDoubleValue("balance")));
            vo.put("xianjinTotal", String.format("%.2f", cash));
            vo.put("cardBalances", cardBalances(req.store, u, shopId, Double.MAX_VALUE));
            vo.put("useRule", "现金券满足使用门槛方可抵扣，余额与会员卡余额可抵扣剩余金额");
            vo.put("tips", "请与店员确认金额后付款");
            return Reply.ok(vo);
        }
    }

    /**
     * ScanWaitPayRequest(shopId, shopWorkerId, userTicketIds, payPrice) -> ScanWaitPayVo: the bill
     * after the chosen vouchers, with its payToken.
     */
    static Reply scanWaitPay(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Long shopId = req.namedLong("shopId");
        Double price = req.namedDouble("payPrice");
        if (price == null || price <= 0) {
            return Reply.fail("请输入正确的金额");
        }
        synchronized (req.store) {
            JSONObject shop = req.store.byId("shops", shopId);
            JSONObject w = worker(req.store, shopId, req.namedLong("shopWorkerId"));
            if (shop == null || w == null) {
                return Reply.fail("收款码无效");
            }
            List<JSONObject> usable = TicketApi.usableTickets(req.store, u, shopId, price);
            JSONArray ids = req.params.getJSONArray("userTicketIds");
            JSONArray chosen = new JSONArray();
            double coupon = 0;
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject t = req.store.byId("userTickets", ids.getLong(i));
                if (t == null || !usable.contains(t) || chosen.contains(t.getLong("id"))) {
                    return Reply.fail("所选券不可用");
                }
                chosen.add(t.getLong("id"));
                coupon += req.store.byId("goods", t.getLong("goodsId")).getDoubleValue("goodsPrice");
            }
            coupon = Math.min(coupon, price);
            double toPay = TicketApi.money(price - coupon);
            double balance = TicketApi.walletOf(req.store, u).getDoubleValue("balance");
            JSONObject p = new JSONObject(true);
            p.put("payToken", UUID.randomUUID().toString().replace("-", ""));
            p.put("kind", "scan");
            p.put("userId", u.id);
            p.put("shopId", shopId);
            p.put("shopWorkerId", w.getLong("id"));
            p.put("userTicketIds", chosen);
            p.put("orderPrice", price);
            p.put("couponPrice", TicketApi.money(coupon));
            req.store.list("payments").add(p);
            JSONObject vo = new JSONObject(true);
            vo.put("payToken", p.getString("payToken"));
            vo.put("userId", u.id);
            vo.put("phone", u.phone);
            vo.put("shopId", shopId);
            vo.put("shopName", shop.getString("shopName"));
            vo.put("shopWorkerId", w.getLong("id"));
            vo.put("shopWorkerName", w.getString("workerName"));
            vo.put("userTicketIds", chosen);
            vo.put("userTicketId", chosen.isEmpty() ? null : chosen.getLong(0));
            vo.put("orderPrice", price);
            vo.put("couponPrice", TicketApi.money(coupon));
            vo.put("payPrice", toPay);
            vo.put("balance", balance);
            vo.put("validBalance", Math.min(balance, toPay));
            vo.put("cardBalances", cardBalances(req.store, u, shopId, toPay));
            vo.put("tips", "余额与会员卡余额可抵扣剩余金额");
            return Reply.ok(vo);
        }
    }

    /**
     * ScanPayRequest(payToken, useBanlace 1 = use the balance, userCardId) -> ScanPayVo (id = order
     * id, orderNo): the waiting order of the bill; balance and card amounts are taken now and go
     * back if the order is cancelled.
     */
    static Reply scanPay(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject p = payment(req, u, "scan");
            if (p == null) {
                return Reply.fail("支付信息已失效，请重新下单");
            }
            if (p.getLong("orderId") != null) {
                return Reply.ok(payVo(req.store.byId("orders", p.getLong("orderId"))));
            }
            Long shopId = p.getLong("shopId");
            double price = p.getDoubleValue("orderPrice");
            List<JSONObject> usable = TicketApi.usableTickets(req.store, u, shopId, price);
            JSONArray ids = p.getJSONArray("userTicketIds");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                JSONObject t = req.store.byId("userTickets", ids.getLong(i));
                if (!usable.contains(t)) {
                    return Reply.fail("所选券不可用");
                }
                names.add(req.store.byId("goods", t.getLong("goodsId")).getString("goodsName"));
            }
            double coupon = p.getDoubleValue("couponPrice");
            double left = TicketApi.money(price - coupon);
            Long userCardId = req.namedLong("userCardId");
            JSONObject uc = null;
            double card = 0;
            if (userCardId != null && userCardId != 0) {
                uc = VipApi.ownUserCard(req.store, u, userCardId);
                if (uc == null || !uc.getLong("shopId").equals(shopId) || uc.getLongValue("endTime") < System.currentTimeMillis()) {
                    return Reply.fail("会员卡不可用");
                }
                card = TicketApi.money(Math.min(uc.getDoubleValue("balance"), left));
                left = TicketApi.money(left - card);
            }
            double balance = 0;
            Integer useBalance = req.namedInt("useBanlace", "useBalance");
            if (useBalance != null && useBalance == 1) {
                balance = TicketApi.money(Math.min(TicketApi.walletOf(req.store, u).getDoubleValue("balance"), left));
            }
            JSONObject shop = req.store.byId("shops", shopId);
            JSONObject o = OrderApi.newOrder(req.store, u, "scan", shop, shop.getString("shopName") + "买单", price, coupon, balance, card);
            o.put("shopWorkerId", p.getLong("shopWorkerId"));
            JSONObject w = req.store.byId("shopWorkers", p.getLong("shopWorkerId"));
            o.put("shopWorkerName", w == null ? null : w.getString("workerName"));
            o.put("userTicketIds", ids);
            o.put("ticketNames", String.join(",", names));
            if (uc != null) {
                o.put("userCardId", uc.getLong("id"));
            }
            if (card > 0) {
                VipApi.cardChange(req.store, uc, 2, card, shop.getString("shopName"), String.format("%.2f", price));
            }
            if (balance > 0) {
                TicketApi.balanceChange(req.store, u, 2, balance, shop.getString("shopName"), "扫码付款");
            }
            p.put("orderId", o.getLong("id"));
            if (o.getLongValue("payAmount") == 0) {
                complete(req.store, o);
            }
            return Reply.ok(payVo(o));
        }
    }
}
