/*
 * Shows a shop's introduction images in a nine-box grid, built from a JSON array of image names
 * passed in the "shopIntroPic" argument.
 */
package com.tortalia.xhxapp.frg.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tortalia.common.BaseFragment;
import com.tortalia.xhxapp.R;
import com.garnovan.nineboximage.NineBoxImageView;
import com.seldetix.xgtools.util.Json;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 展示商家介绍图片
 */
public class ShopIntroducePicFrg extends BaseFragment {

    @BindView(R.id.nine_box_image)
    NineBoxImageView nine_box_image;

    private String shopIntroPic;

    public static ShopIntroducePicFrg newInstance(Bundle bundle) {
        ShopIntroducePicFrg frg = new ShopIntroducePicFrg();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        shopIntroPic = getArguments().getString("shopIntroPic");
        // With a blank or missing argument nothing is changed, so the grid keeps the visibility
        // set in the layout.
        if (StringUtils.isNotBlank(shopIntroPic)) {
            List<String> datas = Json.str2List(shopIntroPic, String.class);
            // An array that decodes to null or has no entries hides the grid.
            if (datas == null || datas.isEmpty()) {
                nine_box_image.setVisibility(View.GONE);
            } else {
                nine_box_image.setVisibility(View.VISIBLE);
                List<String> imgurl = new ArrayList<String>(0);
                for (String bean : datas)
                    imgurl.add("http://media-bucket.example/" + bean);
                nine_box_image.addImage(imgurl);
            }
        }
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_shop_introduce_pic;
    }

}
