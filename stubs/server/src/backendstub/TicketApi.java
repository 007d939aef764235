// Stand-in for the app's backend server (stubs/server): the user's vouchers (tickets), giving them away, sharing, and the wallet.
package backendstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * My vouchers and my wallet (and the voucher side of coupons, bargains, scan pay and cards). A
 * voucher ("userTickets") is made when a free coupon is claimed, a bargain or a card is paid, or a
 * coupon is received after a payment: {id, userId, goodsId, shopId, goodsType, ticketNo, useType (1
 * unused, 3 used), useStartTime, useEndTime, useTime, createTime, given, giveTime, userCardId,
 * source}. A voucher is valid while it is unused, not given away and its end date has not passed;
 * otherwise it is expired. The wallet ("wallets": userId, balance, totalIncome, totalPay) and its
 * records ("balanceRecords") are kept in yuan; the wallet screens read them in fen (cents).
 */
public final class TicketApi {
    // Paths of WebApiXhxUserService, WebApiXhxVipService and WebApiPublicService.
    public static final String TICKET_COUNT = "user/ticketCount.do";
    public static final String MY_TICKET_LIST = "user/myTicketList.do";
    public static final String MY_USER_TICKET = "user/myUserTicket.do";
    public static final String VALID_BY_PRICE = "user/validByPrice.do";
    public static final String SHARE_CONTENT = "public/shareContent.do";
    public static final String ADD_GIVE_RECORD = "vip/addGiveRecord.do";
    public static final String GIVE_RECORD = "vip/giveRecord.do";
    public static final String WALLET = "user/wallet.do";
    public static final String BALANCE_DEAL_RECORD = "user/balanceDealRecord.do";
    /** The page a shared link opens (shareType, id). */
    public static final String SHARE_PAGE = "public/sharePage.do";

    /** Cash vouchers: the only type the app offers when paying a shop ("现金券由消费者使用...扫码付款选择支付方式时使用"). */
    static final int CASH = 1;

    private TicketApi() {
    }

    static void register(BackendServer s) {
        s.route(TICKET_COUNT, TicketApi::ticketCount);
        s.route(MY_TICKET_LIST, TicketApi::myTicketList);
        s.route(MY_USER_TICKET, TicketApi::myUserTicket);
        s.route(VALID_BY_PRICE, TicketApi::validByPrice);
        s.route(SHARE_CONTENT, TicketApi::shareContent);
        s.route(SHARE_PAGE, TicketApi::sharePage);
        s.route(ADD_GIVE_RECORD, TicketApi::addGiveRecord);
        s.route(GIVE_RECORD, TicketApi::giveRecord);
        s.route(WALLET, TicketApi::wallet);
        s.route(BALANCE_DEAL_RECORD, TicketApi::balanceDealRecord);
    }

    // ------------------------------------------------------------------ helpers

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** Yuan as the wallet screens read it: whole fen. */
    static long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    /** The wallet as MyWalletRequest reads it, in fen. */
    static JSONObject walletVo(JSONObject w) {
        JSONObject vo = new JSONObject(true);
        vo.put("balance", fen(w.getDoubleValue("balance")));
        vo.put("totalIncome", fen(w.getDoubleValue("totalIncome")));
        vo.put("totalPay", fen(w.getDoubleValue("totalPay")));
        return vo;
    }

