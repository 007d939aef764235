/*
 * Displays comments on a headline and drives replying and deleting through RxBus events. Tapping a
 * row, once XhxApp confirms a logged-in user, posts an RxExtHeadlineVo marked as a reply to that
 * comment, unless the comment is the user's own. A long press on one's own comment asks for
 * confirmation and then calls delCm. delCm asks the server to delete the comment and, on success,
 * drops it from the list and posts a count change of -1. The isHome flag is copied into every
 * event this adapter posts.
 */
package com.tortalia.xhxapp.adapter;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiCommentController;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.vo.CommentVo;
import com.tortalia.xhxapp.vo.RxExtHeadlineVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.dialog.ActionDialog;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.DateFormatTools;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述：头条评论adapter
 **/
public class HeadlineTextCommentFrgAdapter extends JlBaseRcAdpater<CommentVo> {
    BaseActivity mBaseActivity;
    Boolean isHome;
    public HeadlineTextCommentFrgAdapter(BaseActivity mBaseActivity,Boolean isHome) {
        this.mBaseActivity = mBaseActivity;
        this.isHome = isHome;
    }

    @NonNull
    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_headlinetext_comment, viewGroup, false);
        return new JlRcViewHodler(v);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler xqRcViewHodler, int position) {
        final CommentVo vo = getItem(position);
        ImageView user_head = xqRcViewHodler.get(R.id.user_head);
        TextView user_name = xqRcViewHodler.get(R.id.user_name);
        TextView tv_time = xqRcViewHodler.get(R.id.tv_time);
        TextView tv_content = xqRcViewHodler.get(R.id.tv_content);
        ImageDisplay.displayImage("http://static.example/" + vo.getUserHeadImg(), user_head);
        user_name.setText(vo.getUserNickName());
        tv_time.setText(DateFormatTools.getStandardDate("" + vo.getCreateTime()));
        // A comment with a parent nickname is a reply. The nickname is inserted as colored HTML
        // before the content, so the content is parsed as HTML too.
        if (StringUtils.isBlank(vo.getParentUserNickName())) {
            tv_content.setText(vo.getContent());
        } else {
            tv_content.setText(Html.fromHtml("回复<font color='#566E7F'>" + vo.getParentUserNickName() + "</font>:" + vo.getContent()));
        }
        xqRcViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isStartUserLoginActivity gates the reply; when it returns false, nothing else
                // happens.
                if (XhxApp.isStartUserLoginActivity(mBaseActivity)) {
                    // Replies to one's own comment are refused with a toast. The check compares
                    // user ids with equals.
                    if (!XhxApp.getUserInfo().getId().equals(vo.getUserId())) {
                        RxExtHeadlineVo extHeadlineVo = new RxExtHeadlineVo(isHome);
                        extHeadlineVo.setCommentVo(vo);
                        extHeadlineVo.setHf(true);
                        RxBus.get().post(extHeadlineVo);
                    } else {
                        ToastUtils.show(mBaseActivity, "不能回复自己");
                    }
                }
            }
        });


        xqRcViewHodler.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the comment's author is offered deletion; for anyone else, the long press
                // shows nothing.
                if (XhxApp.getUserInfo().getId().equals(vo.getUserId())) {
                    ActionDialog actionDialog = new ActionDialog(mBaseActivity).builder();
                    actionDialog.setMessage("是否删除本条评论？");
                    actionDialog.setDialogLitner(new ActionDialog.SimpleActionDialogListner() {
                        @Override
                        public void onOkClick(Dialog dialog, Object data) {
                            // delCm runs before the dialog is dismissed. The request is
                            // asynchronous, so the dismissal does not wait for the server.
                            delCm(position);
                            dialog.dismiss();
                        }
                    });
                    actionDialog.show(null);
                }
                // Returning false leaves the long press event unconsumed.
                return false;
            }
        });
    }

    /**
     * Deletes the comment at the given position on the server, with the second argument fixed at
     * 2. The request runs on an IO thread, and the reply is handled on the main thread.
     */
    public void delCm(int position) {
        final CommentVo delVo = getItem(position);
        JlHttpUtils.getInterface(WebApiCommentController.class).del(delVo.getId(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(mBaseActivity) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            // Removes the comment captured when the request was made, so a list
                            // change before the reply arrives does not remove a different row.
                            getmItems().remove(delVo);
                            notifyDataSetChanged();
                            RxExtHeadlineVo extHeadlineVo = new RxExtHeadlineVo(isHome);
                            // The posted event carries a comment-count change of -1 and no
                            // commentVo.
                            extHeadlineVo.setCmNumber(-1L);
                            RxBus.get().post(extHeadlineVo);
                        } else {
                            // On failure the server's message is shown and the list is left
                            // untouched.
                            ToastUtils.show(mBaseActivity, resp.getMsg());
                        }
                    }

                    // The start and finish callbacks are empty; only the result handler acts.
                    @Override
                    public void onNetReqFinshed(boolean success, Throwable throwable, RespBase resp) {

                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {

                    }
                });
    }
}
