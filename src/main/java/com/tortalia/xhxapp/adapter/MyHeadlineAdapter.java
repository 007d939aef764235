/*
 * Binds the user's own headline posts into a RecyclerView list, each row showing the author, text,
 * a nine-box image grid, a location or shop tag, the time, comment and like counts and the names
 * of likers. A like tap calls the server and, on success, flips the like state locally through
 * UpdateLikeOrCancelData. The more button opens a bottom popup whose delete action calls del,
 * which removes the row only after the server succeeds. Tapping a row records its position in
 * Index and opens the post detail screen, so a later UpdateCmcount call adjusts that same row. The
 * current user is read once at construction and used for local edits of the liker list.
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
import com.tortalia.common.rxvo.RxUserInfoVo;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.ac.headline.HeadlineTextActivity;
import com.tortalia.xhxapp.ac.shop.ShopDetailsActivity;
import com.tortalia.xhxapp.utils.NavigationBarCheckUtils;
import com.tortalia.xhxapp.vo.HeadlineVo;
import com.tortalia.xhxapp.vo.LikeNumberVo;
import com.garnovan.nineboximage.NineBoxImageView;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 分享生活
 * */
public class MyHeadlineAdapter extends JlBaseRcAdpater<HeadlineVo> {

    /**
     * Host activity, used for resources, launching screens, toasts, the popup and dimming the
     * window.
     */
    BaseActivity mBaseActivity;

    /**
     * Logged-in user captured at construction; its id and nickname identify the current user's
     * entry in a post's liker list.
     */
    RxUserInfoVo RxUserInfoVo;

    /**
     * Filled and plain thumbs icons, swapped by like state in onBindViewHolder.
     */
    Drawable drawableThumbsRed = null;
    Drawable drawableThumbs = null;
    /**
     * Leading icons for tv_address: shop for dyType 1, location pin for dyType 0.
     */
    Drawable addressShop,addressLocation;


    public MyHeadlineAdapter(BaseActivity baseActivity) {
        mBaseActivity=baseActivity;
        RxUserInfoVo = XhxApp.getUserInfo();
        drawableThumbsRed = mBaseActivity.getResources().getDrawable(R.mipmap.icon_thumbs_up_red);
        drawableThumbs = mBaseActivity.getResources().getDrawable(R.mipmap.icon_thumbs_up);
        addressShop = mBaseActivity.getResources().getDrawable(R.mipmap.icon_shop_show);
        addressLocation = mBaseActivity.getResources().getDrawable(R.mipmap.icon_location_show);
        // Bounds are set once here so every bind can reuse these shared drawable instances with
        // setCompoundDrawables.
        setDrawableBounds(drawableThumbsRed);
        setDrawableBounds(drawableThumbs);
        setDrawableBounds(addressShop);
        setDrawableBounds(addressLocation);
    }

