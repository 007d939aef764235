/*
 * Builds the group-buy voucher screen: a horizontal strip of images, plus two LinearLayouts that
 * each receive three inflated item views. onCreate sets the layout, then fills the strip through
 * CollageVoucherAdapter, then fills the two LinearLayouts. The @BindView fields are assigned from
 * the layout by CollageVoucherActivity_ViewBinding, and both init methods dereference them, so
 * they depend on the layout being set and bound first.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnovan.jltools.tools.RecycleGridViewDecoration;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.CollageVoucherAdapter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * @描    述:拼团券
 *
 */
public class CollageVoucherActivity extends BaseActivity {

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    private CollageVoucherAdapter mCollageVoucherAdapter;

    @BindView(R.id.linear_meal)
    LinearLayout linear_meal;

    @BindView(R.id.linear_person)
    LinearLayout linear_person;

    /**
     * Starts this screen with a plain Intent that carries no extras, so the screen takes no input
     * from its caller.
     */
    public static void startthis(Context context){
        Intent intent = new Intent(context,CollageVoucherActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the two init calls, because they read recycl_list, linear_meal and
        // linear_person from this layout.
        setContentView(R.layout.ac_collage_voucher);
        initAcRecyclerView();
        initMealAndPersion();
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text as a side effect, then leaves the return value to the base class.
        xqtitle_textview.setText("拼团券");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }


    public void initAcRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the images scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycl_list.setLayoutManager(linearLayoutManager);
        // Passes 10 and a transparent colour to RecycleGridViewDecoration for the gap between
        // items.
        RecycleGridViewDecoration divider = new RecycleGridViewDecoration(getActivity(), 10, R.color.xq_transparent);
        recycl_list.addItemDecoration(divider);
        mCollageVoucherAdapter = new CollageVoucherAdapter(getActivity());
        // Three fixed image URLs are added before setAdapter, so the first layout pass already has
        // all three items.
        mCollageVoucherAdapter.addItem("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1541774113947&di=105646573e46210362a173c3a9b23cb8&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2F37d12f2eb9389b50c1ba3e7a8e35e5dde7116e55.jpg");
        mCollageVoucherAdapter.addItem("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1541774113947&di=a07abc384f076c560e3a337a13610806&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2F4b90f603738da977737d00b6ba51f8198718e3d9.jpg");
        mCollageVoucherAdapter.addItem("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1541774113947&di=ec0df72b79c28c3c57ab1deaf8942d25&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F016359572d6d9b6ac725b6903daae9.jpg%401280w_1l_2o_100sh.jpg");
        recycl_list.setAdapter(mCollageVoucherAdapter);
    }

    private void initMealAndPersion() {
        /**初始化优惠套餐*/
        for (int i = 0; i<3; i++){
            // Inflating with a null parent drops the root layout params from the item XML, and
            // addView then applies the LinearLayout's defaults.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_collage_voucher_linear_meal, null);
            linear_meal.addView(inflate);
        }

        /**初始化参与人数*/
        for (int i = 0; i<3; i++){
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_collage_voucher_linear_person, null);
            ImageView im_head = (ImageView) inflate.findViewById(R.id.im_head);
            // Each pass builds its own circle-crop option, so every avatar shows the default head
            // image cropped to a circle.
            RequestOptions options = RequestOptions.bitmapTransform(new CropCircleTransformation());
            Glide.with(getActivity()).load(R.mipmap.def_headimg).apply(options).into(im_head);
            linear_person.addView(inflate);
        }
    }
}
