/*
 * Shows the signed-in user's profile screen and routes its taps. fildata switches the header views
 * between a signed-in and a signed-out state and sets isLogin. isLogin decides whether resuming or
 * selecting the page calls cmyInfo, which fills the balance and count views from a background
 * request. Taps on profile items must first pass two checks in loginOnClick, while the about,
 * service and cache taps skip them. Sign-out posts an RxExtUserInfoVo on RxBus, and the
 * subscription made in registObservable passes it back into fildata, so the header changes through
 * the bus rather than by a direct call.
 */
package com.tortalia.xhxapp.frg;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tortalia.common.BaseFragment;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.ac.ShieldActivity;
import com.tortalia.xhxapp.ac.me.CardVoucherActivity;
import com.tortalia.xhxapp.ac.me.FeedbackActivity;
import com.tortalia.xhxapp.ac.me.MyHeadlineActivity;
import com.tortalia.xhxapp.ac.me.MyMoneyActivity;
import com.tortalia.xhxapp.ac.me.PasswrodAdminActivity;
import com.tortalia.xhxapp.ac.me.UserInfoActivity;
import com.garnovan.jltools.util.DoubleUtlis;
import com.tortalia.xhxapp.vo.MyInfo;
import com.tortalia.xhxapp.vo.RxExtUserInfoVo;
import com.garnovan.jltools.dialog.ActionDialog;
import com.garnovan.jltools.dialog.ContentDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.SdCardTools;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class MainFunction5Frg extends BaseFragment {

    @BindView(R.id.user_head)
    ImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_login)
    TextView user_login;
    @BindView(R.id.user_autograph)
    TextView user_autograph;
    @BindView(R.id.edit_info)
    ImageView edit_info;//编辑个人信息按钮
    @BindView(R.id.btn_exit_logon)
    TextView btn_exit_logon;//退出登录button

    @BindView(R.id.tv_mmtt_number)
    TextView tv_mmtt_number;
    @BindView(R.id.tv_headtext_number)
    TextView tv_headtext_number;

    @BindView(R.id.tv_money)
    TextView tv_money;//余额
    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Holds the last parsed cmyInfo response; each successful call overwrites it, even with null
     * when parsing yields nothing.
     */
    MyInfo myInfo;//我的信息

    private Observable<RxExtUserInfoVo> userObservable;
    /**
     * Only fildata writes this; it is true when fildata last received a non-null user.
     */
    private boolean isLogin;
    /**
     * Built on the first clearCache call and reused afterwards, so the directories are resolved
     * against the activity seen on that first call.
     */
    private File[] cacheDirs = null;

    public static MainFunction5Frg newInstance(Bundle bundle) {
        MainFunction5Frg frg = new MainFunction5Frg();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while signed out, so no profile request is sent and the zeroed counters set by
        // fildata stay on screen.
        if (isLogin) {
            cmyInfo();
        }
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_main_fun5;
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
        if (isLogin) {
            cmyInfo();
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The version label comes from a literal, so it has to be edited here by hand.
        tv_version.setText("v" + "2.1.1");
        // The starting state comes from the stored user; later changes arrive through the RxBus
        // subscription instead.
        fildata(XhxApp.getUserInfo());
    }

    @OnClick({R.id.user_login,
            R.id.linear_mm,
            R.id.linear_headline,
            R.id.linear_money,
            R.id.tv_pwd,
            R.id.user_head,
            R.id.user_autograph,
            R.id.edit_info,
            R.id.tv_feedback,
            R.id.tv_shield,
            R.id.btn_exit_logon,})
    public void loginOnClick(View v) {
        // When this returns false, the tap is dropped before the login check and before any
        // navigation.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        // Handling goes on only when this returns true, so all eleven views listed above, sign-out
        // included, depend on it.
        if(!XhxApp.isStartUserLoginActivity(getBaseActivity())){
            return;
        }
        switch (v.getId()) {
            case R.id.btn_exit_logon://退出
                // The dialog's own layout supplies the exit and cancel buttons that are looked up
                // and wired below.
                new ContentDialog(getActivity()) {
                    @Override
                    public int contentLayoutId() {
                        return R.layout.dialog_exit;
                    }

                    @Override
                    public void setViewData(final Dialog dialog, View view) {
                        final Button xbtn_exit = view.findViewById(R.id.xbtn_exit);//退出
                        Button xbtn_cancel = view.findViewById(R.id.xbtn_cancel);//取消
                        xbtn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        xbtn_exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stored user is cleared before the event is posted, so code
                                // reacting to the event reads no user from XhxApp. This fragment's
                                // header changes in accept inside registObservable, which calls
                                // fildata.
                                dialog.dismiss();
                                XhxApp.saveUserInfo(null);
                                RxBus.get().post(new RxExtUserInfoVo(null));
                            }
                        });
                    }
                }.builder().show(null);
                break;
            // Three views share one destination: the edit icon, the intro line and the avatar all
            // open the user-info screen.
            case R.id.edit_info:
            case R.id.user_autograph:
            case R.id.user_head://编辑个人信息
                UserInfoActivity.startthis(getActivity());
                break;
            case R.id.linear_headline://我的头条
                MyHeadlineActivity.startthis(getActivity());
                break;
            case R.id.linear_mm://卡券
                CardVoucherActivity.startthis(getActivity());
                break;
            case R.id.linear_money://我的钱包
                MyMoneyActivity.startthis(getActivity());
                break;
            case R.id.tv_feedback://意见反馈
                FeedbackActivity.startthis(getActivity());
                break;
            case R.id.tv_pwd://密码管理
                PasswrodAdminActivity.startthis(getActivity());
                break;
            case R.id.tv_shield:
                ShieldActivity.startthis(getActivity());
                break;
        }
    }

    /**
     * 不需要登录的操作
     */
    @OnClick({R.id.tv_about,R.id.tv_service,R.id.tv_clearCache})
    public void notLoginOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about://关于
                httpUrl("xhx_about");
                break;
            case R.id.tv_service://《小黑熊服务协议》
                httpUrl("xhx_service_deal");
                break;
            case R.id.tv_clearCache:
                clearCache();
                break;
        }
    }

    /**
     * With a non-null vo it shows the name, the intro (with a fallback for blank text) and the
     * avatar, and leaves the counters for cmyInfo to fill. With null it resets the counters to
     * "0", "0" and "0.00", hides sign-out and edit, and shows the login prompt and the default
     * avatar.
     */
    private void fildata(RxUserInfoVo vo) {
        if (vo != null) {
            isLogin = true;
            user_autograph.setVisibility(View.VISIBLE);
            user_login.setVisibility(View.GONE);
            btn_exit_logon.setVisibility(View.VISIBLE);
            user_name.setText(vo.getNickName());
            // isBlank treats null, empty and whitespace-only intros the same way, so an intro of "
            // " also gets the prompt text.
            if (StringUtils.isBlank(vo.getUserIntro()))
                user_autograph.setText("介绍一下你自己吧");
            else
                user_autograph.setText(vo.getUserIntro());
            // getHeadImg is appended to a fixed host prefix, so it is used as a path relative to
            // that host.
            ImageDisplay.displayImage("http://images.example/" + vo.getHeadImg(), user_head);
            edit_info.setVisibility(View.VISIBLE);
        } else {
            isLogin = false;
            tv_mmtt_number.setText("0");
            tv_headtext_number.setText("0");
            tv_money.setText("0.00");
            btn_exit_logon.setVisibility(View.GONE);
            user_autograph.setVisibility(View.GONE);
            user_login.setVisibility(View.VISIBLE);
            edit_info.setVisibility(View.GONE);
            user_name.setText("欢迎来到小黑熊");
            user_head.setImageResource(R.mipmap.icon_default_head_image);
        }
    }

    /**
     * 清除图片缓存、上传图片临时文件和下载的安装包
     */
    private void clearCache() {
        if (cacheDirs == null) {
            cacheDirs = new File[]{
                    SdCardTools.getImageLoaderCache(getActivity()),
                    SdCardTools.getUploadImageTempDir(getActivity()),
                    SdCardTools.getDownLoadApkDir(getActivity()),
            };
        }
        ActionDialog dialog = new ActionDialog(getActivity()).builder();
        dialog.setMessage("确定要清除浏览生成的缓存？");
        dialog.setDialogLitner(new ActionDialog.SimpleActionDialogListner() {
            @Override
            public void onOkClick(Dialog dialog, Object data) {
                // The ImageLoader disk cache is cleared through its own API first; the loop then
                // empties the top-level entries of each directory.
                dialog.dismiss();
                ImageLoader.getInstance().clearDiskCache();
                for (File file : cacheDirs) {
                    if (file.exists()) {
                        File[] tempList = file.listFiles();
                        // listFiles returns null when the path is not a directory or cannot be
                        // read, and an empty array for an empty directory; both cases are skipped.
                        if (tempList == null || tempList.length <= 0) continue;
                        for(File f : tempList){
                            // File.delete removes files and empty subdirectories; a subdirectory
                            // that still has contents stays in place.
                            f.delete();
                        }
                    }
                }
                ToastUtils.show(getActivity(), "清除缓存成功!");
            }

        });
        dialog.show(null);
    }

    /**
     * 按配置key获取链接并打开网页
     */
    public void httpUrl(String key) {
        // The key and the client OS kind go to getConfValue. The request runs on the io scheduler
        // and the result comes back on the main thread, because the callback starts an activity or
        // shows a toast.
        JlHttpUtils.getInterface(WebApiPublicService.class).getConfValue(key, WebApiPublicService.clientOsKind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqResult(RespBase r) {
                        if (r.isSuccess()) {
                            // On success, getData goes straight to LoadUrlActivity as the page to
                            // open; on failure, the server message is shown as a toast.
                            LoadUrlActivity.startthis(getActivity(), r.getData());
                        } else {
                            ToastUtils.show(getActivity(), r.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取个人信息
     */
    private void cmyInfo() {
        // Uses the same threading as httpUrl, so the views below are updated on the main thread.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).cmyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            // A null parse result leaves the views unchanged but still replaces
                            // myInfo.
                            myInfo = Json.str2Obj(base.getData(), MyInfo.class);
                            if (myInfo != null) {
                                tv_money.setText(DoubleUtlis.m2(myInfo.getAccount()));
                                // Java evaluates + from left to right, so if both counts are
                                // numeric they are added before the empty string turns the result
                                // into text; for example, 3 and 4 show "7".
                                tv_mmtt_number.setText(myInfo.getMmCount() + myInfo.getTtCount() + "");
                                tv_headtext_number.setText(myInfo.getDynamicCount() + "");
                            }
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    //后台刷新，不处理开始和结束回调
                    @Override
                    public void onNetReqFinshed(boolean success, Throwable e, RespBase base) {}

                    @Override
                    public void onNetReqStart(Disposable disposable) {}
                });
    }

    @Override
    public void registObservable() {
        super.registObservable();
        // RxBus needs the observable returned by register to unregister later, so it is kept in a
        // field.
        userObservable = RxBus.get().register(RxExtUserInfoVo.class);
        userObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxExtUserInfoVo>() {
                    @Override
                    public void accept(RxExtUserInfoVo uservo) {
                        // getRxUserInfoVo is passed straight through, so the same event type moves
                        // the header to the signed-in or signed-out state depending on what it
                        // carries.
                        fildata(uservo.getRxUserInfoVo());
                    }
                });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Uses the instance saved in registObservable, so registObservable has to run before this
        // call.
        RxBus.get().unregister(RxExtUserInfoVo.class, userObservable);
    }
}
