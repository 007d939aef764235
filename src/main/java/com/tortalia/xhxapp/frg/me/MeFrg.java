/*
 * Builds the user's profile page: filData fills the header and the WeChat and Alipay binding
 * labels from the user info stored in XhxApp, and onClick opens the chosen screen or, for most
 * entries when no user is stored, the login screen. Alipay binding runs in steps: aliLoginAuth
 * fetches an auth string, authV2 passes it to the Alipay SDK on a worker thread, mHandler checks
 * the result and bind sends the auth code to the server. Bind events from RxBus also end in bind,
 * and login events refill the page; registObservable and unRegistObservable must be called as a
 * pair.
 */
package com.tortalia.xhxapp.frg.me;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.dialog.TipDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.BindWechatOrAliRequest;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.login.LoginActivity;
import com.tortalia.xhxapp.ac.me.InvitedFriendsActivity;
import com.tortalia.xhxapp.ac.me.MerchantsAllianceActivity;
import com.tortalia.xhxapp.ac.me.MyCutPriceVoucherActivity;
import com.tortalia.xhxapp.ac.me.MyMoneyActivity;
import com.tortalia.xhxapp.ac.me.MyNewVoucherActivity;
import com.tortalia.xhxapp.ac.me.MyUserInfoActivity;
import com.tortalia.xhxapp.ac.me.SetUpManagementActivity;
import com.tortalia.xhxapp.ac.me.TeachingDoubtActivity;
import com.tortalia.xhxapp.ac.vip.myvip.MyVipListActivity;
import com.tortalia.xhxapp.alipay.AuthResult;
import com.tortalia.xhxapp.rxvo.RxLoginVo;
import com.tortalia.xhxapp.utils.WechatShareUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 我的
 */
