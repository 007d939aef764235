/*
 * Shows a shop's introduction text above its main picture, both taken from the fragment arguments.
 */
package com.tortalia.xhxapp.frg.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortalia.common.BaseFragment;
import com.tortalia.xhxapp.R;
import com.seldetix.xgtools.tools.image.ImageDisplay;

import org.apache.commons.lang3.StringUtils;

/**
 * 展示商家介绍文本
 */
public class ShopIntroduceTextFrg extends BaseFragment {

    @BindView(R.id.im_shopMian)
    ImageView im_shopMian;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String shopIntro;
    private String shopMainPic;

    public static ShopIntroduceTextFrg newInstance(Bundle bundle) {
        ShopIntroduceTextFrg frg = new ShopIntroduceTextFrg();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        shopIntro = getArguments().getString("shopIntro");
        shopMainPic = getArguments().getString("shopMainPic");

        // Both values must be non-blank: if either is blank or missing, neither the text nor the
        // image is set, and the views keep their layout defaults.
        if (StringUtils.isNotBlank(shopIntro) && StringUtils.isNotBlank(shopMainPic)) {
            tv_content.setText(shopIntro);
            // The picture name is appended to the same base URL the picture-list fragment uses,
            // and ImageDisplay loads it into the image view.
            ImageDisplay.displayImage("http://media-bucket.example/" + shopMainPic,
                    im_shopMian);
        }
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_shop_introduce_text;
    }
}
