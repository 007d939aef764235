/*
 * Shows the bank cards the user can withdraw to and reloads them when asked. onCreate inflates the
 * layout and calls initSmartRefreshViewAndRecycleView, which wires the RecyclerView to a
 * SelectBankCradAdapter and then calls withDrawCardList. That request's reply replaces the
 * adapter's items and makes isNotData show or hide the empty-state text. The title bar gets an add
 * button that opens AddBankCradActivity. An RxBus subscription on RxExtMyBankCad runs the same
 * fetch again when an event asks for a refresh. The bus registration and unregistration share the
 * RxExtMyObservable field.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.SelectBankCradAdapter;
import com.tortalia.xhxapp.vo.DefaultCardVo;
import com.tortalia.xhxapp.vo.RxExtMyBankCad;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectBankCradActivity extends BaseActivity {

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Created once in initSmartRefreshViewAndRecycleView; its item list is the only copy of the
     * fetched cards, and isNotData reads its count.
     */
    private SelectBankCradAdapter mSelectBankCradAdapter;

    /**
     * Starts the screen with no extras, so every card shown comes from the network request made in
     * onCreate.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, SelectBankCradActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mybank_crad);
        initSmartRefreshViewAndRecycleView();
    }

    /**
     * Always returns true, whatever the base class computes, so swipe-back is always on for this
     * screen.
     */
    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    /**
     * Adds a 48dp-square image button to the right side of the title bar before the base class
     * builds the bar.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("选择银行卡");
        //右侧按钮
        ImageView imageview = new ImageView(this);
        imageview.setImageResource(R.mipmap.icon_add_two);
        imageview.setScaleType(ImageView.ScaleType.CENTER);
        imageview.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams titleheaderrightlp = new RelativeLayout.LayoutParams(
                ViewTools.dip2px(xqBaseActivity, 48),
                ViewTools.dip2px(xqBaseActivity, 48));
        xqtitle_right_layout.addView(imageview, titleheaderrightlp);
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that preventFastClick rejects is dropped, so a quick double tap opens
                // the add-card screen only once.
                if (!FastClickUtils.preventFastClick()) return;
                AddBankCradActivity.startthis(getActivity());
            }
        });
        return super.showTitleBar();
    }

    /**
     * 初始化列表
     */
    private void initSmartRefreshViewAndRecycleView() {
        int colorId = Color.parseColor("#E5E5E5");
        // If RecyclerView throws IndexOutOfBoundsException during layout, typically because the
        // item list changed before the adapter was notified, the exception is printed and
        // swallowed, so that layout pass is skipped instead of crashing the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.xqBaseActivity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(layoutManager);
        // A 1-pixel divider in the fixed grey colour, passed the HORIZONTAL constant, with offsets
        // of 10dp, 0, 10dp, 0 given to setOff.
        RecycleViewDivider divider = new RecycleViewDivider(this.currentActivity, LinearLayoutManager.HORIZONTAL, 1, colorId);
        divider.setOff(ViewTools.dip2px(this.currentActivity, 10), 0, ViewTools.dip2px(this.currentActivity, 10), 0);
        recycl_list.addItemDecoration(divider);
        mSelectBankCradAdapter = new SelectBankCradAdapter(this.getActivity());
        recycl_list.setAdapter(mSelectBankCradAdapter);

        // Runs only after the adapter is attached, because the reply writes straight into the
        // adapter's item list.
        withDrawCardList();
    }

    /**
     * 判断是否有数据
     */
    public void isNotData() {
        // Based on the adapter's count after a successful load. For example, an empty list from
        // the server shows tv_noData and two cards hide it.
        if (mSelectBankCradAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    /**
     * 获取提现银行卡列表
     */
    private void withDrawCardList() {
        // The request runs on the io scheduler and is observed on the main thread, so the adapter
        // and views are touched only on the UI thread.
        JlHttpUtils.getInterface(WebApiXhxUserService.class)
                .withDrawCardList().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase respBase) {
                    }

                    @Override
                    public void onNetReqResult(RespBase httpResult) {
                        if (httpResult.isSuccess()) {
                            List<DefaultCardVo> list = Json.str2List(httpResult.getData(), DefaultCardVo.class);
                            // Clears the list before adding the new cards, so a refresh replaces
                            // the old cards rather than adding a second copy of them.
                            mSelectBankCradAdapter.getmItems().clear();
                            mSelectBankCradAdapter.getmItems().addAll(list);
                            mSelectBankCradAdapter.notifyDataSetChanged();
                            // Must come after notifyDataSetChanged and the list update, since it
                            // reads getItemCount.
                            isNotData();
                        } else {
                            // On a failed reply the server's message is shown and the current list
                            // and empty-state view are left unchanged.
                            ToastUtils.show(SelectBankCradActivity.this.getActivity(), httpResult.getMsg());
                        }
                    }
                });
    }


    /**
     * Keeps the exact Observable from register so unRegistObservable can hand that same instance
     * back to RxBus.
     */
    private Observable<RxExtMyBankCad> RxExtMyObservable;

    @Override
    protected void registObservable() {
        super.registObservable();
        RxExtMyObservable = RxBus.get().register(RxExtMyBankCad.class);
        RxExtMyObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxExtMyBankCad>() {
                    @Override
                    public void accept(RxExtMyBankCad rxExtMyBankCad) throws Exception {
                        // Events whose refresh flag is false are ignored; any true event triggers
                        // a full reload of the list.
                        if (rxExtMyBankCad.isRefresh()) {
                            withDrawCardList();
                        }
                    }
                });

    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Removes this screen's subscriber so later RxExtMyBankCad events no longer call
        // withDrawCardList.
        RxBus.get().unregister(RxExtMyBankCad.class, RxExtMyObservable);
    }
}
