/*
 * Shows a list of blocked users, each row with an avatar, a nickname and a cancel button that
 * sends an unblock request for that row's user id. The request runs on an IO thread and its result
 * is handled on the main thread. On success the matching entry is removed from the adapter's item
 * list and the list is redrawn. Success and failure both show the server's message as a toast, and
 * the activity passed in serves as the context for toasts and for the request subscriber.
 */
package com.tortalia.xhxapp.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ShieldVo;
import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.garnovan.jltools.http.JlHttpUtils;
import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShieldAdapter extends JlBaseRcAdpater<ShieldVo> {

    /**
     * Activity given at construction; used as the toast context and handed to HttpSubscriber.
     */
    BaseActivity mBaseActivity;

    public ShieldAdapter(BaseActivity activity) {
        mBaseActivity = activity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_shield, parent, false);
        JlRcViewHodler hodler = new JlRcViewHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, final int position) {
        ImageView imHead = holder.get(R.id.im_head);
        TextView tvName = holder.get(R.id.tv_name);
        TextView tvCancel = holder.get(R.id.tv_cancel);

        ShieldVo shieldVo = getItem(position);
        // The stored head image path is appended directly to the asset host, with no separator
        // added between them.
        ImageDisplay.displayImage("http://assets.example/"+shieldVo.getHeadImg(),imHead);
        tvName.setText(shieldVo.getNickName());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the row removed later is found by the
                // user's id, so positions that shifted meanwhile do not matter.
                cancelBlackUser(shieldVo.getId(),position);
            }
        });

    }

    /**
     * Unblocks one user; the list only changes after the server reports success.
     */
    private void cancelBlackUser(Long id, final int positon){
        // Subscribing on the IO scheduler keeps the network call off the UI thread, and observing
        // on the main thread lets the result callback edit the item list and call
        // notifyDataSetChanged, which must run on the main thread.
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .cancelBlackUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(mBaseActivity) {
                    @Override
                    public void onNetReqResult(RespBase resultbody) {
                        if(resultbody.isSuccess()){
                            ToastUtils.show(mBaseActivity,resultbody.getMsg());
                            // Removes only the first item whose id equals the unblocked one, then
                            // stops; if that user is already gone, nothing is removed. equals is
                            // used because the ids are boxed Longs, where == would compare
                            // references.
                            for (int i = 0; i < getmItems().size(); i++) {
                                if (id.equals(getmItems().get(i).getId())) {
                                    getmItems().remove(i);
                                    break;
                                }
                            }
                            // Every row is redrawn, because a removal shifts the positions of all
                            // rows after it.
                            notifyDataSetChanged();
                        }else {
                            ToastUtils.show(mBaseActivity,resultbody.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isNetError, Throwable throwable, RespBase respBase) {

                    }
                });
    }
}
