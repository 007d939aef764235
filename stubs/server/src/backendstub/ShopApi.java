// Stand-in for the app's backend server (stubs/server): shops, their products (wares), reviews and goods (coupons).
package backendstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home shops, shop search, shop details (and the goods list of bargains). Data file lists:
 * "shops", "waresGroups", "wares", "reviews", "goods", "cards", each item tied to its shop by
 * "shopId". Picture lists are kept as lists ("goodsPicsList", "waresPicList") and also sent as the
 * JSON text the app parses ("goodsPics", "waresPics"). Picture names are relative: the app puts its
 * image host in front.
 */
public final class ShopApi {
    // Paths of WebApiShopService (relative to the API base URL).
    public static final String LIST_SHOP = "shop/listShop.do";
    public static final String DETAIL_SHOP = "shop/detailShop.do";
    public static final String OTHER_LIST = "shop/otherList.do";
    // Paths of WebApiGoodsService (waresList and waresDetails of WebApiShopService use the same two).
    public static final String WARES_GROUP_LIST = "wares/grouplist.do";
    public static final String WARES_LIST = "wares/list.do";
    public static final String WARES_DETAIL = "wares/detail.do";
    public static final String GOODS_LIST = "goods/list.do";

    /** goodsType -> name shown by the app. */
    static String goodsTypeName(Integer type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case 1: return "代金券";
            case 10: return "免费券";
            case 21: return "爆款";
            case 22: return "优享券";
            case 53: return "砍价券";
            default: return "券";
        }
    }

    private ShopApi() {
    }

    static void register(BackendServer s) {
        s.route(LIST_SHOP, ShopApi::listShop);
        s.route(DETAIL_SHOP, ShopApi::detailShop);
        s.route(OTHER_LIST, ShopApi::otherList);
        s.route(WARES_GROUP_LIST, ShopApi::groupList);
        s.route(WARES_LIST, ShopApi::waresList);
        s.route(WARES_DETAIL, ShopApi::waresDetails);
        s.route(GOODS_LIST, ShopApi::goodsList);
    }

    // ------------------------------------------------------------------ helpers

    /** Great-circle distance in metres. */
    static double distance(Double lat1, Double lon1, Double lat2, Double lon2) {
        if (lat1 == null || lon1 == null || lat2 == null || lon2 == null) {
            return Double.MAX_VALUE;
        }
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** One page (pageNo from 1) of a list. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }

    static boolean isPositive(Integer i) {
        return i != null && i > 0;
    }

    /** A shop as the app's ShopVo (com.garnovan.jltools.vo.ShopVo) reads it, for lists. */
    static JSONObject shopVo(Store store, JSONObject shop) {
        JSONObject vo = new JSONObject(true);
        vo.putAll(shop);
        vo.put("industryName", PublicApi.industryName(store, shop.getLong("industry1")));
        vo.put("industry2Name", PublicApi.industryName(store, shop.getLong("industry2")));
        vo.put("goodsCount", store.where("goods", "shopId", shop.getLong("id")).size());
        vo.put("shopEvaluationNum", store.where("reviews", "shopId", shop.getLong("id")).size());
        return vo;
    }

    /** A goods item (coupon) as the app's GoodsVo reads it, with its shop's fields. */
    static JSONObject goodsVo(Store store, JSONObject goods) {
        JSONObject vo = new JSONObject(true);
        vo.putAll(goods);
        JSONArray pics = goods.getJSONArray("goodsPicsList");
        vo.put("goodsPics", JSON.toJSONString(pics == null ? new JSONArray() : pics));
        vo.put("goodsPicss", pics);
        vo.put("goodsId", goods.getLong("id"));
        vo.put("goodsTypeName", goodsTypeName(goods.getInteger("goodsType")));
        JSONObject shop = store.byId("shops", goods.getLong("shopId"));
        if (shop != null) {
            vo.put("shopName", shop.getString("shopName"));
            vo.put("shopAddr", shop.getString("shopAddr"));
            vo.put("shopAddrLat", shop.getDouble("shopAddrLat"));
            vo.put("shopAddrLon", shop.getDouble("shopAddrLon"));
            vo.put("shopIcon", shop.getString("shopIcon"));
            vo.put("shopMainPic", shop.getString("shopMainPic"));
            vo.put("industryName", PublicApi.industryName(store, shop.getLong("industry1")));
            vo.put("industry2Name", PublicApi.industryName(store, shop.getLong("industry2")));
        }
        return vo;
    }

    /** A product as the app's WaresVo / GoodsInfoVo reads it. */
    static JSONObject waresVo(Store store, JSONObject wares) {
        JSONObject vo = new JSONObject(true);
        vo.putAll(wares);
        JSONArray pics = wares.getJSONArray("waresPicList");
        vo.put("waresPics", JSON.toJSONString(pics == null ? new JSONArray() : pics));
        JSONObject group = store.byId("waresGroups", wares.getLong("waresGroupId"));
        if (group != null) {
            vo.put("waresGroupName", group.getString("waresGroupName"));
            vo.put("groupName", group.getString("waresGroupName"));
        }
        return vo;
    }

    // ------------------------------------------------------------------ shops

    /**
     * ListShopRequest(keyWord, shopAddrCity, sortType, lat, lon, pageSize, pageNo, industry,
     * industry2, haveHY, haveXJ) -> List<ShopVo>. sortType 0 smart (score, then distance),
     * 1 nearest first, 2 lowest price per person first. haveXJ/haveHY 10: only shops with cash
     * coupons / with a rebate activity.
     */
    static Reply listShop(Request req) {
        String keyWord = req.namedStr("keyWord");
        String city = req.namedStr("shopAddrCity");
        Integer sortType = req.namedInt("sortType");
        Double lat = req.namedDouble("lat");
        Double lon = req.namedDouble("lon");
        Integer industry = req.namedInt("industry", "industryId");
        Integer industry2 = req.namedInt("industry2", "industry2Id");
        Integer haveHY = req.namedInt("haveHY");
        Integer haveXJ = req.namedInt("haveXJ");
        Store store = req.store;
        List<JSONObject> found = new ArrayList<>();
        JSONArray shops = store.list("shops");
        for (int i = 0; i < shops.size(); i++) {
            JSONObject s = shops.getJSONObject(i);
            if (!PublicApi.sameCity(city, s.getString("shopAddrCity"))) {
                continue;
            }
            if (keyWord != null && !s.getString("shopName").contains(keyWord)) {
                continue;
            }
            if (isPositive(industry) && !industry.equals(s.getInteger("industry1"))) {
                continue;
            }
            if (isPositive(industry2) && !industry2.equals(s.getInteger("industry2"))) {
                continue;
            }
            if (Integer.valueOf(10).equals(haveXJ) && store.where("goods", "shopId", s.getLong("id")).stream()
                    .noneMatch(g -> Integer.valueOf(TicketApi.CASH).equals(g.getInteger("goodsType")))) {
                continue;
            }
            if (Integer.valueOf(10).equals(haveHY) && !Boolean.TRUE.equals(s.getBoolean("enableAbonus"))) {
                continue;
            }
            JSONObject vo = shopVo(store, s);
            vo.put("distance", distance(lat, lon, s.getDouble("shopAddrLat"), s.getDouble("shopAddrLon")));
            found.add(vo);
        }
        Comparator<JSONObject> byDistance = Comparator.comparingDouble(o -> o.getDoubleValue("distance"));
        int sort = sortType == null ? 0 : sortType;
        if (sort == 1) {
            found.sort(byDistance);
        } else if (sort == 2) {
            found.sort(Comparator.<JSONObject>comparingInt(o -> o.getIntValue("perCapitaConsume")).thenComparing(byDistance));
        } else {
            found.sort(Comparator.<JSONObject>comparingDouble(o -> -o.getDoubleValue("shopScore")).thenComparing(byDistance));
        }
        for (JSONObject o : found) {
            if (o.getDoubleValue("distance") == Double.MAX_VALUE) {
                o.remove("distance");
            }
        }
        return Reply.page(page(found, req.pageNo(), req.pageSize()), found.size());
    }

    /** QueryShop2Request(shopId) -> ShopVo with its free and bargain coupons, member cards and products. */
    static Reply detailShop(Request req) {
        Store store = req.store;
        JSONObject shop = store.byId("shops", req.lng("shopId", "id"));
        if (shop == null) {
            return Reply.fail("店铺不存在");
        }
        JSONObject vo = shopVo(store, shop);
        List<JSONObject> mianfei = new ArrayList<>();
        List<JSONObject> kanjia = new ArrayList<>();
        for (JSONObject g : store.where("goods", "shopId", shop.getLong("id"))) {
            Integer type = g.getInteger("goodsType");
            if (Integer.valueOf(GoodsApi.FREE).equals(type)) {
                mianfei.add(goodsVo(store, g));
            } else if (Integer.valueOf(GoodsApi.KANJIA).equals(type)) {
                kanjia.add(goodsVo(store, g));
            }
        }
        vo.put("mianfei", mianfei);
        vo.put("kanjia", kanjia);
        vo.put("cards", store.where("cards", "shopId", shop.getLong("id")));
        List<JSONObject> wares = new ArrayList<>();
        for (JSONObject w : store.where("wares", "shopId", shop.getLong("id"))) {
            wares.add(waresVo(store, w));
        }
        vo.put("waresVos", wares);
        return Reply.ok(vo);
    }

    /** EvaluateShopRequest(shopId, pageSize, pageNo) -> List<OtherListVo>, newest first. */
    static Reply otherList(Request req) {
        Long shopId = req.namedLong("shopId", "id");
        List<JSONObject> all = new ArrayList<>(req.store.where("reviews", "shopId", shopId));
        all.sort(Comparator.comparingLong(o -> -o.getLongValue("contentTime")));
        return Reply.page(page(all, req.pageNo(), req.pageSize()), all.size());
    }

    // ------------------------------------------------------------------ products (wares)

    /** ProductManagement(shopId) -> List<ProductManagementRequestVo> (id, waresGroupName). */
    static Reply groupList(Request req) {
        Long shopId = req.lng("shopId");
        return Reply.ok(req.store.where("waresGroups", "shopId", shopId));
    }

    /** ProductManagementRequest(shopId, waresGroupId, pageSize, pageNo) -> List<WaresVo>. */
    static Reply waresList(Request req) {
        Long shopId = req.namedLong("shopId");
        Long groupId = req.namedLong("waresGroupId", "groupId");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject w : req.store.where("wares", "shopId", shopId)) {
            if (groupId == null || groupId == 0 || groupId.equals(w.getLong("waresGroupId"))) {
                all.add(waresVo(req.store, w));
            }
        }
        return Reply.page(page(all, req.pageNo(), req.pageSize()), all.size());
    }

    /** GoodsDetailsRequest(id) -> GoodsInfoVo. */
    static Reply waresDetails(Request req) {
        JSONObject w = req.store.byId("wares", req.lng("id", "waresId"));
        if (w == null) {
            return Reply.fail("商品不存在");
        }
        return Reply.ok(waresVo(req.store, w));
    }

    // ------------------------------------------------------------------ goods (coupons)

    /**
     * GoodsListRequest(shopAddrCity, lat, lon, industryId, industry2Id, sortType, shopId, goodsType,
     * keyWord, pageNo, pageSize) -> List<GoodsVo>. sortType 1 nearest first, 2 lowest price first,
     * otherwise as listed.
     */
    static Reply goodsList(Request req) {
        Store store = req.store;
        String city = req.namedStr("shopAddrCity");
        Double lat = req.namedDouble("lat");
        Double lon = req.namedDouble("lon");
        Integer industryId = req.namedInt("industryId", "industry");
        Integer industry2Id = req.namedInt("industry2Id", "industry2");
        Integer sortType = req.namedInt("sortType");
        Long shopId = req.namedLong("shopId");
        Integer goodsType = req.namedInt("goodsType");
        String keyWord = req.namedStr("keyWord");
        List<JSONObject> found = new ArrayList<>();
        JSONArray goods = store.list("goods");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            JSONObject shop = store.byId("shops", g.getLong("shopId"));
            if (shop == null || !PublicApi.sameCity(city, shop.getString("shopAddrCity"))) {
                continue;
            }
            if (goodsType != null && !goodsType.equals(g.getInteger("goodsType"))) {
                continue;
            }
            if (shopId != null && !shopId.equals(shop.getLong("id"))) {
                continue;
            }
            if (isPositive(industryId) && !industryId.equals(shop.getInteger("industry1"))) {
                continue;
            }
            if (isPositive(industry2Id) && !industry2Id.equals(shop.getInteger("industry2"))) {
                continue;
            }
            if (keyWord != null && !g.getString("goodsName").contains(keyWord) && !shop.getString("shopName").contains(keyWord)) {
                continue;
            }
            JSONObject vo = goodsVo(store, g);
            double d = distance(lat, lon, shop.getDouble("shopAddrLat"), shop.getDouble("shopAddrLon"));
            if (d != Double.MAX_VALUE) {
                vo.put("distance", d);
            }
            found.add(vo);
        }
        int sort = sortType == null ? 0 : sortType;
        if (sort == 1) {
            found.sort(Comparator.comparingDouble(o -> o.containsKey("distance") ? o.getDoubleValue("distance") : Double.MAX_VALUE));
        } else if (sort == 2) {
            found.sort(Comparator.comparingDouble(o -> o.getDoubleValue("goodsTruePrice")));
        }
        return Reply.page(page(found, req.pageNo(), req.pageSize()), found.size());
    }
}
