/*
 * Lets the user post a comment about a shop, made of text and at least one picture. Pressing
 * release checks the input, then uploads the chosen local images through XhxOssUpload. Once the
 * upload succeeds, add sends the text and a JSON list of the uploaded URLs to the dynamic-post
 * API. A successful post sends RxExtShopDetailsVo(true) over RxBus and closes the screen; any
 * failure shows a toast and keeps the input.
 */
package com.tortalia.xhxapp.ac.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.alioss.XhxOssUpload;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiDynamicController;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.RxExtShopDetailsVo;
import com.garnovan.selectimagelayout.ImageSelBean;
import com.seldetix.selectimagelayout.ImageSelView;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReleaseCommentActivity extends BaseActivity {

    @BindView(R.id.main_home_title_layout)
    View main_home_title_layout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.image_sel_view)
    ImageSelView image_sel_view;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;

    /**
     * 0 when the intent carries no shopId extra, since getLongExtra defaults to 0.
     */
    private Long shopId;
    private String shopName;
    private String shopAddress;

    public static void startthis(Context context, Long shopId, String shopName, String shopAddress) {
        Intent intent = new Intent(context, ReleaseCommentActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopName", shopName);
        intent.putExtra("shopAddress", shopAddress);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_release_comment);
        // From API 23 on, the title row is pushed down by the status bar height so that it is not
        // drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            main_home_title_layout.setPadding(0, ViewTools.getStatusBarHeight(getActivity()), 0, 0);
        }
        image_sel_view.setActivity(this);
        shopId = getIntent().getLongExtra("shopId", 0);
        shopName = getIntent().getStringExtra("shopName");
        shopAddress = getIntent().getStringExtra("shopAddress");
        if (StringUtils.isNotBlank(shopName)) {
            tv_shopName.setText(shopName);
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        // The layout supplies its own title row with the back and release buttons. The base method
        // still runs, but false is returned instead of its result.
        super.showTitleBar();
        return false;
    }

    @OnClick({R.id.tv_back, R.id.tv_release})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_release:
                uploadImage();
                break;
        }
    }

    /**
     * Text is checked before images, so an empty text box gets its toast even when pictures were
     * picked.
     */
    public void uploadImage() {
        final String content = et_content.getText().toString();
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(getActivity(), "请输入您要发表的内容");
            return;
        }
        List<String> datas = new ArrayList<>();
        ArrayList<ImageSelBean> selectImages = image_sel_view.getSelectImages();
        int i = 0;
        for (ImageSelBean selectImage : selectImages) {
            // Entries whose sort is Integer.MAX_VALUE are skipped, and so are entries with a blank
            // url. For example, three entries, one with sort MAX_VALUE and one with an empty url,
            // give i = 1 and one path to upload.
            if (selectImage.getSort() == Integer.MAX_VALUE) {
                continue;
            }
            if (StringUtils.isBlank(selectImage.getUrl())) {
                continue;
            }
            i++;
            datas.add(selectImage.getUrl());
        }
        // i always equals datas.size(); posting needs at least one real image.
        if (i < 1) {
            ToastUtils.show(getActivity(), "请选择要发表的图片");
            return;
        }

        // The local paths are uploaded under the "testandroid/" prefix. The callbacks carry on
        // with the uploaded URLs, or report the error text.
        XhxOssUpload.uploadImageFiles(getActivity(), "testandroid/", datas, new XhxOssUpload.XhxOssUploadListner() {
            @Override
            public void onSuccessed(List<String> uploadedUrls) {
                // The URL list goes to the server as a single JSON string, together with the text
                // captured before the upload started.
                add(content, Json.obj2Str(uploadedUrls));
            }

            @Override
            public void onFailed(final String errInfo) {
                System.out.print(errInfo);
                ToastUtils.show(getActivity(), "上传失败: " + errInfo);
            }
        }, XhxOssUpload.SSO_TOKEN_C);
    }

    /**
     * Called only after the images are uploaded. The request runs on the IO scheduler and its
     * result is handled on the main thread, so the toast and finish() happen on the UI thread.
     */
    public void add(String content, String dynamicPics) {
        JlHttpUtils.getInterface(WebApiDynamicController.class)
                .add(content,  dynamicPics, 1, shopId, shopName, null, null, null, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // Listeners are told, via the true flag, that a comment was added; the
                            // screen then closes.
                            RxExtShopDetailsVo exs = new RxExtShopDetailsVo(true);
                            RxBus.get().post(exs);
                            finish();
                        } else {
                            // On a rejected post the server's message is shown and the screen
                            // stays open, so a retry repeats the image upload.
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }
                });
    }
}
