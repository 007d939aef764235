/*
 * Shows a shop's introduction pictures in a three-column grid on a fragment page. newInstance
 * stores the caller's Bundle as the arguments. When afteronCreateView runs, the ShopVo is read
 * back from them and initView fills the grid's adapter with its picture list. pageSelected sets
 * the status bar text color.
 */
package com.tortalia.xhxapp.frg.shop;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garnovan.jltools.statusbar.StatusBarTextCompat;
import com.garnovan.jltools.vo.ShopVo;
import com.tortalia.common.BaseFragment;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.ShopIntroducedAdapter;
import com.tortalia.xhxapp.view.SpacesItemDecoration;

public class ShopIntroducedTwoFrg extends BaseFragment {

    @BindView(R.id.rc_shop_image)
    RecyclerView rc_shop_image;

    private ShopVo shopVo;
    private ShopIntroducedAdapter shopIntroducedAdapter;


    public static ShopIntroducedTwoFrg newInstance(Bundle args) {
        ShopIntroducedTwoFrg shopIntroducedTwoFrg = new ShopIntroducedTwoFrg();
        shopIntroducedTwoFrg.setArguments(args);
        return shopIntroducedTwoFrg;
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        // The status bar call is made only on API level 23 (M) and above, and is skipped below
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), false);
        }
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The Bundle given to newInstance must hold a ShopVo under "shopVo". If it does not,
        // shopVo is null and initView throws when it reads the picture list.
        shopVo = (ShopVo) getArguments().getSerializable("shopVo");
        initView();
    }

    private void initView() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        rc_shop_image.setLayoutManager(linearLayoutManager);
        rc_shop_image.addItemDecoration(new SpacesItemDecoration(getActivity()));
        shopIntroducedAdapter = new ShopIntroducedAdapter(getBaseActivity());
        rc_shop_image.setAdapter(shopIntroducedAdapter);
        // The pictures are appended to the adapter's own list, so notifyDataSetChanged is needed
        // to redraw. With three spans, seven pictures lay out as rows of 3, 3 and 1.
        shopIntroducedAdapter.getmItems().addAll(shopVo.getShopIntroPics());
        shopIntroducedAdapter.notifyDataSetChanged();
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_shop_introduced_two;
    }

}
