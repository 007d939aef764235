// Stand-in for the app's backend server (stubs/server): coupons (goods) — details, free coupons, bargains, recommended coupons after a payment.
package backendstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Free coupons, bargains and the coupons offered after a payment. A bargain
 * ("kanjias") is {id, userId, goodsId, shopId, startTime, endTime, targetNum, currentNum,
 * currentPrice, payStatus (0 unpaid, 1 paid), kanjiaUsers}: its starter makes the first cut; each
 * cut takes (goodsPrice - goodsTruePrice) / targetNum off, so after targetNum cuts the price is the
 * goods' lowest price. It lasts {@link #KANJIA_MILLIS}; paying is in {@link PayApi}.
 */
public final class GoodsApi {
    // Paths of WebApiGoodsService.
    public static final String DETAIL = "goods/detail.do";
    public static final String RECEIVE_FREE = "goods/receiveFree.do";
    public static final String ADD_KANJIA = "goods/addKanJia.do";
    public static final String DETAIL_KANJIA = "goods/detailKanJia.do";
    public static final String MY_KANJIA = "goods/myKanJia.do";
    public static final String RECOMMEND = "goods/recommend.do";
    public static final String RECEIVE_COUPON = "goods/receiveCoupon.do";

    static final int FREE = 10;
    static final int KANJIA = 53;
    /** A bargain lasts a day. */
    static final long KANJIA_MILLIS = 24 * 3600 * 1000L;
    static final int DEFAULT_TARGET_NUM = 5;

    private GoodsApi() {
    }

    static void register(BackendServer s) {
        s.route(DETAIL, GoodsApi::detail);
        s.route(RECEIVE_FREE, GoodsApi::receiveFree);
        s.route(ADD_KANJIA, GoodsApi::addKanJia);
        s.route(DETAIL_KANJIA, GoodsApi::detailKanJia);
        s.route(MY_KANJIA, GoodsApi::myKanJia);
        s.route(RECOMMEND, GoodsApi::recommend);
        s.route(RECEIVE_COUPON, GoodsApi::receiveCoupon);
    }

    static boolean inStock(JSONObject goods) {
        return goods.getLongValue("goodsNum") > goods.getLongValue("buyNum");
    }

    /** QueryGoodsRequest(id) -> GoodsDetailsVo / HotStyleDetailsVo: the goods, its shop and the people bargaining for it. */
    static Reply detail(Request req) {
        synchronized (req.store) {
            JSONObject g = req.store.byId("goods", req.lng("id", "goodsId"));
            if (g == null) {
                return Reply.fail("券不存在");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("goods", ShopApi.goodsVo(req.store, g));
            JSONObject shop = req.store.byId("shops", g.getLong("shopId"));
            vo.put("shop", shop == null ? null : ShopApi.shopVo(req.store, shop));
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject k : TicketApi.newestFirst(req.store.where("kanjias", "goodsId", g.getLong("id")), "startTime")) {
                JSONArray cuts = k.getJSONArray("kanjiaUsers");
                if (cuts != null && !cuts.isEmpty() && users.size() < 10) {
                    users.add(cuts.getJSONObject(0));
                }
            }
            vo.put("kanjiaUsers", users);
            return Reply.ok(vo);
        }
    }

