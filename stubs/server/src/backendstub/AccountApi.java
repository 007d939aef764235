// Stand-in for the app's backend server (stubs/server): account endpoints (SMS code, register, log in, password, log out, feedback, WeChat/Alipay sign-in).
package backendstub;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Log in, register, passwords, log out, feedback and WeChat/Alipay sign-in. The user is known by
 * the token issued at login/registration. WeChat and Alipay sign-in codes cannot be verified here
 * (no provider to ask), so the endpoints that take one refuse it as a backend does with a code it
 * cannot verify.
 */
public final class AccountApi {
    // Paths of WebApiPublicService / WebApiXhxUserService (relative to the API base URL).
    public static final String SEND_SMS_CODE = "public/sendSmsCode.do";
    public static final String PWD_LOGIN = "user/pwdLogin.do";
    public static final String REGISTRY = "user/registry.do";
    /** The older screens' form-encoded register (phone, code, password). */
    public static final String REGISTER_FORM = "user/register.do";
    public static final String FORGET_PWD = "user/forgetPwd.do";
    /** The older screens' form-encoded password reset (phone, password, code). */
    public static final String MODIFY_PWD_FORM = "user/modifyPwd.do";
    public static final String LOGOUT = "user/logout.do";
    /** The web pages' bridge (XhxBuAppAndroidJs) logs out through the shop-user service. */
    public static final String SHOP_USER_LOGIN_OUT = "webapi-shop/ShopUser/loginOut.do";
    public static final String ADD_FEEDBACK = "user/addFeedback.do";
    public static final String AUTH_LOGIN = "user/authLogin.do";
    public static final String AUTH_REGISTRY = "user/authRegistry.do";
    public static final String ALI_LOGIN_AUTH = "user/aliLoginAuth.do";
    public static final String BIND = "user/bind.do";