    /** The phone with its middle digits hidden, e.g. 138****5678. */
    static String maskPhone(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Makes a voucher of the goods for the user (call with the store locked). */
    static JSONObject newTicket(Store store, Store.User u, JSONObject goods, String source, Long userCardId) {
        long now = System.currentTimeMillis();
        JSONObject t = new JSONObject(true);
        t.put("id", store.nextId());
        t.put("userId", u.id);
        t.put("goodsId", goods.getLong("id"));
        t.put("shopId", goods.getLong("shopId"));
        t.put("goodsType", goods.getInteger("goodsType"));
        t.put("ticketNo", store.nextNo());
        t.put("useType", 1);
        Long start = goods.getLong("useStartTime");
        Long end = goods.getLong("useEndTime");
        t.put("useStartTime", start == null ? now : start);
        t.put("useEndTime", end == null ? now + 30L * 24 * 3600 * 1000 : end);
        t.put("createTime", now);
        t.put("given", false);
        t.put("userCardId", userCardId);
        t.put("source", source);
        store.list("userTickets").add(t);
        return t;
    }

    static boolean isValid(JSONObject t, long now) {
        return !t.getBooleanValue("given") && t.getIntValue("useType") != 3 && t.getLongValue("useEndTime") >= now;
    }

    /** The user's vouchers that were not given away. */
    static List<JSONObject> ticketsOf(Store store, Store.User u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : store.where("userTickets", "userId", u.id)) {
            if (!t.getBooleanValue("given")) {
                out.add(t);
            }
        }
        return out;
    }

    /** A voucher as the app's GoodsVo / GoodsListVo reads it: its goods with the voucher's own id, code and state. */
    static JSONObject ticketVo(Store store, JSONObject t) {
        JSONObject goods = store.byId("goods", t.getLong("goodsId"));
        JSONObject vo = goods == null ? new JSONObject(true) : ShopApi.goodsVo(store, goods);
        vo.put("id", t.getLong("id"));
        vo.put("goodsId", t.getLong("goodsId"));
        vo.put("shopId", t.getLong("shopId"));
        vo.put("goodsType", t.getInteger("goodsType"));
        vo.put("ticketNo", t.getString("ticketNo"));
        vo.put("useType", t.getInteger("useType"));
        vo.put("useStartTime", t.getLong("useStartTime"));
        vo.put("useEndTime", t.getLong("useEndTime"));
        vo.put("useTime", t.getLong("useTime"));
        vo.put("receiveTime", t.getLong("createTime"));
        vo.put("userId", t.getLong("userId"));
        vo.put("userCardId", t.getLong("userCardId"));
        if (t.getBooleanValue("given")) {
            vo.put("giveTime", t.getLong("giveTime"));
            vo.put("giveUserPhone", t.getString("giveUserPhone"));
        }
        JSONObject shop = store.byId("shops", t.getLong("shopId"));
        if (shop != null) {
            vo.put("shopName", shop.getString("shopName"));
        }
        return vo;
    }

    /** The user's wallet (made on first use). */
    static JSONObject walletOf(Store store, Store.User u) {
        List<JSONObject> w = store.where("wallets", "userId", u.id);
        if (!w.isEmpty()) {
            return w.get(0);
        }
        JSONObject o = new JSONObject(true);
        o.put("userId", u.id);
        o.put("balance", 0.0);
        o.put("totalIncome", 0.0);
        o.put("totalPay", 0.0);
        store.list("wallets").add(o);
        return o;
    }

    /** Changes the balance and writes a record; incomePay 1 income, 2 pay (call with the store locked). */
    static void balanceChange(Store store, Store.User u, int incomePay, double amount, String dealObject, String dealChannel) {
        JSONObject w = walletOf(store, u);
        double balance = money(w.getDoubleValue("balance") + (incomePay == 1 ? amount : -amount));
        w.put("balance", balance);
        String total = incomePay == 1 ? "totalIncome" : "totalPay";
        w.put(total, money(w.getDoubleValue(total) + amount));
        JSONObject r = new JSONObject(true);
        r.put("id", store.nextId());
        r.put("userId", u.id);
        r.put("incomePay", incomePay);
        r.put("dealMoney", money(amount));
        r.put("dealMoneyFormat", money(amount));
        r.put("balance", balance);
        r.put("balanceFormat", balance);
        r.put("dealObject", dealObject);
        r.put("dealChannel", dealChannel);
        r.put("createTime", System.currentTimeMillis());
        store.list("balanceRecords").add(r);
    }

