/*
 * Shows a paged, pull-to-refresh list of goods near a location, filtered by a two-level industry
 * category picker and a three-way sort menu. onCreate resolves the location, fires both category
 * requests, sets up the list and triggers the first refresh. Every filter change goes through
 * SmartRefreshLayout.autoRefresh, whose onRefresh resets the page to 1 and calls clist. classId,
 * sortId and industryId are shared state that clist reads when it builds each request. The pickers
 * work only after their asynchronous category requests succeed, and an RxBus goHomeExt event
 * closes the screen.
 */
package com.tortalia.xhxapp.ac.voucher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.adapter.BaseSelectAdapter;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.GoodsListRequest;
import com.garnovan.jltools.requestvo.ListIndustry2Request;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.widgets.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiGoodsService;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.adapter.DdmSelectAdapter;
import com.tortalia.xhxapp.adapter.VoucherListAdapter;
import com.tortalia.xhxapp.view.SelectPopupWindow;
import com.tortalia.xhxapp.vo.ClassificationVo;
import com.tortalia.xhxapp.vo.GoodsVo;
import com.tortalia.xhxapp.vo.ReqPageVo;
import com.tortalia.xhxapp.vo.goHomeExt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 代金券列表
 * @Package: com.tortalia.xhxapp.ac.voucher
 */
