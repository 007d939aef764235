// Stand-in for the app's backend server (stubs/server): member cards — details, gifts, hot-style goods, the user's cards and their records.
package backendstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Buying member cards and my member cards. Data file "cards" (each with "gifts" and "goods", its
 * bundled goods as {id, num}: the goods and how many come with the card); a bought card is a user
 * card ("userCards": id, userId, cardId, shopId, cardNo, beginTime, endTime, balance) with records
 * ("cardRecords"). Buying is in {@link PayApi}.
 */
public final class VipApi {
    // Paths of WebApiShopService and WebApiXhxVipService.
    public static final String CARD_DETAILS = "shop/cardDetails.do";
    public static final String GIFT_DETAIL = "vip/giftDetail.do";
    public static final String CHOOSE_HOT = "vip/chooseHot.do";
    public static final String USER_CARD_LIST = "vip/userCardList.do";
    public static final String USER_DETAIL_CARD = "vip/userDetailCard.do";
    public static final String CARD_DEAL_RECORD = "vip/cardDealRecord.do";

    static final int HOT = 21;

    private VipApi() {
    }

    static void register(BackendServer s) {
        s.route(CARD_DETAILS, VipApi::cardDetails);
        s.route(GIFT_DETAIL, VipApi::giftDetail);
        s.route(CHOOSE_HOT, VipApi::chooseHot);
        s.route(USER_CARD_LIST, VipApi::userCardList);
        s.route(USER_DETAIL_CARD, VipApi::userDetailCard);
        s.route(CARD_DEAL_RECORD, VipApi::cardDealRecord);
    }

    /** A card as the app's CardVo / MyVipListVo reads it, with its shop's fields. */
    static JSONObject cardVo(Store store, JSONObject card) {
        JSONObject vo = new JSONObject(true);
        vo.putAll(card);
        vo.remove("gifts");
        vo.remove("goods");
        JSONArray tips = card.getJSONArray("cardTipList");
        vo.put("cardTip", tips == null ? null : String.join(",", tips.toJavaList(String.class)));
        vo.put("buyNum", card.getIntValue("buyNum"));
        // the value up to which hot-style vouchers may be chosen with the card: its selling price
        vo.put("validQuota", card.getString("cardTruePrice"));
        JSONObject shop = store.byId("shops", card.getLong("shopId"));
        if (shop != null) {
            for (String k : new String[]{"shopName", "shopIcon", "shopAddr", "shopAddrCity", "shopAddrPro", "addrArea"}) {
                vo.put(k, shop.get(k));
            }
        }
        return vo;
    }

    static JSONObject giftVo(JSONObject gift) {
        JSONObject vo = new JSONObject(true);
        vo.putAll(gift);
        JSONArray pics = gift.getJSONArray("giftPicList");
        vo.put("giftPics", JSON.toJSONString(pics == null ? new JSONArray() : pics));
        vo.put("number", gift.getInteger("giftNum"));
        return vo;
    }