    /**
     * 设置评论之后是数量加+1
     * */
    Integer Index;
    /**
     * Index stays null until a row is tapped, and then holds the adapter position of the post last
     * opened from this list.
     */
    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    /**
     * Sizes the drawable to its minimum width and height, e.g. an icon with a 48 by 48 minimum
     * gets bounds (0, 0, 48, 48).
     */
    public void setDrawableBounds(Drawable drawable){
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_my_headline, parent, false);
        return new JlRcViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder,final int position) {

        // The item and position are captured as finals so the click listeners below act on the row
        // this bind was for.
        final HeadlineVo vo = getItem(position);

        ImageView user_head= holder.get(R.id.user_head);//头像
        TextView user_name= holder.get(R.id.user_name);//昵称
        TextView user_label= holder.get(R.id.user_label);//标签

        TextView tv_content= holder.get(R.id.tv_content);//动态内容
        NineBoxImageView nineBoxImageView = holder.get(R.id.nine_box_image);//九宫图
        TextView tv_address= holder.get(R.id.tv_address);//地址或店铺名称
        TextView tv_time= holder.get(R.id.tv_time);//时间
        TextView tv_thumbs_up= holder.get(R.id.tv_thumbs_up);//点赞
        TextView tv_comment= holder.get(R.id.tv_comment);//评论
        TextView tv_thumbs_up_user= holder.get(R.id.tv_thumbs_up_user);//点赞的人
        ImageView im_mode= holder.get(R.id.im_mode);//更多操作
        LinearLayout linear_thumbs_up_user= holder.get(R.id.linear_thumbs_up_user);//点赞的人的布局

        //头像显示
        ImageDisplay.displayImage("http://media-store.example/"+vo.getUserHeadImg(),user_head);
        user_name.setText(vo.getUserNickName());
        // A blank intro falls back to a fixed tagline.
        if (StringUtils.isBlank(vo.getUserIntro())){
            user_label.setText("探索生活日常，开拓新鲜好去处");
        }else{
            user_label.setText(vo.getUserIntro());
        }

        //tv_content
        if (StringUtils.isBlank(vo.getContent())){
            tv_content.setVisibility(View.GONE);
        }else{
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(vo.getContent());
        }

        //启用九宫格
        List<String> listUrl = Json.str2List(vo.getImages(),String.class);
        if (listUrl==null||listUrl.isEmpty()){
            nineBoxImageView.setVisibility(View.GONE);
        }else{
            nineBoxImageView.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<String>(0);
            for (String imgUrl:listUrl) {
                list.add("http://media-store.example/"+imgUrl);
            }
            nineBoxImageView.addImage(list);
        }

        //店铺和位置的显示
        if (vo.getDyType()==0){
            if (StringUtils.isBlank(vo.getAddress())){
                tv_address.setVisibility(View.GONE);
            }else{
                tv_address.setCompoundDrawables(addressLocation, null, null,null);
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(vo.getAddress());
            }
        }else if(vo.getDyType()==1){
            if (StringUtils.isBlank(vo.getDyTypeDesc())){
                tv_address.setVisibility(View.GONE);
            }else{
                tv_address.setCompoundDrawables(addressShop, null, null,null);
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(vo.getDyTypeDesc());
            }
        }


        // createTime is concatenated into a string before formatting, so the formatter receives
        // its decimal text.
        tv_time.setText(DateFormatTools.getStandardDate(vo.getCreateTime()+""));

        // A zero count shows a word label instead of the number; likes below follow the same rule.
        if (vo.getCmCount()!=0){
            tv_comment.setText(vo.getCmCount()+"");
        }else{
            tv_comment.setText("评论");
        }

        if (vo.getLikeCount()!=0){
            tv_thumbs_up.setText(vo.getLikeCount()+"");
        }else{
            tv_thumbs_up.setText("点赞");
        }
        // Both branches set color and icon so a recycled row does not keep the previous item's
        // liked style.
        if(vo.getLiked()){
            tv_thumbs_up.setTextColor(mBaseActivity.getResources().getColor(R.color.ee_60012));
            tv_thumbs_up.setCompoundDrawables(drawableThumbsRed, null, null,null);
        }else{
            tv_thumbs_up.setTextColor(mBaseActivity.getResources().getColor(R.color.ff_333333));
            tv_thumbs_up.setCompoundDrawables(drawableThumbs, null, null,null);
        }


        List<LikeNumberVo> listLikeNumberVo = vo.getLikeUsers();
        if (listLikeNumberVo!=null&&listLikeNumberVo.size()>0){
            // Liker names are joined with an enumeration comma and none after the last, e.g. A, B,
            // C give "A、B、C".
            String strN = "";
            for (int i=0;i<listLikeNumberVo.size();i++){
                strN+=listLikeNumberVo.get(i).getN();
                if (i!=listLikeNumberVo.size()-1){
                    strN +="、";
                }
            }
            // With 20 or more likers a grey small-print suffix is appended as HTML, so the whole
            // string goes through Html.fromHtml; below 20 the plain joined names are shown.
            if (listLikeNumberVo.size()>=20){
                String strCss = "<font color='#999999'>"+"<small>"+"等20人觉得很赞"+"</small>"+"</font>";
                tv_thumbs_up_user.setText(Html.fromHtml(strN+strCss));
            }else{
                tv_thumbs_up_user.setText(strN);
            }
            linear_thumbs_up_user.setVisibility(View.VISIBLE);
        }else{
            linear_thumbs_up_user.setVisibility(View.GONE);
        }

        // The address tap navigates only for shop posts (dyType 1), passing dyTypeId to the shop
        // detail screen.
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vo.getDyType()==1){
                    ShopDetailsActivity.startthis(mBaseActivity,vo.getDyTypeId());
                }
            }
        });


        tv_thumbs_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When preventFastClick returns false the tap came too soon after the previous one
                // and is dropped.
                if(!FastClickUtils.preventFastClick()){return;}
                likeOrCancel(position);
            }
        });
        im_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!FastClickUtils.preventFastClick()){return;}
                openPopupWindow(view,position);

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!FastClickUtils.preventFastClick()){return;}
                // Recording the position lets UpdateCmcount change this row's comment count after
                // the detail screen returns.
                Index=position;
                HeadlineTextActivity.startthis(mBaseActivity,vo.getId(),false);
            }
        });
    }


    /**
     * 点赞
     * 点赞/取消
     * */
    public void likeOrCancel(final int position){
        // The request is sent only when isStartUserLoginActivity returns true, and the second
        // argument 2 is passed to the API as given.
        if(XhxApp.isStartUserLoginActivity(mBaseActivity)){
            JlHttpUtils.getInterface(WebApiDynamicController.class).likeOrCancel(getItem(position).getId(),2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(mBaseActivity) {
                        @Override
                        public void onNetReqStart(Disposable d) {
                        }
                        @Override
                        public void onNetReqResult(RespBase rp) {
                            // On success the local item is toggled instead of reloaded; a failure
                            // shows the server message and leaves the row unchanged.
                            if(rp.isSuccess()){
                                UpdateLikeOrCancelData(position);
                            }else{
                                ToastUtils.show(mBaseActivity,rp.getMsg());
                            }
                        }
                        @Override
                        public void onNetReqFinshed(boolean isSuccess, Throwable e,RespBase rp) {

                        }
                    });
        }
    }

    /**
     * Toggles one item in place from its current liked flag: unliking decrements likeCount and
     * removes entries whose id equals the current user's, while liking increments it and inserts
     * the user at the head of the liker list, creating the list if null. Example: likeCount 3 with
     * liked true becomes likeCount 2 with liked false.
     */
    public void UpdateLikeOrCancelData(int position){
        if (getItem(position).getLiked()){
            getmItems().get(position).setLikeCount(getItem(position).getLikeCount()-1);
            for(int i=0;getItem(position).getLikeUsers()!=null&&i<getItem(position).getLikeUsers().size();i++){
                if (getItem(position).getLikeUsers().get(i).getI().equals(RxUserInfoVo.getId())){
                    getmItems().get(position).getLikeUsers().remove(i);
                }
            }
        }else{
            getmItems().get(position).setLikeCount(getItem(position).getLikeCount()+1);
            if (getItem(position).getLikeUsers()==null){
                getmItems().get(position).setLikeUsers(new ArrayList<LikeNumberVo>());
            }
            getmItems().get(position).getLikeUsers().add(0,new LikeNumberVo(RxUserInfoVo.getId(),RxUserInfoVo.getNickName()));
        }

        // The flag is flipped last because both branches above read its old value.
        getmItems().get(position).setLiked(!getItem(position).getLiked());

        // notifyDataSetChanged rebinds every row, so the count, icon and liker line all refresh.
        notifyDataSetChanged();
    }
    //自动设置消息评论条数
    public void UpdateCmcount(Long cmCount){
        // Adds cmCount to the row recorded in Index, which a row tap must have set first; e.g. a
        // post with 4 comments and cmCount 1 then shows 5.
        getItem(Index).setCmCount(getItem(Index).getCmCount()+cmCount);
        notifyDataSetChanged();
    }


    /**
     * A single popup reference is held; a new one is built on each open and used by the delete and
     * cancel handlers.
     */
    PopupWindow popupWindow;
    //弹出popwindows
    private void openPopupWindow(View view,final int position){
        // A second open while a popup is showing is ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        final View contentView = LayoutInflater.from(mBaseActivity).inflate(R.layout.view_popupwindow, null);
        popupWindow = new PopupWindow(contentView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable with focusable and outside-touchable set lets an outside tap or
        // the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //动画效果
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        //检测是否有导航栏
        if (NavigationBarCheckUtils.checkDeviceHasNavigationBar(mBaseActivity)) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, NavigationBarCheckUtils.getActionBarHeight(mBaseActivity));
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        // Dismissal by any route restores full window opacity, undoing the 0.5 dim applied after
        // showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        //各个控件的点击事件
        setOnPopupViewClick(contentView,position);
        setBackgroundAlpha(0.5f);
    }
    private void setOnPopupViewClick(View view,final int position){
        // 关闭窗口
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        //删除
        tv_delete.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(!FastClickUtils.preventFastClick()){return;}
                // The popup is dismissed before the request so the dim clears at once.
                popupWindow.dismiss();
                del(position);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 dims it while the popup is up and 1.0
        // restores it.
        WindowManager.LayoutParams lp = mBaseActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mBaseActivity.getWindow().setAttributes(lp);
    }

    /**
     * Removes the post at the given position only after the server confirms the deletion.
     */
    public void del(final int position){
        if(XhxApp.isStartUserLoginActivity(mBaseActivity)){
            // The item object is captured before the request, so on success removal is by that
            // object rather than by the position.
            final HeadlineVo delVo = getItem(position);
            JlHttpUtils.getInterface(WebApiDynamicController.class).del(delVo.getId(),2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber(mBaseActivity) {
                        @Override
                        public void onNetReqStart(Disposable d) {
                        }
                        @Override
                        public void onNetReqResult(RespBase rp) {
                            if(rp.isSuccess()){
                                getmItems().remove(delVo);
                                notifyDataSetChanged();
                            }else{
                                ToastUtils.show(mBaseActivity,rp.getMsg());
                            }
                        }
                        @Override
                        public void onNetReqFinshed(boolean isSuccess, Throwable e,RespBase rp) {

                        }
                    });


        }
    }
}