    static List<JSONObject> newestFirst(List<JSONObject> l, String timeField) {
        l.sort(Comparator.comparingLong(o -> -o.getLongValue(timeField)));
        return l;
    }

    // ------------------------------------------------------------------ vouchers

    /**
     * MyTicketListRequest(acType = goods type, valid) -> List<UserTicketShopCountVo>: per shop, the
     * number and total face value of the user's vouchers of that type, valid (valid 1) or expired.
     */
    static Reply ticketCount(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Integer type = req.namedInt("acType", "goodsType");
        Integer valid = req.namedInt("valid");
        boolean wantValid = valid == null || valid == 1;
        long now = System.currentTimeMillis();
        Map<Long, JSONObject> byShop = new LinkedHashMap<>();
        synchronized (req.store) {
            for (JSONObject t : ticketsOf(req.store, u)) {
                if ((type != null && !type.equals(t.getInteger("goodsType"))) || isValid(t, now) != wantValid) {
                    continue;
                }
                Long shopId = t.getLong("shopId");
                JSONObject c = byShop.get(shopId);
                if (c == null) {
                    JSONObject shop = req.store.byId("shops", shopId);
                    c = new JSONObject(true);
                    c.put("shopId", shopId);
                    c.put("shopName", shop == null ? null : shop.getString("shopName"));
                    c.put("shopIcon", shop == null ? null : shop.getString("shopIcon"));
                    c.put("industryName", shop == null ? null : PublicApi.industryName(req.store, shop.getLong("industry1")));
                    c.put("industry2Name", shop == null ? null : PublicApi.industryName(req.store, shop.getLong("industry2")));
                    c.put("goodsType", t.getInteger("goodsType"));
                    c.put("ticketNum", 0);
                    c.put("total", 0.0);
                    byShop.put(shopId, c);
                }
                JSONObject goods = req.store.byId("goods", t.getLong("goodsId"));
                c.put("ticketNum", c.getIntValue("ticketNum") + 1);
                c.put("total", c.getDoubleValue("total") + (goods == null ? 0 : goods.getDoubleValue("goodsPrice")));
            }
        }
        List<JSONObject> all = new ArrayList<>(byShop.values());
        for (JSONObject c : all) {
            c.put("totalGoodsPrice", String.format("%.2f", c.remove("total")));
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
    }

    /** MyTicketListRequest(shopId, goodsType, valid, pageNo, pageSize) -> List<GoodsVo>: the user's vouchers, valid (1) or expired. */
    static Reply myTicketList(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Long shopId = req.namedLong("shopId");
        Integer type = req.namedInt("goodsType", "acType");
        Integer valid = req.namedInt("valid");
        boolean wantValid = valid == null || valid == 1;
        long now = System.currentTimeMillis();
        List<JSONObject> all = new ArrayList<>();
        synchronized (req.store) {
            for (JSONObject t : newestFirst(ticketsOf(req.store, u), "createTime")) {
                if (shopId != null && shopId != 0 && !shopId.equals(t.getLong("shopId"))) {
                    continue;
                }
                if (type != null && type != 0 && !type.equals(t.getInteger("goodsType"))) {
                    continue;
                }
                if (isValid(t, now) == wantValid) {
                    all.add(ticketVo(req.store, t));
                }
            }
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
    }

    /** MyUserTicketRequest(id) -> GoodsVo: one of the user's vouchers. */
    static Reply myUserTicket(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject t = req.store.byId("userTickets", req.lng("id"));
            if (t == null || t.getLongValue("userId") != u.id) {
                return Reply.fail("券不存在");
            }
            return Reply.ok(ticketVo(req.store, t));
        }
    }

    /**
     * ValidByPriceRequest(shopId, payPrice) -> List<ValidByPriceVo>: the user's valid cash vouchers
     * of that shop whose minimum amount (useDoorsill) the price reaches.
     */
    static Reply validByPrice(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Long shopId = req.namedLong("shopId");
        Double price = req.namedDouble("payPrice");
        if (shopId == null) {
            return Reply.fail("店铺不能为空");
        }
        if (price == null || price <= 0) {
            return Reply.fail("请输入正确的金额");
        }
        List<JSONObject> out = new ArrayList<>();
        synchronized (req.store) {
            for (JSONObject t : usableTickets(req.store, u, shopId, price)) {
                JSONObject g = req.store.byId("goods", t.getLong("goodsId"));
                JSONObject vo = new JSONObject(true);
                vo.put("id", t.getLong("id"));
                vo.put("goodsName", g.getString("goodsName"));
                vo.put("goodsPrice", g.getDouble("goodsPrice"));
                vo.put("useDoorsill", g.getDouble("useDoorsill"));
                vo.put("useStartTime", t.getLong("useStartTime"));
                vo.put("useEndTime", t.getLong("useEndTime"));
                vo.put("useDateExplain", g.getString("useDateExplain"));
                vo.put("festivalExplain", g.getString("festivalExplain"));
                vo.put("allowTime", g.getString("allowTime"));
                vo.put("applyRangeTypeName", g.getString("applyRangeTypeName"));
                vo.put("seleced", false);
                out.add(vo);
            }
        }
        return Reply.ok(out);
    }

    /** The user's valid cash vouchers usable at the shop for the price. */
    static List<JSONObject> usableTickets(Store store, Store.User u, Long shopId, double price) {
        long now = System.currentTimeMillis();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : ticketsOf(store, u)) {
            JSONObject g = store.byId("goods", t.getLong("goodsId"));
            if (g == null || !isValid(t, now) || t.getLongValue("useStartTime") > now || t.getIntValue("goodsType") != CASH
                    || !shopId.equals(t.getLong("shopId")) || price < g.getDoubleValue("useDoorsill")) {
                continue;
            }
            out.add(t);
        }
        return out;
    }

