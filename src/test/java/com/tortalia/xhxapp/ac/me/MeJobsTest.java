/*
 * Tests the me-tab jobs: profile editing and avatar upload, WeChat and Alipay binding,
 * invitations, the merchant-alliance form, help pages and the JavaScript bridge they expose. Each
 * test usually saves a logged-in user straight into `XhxApp` with `login()`, opens MainActivity on
 * the me tab with a device location that the shadow geocoder always names Chengdu, then drives
 * screens and checks the fields of the `Store.User` that the server updated. Before each test, the
 * app-wide RxBus instance and the toast gate are reset by reflection so earlier subscribers and
 * recent toasts do not interfere. Where a screen or library keeps data private, the tests read it
 * by reflection, and results of started activities are handed back through Robolectric shadows.
 */
package com.tortalia.xhxapp.ac.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnovan.jltools.requestvo.BindWechatOrAliRequest;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.seldetix.xgtools.util.Json;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.AppTestBase;
import com.tortalia.xhxapp.MainActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.ac.home.EarnCashActivity;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.ac.voucher.CutPriceVoucherActivity;
import com.tortalia.xhxapp.frg.home.HomeFrg;
import com.tortalia.xhxapp.htlmjs.XhxBuAppAndroidJs;
import com.yalantis.ucrop.UCropActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import backendstub.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit my profile, bind WeChat / Alipay, invite friends, merchant alliance, help and web pages. */
@Config(shadows = MeJobsTest.ChengduGeocoder.class)
public class MeJobsTest extends AppTestBase {
    /**
     * Set by `login()`; the tests read `user.info` to see what the server stored for this account.
     */
    private Store.User user;

    /** a geocoder that names Chengdu for every position (the location client asks a new Geocoder) */
    @Implements(Geocoder.class)
    public static class ChengduGeocoder {
        /**
         * Ignores the position and `max`, giving one address whose locality is 成都市 and whose
         * coordinates echo the input.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("成都市");
            a.setLatitude(lat);
            a.setLongitude(lon);
            return Collections.singletonList(a);
        }
    }

    /** screens of earlier tests stay subscribed to the app-wide bus, and toasts within 3 s of another are dropped */
    @Before
    public void freshBusAndToasts() throws ReflectiveOperationException {
        // Clearing the static `instance` detaches the subscriptions of screens from earlier tests
        // from the bus this test uses.
        java.lang.reflect.Field f = RxBus.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        allowNextToast();
    }

