/*
 * Shows a shop's icon with rounded corners and its introduction text on a fragment page.
 * newInstance stores the caller's Bundle as the arguments. afteronCreateView reads the ShopVo
 * back, and initView loads the icon through Glide and sets the text. pageSelected sets the status
 * bar text color on API level 23 and above.
 */
package com.tortalia.xhxapp.frg.shop;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.vo.ShopVo;
import com.tortalia.common.BaseFragment;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.view.CornerTransformView;

public class ShopIntroduceedOneFrg extends BaseFragment {

    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_shop_introduced)
    TextView tv_shop_introduced;

    private ShopVo shopVo;

    public static ShopIntroduceedOneFrg newInstance(Bundle args) {
        ShopIntroduceedOneFrg shopIntroduceedOneFrg = new ShopIntroduceedOneFrg();
        shopIntroduceedOneFrg.setArguments(args);
        return shopIntroduceedOneFrg;
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), false);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The arguments must hold a ShopVo under "shopVo". A null value makes initView throw on
        // its first read.
        shopVo = (ShopVo) getArguments().getSerializable("shopVo");
        initView();
    }

    private void initView() {
        // The corner radius is 10 dp converted to pixels, which is about 30 px on a screen of
        // density 3. All four flags passed to setExceptCorner are false.
        CornerTransformView cornerTransformView = new CornerTransformView(getBaseActivity(), ScreenUtils.dip2px(getBaseActivity(), 10));
        cornerTransformView.setExceptCorner(false, false, false, false);
        // The icon path from the ShopVo is appended to a fixed base address. The image is drawn
        // through the corner transform before it lands in iv_shop_icon.
        Glide.with(getBaseActivity()).load("http://shop-media.example/" + shopVo.getShopIcon()).apply(RequestOptions.bitmapTransform(cornerTransformView)).into(iv_shop_icon);
        tv_shop_introduced.setText(shopVo.getShopIntro());
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_shop_introduced_one;
    }

}