    /**
     * ShareContentRequest(shareType, shareTypeId) -> ShareContentVo (title, description, image,
     * webpageUrl). shareType 1 a bargain (its id), 2 an invitation (the user's id), 3 a voucher the
     * user gives away (its id).
     */
    static Reply shareContent(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Integer type = req.namedInt("shareType");
        Long id = req.namedLong("shareTypeId");
        if (type == null || id == null) {
            return Reply.fail("分享参数错误");
        }
        JSONObject vo = new JSONObject(true);
        synchronized (req.store) {
            if (type == 1) {
                JSONObject k = req.store.byId("kanjias", id);
                JSONObject g = k == null ? null : req.store.byId("goods", k.getLong("goodsId"));
                if (g == null || k.getLongValue("userId") != u.id) {
                    return Reply.fail("砍价不存在");
                }
                vo.put("title", "帮我砍一刀：" + g.getString("goodsName"));
                vo.put("description", "原价" + g.getString("goodsPrice") + "元，最低可砍至" + g.getString("goodsTruePrice") + "元");
                vo.put("image", firstPic(g));
            } else if (type == 2) {
                if (id != u.id) {
                    return Reply.fail("只能分享自己的邀请");
                }
                vo.put("title", "邀请你一起来领券");
                vo.put("description", "注册时填写邀请码" + u.id + "，领取新人优惠");
                vo.put("image", u.info.getString("headImg"));
            } else if (type == 3) {
                JSONObject t = req.store.byId("userTickets", id);
                JSONObject g = t == null ? null : req.store.byId("goods", t.getLong("goodsId"));
                if (g == null || t.getLongValue("userId") != u.id) {
                    return Reply.fail("券不存在");
                }
                vo.put("title", "送你一张" + g.getString("goodsName"));
                vo.put("description", g.getString("goodsInfo"));
                vo.put("image", firstPic(g));
            } else {
                return Reply.fail("分享参数错误");
            }
        }
        vo.put("webpageUrl", req.baseUrl + SHARE_PAGE + "?shareType=" + type + "&id=" + id);
        return Reply.ok(vo);
    }