    private static void allowNextToast() {
        try {
            java.lang.reflect.Field f = ToastUtils.class.getDeclaredField("lastTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private void login() {
        // `addUser` returns the store's record, kept so later checks can read what requests
        // changed.
        user = server.getStore().addUser("13800000021", "secret1");
        // the pwdLogin reply, saved as the login screen saves it
        XhxApp.saveUserInfo(Json.str2Obj(user.toVo(server.getStore().issueToken(user)).toJSONString(), RxUserInfoVo.class));
    }

    private MainActivity meTab() {
        // Location has to be set before the app starts, since the location client geocodes it
        // through the shadow above.
        setDeviceLocation(30.65, 104.06);
        MainActivity main = startApp();
        click(main, R.id.tab_me);
        return main;
    }

    /** taps the OK button of the picker the screen opened last */
    private void pickerOk() {
        idle();
        // The picker is a PopupWindow; the shadow application tracks the newest one created.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no picker", p);
        // OK is tapped without choosing anything, so the values the tests then expect (男, 成都市,
        // 白羊座, 四川省 成都市 武侯区) are the pickers' initial selections.
        p.getContentView().findViewById(R.id.okBtn).performClick();
        idle();
    }

    /**
     * Same depth-first text search as the title-bar helpers: first TextView whose text equals the
     * label, or null.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** types into EditActivity, taps its title-bar "保存" and hands the result back to the profile screen */
    private void edit(MyUserInfoActivity info, int row, String text) {
        // Tapping the row opens EditActivity for that field; `next` gives the screen that was
        // started.
        click(info, row);
        EditActivity edit = next(EditActivity.class);
        type(edit, R.id.edit, text);
        allowNextClick();
        find(edit.getWindow().getDecorView(), "保存").performClick();
        idle();
        // A refused edit leaves EditActivity open and returns nothing, so the profile screen gets
        // a result only when the edit finished.
        if (edit.isFinishing()) {
            // Robolectric does not route activity results on its own, so the edit screen's code
            // and intent are delivered to the profile screen by hand.
            shadowOf(info).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            idle();
        }
    }

    /** runs the main looper with its clock until cond holds (the refresh views start after a delay) */
    private void await(String what, java.util.function.BooleanSupplier cond) {
        waitFor(what, () -> {
            // Each poll advances the main looper's clock by 50 ms so delayed posts run even though
            // no real time passes there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    private String toast() {
        // `String.valueOf` turns a missing toast into "null", so callers can use equals or
        // startsWith without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static List<View> rows(RecyclerView rv) {
        // The RecyclerView creates child views only after layout, so it is measured and laid out
        // at a fixed 480 by 2000 px; rows beyond that height are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<View> r = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) r.add(rv.getChildAt(i));
        return r;
    }

    @Test
    public void userEditsProfileAndMeTabShowsIt() {
        login();
        MainActivity main = meTab();
        click(main, R.id.edit_info);
        MyUserInfoActivity info = next(MyUserInfoActivity.class);
        edit(info, R.id.linear_name, "小熊");
        // Polls the server's record, so each edit is checked as stored, not just as shown.
        waitFor("nickname saved", () -> "小熊".equals(user.info.getString("nickName")));
        edit(info, R.id.linear_autograph, "爱吃火锅");
        waitFor("signature saved", () -> "爱吃火锅".equals(user.info.getString("userIntro")));
        click(info, R.id.linear_sex);
        pickerOk();
        waitFor("sex saved", () -> "男".equals(user.info.getString("gender")));
        click(info, R.id.linear_city);
        pickerOk();
        waitFor("area saved", () -> "成都市".equals(user.info.getString("userCity")));
        // The province is stored with the city the area picker returned.
        assertEquals("四川省", user.info.getString("userPro"));
        click(info, R.id.linear_constellation);
        pickerOk();
        waitFor("constellation saved", () -> "白羊座".equals(user.info.getString("constellation")));
        click(info, R.id.linear_birth);
        pickerOk();
        // The birthday must be stored as four-digit year, month and day separated by dashes, e.g.
        // 2000-01-01.
        waitFor("birthday saved", () -> user.info.getString("birthday") != null && user.info.getString("birthday").matches("\\d{4}-\\d\\d-\\d\\d"));

        // The me tab shows the edited name and signature after returning from the profile screen.
        assertEquals("小熊", text(main, R.id.user_name));
        assertEquals("爱吃火锅", text(main, R.id.user_autograph));
    }

    @Test
    public void userPicksCropsAndUploadsANewAvatarAndMeTabShowsIt() throws Exception {
        login();
        MainActivity main = meTab();
        click(main, R.id.edit_info);
        MyUserInfoActivity info = next(MyUserInfoActivity.class);
        // Camera permission is granted first so the avatar tap goes straight to the image
        // selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(info, R.id.im_head);
        MultiImageSelectorActivity picker = next(MultiImageSelectorActivity.class);
        // A real 64 by 48 JPEG is written so that the crop and upload steps have a readable image.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Answers the selector's own started-for-result request with RESULT_OK and the photo's
        // file URI, as if the user had picked it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The crop screen opens next; the test then only waits for the new image key in the store.
        next(UCropActivity.class);
        waitFor("head image saved", () -> user.info.getString("headImg") != null);
        String key = user.info.getString("headImg");
        // The uploaded bytes are kept in the store under the same key the profile now points to.
        assertTrue(server.getStore().object(key).length > 0);
        // Glide puts its request in the view's tag; its private `model` is the URL it loads,
        // expected to be the image host followed by the key.
        java.lang.reflect.Field model = Class.forName("com.bumptech.glide.request.SingleRequest").getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://image-store.example/" + key, model.get(main.findViewById(R.id.user_head).getTag()));
    }

    @Test
    public void aNicknameOfMoreThanSevenCharactersIsRefusedByTheEditScreen() {
        login();
        MainActivity main = meTab();
        click(main, R.id.edit_info);
        MyUserInfoActivity info = next(MyUserInfoActivity.class);
        String before = user.info.getString("nickName");
        // Eight characters: the edit screen refuses it, so no result reaches the profile and
        // nothing is sent.
        edit(info, R.id.linear_name, "一二三四五六七八");
        assertEquals("昵称不能大于七个字~", toast());
        assertEquals(before, user.info.getString("nickName"));
        assertEquals(before, text(info, R.id.tv_name));
    }

    @Test
    public void alipayBindingRunsToTheRefusalOfTheSignInServiceAndABoundWechatAsksFirst() {
        // Built by hand instead of `login()` because `bindWx` must be set on the record before it
        // is saved as the app's user.
        user = server.getStore().addUser("13800000022", "secret1");
        user.info.put("bindWx", true);
        XhxApp.saveUserInfo(Json.str2Obj(user.toVo(server.getStore().issueToken(user)).toJSONString(), RxUserInfoVo.class));
        MainActivity main = meTab();
        assertEquals("已绑定", text(main, R.id.tv_wechat_isbind));
        assertEquals("未绑定", text(main, R.id.tv_alipay_isbind));

        click(main, R.id.rela_alipay);
        // The sign-in service refuses, so the toast begins with 授权失败 and the row stays unbound.
        waitFor("alipay refusal", () -> toast().startsWith("授权失败"));
        assertEquals("未绑定", text(main, R.id.tv_alipay_isbind));

        click(main, R.id.rela_wechat);
        // With WeChat already bound, the tap asks in a dialog before starting a new binding.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(tip);
        assertEquals("是否更换绑定微信", shadowOf(tip).getMessage().toString());
    }

    @Test
    public void aWechatCodeTheServerCannotVerifyLeavesTheAccountUnbound() {
        login();
        MainActivity main = meTab();
        // Posts the bind request straight onto the bus, skipping WeChat; the server cannot verify
        // this code.
        RxBus.get().post(new BindWechatOrAliRequest(2, "wx-code"));
        waitFor("bind refusal", () -> "授权失败：无法验证授权码".equals(toast()));
        assertEquals("未绑定", text(main, R.id.tv_wechat_isbind));
        // The refusal leaves the saved user's WeChat flag false as well as the row's text.
        assertTrue(!XhxApp.getUserInfo().getBindWx());
    }

    @Test
    public void userSeesInviteCodeRulesAndTheFriendsWhoRegisteredWithIt() throws Exception {
        login();
        Store.User friend = server.getStore().addUser("13900000023", "secret2");
        // Recording the user's id as the friend's recommender makes the friend show up in the
        // user's invited list.
        friend.info.put("recommondUserId", user.id);
        friend.info.put("createTime", System.currentTimeMillis());
        setDeviceLocation(30.65, 104.06);
        MainActivity main = startApp();
        HomeFrg home = null;
        // The home fragment is found among the manager's fragments; the last HomeFrg listed wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFrg) home = (HomeFrg) f;
        assertNotNull(home);
        // The banner, its image list and its click listener are private, so they are read by
        // reflection.
        java.lang.reflect.Field bf = HomeFrg.class.getDeclaredField("banner");
        bf.setAccessible(true);
        Banner banner = (Banner) bf.get(home);
        java.lang.reflect.Field imgs = Banner.class.getDeclaredField("images");
        imgs.setAccessible(true);
        java.lang.reflect.Field lf = Banner.class.getDeclaredField("listener");
        lf.setAccessible(true);
        // Banner images arrive after a delayed load, so the looper clock is advanced while
        // polling.
        await("banners", () -> !((List<?>) getQuietly(imgs, banner)).isEmpty());
        List<?> urls = (List<?>) imgs.get(banner);
        int pos = -1;
        // Chooses the last banner whose URL contains 703; if none does, `pos` stays -1 and is
        // passed to the listener as is.
        for (int i = 0; i < urls.size(); i++) if (String.valueOf(urls.get(i)).contains("703")) pos = i;
        ((OnBannerListener) lf.get(banner)).OnBannerClick(pos);
        EarnCashActivity earn = next(EarnCashActivity.class);
        // The invite code shown is the user's id as text.
        waitFor("invite", () -> text(earn, R.id.tv_invitationCode).equals(String.valueOf(user.id)));
        assertEquals("5.00", text(earn, R.id.tv_reward));
        click(earn, R.id.tv_rule);
        waitFor("rules page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LoadUrlActivity rules = next(LoadUrlActivity.class);
        // The rules link opens LoadUrlActivity, whose WebView loads the page ending in this path.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.load_url_wb)).getLastLoadedUrl().endsWith("stub-pages/activity-rule.html"));

        click(main, R.id.tab_me);
        click(main, R.id.rela_Invitation);
        InvitedFriendsActivity invited = next(InvitedFriendsActivity.class);
        RecyclerView list = invited.findViewById(R.id.recycl_list);
        waitFor("records", () -> list.getAdapter().getItemCount() > 0);
        List<View> r = rows(list);
        assertEquals(1, r.size());
        // The phone is masked to its first three and last four digits, e.g. 13900000023 becomes
        // 139****0023.
        assertEquals("139****0023", ((TextView) r.get(0).findViewById(R.id.tv_phone)).getText().toString());
    }

    /**
     * Wraps the checked exception so the field can be read inside a lambda.
     */
    private static Object getQuietly(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private MerchantsAllianceActivity allianceForm() {
        MainActivity main = meTab();
        click(main, R.id.tv_merchants_alliance);
        return next(MerchantsAllianceActivity.class);
    }

    @Test
    public void userAppliesToJoinTheMerchantAlliance() {
        login();
        MerchantsAllianceActivity form = allianceForm();
        type(form, R.id.et_shop_name, "老王面馆");
        click(form, R.id.tv_address);
        pickerOk();
        // The address text joins province, city and district with spaces, as picked by default.
        assertEquals("四川省 成都市 武侯区", text(form, R.id.tv_address));
        type(form, R.id.et_address_details, "科华北路100号");
        type(form, R.id.et_people_name, "王先生");
        type(form, R.id.et_phone, "13700000024");
        click(form, R.id.tv_submit);
        // The store keeps applications in the `businessUnions` list; the test waits for the first.
        waitFor("application", () -> !server.getStore().list("businessUnions").isEmpty());
        JSONObject a = server.getStore().list("businessUnions").getJSONObject(0);
        assertEquals("老王面馆", a.getString("shopName"));
        // City and district are sent as separate fields, not as the joined text shown on the form.
        assertEquals("成都市", a.getString("shopAddrCity"));
        assertEquals("武侯区", a.getString("addrArea"));
        assertEquals("13700000024", a.getString("contactPhone"));
        waitFor("form closed", form::isFinishing);
    }

    @Test
    public void theAllianceFormRefusesAMissingAreaAndAShortAddressBeforeSending() {
        login();
        MerchantsAllianceActivity form = allianceForm();
        type(form, R.id.et_shop_name, "老王面馆");
        click(form, R.id.tv_submit);
        // Without an area the form refuses at once, before any request.
        assertEquals("请选择店铺所在地区", toast());
        click(form, R.id.tv_address);
        pickerOk();
        // Three characters, below the five that the refusal message asks for.
        type(form, R.id.et_address_details, "科华路");
        // The gate is reset again because this toast follows the previous one within 3 s.
        allowNextToast();
        click(form, R.id.tv_submit);
        assertEquals("请输入5~60字的店铺详细地址", toast());
        assertTrue(server.getStore().list("businessUnions").isEmpty());
    }

    @Test
    public void userOpensAHelpPageWithTheAppBridge() {
        MainActivity main = meTab();
        click(main, R.id.rl_tv_doubt);
        TeachingDoubtActivity help = next(TeachingDoubtActivity.class);
        RecyclerView list = help.findViewById(R.id.recycl_list);
        // Waits for exactly four help items, then opens the second.
        await("help items", () -> list.getAdapter().getItemCount() == 4);
        View row = rows(list).get(1);
        assertEquals("砍价券怎么用？", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        allowNextClick();
        row.performClick();
        LoadUrlActivity page = next(LoadUrlActivity.class);
        WebView web = page.findViewById(R.id.load_url_wb);
        // The page URL carries the item's id, and the bridge is registered under the name
        // `XhxAndroid`.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("public/help.html?id=902"));
        assertTrue(shadowOf(web).getJavascriptInterface("XhxAndroid") instanceof XhxBuAppAndroidJs);
    }

    /** the bridge of the first help page, opened from the me tab */
    private XhxBuAppAndroidJs helpPageBridge() {
        // Opens the first help item and returns the JavaScript interface its WebView registered.
        MainActivity main = meTab();
        click(main, R.id.rl_tv_doubt);
        TeachingDoubtActivity help = next(TeachingDoubtActivity.class);
        RecyclerView list = help.findViewById(R.id.recycl_list);
        await("help items", () -> list.getAdapter().getItemCount() > 0);
        allowNextClick();
        rows(list).get(0).performClick();
        LoadUrlActivity page = next(LoadUrlActivity.class);
        return (XhxBuAppAndroidJs) shadowOf((WebView) page.findViewById(R.id.load_url_wb)).getJavascriptInterface("XhxAndroid");
    }

    @Test
    public void thePageBridgeOpensACutPriceVoucherForType53() {
        helpPageBridge().h5Jump("601", "53");
        // `getNextStartedActivity` consumes the intent started by the bridge call.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CutPriceVoucherActivity.class.getName(), i.getComponent().getClassName());
    }

    /** a page asks the bridge for the login screen: the dialog's button ends the session (ShopUser/loginOut.do) and opens login */
    @Test
    public void thePageBridgeLogsOutToTheLoginScreen() {
        login();
        String token = XhxApp.getUserInfo().getToken();
        helpPageBridge().startBuAppLoginPage();
        allowNextClick();
        // The bridge shows a dialog; its exit button ends the session and opens login.
        ShadowDialog.getLatestDialog().findViewById(R.id.xbtn_exit).performClick();
        waitFor("login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The server has dropped the token, so the logout reached it too.
        assertNull(server.getStore().userByToken(token));
    }
}
