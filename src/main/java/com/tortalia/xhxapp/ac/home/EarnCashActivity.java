/*
 * Screen showing the signed-in user's invitation reward and invitation code, with actions to share
 * and to open a rules page. onCreate reads the user from XhxApp and closes the screen when there
 * is none; otherwise it requests the invite data. Each action sends one request through
 * WebApiPublicService on an IO thread and handles the RespBase on the main thread. Invite data
 * fills the two text views, share content loads an image and passes it to the share helper, and
 * the rule lookup opens the returned address in LoadUrlActivity.
 */
package com.tortalia.xhxapp.ac.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.OnlineConfigRequest;
import com.garnovan.jltools.requestvo.ShareContentRequest;
import com.garnovan.jltools.requestvo.ShareInviteRequest;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.utils.StatusBarUtils;
import com.tortalia.xhxapp.utils.WechatShareUtils;
import com.tortalia.xhxapp.vo.ShareContentVo;
import com.tortalia.xhxapp.vo.ShareInviteVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 己赚金额
 */
public class EarnCashActivity extends BaseActivity {

    /**
     * User from XhxApp.getUserInfo(). Its id is sent in both the invite request and the share
     * request.
     */
    private RxUserInfoVo rxUserInfoVo;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_invitationCode)
    TextView tv_invitationCode;

    @BindView(R.id.rl_top)
    RelativeLayout rl_topTitle;

    private WechatShareUtils wechatShareUtils;

    public static void startthis(Context context) {
        Intent intent = new Intent(context, EarnCashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_earn_cash);
        wechatShareUtils = WechatShareUtils.getInstance(getActivity());
        // With no user the screen finishes and no invite request is sent. The rest of onCreate
        // still runs.
        rxUserInfoVo = XhxApp.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
        } else {
            shareInvite();
        }
        // The title bar is hidden, so the top layout gets a top margin equal to the status bar
        // height. A 72px status bar, for example, gives a 72px margin, which keeps the layout
        // below it.
        int height = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_topTitle.getLayoutParams();
        layoutParams.topMargin = height;
        rl_topTitle.setLayoutParams(layoutParams);
    }

    /**
     * One handler for three views. The binding class forwards clicks from all three through
     * debouncing listeners.
     */
    @OnClick({R.id.btn_share, R.id.tv_rule, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                shareContent();
                break;
            case R.id.tv_rule:
                // The rule page address is not fixed in the app. It is read from online config
                // under this key.
                httpUrl("xhx_activity_rule_url");
                break;
        }
    }

    /**
     * 邀有情况
     */
    public void shareInvite() {
        // On success the data string is parsed into ShareInviteVo, and its reward and inviteId
        // fill the two text views. On failure the server message is shown as a toast. The start
        // and finish hooks do nothing.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .shareInvite(new ShareInviteRequest(rxUserInfoVo.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase base) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            ShareInviteVo shareInviteVo = Json.str2Obj(base.getData(), ShareInviteVo.class);
                            tv_reward.setText(shareInviteVo.getReward());
                            tv_invitationCode.setText(shareInviteVo.getInviteId());
                        } else ToastUtils.show(getActivity(), base.getMsg());
                    }
                });

    }

    public void shareContent() {
        // Sends the number 2 and the user id. The reply holds the image, title, description and
        // page address to share.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .shareContent(new ShareContentRequest(2, rxUserInfoVo.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            ShareContentVo shareContentVo = Json.str2Obj(base.getData(), ShareContentVo.class);
                            // The image path from the reply is added to a fixed base address and
                            // loaded as a bitmap. Only when the bitmap is ready is the share page
                            // built from the reply's title, description and address, then sent
                            // with 0 as the second argument.
                            Glide.with(getActivity())
                                    .asBitmap()
                                    .load("http://assets.example/" + shareContentVo.getImage())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            WechatShareUtils.ShareContentWebpage shareContentWebpag = (WechatShareUtils.ShareContentWebpage) wechatShareUtils.getShareContentWebpag(shareContentVo.getTitle(), shareContentVo.getDescription(), shareContentVo.getWebpageUrl(), resource);
                                            wechatShareUtils.shareByWebchat(shareContentWebpag, 0);
                                        }
                                    });

                        } else ToastUtils.show(getActivity(), base.getMsg());
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase base) {
                        super.onNetReqFinshed(isError, e, base);
                    }
                });
    }

    /**
     * Asks online config for the given key. On success the returned data is opened as a URL in
     * LoadUrlActivity; on failure the server message is shown.
     */
    public void httpUrl(String key) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .onlineConfig(new OnlineConfigRequest(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            LoadUrlActivity.startthis(getActivity(),base.getData());
                        } else ToastUtils.show(getActivity(), base.getMsg());
                    }
                });
    }
}