public class MeFrg extends BaseFragment {
    @BindView(R.id.user_head)
    ImageView user_head;
    @BindView(R.id.edit_info)
    ImageView edit_info;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_autograph)
    TextView user_autograph;
    @BindView(R.id.user_login)
    TextView user_login;
    @BindView(R.id.tv_wechat_isbind)
    TextView tv_wechat_isbind;
    @BindView(R.id.tv_alipay_isbind)
    TextView tv_alipay_isbind;
    private Observable<RxLoginVo> rxLoginVoObservable;
    private Observable<BindWechatOrAliRequest> bindVoObservable;
    /**
     * Copy of the logged-in user taken by filData; null means no user is logged in, and onClick
     * checks it before opening screens that need a user.
     */
    private RxUserInfoVo rxUserInfoVo;

    public static MeFrg newInstance(Bundle b) {
        MeFrg frg = new MeFrg();
        frg.setArguments(b);
        return frg;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun4;
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), false);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        filData();
    }

    /**
     * Every listed id is routed here; the merchants alliance, doubt, setup and login entries open
     * without a logged-in user, and all the others send a logged-out user to the login screen
     * first.
     */
    @OnClick({R.id.user_head, R.id.tv_merchants_alliance, R.id.edit_info, R.id.rl_tv_doubt, R.id.rela_wechat, R.id.rela_alipay, R.id.tv_vip, R.id.tv_cutPrice, R.id.tv_my_voucher, R.id.tv_set_up_management, R.id.tv_my_money, R.id.user_login, R.id.rela_Invitation})
    public void onClick(View view) {
        // When preventFastClick returns false the click is ignored before any login check or
        // navigation happens.
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.user_head://我的个人信息
            case R.id.edit_info://我的个人信息
                // The login check returns instead of breaking, so a logged-out tap opens only the
                // login screen.
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                MyUserInfoActivity.startthis(getContext());
                break;
            case R.id.tv_merchants_alliance://商户联盟
                MerchantsAllianceActivity.startthis(getContext());
                break;
            case R.id.rl_tv_doubt://有奖疑问单
                TeachingDoubtActivity.startthis(getContext());
                break;
            case R.id.tv_vip://VIP商户
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                //我的VIP
                MyVipListActivity.startthis(getContext());
                break;
            case R.id.tv_cutPrice://我的砍价券
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                MyCutPriceVoucherActivity.startthis(getContext());
                break;
            case R.id.tv_my_voucher://我的优惠券
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                MyNewVoucherActivity.startthis(getContext());
                break;
            case R.id.tv_set_up_management://设置管理
                SetUpManagementActivity.startthis(getContext());
                break;
            case R.id.tv_my_money://我的钱包
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                MyMoneyActivity.startthis(getContext());
                break;
            case R.id.user_login://登录
                LoginActivity.startthis(getContext());
                break;
            case R.id.rela_wechat://绑定微信
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                // An account that is already bound to WeChat must confirm in a dialog before a new
                // authorization starts; an unbound account starts at once. Both paths pass the
                // same fixed string to authLogin.
                if (rxUserInfoVo.getBindWx()) {
                    TipDialog dialog = new TipDialog(getContext()).builder(true, true, () -> {
                        WechatShareUtils.getInstance(getActivity()).authLogin("xhx_bindPhone");
                    });
                    dialog.setMessage("是否更换绑定微信");
                    dialog.setTitle("温馨提示");
                    dialog.show(this);
                } else {
                    WechatShareUtils.getInstance(getActivity()).authLogin("xhx_bindPhone");
                }
                break;
            case R.id.rela_alipay://绑定支付宝
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                // Alipay binding asks for no confirmation, even when the account is already bound;
                // it starts by fetching an auth string from the server.
                aliLoginAuth();
                break;
            case R.id.rela_Invitation://邀请好友
                if (null == rxUserInfoVo) {
                    LoginActivity.startthis(getContext());
                    return;
                }
                InvitedFriendsActivity.startthis(getContext(), rxUserInfoVo.getId() + "");
                break;
        }
    }

    /**
     * 数据填入
     */
    public void filData() {
        // The stored user is read again on every call, so calling filData after a login event or a
        // successful bind shows the new state and also updates rxUserInfoVo for onClick.
        rxUserInfoVo = XhxApp.getUserInfo();
        if (null != rxUserInfoVo) {
            //加载头像
            Glide.with(getContext()).load("http://image-store.example/" + rxUserInfoVo.getHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(user_head);
            user_name.setText(rxUserInfoVo.getNickName());
            user_login.setVisibility(View.GONE);
            user_autograph.setVisibility(View.VISIBLE);
            edit_info.setVisibility(View.VISIBLE);
            user_autograph.setText(rxUserInfoVo.getUserIntro());
            // A bound account gets the text 已绑定 in the ff_999999 colour and an unbound one gets
            // 未绑定 in d_72836; the logged-out branch below always shows both as unbound.
            if (rxUserInfoVo.getBindWx()) {
                tv_wechat_isbind.setText("已绑定");
                tv_wechat_isbind.setTextColor(getResources().getColor(R.color.ff_999999));
            } else {
                tv_wechat_isbind.setText("未绑定");
                tv_wechat_isbind.setTextColor(getResources().getColor(R.color.d_72836));
            }
            if (rxUserInfoVo.getBindAli()) {
                tv_alipay_isbind.setText("已绑定");
                tv_alipay_isbind.setTextColor(getResources().getColor(R.color.ff_999999));
            } else {
                tv_alipay_isbind.setText("未绑定");
                tv_alipay_isbind.setTextColor(getResources().getColor(R.color.d_72836));
            }
        } else {
            //加载头像
            Glide.with(getContext()).load(R.mipmap.def_headimg)
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(user_head);
            user_name.setText("欢迎来到熊熊打卡");
            user_login.setVisibility(View.VISIBLE);
            user_autograph.setVisibility(View.GONE);
            edit_info.setVisibility(View.GONE);
            tv_wechat_isbind.setText("未绑定");
            tv_wechat_isbind.setTextColor(getResources().getColor(R.color.d_72836));
            tv_alipay_isbind.setText("未绑定");
            tv_alipay_isbind.setTextColor(getResources().getColor(R.color.d_72836));
        }
    }

    /**
     * 获取支付宝授权,string
     */
    public void aliLoginAuth() {
        // First step of Alipay binding: on success the returned data goes to authV2 as the auth
        // info string, and on failure the server message is shown in a toast and the flow stops.
        Observable<RespBase> ob = JlHttpUtils.getInterface(WebApiXhxUserService.class).aliLoginAuth();
        ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getBaseActivity()) {
            @Override
            public void onNetReqStart(Disposable disposable) {
                super.onNetReqStart(disposable);
            }

            @Override
            public void onNetReqResult(RespBase resp) {
                if (resp.isSuccess()) {
                    authV2(resp.getData());
                } else {
                    ToastUtils.show(getActivity(), resp.getMsg());
                }
            }

            @Override
            public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                super.onNetReqFinshed(isError, e, resp);
            }
        });
    }

    /**
     * 微信，支付宝绑定 1 阿里  2 微信
     */
    public void bind(Integer apiType, String code) {
        // On success only the flag that matches apiType is set, 2 for WeChat and 1 for Alipay; any
        // other value sets neither, yet the user info is still saved and the page filled again.
        Observable<RespBase> ob = JlHttpUtils.getInterface(WebApiXhxUserService.class).bind(new BindWechatOrAliRequest(apiType, code));
        ob.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getBaseActivity()) {
            @Override
            public void onNetReqStart(Disposable disposable) {
                super.onNetReqStart(disposable);
            }

            @Override
            public void onNetReqResult(RespBase resp) {
                if (resp.isSuccess()) {
                    if (2 == apiType) {
                        rxUserInfoVo.setBindWx(true);
                    }
                    if (1 == apiType) {
                        rxUserInfoVo.setBindAli(true);
                    }
                    XhxApp.saveUserInfo(rxUserInfoVo);
                    filData();
                } else {
                    ToastUtils.show(getActivity(), resp.getMsg());
                }
            }

            @Override
            public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                super.onNetReqFinshed(isError, e, resp);
            }
        });
    }


    /**
     * 调用用户支付宝授权信息字符串
     *
     * @param ：authInfo
     */
    public void authV2(String authInfo) {
        // AuthTask.authV2 returns only when the authorization flow ends, so it runs on a new
        // thread and posts its result map to mHandler instead of touching views itself.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The Message carries the raw result map under what = 1, the only code mHandler
                // handles.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * A Handler built without a Looper argument uses the looper of the thread that constructs the
     * fragment, so the result handling below runs there and can call bind and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    /*** 对于权限授权，需要判断result_code;* 需要关注auth_code字段，按照下文进行处理即可*/
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    // 判断resultStatus 为9000则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // 传递auth_code到后台 1 阿里 2 微信
                        bind(1, authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(getActivity(), "授权失败: " + authResult.getMemo());
                    }
                }
                break;
            }
        }
    };


    /**
     * 注册观察者
     */
    @Override
    public void registObservable() {
        super.registObservable();
        // The Observables are kept in fields because unRegistObservable passes these same objects
        // back to RxBus.unregister.
        rxLoginVoObservable = RxBus.get().register(RxLoginVo.class);
        //监听成功执行的事务
        rxLoginVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxLoginVo>() {
            @Override
            public void accept(RxLoginVo rxLoginVo) throws Exception {
                // A login event only fills the page again from the stored user info; the event's
                // own fields are not read.
                filData();
            }
        });
        bindVoObservable = RxBus.get().register(BindWechatOrAliRequest.class);
        //监听成功执行的事务
        bindVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BindWechatOrAliRequest>() {
            @Override
            public void accept(BindWechatOrAliRequest bindWechatOrAliRequest) throws Exception {
                // A non-null bind event calls bind with its apiType and auth string, the same call
                // the Alipay path makes once the SDK result is accepted.
                if (null != bindWechatOrAliRequest) {
                    bind(bindWechatOrAliRequest.getApiType(), bindWechatOrAliRequest.getAuthStr());
                }
            }
        });
    }

    /**
     * 取消订阅
     */
    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregistering relies on the Observables stored by registObservable, so the two methods
        // are called as a pair.
        RxBus.get().unregister(RxLoginVo.class, rxLoginVoObservable);
        RxBus.get().unregister(BindWechatOrAliRequest.class, bindVoObservable);
    }
}