    static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    // Field names the app's request classes may use for the same value.
    static final String[] F_PHONE = {"phone", "mobile", "userPhone", "usePhone", "loginName", "userName", "account", "tel", "phoneNum", "cellPhone"};
    static final String[] F_PWD = {"pwd", "password", "userPwd", "passWord", "newPwd", "loginPwd", "passwd", "newPassword"};
    static final String[] F_CODE = {"code", "smsCode", "verifyCode", "checkCode", "validCode", "vcode"};
    static final String[] F_INVITER = {"recommondUserId", "recommendUserId", "inviteId", "inviteUserId", "invitationId", "recommendId", "recommondId", "invite_id"};
    static final String[] F_AUTH = {"authStr", "authCode", "auth"};

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route(SEND_SMS_CODE, AccountApi::sendSmsCode);
        s.route(PWD_LOGIN, AccountApi::pwdLogin);
        s.route(REGISTRY, AccountApi::registry);
        s.route(REGISTER_FORM, AccountApi::registry);
        s.route(FORGET_PWD, AccountApi::forgetPwd);
        s.route(MODIFY_PWD_FORM, AccountApi::forgetPwd);
        s.route(LOGOUT, AccountApi::logout);
        s.route(SHOP_USER_LOGIN_OUT, AccountApi::logout);
        s.route(ADD_FEEDBACK, AccountApi::addFeedback);
        s.route(AUTH_LOGIN, AccountApi::authLogin);
        s.route(AUTH_REGISTRY, AccountApi::authRegistry);
        s.route(ALI_LOGIN_AUTH, AccountApi::aliLoginAuth);
        s.route(BIND, AccountApi::bind);
    }

    /** SendSmsCodeRequest(phone): makes a code and prints it to the log. */
    static Reply sendSmsCode(Request req) {
        String phone = req.str(F_PHONE);
        if (phone == null) {
            return Reply.fail("手机号不能为空");
        }
        if (!PHONE.matcher(phone).matches()) {
            return Reply.fail("手机号格式不正确");
        }
        req.store.newSmsCode(phone);
        return Reply.ok();
    }

    /** PwdLoginRequest(phone, pwd) -> RxUserInfoVo with a new token. */
    static Reply pwdLogin(Request req) {
        String phone = req.namedStr(F_PHONE);
        String pwd = req.namedStr(F_PWD);
        if (phone == null) {
            return Reply.fail("手机号不能为空");
        }
        if (pwd == null) {
            return Reply.fail("密码不能为空");
        }
        Store.User u = req.store.userByPhone(phone);
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!u.password.equals(pwd)) {
            return Reply.fail("密码错误");
        }
        return Reply.ok(u.toVo(req.store.issueToken(u)));
    }

    /** RegisterRequest(phone, pwd, code, recommender id) -> RxUserInfoVo with a new token. */
    static Reply registry(Request req) {
        String phone = req.namedStr(F_PHONE);
        String pwd = req.namedStr(F_PWD);
        String code = req.namedStr(F_CODE);
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return Reply.fail(phone == null ? "手机号不能为空" : "手机号格式不正确");
        }
        if (pwd == null) {
            return Reply.fail("密码不能为空");
        }
        if (code == null) {
            return Reply.fail("验证码不能为空");
        }
        if (req.store.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        Long inviterId = req.namedLong(F_INVITER);
        Store.User inviter = inviterId == null ? null : req.store.userById(inviterId);
        if (inviterId != null && inviter == null) {
            return Reply.fail("邀请人不存在");
        }
        if (!req.store.checkSmsCode(phone, code)) {
            return Reply.fail("验证码错误或已过期");
        }
        Store.User u = req.store.addUser(phone, pwd);
        if (inviter != null) {
            u.info.put("invitePhone", inviter.phone);
            u.info.put("recommondUserId", inviter.id);
        }
        return Reply.ok(u.toVo(req.store.issueToken(u)));
    }

    /** ForgetPwdRequest(code, pwd, mobile): sets a new password after checking the SMS code. */
    static Reply forgetPwd(Request req) {
        String phone = req.namedStr(F_PHONE);
        String pwd = req.namedStr(F_PWD);
        String code = req.namedStr(F_CODE);
        if (phone == null) {
            return Reply.fail("手机号不能为空");
        }
        if (code == null) {
            return Reply.fail("验证码不能为空");
        }
        if (pwd == null) {
            return Reply.fail("密码不能为空");
        }
        Store.User u = req.store.userByPhone(phone);
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!req.store.checkSmsCode(phone, code)) {
            return Reply.fail("验证码错误或已过期");
        }
        u.password = pwd;
        return Reply.ok();
    }

    /** Ends the session of the token sent. */
    static Reply logout(Request req) {
        if (req.user() == null) {
            return Reply.needLogin();
        }
        req.store.dropToken(req.token());
        return Reply.ok();
    }

    /** AddFeedbackRequest(content). */
    static Reply addFeedback(Request req) {
        Store.User u = req.user();
        if (u == null) {
            return Reply.needLogin();
        }
        String content = req.str("content", "feedback", "feedbackContent", "info", "contentWords");
        if (content == null) {
            return Reply.fail("反馈内容不能为空");
        }
        JSONObject f = new JSONObject(true);
        f.put("id", req.store.nextId());
        f.put("userId", u.id);
        f.put("content", content);
        f.put("createTime", System.currentTimeMillis());
        req.store.addFeedback(f);
        return Reply.ok();
    }

    /**
     * The order string the Alipay SDK starts authorisation with. The stand-in has no Alipay account
     * and signs nothing; the Alipay client stand-in refuses it.
     */
    static Reply aliLoginAuth(Request req) {
        String info = "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&app_id=stub"
                + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT"
                + "&target_id=" + UUID.randomUUID().toString().replace("-", "") + "&sign_type=RSA2&sign=";
        return Reply.ok(info);
    }

    /** AuthLoginRequest(apiType, authStr): the sign-in code cannot be verified. */
    static Reply authLogin(Request req) {
        return refuseAuthCode(req.namedStr(F_AUTH));
    }

    /** AuthorizationRegistryRequest(authStr, code, inviteId, phone): SMS code checked, then the sign-in code cannot be verified. */
    static Reply authRegistry(Request req) {
        String phone = req.namedStr(F_PHONE);
        String code = req.namedStr(F_CODE);
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return Reply.fail(phone == null ? "手机号不能为空" : "手机号格式不正确");
        }
        if (code == null) {
            return Reply.fail("验证码不能为空");
        }
        if (!req.store.checkSmsCode(phone, code)) {
            return Reply.fail("验证码错误或已过期");
        }
        return refuseAuthCode(req.namedStr(F_AUTH));
    }

    /** BindWechatOrAliRequest(apiType, authStr) for the logged-in user: the sign-in code cannot be verified. */
    static Reply bind(Request req) {
        if (req.user() == null) {
            return Reply.needLogin();
        }
        return refuseAuthCode(req.namedStr(F_AUTH));
    }

    private static Reply refuseAuthCode(String authStr) {
        if (authStr == null) {
            return Reply.fail("授权码不能为空");
        }
        return Reply.fail("授权失败：无法验证授权码");
    }
}
