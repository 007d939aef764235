// Stand-in for the app's backend server (stubs/server): my profile, invitations, joining the merchant alliance, help pages.
package backendstub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * My profile, invitations, the merchant alliance and help pages. The invitation code is the
 * inviter's user id (what registration takes as recommendUserId). Help items come from the data
 * file's "helps" (richHtmlId, title, html); the app opens {@link #HELP_PAGE}?id=richHtmlId, the
 * address sent as extData.
 */
public final class MeApi {
    // Paths of WebApiXhxUserService and WebApiPublicService.
    public static final String UPDATE = "user/update.do";
    public static final String SHARE_INVITE = "public/shareInvite.do";
    public static final String INVITE_RECORDS = "user/inviteRecords.do";
    public static final String ADD_BUSINESS_UNION = "public/addBusinessUnion.do";
    public static final String HELP_LIST = "public/helpList.do";
    public static final String HELP_PAGE = "public/help.html";

    /** The profile fields a user may change (RxUserInfoVo); id, phone, invitation and bindings stay. */
    static final String[] PROFILE = {"nickName", "headImg", "userIntro", "gender", "birthday", "userPro", "userCity", "constellation", "occupation"};

    private MeApi() {
    }

    static void register(BackendServer s) {
        s.route(UPDATE, MeApi::update);
        s.route(SHARE_INVITE, MeApi::shareInvite);
        s.route(INVITE_RECORDS, MeApi::inviteRecords);
        s.route(ADD_BUSINESS_UNION, MeApi::addBusinessUnion);
        s.route(HELP_LIST, MeApi::helpList);
        s.route(HELP_PAGE, MeApi::helpPage);
    }

    /** RxUserInfoVo: saves the user's profile fields -> RxUserInfoVo with the same token. */
    static Reply update(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        if (req.params.containsKey("nickName") && req.namedStr("nickName") == null) {
            return Reply.fail("昵称不能为空");
        }
        synchronized (req.store) {
            for (String f : PROFILE) {
                if (req.params.containsKey(f)) {
                    u.info.put(f, req.params.get(f));
                }
            }
        }
        return Reply.ok(u.toVo(req.token()));
    }

    /** ShareInviteRequest(userId) -> ShareInviteVo (headImg, inviteId, reward) of the logged-in user. */
    static Reply shareInvite(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        JSONObject vo = new JSONObject(true);
        vo.put("headImg", u.info.getString("headImg"));
        vo.put("inviteId", String.valueOf(u.id));
        vo.put("reward", req.store.data().getString("inviteReward"));
        return Reply.ok(vo);
    }

    /** -> List<InviteRecordsVo> (phone hidden in the middle, createTime): the users registered with this user's invitation. */
    static Reply inviteRecords(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        List<JSONObject> out = new ArrayList<>();
        for (Store.User o : req.store.users()) {
            if (Long.valueOf(u.id).equals(o.info.getLong("recommondUserId"))) {
                JSONObject vo = new JSONObject(true);
                vo.put("id", o.id);
                vo.put("phone", TicketApi.maskPhone(o.phone));
                vo.put("nickName", o.info.getString("nickName"));
                vo.put("createTime", o.info.getLong("createTime"));
                out.add(vo);
            }
        }
        return Reply.ok(TicketApi.newestFirst(out, "createTime"));
    }

    /** MerchantsAllianceRequest(shopName, shopAddrPro/City, addrArea, shopAddr, contactName, contactPhone): an application to join. */
    static Reply addBusinessUnion(Request req) {
        String shopName = req.namedStr("shopName");
        String city = req.namedStr("shopAddrCity");
        String addr = req.namedStr("shopAddr");
        String name = req.namedStr("contactName");
        String phone = req.namedStr("contactPhone");
        if (shopName == null) {
            return Reply.fail("请输入店铺名称");
        }
        if (city == null || addr == null) {
            return Reply.fail("请填写店铺地址");
        }
        if (name == null) {
            return Reply.fail("请输入联系人");
        }
        if (phone == null || !AccountApi.PHONE.matcher(phone).matches()) {
            return Reply.fail("请输入正确的手机号");
        }
        JSONObject a = new JSONObject(true);
        a.put("id", req.store.nextId());
        for (String f : new String[]{"shopName", "shopAddrPro", "shopAddrCity", "addrArea", "shopAddr", "contactName", "contactPhone"}) {
            a.put(f, req.namedStr(f));
        }
        Store.User u = req.user();
        a.put("userId", u == null ? null : u.id);
        a.put("createTime", System.currentTimeMillis());
        synchronized (req.store) {
            req.store.list("businessUnions").add(a);
        }
        return Reply.ok();
    }

    /** MyTicketListRequest(pageNo, pageSize) -> List<HelpListVo> (title, richHtmlId); extData = the help page's address. */
    static Reply helpList(Request req) {
        List<JSONObject> all = new ArrayList<>();
        JSONArray helps = req.store.list("helps");
        for (int i = 0; i < helps.size(); i++) {
            JSONObject vo = new JSONObject(true);
            vo.put("richHtmlId", helps.getJSONObject(i).getLong("richHtmlId"));
            vo.put("title", helps.getJSONObject(i).getString("title"));
            all.add(vo);
        }
        return Reply.page(ShopApi.page(all, req.pageNo(), req.pageSize()), all.size(), req.baseUrl + HELP_PAGE);
    }

    /** GET/POST public/help.html?id=richHtmlId: one help item's page. */
    static Reply helpPage(Request req) {
        List<JSONObject> h = req.store.where("helps", "richHtmlId", req.namedLong("id"));
        if (h.isEmpty()) {
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>帮助</title></head><body><p>内容不存在</p></body></html>");
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + h.get(0).getString("title")
                + "</title></head><body><h3>" + h.get(0).getString("title") + "</h3>" + h.get(0).getString("html") + "</body></html>");
    }
}
