/*
 * Lets the user write a review with text, a star rating and optional pictures for the entry passed
 * in by startthis, whose icon and name are shown at the top. Tapping the title bar's submit button
 * runs uploadImage, which sends any selected pictures through XhxOssUpload and then calls add with
 * the returned paths, or calls add at once with an empty list when no picture is chosen. add
 * checks the text and rating, then posts an EvaluationAddRequest. On a successful reply the
 * activity sets result code 100 and finishes, so the caller that started it with request code 200
 * can react in onActivityResult.
 */
package com.tortalia.xhxapp.ac.me;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.EvaluationAddRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.selectimagelayout.ImageSelBean;
import com.garnovan.selectimagelayout.ImageSelView;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.alioss.XhxOssUpload;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiEvaluationService;
import com.tortalia.xhxapp.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.apache.commons.lang3.StringUtils;

/**
 * 发表评价
 */
public class ReleaseCommentActivity extends BaseActivity {
    @BindView(R.id.tv_shopIcon)
    ImageView tv_shopIcon;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.image_sel_view)
    ImageSelView image_sel_view;

    @BindView(R.id.ratingbar)
    RatingBar ratingbar;

    /**
     * Value of the "id" extra, or 0 when the extra is missing; it is sent as the first field of
     * every EvaluationAddRequest.
     */
    private Long id;

    /**
     * Starts the screen for a result with request code 200; a successful submission returns result
     * code 100.
     */
    public static void startthis(Activity context, Long id, String image, String shopName) {
        Intent intent = new Intent(context, ReleaseCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("image", image);
        intent.putExtra("shopName", shopName);
        context.startActivityForResult(intent, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_release_comment);
        image_sel_view.setActivity(getActivity());
        id = getIntent().getLongExtra("id", 0l);
        // The icon URL is a fixed host prefix followed by the "image" extra, and the picture is
        // cropped to a circle.
        Glide.with(getActivity())
                .load("http://images.example/" + getIntent().getStringExtra("image"))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(tv_shopIcon);
        tv_shopName.setText(getIntent().getStringExtra("shopName"));
    }

    @Override
    protected boolean showTitleBar() {
        // Adds a "提交" (submit) text button, 56 by 48 dp, to the right slot of the title bar before
        // the base class finishes building it.
        xqtitle_textview.setText("发表评价");
        TextView textView = new TextView(this);
        textView.setText("提交");
        textView.setTextSize(17);
        textView.setGravity(Gravity.CENTER);
        ColorStateList highlightColor = getResources().getColorStateList(R.color.d_72836);
        textView.setTextColor(highlightColor);
        textView.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams tv_rightLayoutParams = new RelativeLayout.LayoutParams(
                ViewTools.dip2px(xqBaseActivity, 56),
                ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(textView, tv_rightLayoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When preventFastClick returns false the tap is dropped, so a quick double tap
                // does not upload and submit twice.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                uploadImage();
            }
        });
        return super.showTitleBar();
    }

    /**
     * Gathers local image paths from the picker and uploads them; the review itself is validated
     * and posted later, in add.
     */
    public void uploadImage() {
        List<String> images = new ArrayList<>();
        for (ImageSelBean imageSelBean : image_sel_view.getSelectImages()) {
            // Picker entries whose sort equals Integer.MAX_VALUE are skipped, and so are entries
            // with a blank URL. For example, three entries where one has that sort and one has an
            // empty URL give exactly one path to upload.
            if (imageSelBean.getSort() == Integer.MAX_VALUE) {
                continue;
            }
            if (StringUtils.isBlank(imageSelBean.getUrl())) {
                continue;
            }
            images.add(imageSelBean.getUrl());
        }
        // With nothing to upload, the review is posted at once with an empty image list.
        if (images.size() == 0) {
            add(new ArrayList<>());
            return;
        }
        XhxOssUpload.uploadImageFiles(getActivity(), "testandroid/", images, new XhxOssUpload.XhxOssUploadListner() {
            @Override
            public void onSuccessed(List<String> paths) {
                // An empty path list from the uploader ends the submission with no message to the
                // user.
                if (paths.size() == 0) {
                    return;
                }
                add(paths);
            }

            @Override
            public void onFailed(String message) {
                // A failed upload only shows the error; the review is not posted.
                System.out.print(message);
                ToastUtils.show(getActivity(), "上传图片失败: " + message);
            }
        }, XhxOssUpload.SSO_TOKEN_C);
    }

    /**
     * Validates the text and the rating, then posts the review with the uploaded image paths. On
     * success it sets result 100, shows the server's message and closes; on failure it shows the
     * message and leaves the form open for another try.
     */
    public void add(List<String> images) {
        String content = et_content.getText().toString();
        if (StringUtils.isBlank(content)) {
            ToastUtils.show(getActivity(), "评论内容不能为空");
            return;
        }
        // Any rating below one star is refused, which includes 0 and 0.5.
        if (ratingbar.getRating() < 1) {
            ToastUtils.show(getActivity(), "评分不能小于一颗星哟");
            return;
        }
        JlHttpUtils.getInterface(WebApiEvaluationService.class).add(
                new EvaluationAddRequest(id, content, ratingbar.getRating(), images)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase json) {
                        if (json.isSuccess()) {
                            setResult(100);
                            ToastUtils.show(getActivity(), json.getMsg());
                            finish();
                        } else {
                            ToastUtils.show(getActivity(), json.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean errorStatus, Throwable error, RespBase json) {
                    }
                });
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
