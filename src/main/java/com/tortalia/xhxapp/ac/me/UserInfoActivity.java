/*
 * Edits the signed-in user's nickname, signature and avatar and saves them to the server. filldata
 * fills the form from XhxBaseApp.getUserInfo. Choosing an avatar starts the image selector with a
 * fresh request UUID; the RxBus selection result whose UUID matches is sent to UCrop, and a
 * successful crop result is stored in pic and shown. Save calls uploadImage. It uploads pic to OSS
 * first, if one is set, and then modifyUserInfo checks the text fields and posts them with the
 * image URL. A successful reply updates the cached user info, saves it, posts it on RxBus and
 * closes the screen.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.XhxBaseApp;
import com.tortalia.common.alioss.XhxOssUpload;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.vo.RxExtUserInfoVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.DateFormatTools;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.SdCardTools;
import com.garnovan.jltools.util.ToastUtils;
import com.yalantis.ucrop.RxCropResultBean;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.RxSelImageResultBean;

import org.apache.commons.lang3.StringUtils;

public class UserInfoActivity extends BaseActivity {
    /**
     * Passed to MultiImageSelector.start as the request code for the avatar pick.
     */
    public static final int REQUEST_INTRODUCT_IMAGE = 0X0001;

    @BindView(R.id.user_head)
    ImageView user_head;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_label)
    EditText et_label;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Taken from the app cache in filldata; modifyUserInfo writes the saved changes into it.
     */
    RxUserInfoVo rxUserInfoVo;
    /**
     * Local path of the last successful crop. It is null until the user crops an image, so Save
     * without a new avatar sends no picture.
     */
    private String pic;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_userinfo);
        filldata();
    }


    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("个人信息");
        //右侧按钮
        TextView textview = new TextView(getActivity());
        textview.setText("保存");
        textview.setTextSize(15);
        textview.setGravity(Gravity.CENTER);
        textview.setTextColor(getResources().getColor(R.color.black));
        textview.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams titleheaderrightlp = new RelativeLayout.LayoutParams(
                ViewTools.dip2px(this.xqBaseActivity, 66),
                ViewTools.dip2px(this.xqBaseActivity, 48)
        );
        xqtitle_right_layout.addView(textview, titleheaderrightlp);
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                // Reads the field at click time, so it uses whatever avatar was cropped most
                // recently.
                uploadImage(pic);
            }
        });
        return super.showTitleBar();
    }

    /**
     * 点击选择头像
     */
    @OnClick(R.id.Relative_head)
    public void selectHead() {
        // A new UUID for each pick lets the selection subscriber ignore results that belong to
        // other requests.
        currentRxquestUuid = UUID.randomUUID().toString();
        MultiImageSelector multiimageselector = MultiImageSelector.create().showCamera(true);
        multiimageselector.single();
        multiimageselector.start(UserInfoActivity.this.getActivity(), REQUEST_INTRODUCT_IMAGE, currentRxquestUuid);
    }

    /**
     * Written by selectHead and read by the RxSelImageResultBean subscriber. It stays null until
     * the first pick.
     */
    public
    String currentRxquestUuid;

    /**
     * 初始化数据
     */

    public void filldata() {
        // If no user info is cached, the fields are left empty and no views are filled.
        rxUserInfoVo = XhxBaseApp.getUserInfo();
        if (rxUserInfoVo != null) {
            // getHeadImg is joined to a fixed host prefix, so the stored value is a path relative
            // to that host.
            ImageDisplay.displayImage("http://images.example/" + rxUserInfoVo.getHeadImg(), this.user_head);
            et_name.setText(rxUserInfoVo.getNickName());
            et_label.setText(rxUserInfoVo.getUserIntro());
            tv_id.setText("ID:" + rxUserInfoVo.getMercId());
            tv_phone.setText(rxUserInfoVo.getPhone());
            // createTime is converted to a long and shown as a date such as 2020-01-05 14:30.
            tv_time.setText(DateFormatTools.getDateStr(Long.valueOf(rxUserInfoVo.getCreateTime()), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 上传头像
     */
    public void uploadImage(String imagepath) {
        List<String> imglist = new ArrayList<>();
        // No new avatar means the form is saved with a null picture, and the stored avatar is left
        // as it was.
        if (StringUtils.isBlank(imagepath)) {
            modifyUserInfo(null);
        } else {
            imglist.add(imagepath);
            // Only one local file is sent, into the testandroid/ folder; the returned URL, not the
            // local path, goes to modifyUserInfo.
            XhxOssUpload.uploadImageFiles(getActivity(), "testandroid/", imglist, new XhxOssUpload.XhxOssUploadListner() {
                @Override
                public void onSuccessed(List<String> imageUrls) {
                    // If the upload reports success with no URLs, modifyUserInfo is not called and
                    // no save request is sent.
                    if (imageUrls.size() == 0) {
                    } else {
                        modifyUserInfo(imageUrls.get(0));
                    }
                }

                @Override
                public void onFailed(String optime) {
                    // On failure the error is printed and shown in a toast; the form stays open so
                    // the user can try again.
                    System.out.print(optime);
                    ToastUtils.show(UserInfoActivity.this.getActivity(), "上传失败: " + optime);
                }
            }, XhxOssUpload.SSO_TOKEN_C);
        }
    }

    /**
     * 保存个人信息
     */
    public void modifyUserInfo(String pic) {
        // The nickname must not be blank and must be at most 7 chars by String.length; an
        // 8-character name is rejected before any request.
        String userNickName = et_name.getText().toString();
        if (StringUtils.isBlank(userNickName)) {
            ToastUtils.show(UserInfoActivity.this, "昵称不能为空");
            return;
        } else if (userNickName.length() > 7) {
            ToastUtils.show(UserInfoActivity.this, "昵称不能超过7字");
            return;
        }
        String userIntro = et_label.getText().toString();
        // The signature may be empty but is limited to 15 chars; a 16-character one stops the
        // save.
        if (userIntro.toString().length() > 15) {
            ToastUtils.show(UserInfoActivity.this, "个性签名不能超过15字");
            return;
        }
        // The pic parameter hides the field of the same name: it is the uploaded URL, or null when
        // no new avatar was chosen.
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .modifyUserInfo(userNickName, userIntro, pic, WebApiXhxUserService.clientOsKind).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase respBase) {
                    }

                    @Override
                    public void onNetReqResult(RespBase httpResult) {
                        if (httpResult.isSuccess()) {
                            if (rxUserInfoVo != null) {
                                rxUserInfoVo.setNickName(userNickName);
                                // Keeps the old avatar in the cache when the save carried no new
                                // picture.
                                if (pic != null) {
                                    rxUserInfoVo.setHeadImg(pic);
                                }
                                rxUserInfoVo.setUserIntro(userIntro);
                                // The cache is saved and the change is posted to RxBus before finish,
                                // so other screens get the new info before this one closes.
                                XhxApp.saveUserInfo(rxUserInfoVo);
                                RxBus.get().post(new RxExtUserInfoVo(rxUserInfoVo));
                            }
                            ToastUtils.show(UserInfoActivity.this.getActivity(), "修改成功");
                            UserInfoActivity.this.finish();
                        } else {
                            ToastUtils.show(UserInfoActivity.this.getActivity(), httpResult.getMsg());
                        }
                    }
                });
    }


    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Both subscriptions are removed together so that later pick or crop results no longer
        // reach this closed screen.
        RxBus.get().unregister(RxSelImageResultBean.class, selectObservable);
        RxBus.get().unregister(RxCropResultBean.class, cropObservable);
    }

    private Observable<RxSelImageResultBean> selectObservable;
    private Observable<RxCropResultBean> cropObservable;

    @Override
    protected void registObservable() {
        super.registObservable();
        // Every selection result on the bus arrives here, including those from other screens; the
        // checks below keep only this screen's own pick.
        selectObservable = RxBus.get().register(RxSelImageResultBean.class);
        selectObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxSelImageResultBean>() {
            @Override
            public void accept(RxSelImageResultBean s) {
                if (s == null) {
                    return;
                }
                // Drops any result whose UUID differs from the one stored by the last selectHead
                // call.
                if (!StringUtils.equals(currentRxquestUuid, s.getRxRequestUUID())) {
                    return;
                }
                if (s.getResultList().isEmpty()) {
                    return;
                }
                // Only the first selected file is used, which matches the single-choice mode set
                // in selectHead.
                Uri sourceUri = Uri.fromFile(new File(s.getResultList().get(0)));
                // The crop output file name uses the current time in milliseconds, so each crop
                // writes a new file in the upload temp folder.
                Uri destinationUri = Uri.fromFile(new File(SdCardTools.
                        getUploadImageTempDir(UserInfoActivity.this.getActivity()), "user_image" + System.currentTimeMillis() + ".png"));//输出到这里

                UCrop.Options options = new UCrop.Options();
                options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);//各标签页允许的手势
                options.setHideBottomControls(true);//是否隐藏底部工具
                options.setToolbarColor(ActivityCompat.getColor(UserInfoActivity.this.getActivity(), R.color.mis_actionbar_color));
                //设置状态栏颜色
                options.setStatusBarColor(ActivityCompat.getColor(UserInfoActivity.this.getActivity(), R.color.mis_actionbar_color));
                options.setCompressionQuality(100);//图片压缩质量
                options.setShowCropFrame(true);//是否显示裁剪边缘
                options.setFreeStyleCropEnabled(false);//是否能调整裁剪框
                options.setShowCropGrid(true);//是否显示裁剪网格
                // The crop is fixed to a 1:1 ratio and at most 320x320 pixels, so a 1000x800 photo
                // gives a square avatar no larger than 320 pixels per side.
                UCrop uCrop = UCrop.of(sourceUri, destinationUri)
                        .withOptions(options)
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(320, 320);
                uCrop.start(UserInfoActivity.this.getActivity());

            }
        });
        // The crop subscriber checks no UUID; any successful crop result posted to the bus becomes
        // the avatar to save.
        cropObservable = RxBus.get().register(RxCropResultBean.class);
        cropObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxCropResultBean>() {
            @Override
            public void accept(RxCropResultBean s) {
                // A failed or cancelled crop leaves pic and the shown avatar unchanged.
                if (s.isSuccess()) {
                    pic = s.getFilePath();
                    ImageDisplay.displayImage(s.getFilePath(), UserInfoActivity.this.user_head);

                }
            }
        });
    }

}
