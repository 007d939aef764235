/*
 * Shows a searchable list of cities read from a bundled JSON asset and adds server-provided host
 * cities and the device's first location fix to the same adapter. onCreate wires the search box,
 * builds the list with a type-0 entry followed by every asset city, then starts location. The
 * refresh layout's auto-refresh triggers the host-city request, and the refresh spinner stops when
 * that request finishes. mList keeps the full asset list so each search can rebuild the adapter's
 * items from it, and location updates stop after the first callback.
 */
package com.tortalia.xhxapp.ac;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.SelectCityAdapter;
import com.tortalia.xhxapp.vo.HostCityVo;
import com.tortalia.xhxapp.vo.SelectCityVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own BDLocationListener, so initLocation registers this and onDestroy
 * unregisters it.
 */
public class SelectCityActivity extends BaseActivity implements BDLocationListener
{
    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.smart_refresh_view) SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list) RecyclerView recycl_list;
    @BindView(R.id.tv_noData) TextView tv_noData;

    private SelectCityAdapter mSelectCityAdapter;
    /**
     * Full city list parsed once from the asset; searches filter or restore from it and never
     * change it.
     */
    private List<SelectCityVo> mList;

    public static void startthis(Context context)
    {
        Intent intent = new Intent(context, SelectCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_city);

        // initLocation runs last because onReceiveLocation writes into mSelectCityAdapter, which
        // initSmartRefreshViewAndRecycleView creates.
        initEdit();
        initSmartRefreshViewAndRecycleView();
        initLocation();
    }

    @Override
    protected boolean showTitleBar()
    {
        xqtitle_textview.setText("城市选择");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack()
    {
        super.enableSwipeBack();
        return true;
    }

    private void initEdit()
    {
        et_search.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key release counts, so one Enter press runs the search once instead of
                // on both down and up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP))
                {
                    // 隐藏输入法
                    ((InputMethodManager) getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    String searchStr = et_search.getText().toString().trim();
                    // An empty query restores the unfiltered list, with the type-0 entry first, as
                    // onCreate builds it.
                    if (TextUtils.isEmpty(searchStr))
                    {
                        mSelectCityAdapter.clearItems();
                        // The type-0 entry is added only if the list is empty or its first item
                        // has another type, so it never appears twice at the top.
                        if(mSelectCityAdapter.getmItems().size() == 0)
                        {
                            mSelectCityAdapter.getmItems().add(0,new SelectCityVo(0));
                        }
                        else
                        {
                            if(mSelectCityAdapter.getmItems().get(0).getType() != 0)
                            {
                                mSelectCityAdapter.getmItems().add(0,new SelectCityVo(0));
                            }
                        }
                        mSelectCityAdapter.addItems(mList);
                        mSelectCityAdapter.notifyDataSetChanged();
                    }
                    else if (mList.size() != 0)
                    {
                        // Matching is a plain substring test on the full name; an empty mList
                        // skips this branch and leaves the adapter unchanged.
                        List<SelectCityVo> list = new ArrayList<>();
                        for (SelectCityVo vo : mList)
                        {
                            String str = vo.getFull_name();
                            if (str.contains(searchStr))
                            {
                                // Inserting at index 0 reverses order: if mList holds A, B, C and
                                // all match, the list becomes C, B, A.
                                list.add(0, vo);
                            }
                            mSelectCityAdapter.clearItems();
                            mSelectCityAdapter.addItems(list);
                            mSelectCityAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });
    }

    private void initSmartRefreshViewAndRecycleView()
    {
        // Layout manager that catches and logs IndexOutOfBoundsException from child layout instead
        // of letting it end the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity())
        {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
            {
                try
                {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(linearLayoutManager);
        // 1-pixel light grey divider, inset 10dp at the left and right edges.
        RecycleViewDivider divider = new RecycleViewDivider(currentActivity,
                LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        divider.setOff(ViewTools.dip2px(currentActivity, 10), 0, ViewTools.dip2px(currentActivity, 10), 0);
        recycl_list.addItemDecoration(divider);
        mSelectCityAdapter = new SelectCityAdapter(getActivity());
        // The adapter starts with the type-0 entry, then the asset cities, matching what an empty
        // search restores.
        mSelectCityAdapter.addItem(new SelectCityVo(0));
        // The asset is read and parsed on the main thread before the list is shown.
        mList = Json.str2List(getJson("only_citys.json",getActivity()), SelectCityVo.class);
        mSelectCityAdapter.addItems(mList);
        recycl_list.setAdapter(mSelectCityAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                hostCity();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
            }
        });
        // Only pull-to-refresh is used; autoRefresh fires onRefresh once at start, which calls
        // hostCity.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.autoRefresh();
    }

    /**
     * Shows the empty-data text and hides the list when the adapter reports zero items, and the
     * reverse otherwise.
     */
    public void isNotData()
    {
        if (mSelectCityAdapter.getItemCount() == 0)
        {
            tv_noData.setVisibility(View.VISIBLE);
            recycl_list.setVisibility(View.GONE);
        } else
        {
            tv_noData.setVisibility(View.GONE);
            recycl_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads an asset file line by line into one string; returns whatever was read before an
     * IOException, which is an empty string if opening failed.
     */
    public static String getJson(String fileName, Context context)
    {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try
        {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null)
            {
                // Line breaks are dropped when lines are joined, which does not change the meaning
                // of JSON.
                stringBuilder.append(line);
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            // The reader is closed in finally so it is released on both success and failure.
            if (bf != null)
            {
                try
                {
                    bf.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Requests host cities on an IO thread and handles the reply on the main thread, passing the
     * parsed list to the adapter's setNames.
     */
    public void hostCity()
    {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .hostCity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity())
                {
                    @Override
                    public void onNetReqResult(RespBase t)
                    {
                        if (t.isSuccess())
                        {
                            List<HostCityVo> list = Json.str2List(t.getData(), HostCityVo.class);
                            mSelectCityAdapter.setNames(list);
                        } else
                        {
                            ToastUtils.show(getActivity(), t.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean error, Throwable e, RespBase t)
                    {
                        // Runs after both success and failure, so the refresh spinner always
                        // stops.
                        smart_refresh_view.finishRefresh();
                    }

                    @Override
                    public void onNetReqStart(Disposable d)
                    {

                    }
                });
    }

    private LocationClient mLocationClient;//定位
    /**
     * Set to false after the first location callback so later periodic callbacks are ignored.
     */
    private boolean isFirstIn = true;

    private void initLocation()
    {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");//设置坐标类型
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // A 2000 ms span makes the client report repeatedly; onReceiveLocation stops it after the
        // first report.
        option.setScanSpan(2000);//设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    protected void onDestroy()
    {
        // Guards against a client that was never created; the listener is removed before stopping
        // the client.
        if (mLocationClient != null)
        {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation)
    {
        if (isFirstIn)
        {
            if(null != bdLocation)
                mSelectCityAdapter.setCity(bdLocation.getCity(),bdLocation.getLatitude(),bdLocation.getLongitude());
            // The client is stopped even when bdLocation is null, so a null first result means no
            // city is ever set.
            mLocationClient.stop();
            isFirstIn = false;
        }
    }
}