    static List<JSONObject> gifts(JSONObject card) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray g = card.getJSONArray("gifts");
        for (int i = 0; g != null && i < g.size(); i++) {
            out.add(giftVo(g.getJSONObject(i)));
        }
        return out;
    }

    /** Makes the user's card (call with the store locked); its balance is the card's face balance. */
    static JSONObject newUserCard(Store store, Store.User u, JSONObject card) {
        long now = System.currentTimeMillis();
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(now);
        int n = card.getInteger("validNum") == null ? 12 : card.getIntValue("validNum");
        String unit = card.getString("validType");
        end.add("天".equals(unit) ? Calendar.DAY_OF_MONTH : "年".equals(unit) ? Calendar.YEAR : Calendar.MONTH, n);
        JSONObject uc = new JSONObject(true);
        uc.put("id", store.nextId());
        uc.put("userId", u.id);
        uc.put("cardId", card.getLong("id"));
        uc.put("shopId", card.getLong("shopId"));
        uc.put("cardType", card.getInteger("cardType"));
        uc.put("cardTypeName", card.getString("cardTypeName"));
        uc.put("cardNo", store.nextNo());
        uc.put("beginTime", now);
        uc.put("endTime", end.getTimeInMillis());
        uc.put("balance", 0.0);
        store.list("userCards").add(uc);
        JSONObject shop = store.byId("shops", card.getLong("shopId"));
        cardChange(store, uc, 1, Double.parseDouble(card.getString("cardBalance") == null ? "0" : card.getString("cardBalance")),
                shop == null ? null : shop.getString("shopName"), "购卡");
        card.put("buyNum", card.getIntValue("buyNum") + 1);
        return uc;
    }

    /**
     * Changes a user card's balance and writes a record; incomePay 1 income, 2 pay (call with the
     * store locked). For a payment, dealChannel is the amount of the bill, which the app's records
     * list shows as "消费…元".
     */
    static void cardChange(Store store, JSONObject uc, int incomePay, double amount, String dealObject, String dealChannel) {
        double balance = TicketApi.money(uc.getDoubleValue("balance") + (incomePay == 1 ? amount : -amount));
        uc.put("balance", balance);
        JSONObject r = new JSONObject(true);
        r.put("id", store.nextId());
        r.put("userCardId", uc.getLong("id"));
        r.put("dealType", incomePay);
        r.put("incomePay", incomePay == 1 ? "+" : "-");
        r.put("dealMoney", cents(amount));
        r.put("balance", cents(balance));
        r.put("dealObject", dealObject);
        r.put("dealChannel", dealChannel);
        r.put("createTime", System.currentTimeMillis());
        store.list("cardRecords").add(r);
    }

    /** Card balances and record amounts go to the app in cents, e.g. 300.0 -> "30000". */
    static String cents(double yuan) {
        return String.valueOf(Math.round(yuan * 100));
    }

    /** A user card as the app's MyVipListVo / CardVo reads it (balance in cents). */
    static JSONObject userCardVo(Store store, JSONObject uc) {
        JSONObject card = store.byId("cards", uc.getLong("cardId"));
        JSONObject vo = cardVo(store, card);
        vo.put("userCardId", uc.getLong("id"));
        vo.put("cardNo", uc.getString("cardNo"));
        vo.put("beginTime", uc.getLong("beginTime"));
        vo.put("endTime", uc.getLong("endTime"));
        String balance = String.format("%.2f", uc.getDoubleValue("balance"));
        vo.put("balance", cents(uc.getDoubleValue("balance")));
        vo.put("cardBalance", balance);
        vo.put("validQuota", balance);
        return vo;
    }

    static JSONObject ownUserCard(Store store, Store.User u, Long id) {
        JSONObject uc = store.byId("userCards", id);
        return uc == null || uc.getLongValue("userId") != u.id ? null : uc;
    }

    /** QueryShop2Request(id = card id) -> CardDetailsVo (card, giftList, goodsList). */
    static Reply cardDetails(Request req) {
        synchronized (req.store) {
            JSONObject card = req.store.byId("cards", req.lng("id", "cardId"));
            if (card == null) {
                return Reply.fail("会员卡不存在");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("card", cardVo(req.store, card));
            vo.put("giftList", gifts(card));
            List<JSONObject> goods = new ArrayList<>();
            JSONArray bundled = card.getJSONArray("goods");
            for (int i = 0; bundled != null && i < bundled.size(); i++) {
                JSONObject g = req.store.byId("goods", bundled.getJSONObject(i).getLong("id"));
                if (g != null) {
                    JSONObject gv = ShopApi.goodsVo(req.store, g);
                    // the count that comes with the card, not the goods' stock
                    gv.put("goodsNum", bundled.getJSONObject(i).getIntValue("num"));
                    goods.add(gv);
                }
            }
            vo.put("goodsList", goods);
            return Reply.ok(vo);
        }
    }

    /** GiftDetailsRequest(id) -> GiftListVo. */
    static Reply giftDetail(Request req) {
        Long id = req.lng("id");
        synchronized (req.store) {
            JSONArray cards = req.store.list("cards");
            for (int i = 0; i < cards.size(); i++) {
                for (JSONObject g : gifts(cards.getJSONObject(i))) {
                    if (g.getLong("id").equals(id)) {
                        return Reply.ok(g);
                    }
                }
            }
        }
        return Reply.fail("礼品不存在");
    }

    /** ChooseHotRequest(goodsType, noEqualShopId, pageNo, pageSize) -> List<HotStyleVo>: hot-style goods of the other shops. */
    static Reply chooseHot(Request req) {
        Integer type = req.namedInt("goodsType");
        Long notShop = req.namedLong("noEqualShopId");
        List<JSONObject> all = new ArrayList<>();
        synchronized (req.store) {
            JSONArray goods = req.store.list("goods");
            for (int i = 0; i < goods.size(); i++) {
                JSONObject g = goods.getJSONObject(i);
                if ((type == null ? HOT : type) == g.getIntValue("goodsType") && !g.getLong("shopId").equals(notShop) && GoodsApi.inStock(g)) {
                    all.add(ShopApi.goodsVo(req.store, g));
                }
            }
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
    }

    /** MyTicketListRequest(pageNo, pageSize) -> List<MyVipListVo>: the user's own cards, newest first. */
    static Reply userCardList(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        List<JSONObject> all = new ArrayList<>();
        synchronized (req.store) {
            for (JSONObject uc : TicketApi.newestFirst(req.store.where("userCards", "userId", u.id), "beginTime")) {
                all.add(userCardVo(req.store, uc));
            }
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
    }

    /** CardStatusRequest(id = user card id) -> CardDetailsVo: the card with its balance, gifts and the vouchers that came with it. */
    static Reply userDetailCard(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject uc = ownUserCard(req.store, u, req.lng("id"));
            if (uc == null) {
                return Reply.fail("会员卡不存在");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("card", userCardVo(req.store, uc));
            vo.put("giftList", gifts(req.store.byId("cards", uc.getLong("cardId"))));
            List<JSONObject> tickets = new ArrayList<>();
            for (JSONObject t : req.store.where("userTickets", "userCardId", uc.getLong("id"))) {
                if (!t.getBooleanValue("given")) {
                    tickets.add(TicketApi.ticketVo(req.store, t));
                }
            }
            vo.put("goodsList", tickets);
            return Reply.ok(vo);
        }
    }

    /**
     * CardStatusRequest(id = user card id, pageNo, pageSize) -> List<CardRecordsVo>, newest first:
     * the card's spending only, as CardRecordsAdapter shows each record ("-dealMoney元", "消费
     * dealChannel元"); the purchase and refunds are not listed.
     */
    static Reply cardDealRecord(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject uc = ownUserCard(req.store, u, req.namedLong("id"));
            if (uc == null) {
                return Reply.fail("会员卡不存在");
            }
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject r : TicketApi.newestFirst(req.store.where("cardRecords", "userCardId", uc.getLong("id")), "createTime")) {
                if (r.getIntValue("dealType") == 2) {
                    all.add(r);
                }
            }
            return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
        }
    }
}
