/*
 * Shows the cached user profile and lets each field be edited in place, saving the whole profile
 * to the server after every change. onCreate takes the cached user object and fildata copies it
 * into the bound views. Each picker or edit-screen result writes into a view and calls
 * modifyUserInfo, which rebuilds the user object from the current view texts and posts it. The
 * avatar path runs through a camera permission check, an image selector and a crop screen whose
 * results arrive as RxBus events, then an upload whose returned key becomes the new head image.
 * The subscriptions in registObservable must be active when those events are posted, and every
 * path reads or mutates the shared rxUserInfoVo.
 */
package com.tortalia.xhxapp.ac.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.SdCardTools;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.pikerview.city.AreaBean;
import com.garnovan.pikerview.city.CityBean;
import com.garnovan.pikerview.city.CitySelectWindow;
import com.garnovan.pikerview.city.CitySelectedListener;
import com.garnovan.pikerview.city.ProvinceBean;
import com.garnovan.pikerview.date.TimeSelectWindow;
import com.garnovan.pikerview.date.TimeSelectedListener;
import com.garnovan.pikerview.sex.SexEnum;
import com.garnovan.pikerview.sex.SexSelectWindow;
import com.garnovan.pikerview.sex.SexSelectedListener;
import com.garnovan.pikerview.text.TextSelectWindow;
import com.garnovan.pikerview.text.TextSelectedListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.alioss.XhxOssUpload;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.rxvo.RxLoginVo;
import com.tortalia.xhxapp.utils.AssetManagerUtlis;
import com.yalantis.ucrop.RxCropResultBean;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.RxSelImageResultBean;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 修改用户信息
 */
