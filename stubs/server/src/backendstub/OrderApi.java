// Stand-in for the app's backend server (stubs/server): the user's orders, reviews, and picture uploads (STS token and the object store).
package backendstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders and the uploads of reviews and the profile. An order ("orders") is made by {@link
 * PayApi} and has the fields of the app's OrderListVo; amounts in cents (the app divides by 100).
 * orderPayStatus 1 waiting, 2 paid, 3 cancelled. Its "kind" is kanjia, card or scan.
 *
 * <p>Uploads: public/stsToken.do hands out a temporary credential; the OSS SDK then PUTs each
 * object to {@code <endpoint>/<bucket>/<key>}. With the endpoint set to this server's address
 * (an IP address, so the SDK puts the bucket in the path) the objects land here and are kept in
 * memory ({@link Store#putObject}); a PUT without a valid security token is refused with 403.
 */
public final class OrderApi {
    // Paths of WebApiOrderService, WebApiEvaluationService, WebApiPublicService.
    public static final String LIST = "corder/list.do";
    public static final String DETAIL = "corder/detail.do";
    public static final String CANCEL = "corder/cancelOrder.do";
    public static final String EVALUATION_ADD = "evaluation/add.do";
    public static final String STS_TOKEN = "public/stsToken.do";
    /** The bucket of XhxOssUpload.BUKET_NAME; objects are PUT to /{bucket}/{key}. */
    public static final String BUCKET = "xhx-public";

    static final int WAITING = 1;
    static final int PAID = 2;
    static final int CANCELLED = 3;

    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.route(LIST, OrderApi::list);
        s.route(DETAIL, OrderApi::detail);
        s.route(CANCEL, OrderApi::cancelOrder);
        s.route(EVALUATION_ADD, OrderApi::evaluationAdd);
        s.route(STS_TOKEN, OrderApi::stsToken);
        s.routePrefix(BUCKET + "/", OrderApi::object);
    }

    static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    /** Makes a waiting order (call with the store locked); amounts in yuan. */
    static JSONObject newOrder(Store store, Store.User u, String kind, JSONObject shop, String summary,
                               double total, double ticket, double balance, double card) {
        JSONObject o = new JSONObject(true);
        o.put("id", store.nextId());
        o.put("orderNo", store.nextNo());
        o.put("kind", kind);
        o.put("userId", u.id);
        o.put("payerId", u.id);
        o.put("payerName", u.info.getString("nickName"));
        o.put("phone", u.phone);
        o.put("shopId", shop.getLong("id"));
        o.put("shopName", shop.getString("shopName"));
        o.put("shopIcon", shop.getString("shopIcon"));
        // offline app payment for a scanned shop bill, online payment for bargains and cards
        o.put("orderType", 2);
        o.put("orderYunpayType", "scan".equals(kind) ? 1 : 2);
        o.put("orderPayStatus", WAITING);
        o.put("orderSummary", summary);
        o.put("totalAmount", cents(total));
        o.put("ticketAmount", cents(ticket));
        o.put("balanceAmount", cents(balance));
        o.put("cardAmount", cents(card));
        o.put("payAmount", Math.max(0, cents(total) - cents(ticket) - cents(balance) - cents(card)));
        o.put("createTime", System.currentTimeMillis());
        store.list("orders").add(o);
        return o;
    }

    static JSONObject ownOrder(Request req, Store.User u, Long id) {
        JSONObject o = req.store.byId("orders", id);
        return o == null || o.getLongValue("userId") != u.id ? null : o;
    }

    /** OrderListRequest(status: 0 all, 2 waiting, 3 paid, 4 cancelled — the app's tabs; pageNo, pageSize) -> List<OrderListVo>, newest first. */
    static Reply list(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        Integer status = req.namedInt("status");
        int tab = status == null ? 0 : status;
        List<JSONObject> all = new ArrayList<>();
        synchronized (req.store) {
            for (JSONObject o : TicketApi.newestFirst(req.store.where("orders", "userId", u.id), "createTime")) {
                int s = o.getIntValue("orderPayStatus");
                if (tab == 0 || (tab == 2 && s == WAITING) || (tab == 3 && s == PAID) || (tab == 4 && s >= CANCELLED)) {
                    all.add(o);
                }
            }
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size());
    }

    /** OrderDetailRequest(id) -> OrderDetailsVo. */
    static Reply detail(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject o = ownOrder(req, u, req.lng("id"));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            JSONObject vo = new JSONObject(true);
            vo.put("id", o.getLong("id"));
            vo.put("evaluationId", o.getLong("evaluationId"));
            JSONObject status = new JSONObject(true);
            status.put("orderNo", o.getString("orderNo"));
            status.put("orderPayStatus", o.getInteger("orderPayStatus"));
            status.put("createTime", o.getLong("createTime"));
            vo.put("orderSubStatus", status);
            JSONObject d = new JSONObject(true);
            d.putAll(o);
            JSONObject goods = req.store.byId("goods", o.getLong("goodsId"));
            d.put("goodsName", goods != null ? goods.getString("goodsName") : o.getString("ticketNames"));
            vo.put("orderSubDetail", d);
            JSONObject shop = req.store.byId("shops", o.getLong("shopId"));
            if (shop != null) {
                JSONObject s = new JSONObject(true);
                for (String k : new String[]{"id", "shopName", "shopAddr", "shopAddrCity", "shopAddrPro", "addrArea", "shopAddrLat",
                        "shopAddrLon", "shopAddrLocationName", "shopServicePhone", "shopIcon"}) {
                    s.put(k, shop.get(k));
                }
                vo.put("orderSubShop", s);
            }
            if (goods != null) {
                JSONObject g = new JSONObject(true);
                g.put("id", goods.getLong("id"));
                g.put("goodsName", goods.getString("goodsName"));
                g.put("goodsPic", TicketApi.firstPic(goods));
                g.put("goodsPics", ShopApi.goodsVo(req.store, goods).getString("goodsPics"));
                g.put("singlePrice", o.getLongValue("totalAmount") / 100.0);
                g.put("allowTime", goods.getString("allowTime"));
                g.put("festivalExplain", goods.getString("festivalExplain"));
                g.put("useDateExplain", goods.getString("useDateExplain"));
                g.put("refundRule", goods.getString("refundRule"));
                vo.put("orderSubGoods", g);
                JSONObject tip = new JSONObject(true);
                for (String k : new String[]{"allowTime", "festivalExplain", "useDateExplain", "useModeExplain", "useStartTime", "useEndTime", "goodsTipList"}) {
                    tip.put(k, goods.get(k));
                }
                vo.put("orderSubTip", tip);
            }
            JSONObject t = req.store.byId("userTickets", o.getLong("userTicketId"));
            if (t != null) {
                JSONObject st = new JSONObject(true);
                for (String k : new String[]{"id", "goodsType", "ticketNo", "useType", "useEndTime", "useTime"}) {
                    st.put(k, t.get(k));
                }
                vo.put("orderSubTicket", st);
            }
            JSONObject card = req.store.byId("cards", o.getLong("cardId"));
            if (card != null) {
                JSONObject c = new JSONObject(true);
                for (String k : new String[]{"id", "shopId", "cardPic", "cardType", "cardName", "cardTypeName", "validType", "cardTruePrice", "validNum"}) {
                    c.put(k, card.get(k));
                }
                vo.put("orderSubCard", c);
            }
            JSONObject uc = req.store.byId("userCards", o.getLong("userCardId"));
            if (uc != null && "card".equals(o.getString("kind"))) {
                JSONObject c = new JSONObject(true);
                c.put("id", uc.getLong("id"));
                c.put("cardType", uc.getInteger("cardType"));
                c.put("cardTypeName", uc.getString("cardTypeName"));
                c.put("cardNo", uc.getString("cardNo"));
                c.put("useStartTime", uc.getLong("beginTime"));
                c.put("useEndTime", uc.getLong("endTime"));
                vo.put("orderSubUserCard", c);
            }
            return Reply.ok(vo);
        }
    }

    /** CancelOrderRequest(id): only a waiting order cancels; balance and card amounts it took go back. */
    static Reply cancelOrder(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        synchronized (req.store) {
            JSONObject o = ownOrder(req, u, req.lng("id"));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (o.getIntValue("orderPayStatus") != WAITING) {
                return Reply.fail("只能取消待支付的订单");
            }
            o.put("orderPayStatus", CANCELLED);
            if (o.getLongValue("balanceAmount") > 0) {
                TicketApi.balanceChange(req.store, u, 1, o.getLongValue("balanceAmount") / 100.0, o.getString("shopName"), "取消订单退回");
            }
            JSONObject uc = req.store.byId("userCards", o.getLong("userCardId"));
            if (uc != null && "scan".equals(o.getString("kind")) && o.getLongValue("cardAmount") > 0) {
                VipApi.cardChange(req.store, uc, 1, o.getLongValue("cardAmount") / 100.0, o.getString("shopName"), "取消订单退回");
            }
        }
        return Reply.ok();
    }

    /** EvaluationAddRequest(orderId, contentWords, score, contentImageList): one review per paid order; it shows in the shop's reviews. */
    static Reply evaluationAdd(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        String words = req.namedStr("contentWords");
        Double score = req.namedDouble("score");
        if (words == null) {
            return Reply.fail("评价内容不能为空");
        }
        if (score == null || score < 1 || score > 5) {
            return Reply.fail("请选择评分");
        }
        synchronized (req.store) {
            JSONObject o = ownOrder(req, u, req.namedLong("orderId"));
            if (o == null) {
                return Reply.fail("订单不存在");
            }
            if (o.getIntValue("orderPayStatus") != PAID) {
                return Reply.fail("订单未支付，不能评价");
            }
            if (o.getLong("evaluationId") != null) {
                return Reply.fail("该订单已评价");
            }
            JSONObject r = new JSONObject(true);
            r.put("id", req.store.nextId());
            r.put("shopId", o.getLong("shopId"));
            r.put("orderId", o.getLong("id"));
            r.put("userId", u.id);
            r.put("userNickName", u.info.getString("nickName"));
            r.put("userHeadImg", u.info.getString("headImg"));
            r.put("score", score);
            r.put("contentWords", words);
            JSONArray pics = req.params.getJSONArray("contentImageList");
            r.put("contentImageList", pics == null ? new JSONArray() : pics);
            r.put("contentTime", System.currentTimeMillis());
            req.store.list("reviews").add(r);
            o.put("evaluationId", r.getLong("id"));
            return Reply.ok();
        }
    }

    /** -> StsToken (accessKey, secretKey, token, expireTime, serverTime): a temporary upload credential for the logged-in user. */
    static Reply stsToken(Request req) {
        if (req.user() == null) {
            return Reply.needLogin();
        }
        long now = System.currentTimeMillis();
        long exp = now + Store.STS_VALID_MILLIS;
        JSONObject vo = new JSONObject(true);
        vo.put("accessKey", "STS." + Long.toHexString(req.store.nextId()));
        vo.put("secretKey", java.util.UUID.randomUUID().toString().replace("-", ""));
        vo.put("token", req.store.issueStsToken(exp));
        vo.put("expireTime", exp);
        vo.put("serverTime", now);
        return Reply.ok(vo);
    }

    /** PUT /{bucket}/{key} stores the bytes (security token required); GET gives them back. */
    static Reply object(Request req) {
        String key = req.path.substring(BUCKET.length() + 1);
        if ("PUT".equalsIgnoreCase(req.method)) {
            // Only the x-oss-security-token header is checked in this stub, and the Authorization
            // signature that the OSS SDK sends is ignored; OSS itself rejects a PUT whose
            // signature does not match the request.
            if (!req.store.checkStsToken(req.header("x-oss-security-token"))) {
                return Reply.raw(403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>"
                        + "<Message>The security token is invalid or expired.</Message></Error>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            req.store.putObject(key, req.raw);
            // This ETag is the uppercase hex of Arrays.hashCode over the bytes, whereas OSS gives
            // the uppercase hex MD5 of the body as the ETag of a simple PUT.
            String etag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(req.raw)).toUpperCase() + "\"";
            return Reply.raw(200, "application/xml", null).header("ETag", etag).header("x-oss-request-id", Long.toString(req.store.nextId()));
        }
        byte[] b = req.store.object(key);
        // A missing key gives a 404 with an empty body in this stub; OSS answers with an XML Error
        // body whose code is NoSuchKey.
        return b == null ? Reply.raw(404, "application/xml", null) : Reply.raw(200, "application/octet-stream", b);
    }
}