    /** GoodsPreviewRequest(goodsId): the user claims a free coupon once and gets a voucher. */
    static Reply receiveFree(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject g = req.store.byId("goods", req.namedLong("goodsId", "id"));
            if (g == null || g.getIntValue("goodsType") != FREE) {
                return Reply.fail("免费券不存在");
            }
            if (g.getLongValue("useEndTime") != 0 && g.getLongValue("useEndTime") < System.currentTimeMillis()) {
                return Reply.fail("该券已过期");
            }
            for (JSONObject t : req.store.where("userTickets", "userId", u.id)) {
                if (g.getLong("id").equals(t.getLong("goodsId"))) {
                    return Reply.fail("您已领取过该券");
                }
            }
            if (!inStock(g)) {
                return Reply.fail("该券已领完");
            }
            JSONObject t = TicketApi.newTicket(req.store, u, g, "free", null);
            g.put("buyNum", g.getLongValue("buyNum") + 1);
            g.put("mianfeiTotalPeople", g.getIntValue("mianfeiTotalPeople") + 1);
            return Reply.ok(TicketApi.ticketVo(req.store, t));
        }
    }

    static double cutAmount(JSONObject g, int targetNum) {
        return TicketApi.money((g.getDoubleValue("goodsPrice") - g.getDoubleValue("goodsTruePrice")) / targetNum);
    }

    /** A bargain as the app's DetailKanJiaVo / MyKanjiaVo reads it. */
    static JSONObject kanjiaVo(Store store, JSONObject k) {
        JSONObject g = store.byId("goods", k.getLong("goodsId"));
        JSONObject vo = ShopApi.goodsVo(store, g);
        vo.put("id", k.getLong("id"));
        vo.put("goodsId", g.getLong("id"));
        vo.put("startTime", k.getLong("startTime"));
        vo.put("endTime", k.getLong("endTime"));
        vo.put("targetNum", k.getInteger("targetNum"));
        vo.put("currentNum", k.getInteger("currentNum"));
        vo.put("currentPrice", k.getDouble("currentPrice"));
        vo.put("payStatus", k.getInteger("payStatus"));
        vo.put("kanjiaUsers", k.getJSONArray("kanjiaUsers"));
        return vo;
    }

    /** AddKanJiaRequest(goodsId) -> DetailKanJiaVo: starts a bargain (or returns the user's running one) with the first cut. */
    static Reply addKanJia(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        long now = System.currentTimeMillis();
        synchronized (req.store) {
            JSONObject g = req.store.byId("goods", req.lng("goodsId", "id"));
            if (g == null || g.getIntValue("goodsType") != KANJIA) {
                return Reply.fail("砍价券不存在");
            }
            for (JSONObject k : req.store.where("kanjias", "userId", u.id)) {
                if (g.getLong("id").equals(k.getLong("goodsId")) && k.getIntValue("payStatus") == 0 && k.getLongValue("endTime") > now) {
                    return Reply.ok(kanjiaVo(req.store, k));
                }
            }
            if (!inStock(g)) {
                return Reply.fail("砍价券已售罄");
            }
            int target = g.getInteger("kanjiaTargetNum") == null ? DEFAULT_TARGET_NUM : g.getIntValue("kanjiaTargetNum");
            double cut = cutAmount(g, target);
            JSONObject k = new JSONObject(true);
            k.put("id", req.store.nextId());
            k.put("userId", u.id);
            k.put("goodsId", g.getLong("id"));
            k.put("shopId", g.getLong("shopId"));
            k.put("startTime", now);
            k.put("endTime", now + KANJIA_MILLIS);
            k.put("targetNum", target);
            k.put("currentNum", 1);
            k.put("currentPrice", TicketApi.money(g.getDoubleValue("goodsPrice") - cut));
            k.put("payStatus", 0);
            JSONArray cuts = new JSONArray();
            JSONObject c = new JSONObject(true);
            c.put("userId", u.id);
            c.put("userHeadImg", u.info.getString("headImg"));
            c.put("userPhone", TicketApi.maskPhone(u.phone));
            c.put("startTime", now);
            c.put("describeInfo", "发起砍价，砍掉" + cut + "元");
            c.put("discountAmount", cut);
            cuts.add(c);
            k.put("kanjiaUsers", cuts);
            req.store.list("kanjias").add(k);
            g.put("kanjiaTotalPeople", g.getIntValue("kanjiaTotalPeople") + 1);
            g.put("countKanjia", g.getIntValue("countKanjia") + 1);
            return Reply.ok(kanjiaVo(req.store, k));
        }
    }

    /** QueryGoodsRequest(id = bargain id) -> DetailKanJiaVo of the user's bargain. */
    static Reply detailKanJia(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject k = req.store.byId("kanjias", req.lng("id"));
            if (k == null || k.getLongValue("userId") != u.id) {
                return Reply.fail("砍价不存在");
            }
            return Reply.ok(kanjiaVo(req.store, k));
        }
    }

    /** MyKanJiaRequest(status 0 running or bought / 1 expired unpaid, pageNo, pageSize) -> List<MyKanjiaVo>, newest first. */
    static Reply myKanJia(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Integer status = req.namedInt("status");
        boolean wantExpired = status != null && status == 1;
        long now = System.currentTimeMillis();
        List<JSONObject> all = new ArrayList<>();
        synchronized (req.store) {
            for (JSONObject k : TicketApi.newestFirst(req.store.where("kanjias", "userId", u.id), "startTime")) {
                boolean expired = k.getIntValue("payStatus") == 0 && k.getLongValue("endTime") < now;
                if (expired == wantExpired) {
                    all.add(kanjiaVo(req.store, k));
                }
            }
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
    }

    /**
     * RecommendRequest(type, shopId, orderId, payAmount) -> List<RecommendVo>: cash coupons offered
     * after a payment, the paid shop's first, then others of its city.
     */
    static Reply recommend(Request req) {
        Long shopId = req.namedLong("shopId");
        List<JSONObject> own = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        synchronized (req.store) {
            JSONObject paidShop = req.store.byId("shops", shopId);
            JSONArray goods = req.store.list("goods");
            for (int i = 0; i < goods.size(); i++) {
                JSONObject g = goods.getJSONObject(i);
                JSONObject shop = req.store.byId("shops", g.getLong("shopId"));
                if (g.getIntValue("goodsType") != TicketApi.CASH || shop == null || !inStock(g)) {
                    continue;
                }
                JSONObject vo = new JSONObject(true);
                vo.put("id", g.getLong("id"));
                vo.put("goodsName", g.getString("goodsName"));
                vo.put("goodsPrice", g.getDouble("goodsPrice"));
                vo.put("useDoorsill", g.getDouble("useDoorsill"));
                vo.put("shopId", shop.getLong("id"));
                vo.put("shopName", shop.getString("shopName"));
                vo.put("shopIcon", shop.getString("shopIcon"));
                vo.put("receiveNum", g.getLongValue("buyNum"));
                if (shop.getLong("id").equals(shopId)) {
                    own.add(vo);
                } else if (paidShop == null || PublicApi.sameCity(paidShop.getString("shopAddrCity"), shop.getString("shopAddrCity"))) {
                    others.add(vo);
                }
            }
        }
        own.addAll(others);
        return Reply.ok(own.size() > 4 ? own.subList(0, 4) : own);
    }

    /** ReceiveCouponRequest(couponId, orderId): after a paid order of the user, each offered coupon can be received once. */
    static Reply receiveCoupon(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject order = req.store.byId("orders", req.namedLong("orderId"));
            if (order == null || order.getLongValue("userId") != u.id) {
                return Reply.fail("订单不存在");
            }
            if (order.getIntValue("orderPayStatus") != OrderApi.PAID) {
                return Reply.fail("订单未支付");
            }
            JSONObject g = req.store.byId("goods", req.namedLong("couponId", "goodsId"));
            if (g == null || g.getIntValue("goodsType") != TicketApi.CASH) {
                return Reply.fail("券不存在");
            }
            String source = "order:" + order.getLong("id");
            for (JSONObject t : req.store.where("userTickets", "userId", u.id)) {
                if (source.equals(t.getString("source")) && g.getLong("id").equals(t.getLong("goodsId"))) {
                    return Reply.fail("您已领取过该券");
                }
            }
            if (!inStock(g)) {
                return Reply.fail("该券已领完");
            }
            JSONObject t = TicketApi.newTicket(req.store, u, g, source, null);
            g.put("buyNum", g.getLongValue("buyNum") + 1);
            return Reply.ok(TicketApi.ticketVo(req.store, t));
        }
    }
}