public class VoucherListActivity extends BaseActivity {
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    /**
     * Paging state shared by the refresh and load-more listeners and clist; pageNo is advanced
     * before a load-more request and rolled back if that request fails.
     */
    private ReqPageVo reqPageVo;
    private int pageNoBeforeRefresh;
    private VoucherListAdapter mVoucherListAdapter;
    /**
     * Level-two categories from the last successful ListIndustry2Request, with an added first
     * entry of ID 0; null until that request succeeds.
     */
    private List<ClassificationVo> classificationVos;
    private SelectPopupWindow selectPopupWindow;
    private List<String> sortList;
    private DdmSelectAdapter sortSelectAdapter;//排序
    /**
     * Sort menu rebuilt by initClassification after each successful level-two request; taps on the
     * sort header do nothing while it is null.
     */
    private DropDownMenu dropDownMenu;
    private Observable<goHomeExt> goHomeExtObservable;
    /**
     * Level-one categories with an added first entry of ID 0; while this is null, the category
     * popup cannot open.
     */
    private List<ClassificationVo> industryVos;
    private BLatlngVo bLatlngVo;
    /**
     * Filters sent by clist: a null classId or industryId is passed as is, and sortId takes 0, 1
     * or 2 from the sort labels in initClassification.
     */
    private Integer classId = null;
    private Integer sortId = 0;
    private Integer industryId = null;
    /**
     * Parent ID for ListIndustry2Request; onUpData2 overwrites it with the chosen level-one ID,
     * and onAllSelected leaves it unchanged.
     */
    private Integer industry2Id = 11;
    /*
     * @Method: startthis
     * @Description: 跳转
     * @params:
     *        int id
     * @Return: void
     * @Exception:
     */
    public static void startthis(Context mContext, int id) {
        // With no bLatlngVo extra, onCreate falls back to the app's current location.
        Intent intent = new Intent(mContext, VoucherListActivity.class);
        intent.putExtra("acType", id);
        mContext.startActivity(intent);
    }
    /*
     * @Method: startthis
     * @Description: 跳转
     * @params:
     *        int id
     *        BLatlngVo bLatlngVo
     * @Return: void
     * @Exception:
     */
    public static void startthis(Context mContext, int id , BLatlngVo bLatlngVo) {
        Intent intent = new Intent(mContext, VoucherListActivity.class);
        intent.putExtra("acType", id);
        intent.putExtra("bLatlngVo", bLatlngVo);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_voucher_list);
        // The location must be resolved before the list setup below, because the adapter is built
        // with it and clist reads its city and coordinates.
        bLatlngVo = (BLatlngVo) getIntent().getSerializableExtra("bLatlngVo");
        if (bLatlngVo == null) {
            bLatlngVo = XhxApp.getBDLocation();
        }
        // Both category requests run asynchronously and may finish in either order, or after the
        // first list load; the click handlers check for their results.
        listIndustry();
        ListIndustry2Request();
        initSmartRefreshViewAndRecycleView();
        // Starts the first load through the refresh listener rather than calling clist directly,
        // so the page reset and the refresh indicator both apply.
        smart_refresh_view.autoRefresh();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("砍价券");
        return super.showTitleBar();
    }

    @OnClick({R.id.tv_classification,R.id.tv_sort})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_classification:
                // The popup needs both category lists, so taps before both requests succeed do
                // nothing; once created, it is reused for later taps.
                if (industryVos!=null&&classificationVos!=null){
                    if (selectPopupWindow == null){
                        selectPopupWindow = new SelectPopupWindow(industryVos,classificationVos,this);
                    }

                    selectPopupWindow.show(tv_classification);
                    //选中状态箭头
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_red_down_b);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tv_classification.setCompoundDrawables(null, null, drawable,null);
                    tv_classification.setTextColor(getResources().getColor(R.color.d_72836));
                    // The listener is set again on every open and replaces the previous one.
                    selectPopupWindow.setOnClickPopListener(new SelectPopupWindow.OnClickPopListener() {

                        @Override
                        public void onUpData2(Integer integer) {
                            //按所选一级分类重新查询二级分类
                            industryId = integer;
                            // Using the level-one ID as the parent makes the next
                            // ListIndustry2Request load its children, and the popup is refreshed
                            // through UpData2 when that request succeeds; the goods list itself is
                            // not reloaded here.
                            industry2Id = integer;
                            ListIndustry2Request();
                        }

                        @Override
                        public void onSelected(Integer integer, String s) {
                            //选择具体一个拿到，二级ID
                            if (s.equals("全部")){
                                // The 全部 entry clears only the level-two filter, so industryId
                                // keeps any level-one choice.
                                classId = null;
                            }else{
                                classId = integer;
                            }
                            // clist reads classId when it builds its request, so the field is set
                            // before this refresh.
                            smart_refresh_view.autoRefresh();
                            tv_classification.setText(s);
                        }

                        @Override
                        public void onAllSelected(Integer integer, String s) {
                            //选择全部分类，清空筛选条件
                            industryId= null;
                            // industry2Id is not reset here, so the popup's level-two list stays
                            // as last fetched.
                            classId = null;
                            smart_refresh_view.autoRefresh();
                            tv_classification.setText(s);
                        }

                        @Override
                        public void onDissmiss() {
                            //恢复默认箭头
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_balck_down_a);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tv_classification.setCompoundDrawables(null, null, drawable,null);

                            tv_classification.setTextColor(getResources().getColor(R.color.ff_666666));
                        }
                    });
                }
                break;
            case R.id.tv_sort:
                // The sort menu exists only after a level-two category request has succeeded.
                if (dropDownMenu!=null){
                    // The "sort" tag passed here returns as the type argument of the search
                    // callback, which is how initClassification recognises a sort selection.
                    dropDownMenu.showSelectList(ScreenUtils.getScreenWidth(this),
                            ScreenUtils.getScreenHeight(this)
                            , sortSelectAdapter, LayoutInflater.from(getActivity()).inflate(R.layout.pop_selectlist, null),LayoutInflater.from(getActivity()).inflate(R.layout.item_ddm_listview, null), tv_sort,tv_sort,"sort",false);
                    //选中状态箭头
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_red_down_b);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    tv_sort .setCompoundDrawables(null, null, drawable,null);
                    dropDownMenu.setOnDissMissListence(new DropDownMenu.OnDissMissListence() {
                        @Override
                        public void onDissMiss() {
                            //恢复默认箭头
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_balck_down_a);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                            tv_sort .setCompoundDrawables(null, null, drawable,null);
                        }
                    });
                }
                break;
        }
    }


    //初始化排序下拉菜单
    public void initClassification(){
        // The adapter and its three labels are built once; later calls reuse them even though the
        // menu itself is fetched again.
        if (sortSelectAdapter == null) {
            sortSelectAdapter = new DdmSelectAdapter(getActivity());
            sortList = new ArrayList<>();
            sortList.add("智能排序");
            sortList.add("距离最近");
            sortList.add("价格最低");
            sortSelectAdapter.setItems(sortList);
        }
        // getInstance runs on every call, so the callback is registered again each time a
        // level-two request succeeds.
        dropDownMenu = DropDownMenu.getInstance(this, new DropDownMenu.OnListCkickListence() {
            @Override
            public void search(String text, String type) {
                //设置排序
                if (type.equals("sort")){
                    // Labels map to sortId 0, 1 and 2 in list order; an unmatched text leaves
                    // sortId unchanged, and any callback triggers a refresh.
                    if (text.equals("智能排序")){
                        sortId=0;
                    }
                    if (text.equals("距离最近")){
                        sortId=1;
                    }
                    if (text.equals("价格最低")){
                        sortId=2;
                    }
                }
                smart_refresh_view.autoRefresh();

            }

            @Override
            public void changeSelectPanel(BaseSelectAdapter adapter, View view) {

            }
        });
        dropDownMenu.setIndexColor(R.color.d_72836);//设置选中颜色
        dropDownMenu.setShowShadow(true);//设置阴影
        dropDownMenu.setShowName("name");//设置默认显示字段
        dropDownMenu.setSelectName("code");//设置默认选中字段
    }
    /*
     * @Method: initSmartRefreshViewAndRecycleView
     * @Description: 初始化智能刷新容器和列表
     * @params:
     * @Return:
     * @Exception:
     */
    private void initSmartRefreshViewAndRecycleView() {
        // 分页查询对象
        reqPageVo = new ReqPageVo();
        // Ten items per page; the listeners below set pageNo before each request.
        reqPageVo.setPageSize(10);//每页的数量
        //线性布局器
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException thrown during layout is printed and swallowed, so
                // that layout pass ends early instead of propagating the exception.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(mLinearLayoutManager);
        //设置间隔
        RecycleViewDivider divider = new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        // Insets the divider by 10dp on the left and right.
        divider.setOff(ViewTools.dip2px(currentActivity,10),0,ViewTools.dip2px(currentActivity,10),0);
        recycl_list.addItemDecoration(divider);
        //设置适配器
        mVoucherListAdapter = new VoucherListAdapter(getActivity(),bLatlngVo);
        recycl_list.setAdapter(mVoucherListAdapter);

        //设置加载事件
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request, and clist's onNetReqFinshed undoes it on
                // failure: page 2 becomes 3 and returns to 2 if the call errors.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                clist(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                clist(true);
            }
        });
    }

    /*
     * @Method: listIndustry
     * @Description: 查询一级行业分类
     */
    public void listIndustry() {
        Observable<RespBase> observable = JlHttpUtils.getInterface(WebApiPublicService.class).listIndustry(
               new NullDataRequest());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase results) {
                        if (results.isSuccess()) {
                            // Each successful call replaces the list, so the added entry appears
                            // exactly once, at index 0, marked selected, with ID 0.
                            industryVos = Json.str2List(results.getData(),
                                    ClassificationVo.class);
                            if (industryVos != null) {
                                //每次添加一个全部
                                ClassificationVo classificationVo = new ClassificationVo();
                                classificationVo.setIndustryName("全部分类");
                                classificationVo.setSelected(true);
                                classificationVo.setId(Long.parseLong("0"));
                                industryVos.add(0, classificationVo);
                            }
                        } else {
                            // On failure only the server message is shown, and industryVos keeps
                            // its previous value.
                            ToastUtils.show(getActivity(), results.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {

                    }
                });

    }    /*
     * @Method: ListIndustry2Request
     * @Description: 查询二级行业分类
     */
    public void ListIndustry2Request() {
        Observable<RespBase> observable = JlHttpUtils.getInterface(WebApiPublicService.class).listIndustry2(
                new ListIndustry2Request(industry2Id.longValue()));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase results) {
                        if (results.isSuccess()) {
                            classificationVos = Json.str2List(results.getData(),
                                    ClassificationVo.class);
                            if (classificationVos != null) {
                                //每次添加一个全部
                                ClassificationVo classificationVo = new ClassificationVo();
                                classificationVo.setIndustry2Name("全部");
                                classificationVo.setIs2Selected(true);
                                classificationVo.setId(Long.parseLong("0"));
                                classificationVos.add(0, classificationVo);
                            }
                            // Runs even when the parsed list is null, so the sort menu becomes
                            // available after any successful response.
                            initClassification();
                            if (selectPopupWindow != null){
                                // An existing popup gets the fresh level-two list; on the first
                                // fetch no popup exists yet.
                                selectPopupWindow.UpData2(classificationVos);
                            }
                        } else {
                            ToastUtils.show(getActivity(), results.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {

                    }
                });
    }    /*
     * @Method: clist
     * @Description: 请求列表
     * @params:
     *      boolean isRestful 是否刷新
     */
    public void clist(final boolean isRestful) {
        // Filters and paging are captured when this request is built, so changes made after this
        // call apply only to the next request.
        Observable<RespBase> observable = JlHttpUtils.getInterface(WebApiGoodsService.class).list(
                new GoodsListRequest(bLatlngVo.getCity(),
                        bLatlngVo.getLat(),bLatlngVo.getLon(),53,
                        industryId,
                        classId,
                        sortId,
                        null,
                        null,
                        reqPageVo.getPageNo(),
                        reqPageVo.getPageSize()
                )
        );
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase results) {
                        if (results.isSuccess()) {
                            List<GoodsVo> list = Json.str2List(results.getData(),
                                    GoodsVo.class);
                            // A refresh clears before appending, so page 1 replaces the old list;
                            // a load-more appends its page after the existing items.
                            if (isRestful) {
                                mVoucherListAdapter.getmItems().clear();
                            }
                            if (list != null) {
                                mVoucherListAdapter.getmItems().addAll(list);
                            }
                            mVoucherListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), results.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        super.onNetReqFinshed(isError, error, respBase);
                        // Stops here if the view field has been cleared by the time the response
                        // arrives.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        if (isRestful) {
                            smart_refresh_view.finishRefresh();
                            // The empty-state text is updated only after refreshes, because a
                            // load-more never removes items.
                            showNoData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // respBase is dereferenced only when isError is false, because of the
                        // short-circuit.
                        if (isError || !respBase.isSuccess()) {
                            if (!isRestful) {
                                // A failed load-more rolls back its page; a failed refresh
                                // restores the page it replaced.
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        }
                    }
                });

    }
    // 检查是否显示“无数据”
    private void showNoData() {
        // On a failed refresh the items were never cleared, so the old list decides whether the
        // empty text shows.
        if (mVoucherListAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void registObservable() {
        super.registObservable();
        // Any goHomeExt posted on the bus finishes this screen, delivered on the main thread.
        goHomeExtObservable = RxBus.get().register(goHomeExt.class);
        goHomeExtObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<goHomeExt>() {
            @Override
            public void accept(goHomeExt broadcastIdentification) {
                finish();
            }
        });
    }
    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Unregisters the same observable instance created above, so registObservable must have
        // run first.
        RxBus.get().unregister(goHomeExt.class,goHomeExtObservable);
    }
    @Override
    protected boolean enableSwipeBack() {
        return true;
    }
}
