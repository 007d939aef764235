// Stand-in for the app's backend server (stubs/server): public content (online config and its pages, cities, banners, industries, shop activities).
package backendstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The agreement page, the cities and the home content and industries. Everything comes
 * from the data file: "onlineConfig" (key -> value; "{base}" stands for the stand-in's own
 * address), "pages" (path -> HTML, served on GET and POST), "cities", "banners",
 * "industries" (each with "children"), "shopActivities".
 */
public final class PublicApi {
    // Paths of WebApiPublicService (relative to the API base URL).
    public static final String ONLINE_CONFIG = "public/onlineConfig.do";
    public static final String DEFAULT_CITY = "public/defaultCity.do";
    public static final String OPEN_CITYS = "public/openCitys.do";
    public static final String PUB_CONTENT = "public/pubContent.do";
    public static final String LIST_INDUSTRY = "public/listIndustry.do";
    public static final String LIST_INDUSTRY2 = "public/listIndustry2.do";
    public static final String SHOP_ACTIVE = "public/shopActive.do";

    static final String[] F_CITY = {"showCity", "fullName", "shopAddrCity", "city", "cityName", "name"};

    private PublicApi() {
    }

    static void register(BackendServer s) {
        s.route(ONLINE_CONFIG, PublicApi::onlineConfig);
        s.route(DEFAULT_CITY, PublicApi::defaultCity);
        s.route(OPEN_CITYS, PublicApi::openCitys);
        s.route(PUB_CONTENT, PublicApi::pubContent);
        s.route(LIST_INDUSTRY, PublicApi::listIndustry);
        s.route(LIST_INDUSTRY2, PublicApi::listIndustry2);
        s.route(SHOP_ACTIVE, PublicApi::shopActive);
        JSONObject pages = s.getStore().data().getJSONObject("pages");
        if (pages != null) {
            for (Map.Entry<String, Object> e : pages.entrySet()) {
                final String html = String.valueOf(e.getValue());
                s.route(e.getKey(), req -> Reply.html(html));
            }
        }
    }

    /** Replaces "{base}" with the stand-in's own address. */
    static String withBase(Request req, String s) {
        return s == null ? null : s.replace("{base}", req.baseUrl);
    }

    /** True when the item's city is the asked one ("杭州" and "杭州市" match); a blank asked city matches all. */
    static boolean sameCity(String asked, String city) {
        if (asked == null || asked.trim().isEmpty()) {
            return true;
        }
        return city != null && stripCity(asked).equals(stripCity(city));
    }

    private static String stripCity(String c) {
        c = c.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    /** OnlineConfigRequest(cnKey) -> the configured value (a page URL) as data. */
    static Reply onlineConfig(Request req) {
        String key = req.str("cnKey", "key", "configKey");
        JSONObject conf = req.store.data().getJSONObject("onlineConfig");
        String value = key == null || conf == null ? null : conf.getString(key);
        if (value == null) {
            return Reply.fail("配置不存在");
        }
        return Reply.ok(withBase(req, value));
    }

    /** DefaultCityRequest(fullName) -> CityVo: that city when it is open, else the default one. */
    static Reply defaultCity(Request req) {
        String asked = req.str(F_CITY);
        JSONArray cities = req.store.list("cities");
        JSONObject fallback = null;
        for (int i = 0; i < cities.size(); i++) {
            JSONObject c = cities.getJSONObject(i);
            if (asked != null && (sameCity(asked, c.getString("fullName")) || sameCity(asked, c.getString("name")))) {
                return Reply.ok(c);
            }
            if (fallback == null || Boolean.TRUE.equals(c.getBoolean("defaultCity"))) {
                fallback = c;
            }
        }
        return fallback == null ? Reply.fail("暂无开通城市") : Reply.ok(fallback);
    }

    /** -> List<CityVo> */
    static Reply openCitys(Request req) {
        return Reply.ok(req.store.list("cities"));
    }

    /** NullDataRequest(showCity) -> List<HomeVo>: the banners of that city (and those for every city). */
    static Reply pubContent(Request req) {
        String city = req.str(F_CITY);
        List<JSONObject> out = new ArrayList<>();
        JSONArray banners = req.store.list("banners");
        for (int i = 0; i < banners.size(); i++) {
            JSONObject b = banners.getJSONObject(i);
            String bc = b.getString("showCity");
            if (bc == null || city == null || sameCity(city, bc)) {
                JSONObject vo = new JSONObject(true);
                vo.putAll(b);
                vo.put("url", withBase(req, b.getString("url")));
                out.add(vo);
            }
        }
        return Reply.ok(out);
    }

    /** -> List<ClassificationVo>: the first-level industries. */
    static Reply listIndustry(Request req) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = req.store.list("industries");
        for (int i = 0; i < all.size(); i++) {
            JSONObject vo = new JSONObject(true);
            vo.putAll(all.getJSONObject(i));
            vo.remove("children");
            out.add(vo);
        }
        return Reply.ok(out);
    }

    /** ListIndustry2Request(industry id) -> List<ClassificationVo>: its second-level industries. */
    static Reply listIndustry2(Request req) {
        Long id = req.lng("industryId", "industry", "industry1", "id", "parentId", "pid");
        JSONObject ind = req.store.byId("industries", id);
        List<JSONObject> out = new ArrayList<>();
        if (ind != null && ind.getJSONArray("children") != null) {
            JSONArray ch = ind.getJSONArray("children");
            for (int i = 0; i < ch.size(); i++) {
                JSONObject vo = new JSONObject(true);
                vo.putAll(ch.getJSONObject(i));
                vo.put("industryId", ind.getLong("id"));
                vo.put("industryName", ind.getString("industryName"));
                out.add(vo);
            }
        }
        return Reply.ok(out);
    }

    /** Name of a first- or second-level industry, or null. */
    static String industryName(Store store, Long id) {
        if (id == null) {
            return null;
        }
        JSONArray all = store.list("industries");
        for (int i = 0; i < all.size(); i++) {
            JSONObject ind = all.getJSONObject(i);
            if (id.equals(ind.getLong("id"))) {
                return ind.getString("industryName");
            }
            JSONArray ch = ind.getJSONArray("children");
            for (int j = 0; ch != null && j < ch.size(); j++) {
                if (id.equals(ch.getJSONObject(j).getLong("id"))) {
                    return ch.getJSONObject(j).getString("industry2Name");
                }
            }
        }
        return null;
    }

    /** AgentLoginRequest(city) -> List<ShopActionVo>: activities of the city's shops (id = the shop's id). */
    static Reply shopActive(Request req) {
        String city = req.str(F_CITY);
        List<JSONObject> out = new ArrayList<>();
        JSONArray acts = req.store.list("shopActivities");
        for (int i = 0; i < acts.size(); i++) {
            JSONObject a = acts.getJSONObject(i);
            JSONObject shop = req.store.byId("shops", a.getLong("shopId"));
            if (shop == null || !sameCity(city, shop.getString("shopAddrCity"))) {
                continue;
            }
            JSONObject vo = new JSONObject(true);
            vo.put("id", shop.getLong("id"));
            vo.put("shopName", shop.getString("shopName"));
            vo.put("info", a.getString("info"));
            out.add(vo);
        }
        return Reply.ok(out);
    }
}
