/*
 * Binds a list of HeadlineVo posts into feed rows and handles the actions taken on a row. Each row
 * shows the author, text, an image grid, a location or shop tag, the time, comment and like
 * counts, and the names of likers. A like tap sends likeOrCancel, and only on success does
 * UpdateLikeOrCancelData mirror the change into the local item. The more icon opens a popup whose
 * shield action calls blackUser, which posts a refresh event on RxBus. A row tap opens the detail
 * screen and stores the position in Index, which UpdateCmcount later reads. The shared userInfo
 * supplies the id and nickname used to add or remove the current user from the likers list.
 */
package com.tortalia.xhxapp.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiDynamicController;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.headline.HeadlineTextActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.utils.NavigationBarCheckUtils;
import com.tortalia.xhxapp.vo.HeadlineVo;
import com.tortalia.xhxapp.vo.LikeNumberVo;
import com.tortalia.xhxapp.vo.RxExtHeadlineVo;
import com.garnovan.nineboximage.NineBoxImageView;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 话题adapter
 */
public class MainFunction3FrgAdapter extends JlBaseRcAdpater<HeadlineVo> {

    BaseActivity mBaseActivity;

    RxUserInfoVo userInfo;
    /**
     * These drawables are loaded and sized once in the constructor, then reused by every bound
     * row.
     */
    Drawable drawableThumbsRed, drawableThumbs;
    /**
     * Holds the popup that is currently open, so that a second tap while it is showing is ignored.
     */
    PopupWindow popupWindow;
    /**
     * This is the position of the last row opened. It stays null until a row is tapped, and
     * UpdateCmcount reads it.
     */
    Integer Index;

    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    Drawable addressShop, addressLocation;

    public MainFunction3FrgAdapter(BaseActivity activity) {
        mBaseActivity = activity;
        // userInfo is a snapshot taken at construction; setRxUserInfoVo can replace it later.
        userInfo = XhxApp.getUserInfo();
        drawableThumbsRed = mBaseActivity.getResources().getDrawable(R.mipmap.icon_thumbs_up_red);
        drawableThumbs = mBaseActivity.getResources().getDrawable(R.mipmap.icon_thumbs_up);
        addressShop = mBaseActivity.getResources().getDrawable(R.mipmap.icon_shop_show);
        addressLocation = mBaseActivity.getResources().getDrawable(R.mipmap.icon_location_show);
        setDrawableBounds(drawableThumbsRed);
        setDrawableBounds(drawableThumbs);
        setDrawableBounds(addressShop);
        setDrawableBounds(addressLocation);
    }

    public void setDrawableBounds(Drawable drawable) {
        // setCompoundDrawables draws nothing for a drawable whose bounds are empty, so each
        // drawable is sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int View) {
        // The view-type argument is unused, so every row inflates the same layout.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rc_item_mainfunction_3, viewGroup, false);
        return new JlRcViewHodler(view);
    }
    