    static String firstPic(JSONObject goods) {
        JSONArray pics = goods.getJSONArray("goodsPicsList");
        return pics == null || pics.isEmpty() ? null : pics.getString(0);
    }

    /** The page a shared link opens. */
    static Reply sharePage(Request req) {
        Integer type = req.namedInt("shareType");
        Long id = req.namedLong("id");
        String text;
        synchronized (req.store) {
            JSONObject goods = null;
            if (Integer.valueOf(1).equals(type)) {
                JSONObject k = req.store.byId("kanjias", id);
                goods = k == null ? null : req.store.byId("goods", k.getLong("goodsId"));
            } else if (Integer.valueOf(3).equals(type)) {
                JSONObject t = req.store.byId("userTickets", id);
                goods = t == null ? null : req.store.byId("goods", t.getLong("goodsId"));
            }
            text = goods != null ? goods.getString("goodsName") : Integer.valueOf(2).equals(type) ? "邀请码 " + id : "内容不存在";
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>分享</title></head><body><h3>"
                + text.replace("<", "&lt;") + "</h3></body></html>");
    }

    // ------------------------------------------------------------------ giving vouchers away

    /** CardStatusRequest(id = voucher id): the user gives a valid voucher to a friend; it leaves the user's lists. */
    static Reply addGiveRecord(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject t = req.store.byId("userTickets", req.lng("id"));
            if (t == null || t.getLongValue("userId") != u.id) {
                return Reply.fail("券不存在");
            }
            if (!isValid(t, System.currentTimeMillis())) {
                return Reply.fail(t.getBooleanValue("given") ? "该券已赠送" : "该券已使用或已过期");
            }
            t.put("given", true);
            t.put("giveTime", System.currentTimeMillis());
            t.put("giveUserPhone", u.phone);
        }
        return Reply.ok();
    }

    /** CardStatusRequest([id = user card id,] pageNo, pageSize) -> List<GoodsListVo>: vouchers the user gave away, newest first. */
    static Reply giveRecord(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Long userCardId = req.namedLong("id");
        List<JSONObject> all = new ArrayList<>();
        synchronized (req.store) {
            for (JSONObject t : newestFirst(req.store.where("userTickets", "userId", u.id), "giveTime")) {
                if (t.getBooleanValue("given") && (userCardId == null || userCardId.equals(t.getLong("userCardId")))) {
                    JSONObject vo = ticketVo(req.store, t);
                    vo.put("receiveTime", t.getLong("giveTime"));
                    all.add(vo);
                }
            }
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
    }

    // ------------------------------------------------------------------ wallet

    /** -> MyWalletRequest (balance, totalIncome, totalPay, in fen). */
    static Reply wallet(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            return Reply.ok(walletVo(walletOf(req.store, u)));
        }
    }

    /** BalanceDealRecordRequest(dealType 1 income / 2 pay / null all, pageSize, pageNo) -> BalanceVo (userWallet, balanceDealRecords of the page), amounts in fen. */
    static Reply balanceDealRecord(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Integer dealType = req.namedInt("dealType");
        synchronized (req.store) {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject r : newestFirst(req.store.where("balanceRecords", "userId", u.id), "createTime")) {
                if (dealType == null || dealType == 0 || dealType.equals(r.getInteger("incomePay"))) {
                    JSONObject o = new JSONObject(true);
                    o.putAll(r);
                    for (String f : new String[]{"dealMoney", "dealMoneyFormat", "balance", "balanceFormat"}) {
                        o.put(f, fen(r.getDoubleValue(f)));
                    }
                    all.add(o);
                }
            }
            JSONObject vo = new JSONObject(true);
            vo.put("userWallet", walletVo(walletOf(req.store, u)));
            vo.put("balanceDealRecords", ShopApi.page(all, req.pageNo(), req.pageSize()));
            return Reply.page(vo, all.size());
        }
    }
}
