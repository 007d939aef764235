/*
 * Lists the user's bank cards. The default card gets a dark background and a hook icon, while the
 * others get a light background and a set-as-default prompt. Tapping the prompt calls
 * setDefaultBankCard, and on success the adapter rewrites every card's default flag locally so
 * that exactly one card is marked, then redraws. The card that was tapped is tracked by the
 * position captured when its row was bound.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.MyBankCradVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.http.JlHttpUtils;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 银行卡adapter
 */
public class MyBankCradAdapter extends JlBaseRcAdpater<MyBankCradVo> {

    BaseActivity mBaseActivity;
    /**
     * Both drawables are sized once in the constructor, because setCompoundDrawables needs bounds
     * set before it can draw them.
     */
    Drawable drawableHook, drawableNotDefault;

    public MyBankCradAdapter(BaseActivity activity) {
        mBaseActivity = activity;
        drawableHook = mBaseActivity.getResources().getDrawable(R.mipmap.icon_white_hook_one);
        drawableHook.setBounds(0, 0, drawableHook.getMinimumWidth(), drawableHook.getMinimumHeight());
        drawableNotDefault = mBaseActivity.getResources().getDrawable(R.mipmap.icon_no_default);
        drawableNotDefault.setBounds(0, 0, drawableNotDefault.getMinimumWidth(), drawableNotDefault.getMinimumHeight());

    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int View) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rc_item_mybankcrad, viewGroup, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        MyBankCradVo vo = getItem(position);

        LinearLayout linear_bg=hodler.get(R.id.Linear_bg);
        ImageView im_bankIcon = hodler.get(R.id.im_bankIcon);
        ImageView tv_bankWaterIcon = hodler.get(R.id.tv_bankWaterIcon);
        TextView tv_name = hodler.get(R.id.tv_name);
        TextView tv_cardType = hodler.get(R.id.tv_cardType);
        TextView tv_cardNo = hodler.get(R.id.tv_cardNo);
        TextView tv_shopName = hodler.get(R.id.tv_shopName);
        TextView tv_default = hodler.get(R.id.tv_default);

        //银行图标
        ImageDisplay.displayImage("http://media-files.example/" + vo.getBankIcon(), im_bankIcon);
        // Both icons are stored as relative paths and are prefixed with the media host before
        // loading.
        ImageDisplay.displayImage("http://media-files.example/" + vo.getBankWaterIcon(), tv_bankWaterIcon);

        // The card-type label is fixed text and is not read from the card data.
        tv_cardType.setText("储蓄卡");
        // Each branch sets the text, colour, icon, padding, background and shop-name colour, so a
        // recycled holder does not keep the other card's state.
        if (vo.getDefaultCard()) {
            tv_default.setText("默认");
            tv_default.setTextColor(mBaseActivity.getResources().getColor(R.color.white));
            tv_default.setCompoundDrawables(drawableHook,null,null,null);
            tv_default.setCompoundDrawablePadding(5);

            linear_bg.setBackgroundResource(R.drawable.shape_button_black_20);
            tv_shopName.setTextColor(mBaseActivity.getResources().getColor(R.color.white));
        } else {
            tv_default.setText("设为默认");
            tv_default.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            tv_default.setCompoundDrawables(drawableNotDefault,null,null,null);
            tv_default.setCompoundDrawablePadding(5);

            linear_bg.setBackgroundResource(R.drawable.shape_button_white_20);
            tv_shopName.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
        }

        tv_name.setText(vo.getBankName());
        tv_cardNo.setText(vo.getCardNoStr());

        // There is no check for an existing default, so tapping the label on the default card also
        // sends the request.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                ListMineBankCard(position);
            }
        });
    }

    /**
     * 设置默认卡
     */
    private void ListMineBankCard(int position) {
        // Sends the card id and handles the response on the main thread. On success the flags are
        // updated locally without refetching the list; a failure shows the server message.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).setDefaultBankCard(getItem(position).getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(mBaseActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            getItem(position).setDefaultCard(true);
                            // Clears every other card's flag, so the tapped card is the only default.
                            for (int i = 0; i < getItemCount(); i++) {
                                getItem(i).setDefaultCard(i == position);
                            }
                            // A full refresh is used because two rows change: the old default and
                            // the new one.
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(mBaseActivity, respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isHttpErr, Throwable e, RespBase respBase) {

                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }
                });
    }
}