public class MyUserInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * View fields are filled by MyUserInfoActivity_ViewBinding once the layout is set, and are
     * null again after its unbind.
     */
    @BindView(R.id.im_head)
    ImageView im_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_userId)
    TextView tv_userId;
    @BindView(R.id.tv_inviter)
    TextView tv_inviter;
    @BindView(R.id.tv_inviting_time)
    TextView tv_inviting_time;
    @BindView(R.id.tv_autograph)
    TextView tv_autograph;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;


    /**
     * Request code given to the image selector in selectHead; onActivityResult does not handle it,
     * and the chosen image is picked up by the RxSelImageResultBean subscription instead.
     */
    public static final int REQUEST_INTRODUCT_IMAGE = 1;

    /**
     * No extras are passed because the screen loads its data from XhxApp.getUserInfo().
     */
    public static void startthis(Context context) {
        Intent intent = new Intent(context, MyUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_userinfo);
        // Without a cached user, fildata and modifyUserInfo would dereference null, so the screen
        // closes at once and skips filling the views.
        rxUserInfoVo = XhxApp.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
            return;
        }
        fildata();
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set first, then the base class decides whether the bar is shown.
        xqtitle_textview.setText("个人信息");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    /**
     * Single handler for every tappable row; occupation is bound on its TextView itself rather
     * than on a linear_ container.
     */
    @OnClick({R.id.im_head, R.id.linear_name, R.id.tv_occupation, R.id.linear_birth, R.id.linear_sex, R.id.linear_constellation, R.id.linear_city, R.id.linear_autograph})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_head:
                checkPerm();
                break;
            case R.id.linear_birth:
                selectorBirth();
                break;
            case R.id.linear_city:
                selectProCity();
                break;
            case R.id.linear_autograph:
                // The last argument (202 here, 201 for nickname, 203 for occupation) is the result
                // code onActivityResult matches under request code 200 to pick which view gets the
                // returned text.
                EditActivity.startthis(getActivity(), "个性签名", "介绍一下自己吧~", 150, 202);
                break;
            case R.id.linear_constellation:
                showSelectBank();
                break;
            case R.id.linear_name:
                EditActivity.startthis(getActivity(), "昵称", "填写一个昵称吧~", 50, 201);
                break;
            case R.id.tv_occupation:
                EditActivity.startthis(getActivity(), "职业", "填写您所在的行业哟~", 50, 203);
                break;
            case R.id.linear_sex:
                selectSex();
                break;
            default:
                break;
        }
    }


    public static final int CAMERA = 102;

    /**
     * Opens the selector directly when the camera permission is held; otherwise it asks, and a
     * permanent refusal is handled in onPermissionsDenied.
     */
    @AfterPermissionGranted(CAMERA)
    private void checkPerm() {
        String perms[] = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            selectHead();
        } else {
            EasyPermissions.requestPermissions(this, "权限管理", CAMERA, perms);
        }
    }


    /**
     * Profile being edited: loaded in onCreate, changed by the city picker and modifyUserInfo, and
     * written back to XhxApp only after a successful update.
     */
    private RxUserInfoVo rxUserInfoVo;

    /**
     * Later edits read these views back, so what is shown here is what modifyUserInfo sends for
     * any field the user leaves alone.
     */
    public void fildata() {
        // The stored head image value is appended to a fixed base address and drawn cropped to a
        // circle.
        Glide.with(getActivity()).load("http://public-images.example/" + rxUserInfoVo.getHeadImg()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(im_head);
        tv_name.setText(rxUserInfoVo.getNickName());
        tv_phone.setText(rxUserInfoVo.getPhone());
        // Concatenation makes sure setText receives text rather than a number.
        tv_userId.setText(rxUserInfoVo.getId() + "");
        tv_inviter.setText(rxUserInfoVo.getInvitePhone());
        tv_inviting_time.setText(DateFormatTools.getDateStr(rxUserInfoVo.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        tv_autograph.setText(rxUserInfoVo.getUserIntro());
        tv_sex.setText(rxUserInfoVo.getGender());
        tv_birth.setText(rxUserInfoVo.getBirthday());
        // Province and city are joined by one space, the same format the city picker writes.
        tv_city.setText(rxUserInfoVo.getUserPro() + " " + rxUserInfoVo.getUserCity());
        tv_constellation.setText(rxUserInfoVo.getConstellation());
        tv_occupation.setText(rxUserInfoVo.getOccupation());
    }


    /**
     * A new UUID per selection, passed to the selector and compared in the selection subscription,
     * so results from other requests on the shared bus are ignored.
     */
    public String currentRxquestUuid;

    public void selectHead() {
        currentRxquestUuid = UUID.randomUUID().toString();
        MultiImageSelector selector = MultiImageSelector.create().showCamera(true);
        // single() limits the selector to one image, matching the subscription that reads only the
        // first result.
        selector.single();
        selector.start(getActivity(), REQUEST_INTRODUCT_IMAGE, currentRxquestUuid);
    }

    /**
     * Created on first use and reused afterwards, so its listener is the one built first.
     */
    SexSelectWindow sexSelectWindow;

    private void selectSex() {
        if (sexSelectWindow == null) {
            sexSelectWindow = new SexSelectWindow(getActivity(), new SexSelectedListener() {
                @Override
                public void onSexSelected(SexEnum sex, Object extra) {
                    tv_sex.setText(sex.getSex());
                    // Passing null keeps the current head image in the update.
                    modifyUserInfo(null);
                }
            });
        }
        sexSelectWindow.setItemHeight(30);
        sexSelectWindow.setTitle("性别");
        sexSelectWindow.show(tv_sex, null);
    }

    TimeSelectWindow timeSelectWindow;

    private void selectorBirth() {
        if (timeSelectWindow == null) {
            // Built once, with the years 1900 and 2050 given to the picker as its range.
            timeSelectWindow = new TimeSelectWindow(getActivity(), new TimeSelectedListener() {
                @Override
                public void onNumberSelected(long number, Object extra) {
                    // The picked value is formatted as a date only, so any time of day is dropped
                    // before it is sent.
                    tv_birth.setText(DateFormatTools.getDateStr(number, "yyyy-MM-dd"));
                    modifyUserInfo(null);
                }
            }, 1900, 2050);
        }
        timeSelectWindow.setItemHeight(30);
        timeSelectWindow.setTitle("出生年月");
        timeSelectWindow.show(null, false, System.currentTimeMillis());
    }


    List<ProvinceBean> list;
    CitySelectWindow citySelectWindow;

    public void selectProCity() {
        // The province list is parsed from the bundled citys.json only once, and the window is
        // created in the same branch, so both exist together after the first call.
        if (list == null) {
            list = Json.str2List(AssetManagerUtlis.getJson("citys.json", getActivity()), ProvinceBean.class);
            citySelectWindow = new CitySelectWindow(getActivity(), new CitySelectedListener() {
                @Override
                public void onAreaSelected(ProvinceBean province, CityBean city, AreaBean area, Object extra) {
                    // Unlike the other pickers, this one writes province and city straight into
                    // the profile object as well as the view; the area is ignored.
                    rxUserInfoVo.setUserPro(province.getN());
                    rxUserInfoVo.setUserCity(city.getN());
                    tv_city.setText(province.getN() + " " + city.getN());
                    modifyUserInfo(null);
                }
            }, list);
        }
        citySelectWindow.setItemHeight(30);
        citySelectWindow.setTitle("地区");
        // The same three fixed names are passed on every show, independent of the saved location.
        citySelectWindow.show(tv_city, "四川省", "成都市", "武侯区");
    }


    TextSelectWindow mTextSelectWindow;
    /**
     * The twelve zodiac sign names offered by the constellation picker; the chosen text is stored
     * as it is.
     */
    String values[] = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    private void showSelectBank() {
        // Unlike the other pickers, a new window is built on every tap.
        mTextSelectWindow = new TextSelectWindow(getActivity(), new TextSelectedListener() {
            @Override
            public void onTextSelected(String text, Object extra) {
                tv_constellation.setText(text);
                modifyUserInfo(null);
            }
        }, values);
        mTextSelectWindow.setItemHeight(30);
        mTextSelectWindow.setTitle("星座");
        mTextSelectWindow.show(tv_constellation, "1");
    }


    /**
     * 上传
     */
    public void uploadImage(String path) {
        // A blank path saves the profile with the old head image; otherwise the single path is
        // uploaded under the testandroid/ prefix and the first returned entry becomes the new head
        // image.
        List<String> lklist = new ArrayList<>();
        if (StringUtils.isBlank(path)) {
            //头像 没有变
            modifyUserInfo(null);
            return;
        } else {
            lklist.add(path);
        }
        XhxOssUpload.uploadImageFiles(getActivity(), "testandroid/", lklist, new XhxOssUpload.XhxOssUploadListner() {
            @Override
            public void onSuccessed(List<String> extinfo) {
                // An empty result list produces neither an update nor a message.
                if (extinfo.size() != 0) {
                    String uuid = extinfo.get(0);
                    modifyUserInfo(uuid);
                }
            }

            @Override
            public void onFailed(String error) {
                System.out.print(error);
                // On failure the profile is not updated, although the crop step has already shown
                // the new picture in the circle preview.
                ToastUtils.show(getActivity(), "上传失败: " + error);
            }
        }, XhxOssUpload.SSO_TOKEN_C);
    }

    /**
     * Every edit sends all fields, rebuilt from the current view texts, not just the one changed;
     * path replaces the head image only when it is non-null.
     */
    public void modifyUserInfo(String path) {
        rxUserInfoVo.UpdataUserInfoVo(tv_birth.getText().toString(), tv_constellation.getText().toString(), tv_sex.getText().toString(),
                path == null ? rxUserInfoVo.getHeadImg() : path, tv_name.getText().toString(), tv_occupation.getText().toString(),
                tv_city.getText().toString(), tv_autograph.getText().toString(), tv_city.getText().toString());

        // The request runs on the io scheduler and its callbacks on the main thread, where views
        // and toasts are touched.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).update(rxUserInfoVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase base) {
                        if (base.isSuccess()) {
                            // Only a successful response saves the edited profile to the app cache
                            // and posts RxLoginVo on RxBus.
                            XhxApp.saveUserInfo(rxUserInfoVo);
                            RxBus.get().post(new RxLoginVo());
                            ToastUtils.show(getActivity(), "修改成功");
                        } else {
                            ToastUtils.show(getActivity(), base.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase base) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 is handled; for result codes 201 to 203 the Intent is expected to
        // carry the new text under the key data.
        if (requestCode == 200) {
            //返回值
            switch (resultCode) {
                case 201:
                    String retStr = data.getStringExtra("data");
                    tv_name.setText(retStr);
                    modifyUserInfo(null);
                    break;
                case 202:
                    String retStr2 = data.getStringExtra("data");
                    tv_autograph.setText(retStr2);
                    modifyUserInfo(null);
                    break;
                case 203:
                    String retStr3 = data.getStringExtra("data");
                    tv_occupation.setText(retStr3);
                    modifyUserInfo(null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Kept so unRegistObservable can unregister the same instances from RxBus.
     */
    private Observable<RxSelImageResultBean> selectObservable;
    private Observable<RxCropResultBean> cropObservable;

    @Override
    protected void registObservable() {
        super.registObservable();

        // Selection results are dropped if null, from another request UUID, or empty.
        selectObservable = RxBus.get().register(RxSelImageResultBean.class);
        selectObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxSelImageResultBean>() {
            @Override
            public void accept(RxSelImageResultBean rxSelImageResultBean) throws Exception {
                if (rxSelImageResultBean == null) return;
                // StringUtils.equals accepts null, so a result arriving before any selectHead call
                // passes only if its UUID is also null.
                if (!StringUtils.equals(currentRxquestUuid, rxSelImageResultBean.getRxRequestUUID())) {
                    return;
                }
                if (rxSelImageResultBean.getResultList().isEmpty()) return;

                Uri uri = Uri.fromFile(new File(rxSelImageResultBean.getResultList().get(0)));
                // The crop output goes to a new file named with the current milliseconds in the
                // upload temp directory, so successive crops do not reuse one file.
                Uri destinationUri = Uri.fromFile(new File(SdCardTools.getUploadImageTempDir(getActivity()), "user_image" + System.currentTimeMillis() + ".png"));
                /**
                 * 可选的图片设置类
                 */
                UCrop.Options options = new UCrop.Options();
                //启用多项裁剪
                options.setAllowedGestures(
                        com.yalantis.ucrop.UCropActivity.SCALE,
                        com.yalantis.ucrop.UCropActivity.ROTATE,
                        com.yalantis.ucrop.UCropActivity.ALL);
                // isSquare hides the bottom controls and wHRatio turns free-style cropping off,
                // keeping the fixed ratio set below.
                final boolean isSquare = true;
                final boolean wHRatio = false;
                // 设置是否隐藏底部工具栏
                options.setHideBottomControls(isSquare);
                // 设置标题栏颜色
                options.setToolbarColor(ActivityCompat.getColor(getActivity(), R.color.mis_actionbar_color));
                // 设置状态栏颜色
                options.setStatusBarColor(ActivityCompat.getColor(getActivity(), R.color.mis_actionbar_color));
                // 设置图片压缩质量
                options.setCompressionQuality(100);
                // 是否显示裁剪边框
                options.setShowCropFrame(true);
                // 是否是自由比例
                options.setFreeStyleCropEnabled(wHRatio);
                // 是否显示裁剪网格
                options.setShowCropGrid(true);
                // A 16:16 ratio is a square, and the output is capped at 320 by 320 pixels; the
                // RxCropResultBean subscription below takes the cropped file.
                UCrop.of(uri, destinationUri)
                        .withOptions(options)
                        .withAspectRatio(16, 16)
                        .withMaxResultSize(320, 320)
                        .start(getActivity());
            }
        });


        // Crop results get no request UUID check, so any successful crop event on the bus updates
        // the avatar and starts an upload.
        cropObservable = RxBus.get().register(RxCropResultBean.class);
        cropObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxCropResultBean>() {
            @Override
            public void accept(RxCropResultBean rxCropResultBean) throws Exception {
                if (rxCropResultBean.isSuccess()) {
                    String filePath = rxCropResultBean.getFilePath();
                    // The local file is previewed before the upload starts.
                    Glide.with(getActivity()).load(filePath).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(im_head);
                    uploadImage(filePath);
                }
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregisters the exact Observables stored at registration.
        RxBus.get().unregister(RxSelImageResultBean.class, selectObservable);
        RxBus.get().unregister(RxCropResultBean.class, cropObservable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and run
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //授权通过
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //授权失败
        /**
         * EasyPermissions.somePermissionPermanentlyDenied返回了true时候说明:
         * ①已经拒绝权限，同时选择了禁止提示
         * ②在允许、拒绝、禁止提示三个选项中选择了拒绝且禁止提示
         * 这两种情况下，app都没有办法在弹框申请权限了，如果实在想要申请权限，
         * 只有打开设置->应用->自己的app->权限去自行打开权限。
         */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Opens a dialog pointing to the app settings screen, with a message saying camera
            // access is missing.
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有相机权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必须权限")
                    .build()
                    .show();
        }
    }
}
