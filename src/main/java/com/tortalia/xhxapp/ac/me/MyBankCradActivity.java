/*
 * Lists the user's bank cards in one request with no paging and shows an empty text when there are
 * none. An add button in the title bar opens AddBankCradActivity. ListMineBankCard runs in
 * onCreate and again whenever an RxExtMyBankCad event with isRefresh true arrives on the RxBus,
 * and each reply replaces every row the adapter holds. registObservable subscribes to that bus
 * type, and unRegistObservable removes the same Observable through the field RxExtMyObservable.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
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
import com.tortalia.xhxapp.adapter.MyBankCradAdapter;
import com.tortalia.xhxapp.vo.MyBankCradVo;
import com.tortalia.xhxapp.vo.RxExtMyBankCad;
import com.garnovan.jltools.http.JlHttpUtils;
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

/**
 * 我的银行卡
 */

public class MyBankCradActivity extends BaseActivity {

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private MyBankCradAdapter mMyBankCradAdapter;
    /**
     * Kept so unRegistObservable can hand the same instance back to RxBus.unregister.
     */
    private Observable<RxExtMyBankCad> RxExtMyObservable;
    public static void startthis(Context context){
        Intent intent=new Intent(context,MyBankCradActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mybank_crad);
        // The adapter must exist before ListMineBankCard, whose reply writes into its item list.
        initSmartRefreshViewAndRecycleView();
        ListMineBankCard();//拉取数据
    }

    @Override
    protected boolean enableSwipeBack() {
        super.enableSwipeBack();
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("我的银行卡");
        ImageView mImageView = new ImageView(this);//设置添加图片
        mImageView.setImageResource(R.mipmap.icon_add_two);
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
        mImageView.setBackgroundResource(R.drawable.lt2gs);
        // A 48 dp square, converted to pixels, for the title bar's right slot.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity,48f), ViewTools.dip2px(xqBaseActivity,48f));
        xqtitle_right_layout.addView(mImageView, mParams);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that preventFastClick rejects opens nothing.
                if(!FastClickUtils.preventFastClick()) return;
                AddBankCradActivity.startthis(getActivity());            }
        });
        return
                super.showTitleBar();
    }
    private void initSmartRefreshViewAndRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(xqBaseActivity) {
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
        mMyBankCradAdapter = new MyBankCradAdapter(getActivity());
        recycl_list.setAdapter(mMyBankCradAdapter);
    }

    public void isNotData() {
        // Swaps the empty text and the list so that only one of them is visible.
        if (mMyBankCradAdapter.getItemCount()== 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recycl_list.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.GONE);
            recycl_list.setVisibility(View.VISIBLE);
        }
    }

    //拉取数据，绑定
    private void ListMineBankCard(){
        JlHttpUtils.getInterface(WebApiXhxUserService.class).withDrawCardList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if(respBase.isSuccess()){
                            List<MyBankCradVo> list = Json.str2List(respBase.getData(), MyBankCradVo.class);
                            // Clearing before addAll makes each reply a full replacement, so
                            // reloading after a bus event never duplicates cards.
                            mMyBankCradAdapter.getmItems().clear();
                            mMyBankCradAdapter.getmItems().addAll(list);
                            mMyBankCradAdapter.notifyDataSetChanged();
                            isNotData();
                        }else{
                            // On a failed reply the old rows stay and only the message is shown.
                            ToastUtils.show(currentActivity,respBase.getMsg());
                        }

                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable e, RespBase respBase) {

                    }
                });
    }
    //监听
    @Override
    protected void registObservable() {
        super.registObservable();
        RxExtMyObservable= RxBus.get().register(RxExtMyBankCad.class);
        // Events are handled on the main thread, so the reload touches the adapter there.
        RxExtMyObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxExtMyBankCad>() {
                    @Override
                    public void accept(RxExtMyBankCad rxExtHeadlineVo) throws Exception {
                        if(rxExtHeadlineVo.isRefresh()){
                            // Reloads only while the list view is bound.
                            if(recycl_list!=null){
                                ListMineBankCard();
                            }
                        }
                    }
                });

    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(RxExtMyBankCad.class, RxExtMyObservable);
    }
}