    public void setRxUserInfoVo(RxUserInfoVo userInfoVo){
        userInfo = userInfoVo;
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler hodler, int position) {
        // Every branch below sets both visibility and content, because holders are recycled and a
        // GONE view left by an earlier row must be made visible again.
        HeadlineVo vo = getItem(position);

        ImageView user_head = hodler.get(R.id.user_head);
        ImageView im_mode = hodler.get(R.id.im_mode);
        TextView user_name = hodler.get(R.id.user_name);
        TextView user_label = hodler.get(R.id.user_label);
        TextView tv_content = hodler.get(R.id.tv_content);
        NineBoxImageView nine_box_image = hodler.get(R.id.nine_box_image);
        TextView tv_address = hodler.get(R.id.tv_address);
        TextView tv_time = hodler.get(R.id.tv_time);
        TextView tv_thumbs_up = hodler.get(R.id.tv_thumbs_up);
        TextView tv_comment = hodler.get(R.id.tv_comment);

        // 点赞的人
        TextView tv_thumbs_up_user = hodler.get(R.id.tv_thumbs_up_user);
        LinearLayout linear_thumbs_up_user = hodler.get(R.id.linear_thumbs_up_user);

        //用户头像
        ImageDisplay.displayImage("http://media-files.example/" + vo.getUserHeadImg(), user_head);
        user_name.setText(vo.getUserNickName());
        // A null, empty or whitespace-only intro falls back to the fixed default text.
        if (StringUtils.isBlank(vo.getUserIntro())) {
            user_label.setText("探索生活日常，开拓新鲜好去处");
        } else {
            user_label.setText(vo.getUserIntro());
        }

        //文本
        if (StringUtils.isBlank(vo.getContent())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(vo.getContent());
        }

        //图片
        List<String> imgs = Json.str2List(vo.getImages(), String.class);
        // The images field is a JSON array string of relative paths. A null or empty parsed list
        // hides the grid; otherwise each path gets the media host prefix, so two stored paths
        // become two full URLs.
        if (imgs!=null&&!imgs.isEmpty()) {
            nine_box_image.setVisibility(View.VISIBLE);
            List<String> imgsUrl=new ArrayList<>(0);
            for (String imgUrl:imgs){
                imgsUrl.add("http://media-files.example/"+imgUrl);
            }
            nine_box_image.addImage(imgsUrl);
        } else {
            nine_box_image.setVisibility(View.GONE);
        }

        //地理位置
        if(vo.getDyType()==0){
            // dyType 0 shows the address with the location icon, and dyType 1 shows dyTypeDesc
            // with the shop icon. Any other type hides the tag, as does a blank text.
            if (StringUtils.isBlank(vo.getAddress())) {
                tv_address.setVisibility(View.GONE);
            } else {
                tv_address.setCompoundDrawables(addressLocation,null,null,null);
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(vo.getAddress());
            }
        }else if(vo.getDyType()==1){
            if (StringUtils.isBlank(vo.getDyTypeDesc())) {
                tv_address.setVisibility(View.GONE);
            } else {
                tv_address.setCompoundDrawables(addressShop,null,null,null);
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(vo.getDyTypeDesc());
            }
        }else{
            tv_address.setVisibility(View.GONE);
        }
        //时间
        tv_time.setText(DateFormatTools.getStandardDate(vo.getCreateTime() + ""));

        //评论
        if (vo.getCmCount() != 0) {
            // A zero count shows the label word instead of "0"; the like count below works the
            // same way.
            tv_comment.setText(vo.getCmCount() + "");
        } else {
            tv_comment.setText("评论");
        }

        //点赞数量
        if (vo.getLikeCount() != 0) {
            tv_thumbs_up.setText(vo.getLikeCount() + "");
        } else {
            tv_thumbs_up.setText("点赞");
        }
        //是否点过赞
        if (vo.getLiked()) {
            tv_thumbs_up.setTextColor(mBaseActivity.getResources().getColor(R.color.ee_60012));
            tv_thumbs_up.setCompoundDrawables(drawableThumbsRed, null, null, null);
        } else {
            tv_thumbs_up.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            tv_thumbs_up.setCompoundDrawables(drawableThumbs, null, null, null);
        }

        List<LikeNumberVo> likeNumberVos = vo.getLikeUsers();
        String str = "";
        // Liker names are joined with "、" and no separator follows the last one, so likers A, B
        // and C give "A、B、C".
        if (likeNumberVos != null && likeNumberVos.size() > 0) {
            for (int i = 0; i < likeNumberVos.size(); i++) {
                str += likeNumberVos.get(i).getN();
                if (i != likeNumberVos.size() - 1) {
                    str += "、";
                }
            }
            // With 20 or more likers, a grey small suffix is appended through Html.fromHtml. Fewer
            // than 20 likers show the plain joined names.
            if(likeNumberVos.size()>=20){
                tv_thumbs_up_user.setText(Html.fromHtml(str + "<font color='#999999'><small>等20人觉得很赞</small></font>"));
            }else{
                tv_thumbs_up_user.setText(str);
            }
            linear_thumbs_up_user.setVisibility(View.VISIBLE);
        } else {
            linear_thumbs_up_user.setVisibility(View.GONE);
        }
        //点赞
        tv_thumbs_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when FastClickUtils.preventFastClick() returns false.
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                // position is the adapter position captured when this row was bound.
                likeOrCancel(position);
            }
        });

        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shop tags (dyType 1) navigate to a page; tapping a location tag does
                // nothing.
                if(vo.getDyType()==1){
                    ShopDetailsActivity.startthis(mBaseActivity,vo.getDyTypeId());
                }
            }
        });

        im_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                openPopupWindow(v, position);
            }
        });

        /*打开详情*/
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                // The position is stored before the detail screen starts, so a later UpdateCmcount
                // call knows which row to change.
                Index=position;
                HeadlineTextActivity.startthis(mBaseActivity,vo.getId(),true);

            }
        });
    }

    /**
     * The request is sent only when isStartUserLoginActivity returns true. It passes the post id
     * with the fixed value 2 and is observed on the main thread. On success the local item is
     * updated in place instead of being reloaded; a failure shows the server message.
     */
    public void likeOrCancel(int position) {
        if (XhxApp.isStartUserLoginActivity(mBaseActivity)) {
            JlHttpUtils.getInterface(WebApiDynamicController.class).likeOrCancel(getItem(position).getId(), 2).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(mBaseActivity) {
                        @Override
                        public void onNetReqResult(RespBase respBase) {
                            if (respBase.isSuccess()) {
                                UpdateLikeOrCancelData(position);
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

    /**
     * The liked flag is read before it is flipped. If the post was liked, the count drops by one
     * and entries whose getI equals the user id are removed. If it was not liked, the count rises
     * by one and the user is inserted at index 0, with the list created when it is null. For
     * example, count 5 and liked false become count 6 and liked true.
     */
    public void UpdateLikeOrCancelData(int position) {
        if (getItem(position).getLiked()) {
            getmItems().get(position).setLikeCount(getItem(position).getLikeCount() - 1);
            for (int i = 0; getItem(position).getLikeUsers() != null && i < getItem(position).getLikeUsers().size(); i++) {
                if (getItem(position).getLikeUsers().get(i).getI().equals(userInfo.getId())) {
                    getmItems().get(position).getLikeUsers().remove(i);
                }
            }
        } else {
            getmItems().get(position).setLikeCount(getItem(position).getLikeCount() + 1);
            if (getItem(position).getLikeUsers() == null) {
                getmItems().get(position).setLikeUsers(new ArrayList<LikeNumberVo>());
            }
            getmItems().get(position).getLikeUsers().add(0, new LikeNumberVo(userInfo.getId(), userInfo.getNickName()));
        }
        getmItems().get(position).setLiked(!getItem(position).getLiked());
        // The whole list is refreshed, not just one item.
        notifyDataSetChanged();

    }

    /**
     * Adds the delta to the comment count of the row at Index, so 3 plus 1 gives 4. Index must
     * already have been set by a row tap.
     */
    public void UpdateCmcount(Long cmcount){
        getItem(Index).setCmCount(getItem(Index).getCmCount()+cmcount);
        notifyDataSetChanged();
    }

    private void blackUser(int position) {
        // Blocks the post's author by sending their userId. On success the adapter removes no rows
        // itself; it posts an RxExtHeadlineVo with home and refresh set to true so that
        // subscribers reload the feed.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).blackUser(getItem(position).getUserId())
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(mBaseActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            ToastUtils.show(mBaseActivity, respBase.getMsg());
                            RxExtHeadlineVo rxExtHeadlineVo = new RxExtHeadlineVo();
                            rxExtHeadlineVo.setHome(true);
                            rxExtHeadlineVo.setRefresh(true);
                            RxBus.get().post(rxExtHeadlineVo);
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

    private void openPopupWindow(View v, int position) {
        // The method returns early while a popup is showing; otherwise a new popup is built on
        // each call.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View vPopupWindow = LayoutInflater.from(mBaseActivity).inflate(R.layout.view_shield_popupwindow, null, false);
        popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with focusable and outside-touchable, so that a
        // touch outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // 控制虚拟导航栏显示问题
        if (NavigationBarCheckUtils.checkDeviceHasNavigationBar(mBaseActivity)) {
            // On devices with a navigation bar, the popup is lifted from the bottom by the height
            // that getActionBarHeight returns.
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, NavigationBarCheckUtils.getActionBarHeight(mBaseActivity));
        } else {
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
        // Every dismissal path, whether an outside touch, cancel or shield, restores full opacity
        // through this listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复背景透明度
                setBackgroundAlpha(1f);
            }
        });
        // The window is dimmed to half opacity only after the popup has been shown and its
        // listeners wired.
        setOnPopupViewClick(vPopupWindow, position);
        //设置背景透明度
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置按钮监听
     */
    private void setOnPopupViewClick(View vPopupWindow, int position) {
        TextView tv_cancel = vPopupWindow.findViewById(R.id.tv_cancel);
        // Shield closes the popup first and then sends the block request; cancel only closes it.
        TextView tv_shield = vPopupWindow.findViewById(R.id.tv_shield);
        tv_shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) {
                    return;
                }
                popupWindow.dismiss();
                blackUser(position);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the activity's whole window, which dims everything behind the
        // popup.
        WindowManager.LayoutParams lp = mBaseActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mBaseActivity.getWindow().setAttributes(lp);
    }


}
