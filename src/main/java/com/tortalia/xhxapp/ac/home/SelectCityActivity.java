/*
 * Shows the cities the backend reports as open, in a divided list. onCreate sets the layout,
 * builds the RecyclerView with an empty adapter and then fires one request. The response arrives
 * on the main thread and is parsed into CityVo items that are added to the adapter.
 * initRecycleView must run before openCitys, because the success callback writes into
 * mSelectCityAdapter.
 */
package com.tortalia.xhxapp.ac.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.SelectCityAdapter;
import com.tortalia.xhxapp.vo.CityVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    /**
     * Created in initRecycleView and filled by the openCitys callback; it is null until
     * initRecycleView has run.
     */
    private SelectCityAdapter mSelectCityAdapter;

    /**
     * Starts the screen with no extras; the activity reads nothing from its intent.
     */
    public static void startthis(Context mContext) {
        Intent intent = new Intent(mContext, SelectCityActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_city);
        initRecycleView();
        // Must follow initRecycleView, since the response handler uses mSelectCityAdapter.
        openCitys();
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then leaves it to the base class whether the bar is shown.
        xqtitle_textview.setText("城市选择");
        return super.showTitleBar();
    }

    /**
     * 初始化内容列表
     */
    private void initRecycleView() {
        // This layout manager catches an IndexOutOfBoundsException thrown during a layout pass and
        // prints it instead of letting it propagate and end the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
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
        // Divider colour #E5E5E5. setOff gets 10dp converted to pixels in its first and third
        // arguments and 0 in the others.
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(currentActivity, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        recycleViewDivider.setOff(ViewTools.dip2px(currentActivity, 10), 0, ViewTools.dip2px(currentActivity, 10), 0);
        recycl_list.addItemDecoration(recycleViewDivider);
        mSelectCityAdapter = new SelectCityAdapter(getActivity());
        recycl_list.setAdapter(mSelectCityAdapter);
    }

    /**
     * 获取已经开通的城市
     */
    public void openCitys() {
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // adapter changes below happen on the UI thread.
        JlHttpUtils.getInterface(WebApiPublicService.class).openCitys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    // Overridden with an empty body, so this subscriber does nothing when the
                    // request starts.
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // On success the data string is parsed as a JSON list of CityVo. On
                        // failure the server's message is shown as a toast and the list stays as
                        // it was.
                        if (respBase.isSuccess()) {
                            List<CityVo> cityCarVoList = Json.str2List(respBase.getData(), CityVo.class);
                            mSelectCityAdapter.addItems(cityCarVoList);
                            // Redraws the whole list after the new items are added.
                            mSelectCityAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMsg());
                        }
                    }

                    // Empty, so nothing extra runs when the request finishes, whether it succeeded
                    // or failed.
                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase result) {
                    }
                });
    }


    /**
     * 设置页面支持滑动返回
     */
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

}
