/*
 * Shows a searchable, filterable and paged list of shops. onCreate reads the launch extras into
 * the filter fields, requests the first-level industry list and the second-level class list, sets
 * up the refresh layout and the list, then calls autoRefresh, whose onRefresh callback loads page
 * one through clist. The search box, the classification popup and the sort menu change the shared
 * filter fields (keyWord, industryId, classId, sortId) and call autoRefresh again, so clist always
 * reads the latest values. reqPageVo holds the page number: it moves forward before each request
 * and is rolled back when the request fails. A goHomeExt event on RxBus finishes the activity.
 */
package com.tortalia.xhxapp.ac.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.adapter.BaseSelectAdapter;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ListIndustry2Request;
import com.garnovan.jltools.requestvo.ListShopRequest;
import com.garnovan.jltools.requestvo.NullDataRequest;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ScreenUtils;
import com.garnovan.jltools.util.ToastUtils;
import com.garnovan.jltools.vo.BLatlngVo;
import com.garnovan.jltools.vo.ShopVo;
import com.garnovan.jltools.widgets.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiPublicService;
import com.tortalia.common.http.webapi.WebApiShopService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.XhxApp;
import com.tortalia.xhxapp.adapter.DdmSelectAdapter;
import com.tortalia.xhxapp.adapter.HomeAdapter;
import com.tortalia.xhxapp.view.SelectPopupWindow;
import com.tortalia.xhxapp.vo.ClassificationVo;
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
 * 搜索商家列表界面
 */

public class NewSearchShopActivity extends BaseActivity {
    //筛选条件的参数
    private BLatlngVo bLatlngVo;
    /**
     * City from the launch intent, sent unchanged with every listShop request.
     */
    private String mCity;
    /**
     * First-level filter sent to listShop; onCreate turns a missing or non-positive extra into
     * null, the same value onAllSelected uses to clear the filter.
     */
    private Integer industryId;
    /**
     * Second-level filter; null is kept when the "全部" entry is picked.
     */
    private Integer classId = null;//分类ID
    /**
     * Starts at 1, the value the sort menu assigns to "距离最近"; the menu's three names map to 0, 1
     * and 2 in list order.
     */
    private Integer sortId = 1;//排序

    /**
     * Parent id used by ListIndustry2Request; it stays 11 unless a positive industryId extra
     * arrives or the popup reports a new first-level choice.
     */
    private Integer industry2Id = 11;//一级分类数据
    private String industryName;//一级分类名
    /**
     * haveXJ and haveHY are null unless the launch extra was positive, and are sent as they are to
     * listShop.
     */
    private Integer haveXJ = null;
    private Integer haveHY = null;
    /**
     * Set only when the keyboard's search action fires; empty until then.
     */
    private String keyWord = "";

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_sort)
    TextView tv_sort;

    /**
     * Holds the loaded shops; a refresh clears it and a load-more appends to it.
     */
    private HomeAdapter homeAdapter;
    /***********************************分类PopupWindow********************************************************/
    private List<ClassificationVo> industryVos;
    /**
     * Both industryVos and classificationVos must be non-null before the classification popup can
     * open; until both requests succeed, the click is ignored.
     */
    private List<ClassificationVo> classificationVos;
    /**
     * Created once, on the first open, from the lists present at that time; later second-level
     * lists reach it through UpData2.
     */
    private SelectPopupWindow selectPopupWindow;
    /***********************************分类PopupWindow********************************************************/
    /***********************************综合排序********************************************************/
    private DropDownMenu dropDownMenu;
    /**
     * dropDownMenu stays null until ListIndustry2Request first succeeds, because
     * initClassification runs only there; sort clicks are ignored before that.
     */
    private DdmSelectAdapter sortSelectAdapter;
    private List<String> sortList;
    /***********************************综合排序********************************************************/
    private ReqPageVo reqPageVo;
    /**
     * Page number saved by onRefresh so that a failed refresh can put the paging back where it
     * was.
     */
    private int pageNoBeforeRefresh;


    /**
     * Kept so that unRegistObservable can hand the same observable back to RxBus.
     */
    private Observable<goHomeExt> goHomeExtObservable;

    /**
     * Starts the screen filtered by a first-level industry; onCreate reads these extras.
     */
    public static void startthis(Context context, Integer industryId, String industryName, String mCity) {
        Intent intent = new Intent(context, NewSearchShopActivity.class);
        intent.putExtra("industryId", industryId);
        intent.putExtra("industryName", industryName);
        intent.putExtra("mCity", mCity);
        context.startActivity(intent);
    }

    /**
     * Starts the screen filtered by the haveXJ/haveHY flags instead of an industry; onCreate
     * treats a missing or non-positive value as no filter.
     */
    public static void startthis(Context context, Integer haveXJ, Integer haveHY, String mCity) {
        Intent intent = new Intent(context, NewSearchShopActivity.class);
        intent.putExtra("haveXJ", haveXJ);
        intent.putExtra("haveHY", haveHY);
        intent.putExtra("mCity", mCity);
        context.startActivity(intent);
    }

    /**
     * Hides the title text and puts a search box into the title container, stretched across it
     * with a 10dp right margin.
     */
    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setVisibility(View.GONE);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.include_search, null);
        relative_title_continaer.addView(view);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.rightMargin = ScreenUtils.dip2px(getActivity(), 10);
        view.setLayoutParams(layoutParams);
        /**
         * 按下搜索按钮后调用
         */
        final EditText et_search = view.findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; it stores the text and starts a refresh,
                // which reaches clist(true) through onRefresh. Any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = et_search.getText().toString();
                    smart_refresh_view.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_search_shop_list);
        mCity = getIntent().getStringExtra("mCity");
        // Missing extras read as -1. For example, industryId extra 5 gives industryId =
        // industry2Id = 5; with no extra, industryId becomes null and industry2Id keeps 11.
        industryId = getIntent().getIntExtra("industryId", -1);

        haveXJ = getIntent().getIntExtra("haveXJ", -1);
        if (haveXJ <= 0) {
            haveXJ = null;
        }

        haveHY = getIntent().getIntExtra("haveHY", -1);
        if (haveHY <= 0) {
            haveHY = null;
        }

        if (industryId > 0) {
            industry2Id = industryId;
        } else {
            industryId = null;
        }
        industryName = getIntent().getStringExtra("industryName");
        // Shows the passed industry name on the filter tab; listIndustry later uses the same name
        // to mark the matching entry as selected.
        if (!TextUtils.isEmpty(industryName)) {
            tv_classification.setText(industryName);
        }
        // clist reads lat/lon straight from this object on every request, so it must not be null.
        bLatlngVo = XhxApp.getBDLocation();
        // The two category requests and the first page load run at the same time; the popup waits
        // for both lists, while the shop list does not depend on either.
        listIndustry();
        ListIndustry2Request();
        initSmartRefreshViewAndRecycleView();
        smart_refresh_view.autoRefresh();

    }

    /**
     * Handles the two filter tabs. Each opening turns the tab's arrow red, and the dismiss
     * callback turns it back.
     */
    @OnClick({R.id.tv_classification, R.id.tv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_classification://所有分类在这里面
                if (industryVos == null) {
                    return;
                }
                // The popup needs both lists, so a click before both requests succeed does
                // nothing.
                if(classificationVos==null){
                    return;
                }
                if (selectPopupWindow == null) {
                    selectPopupWindow = new SelectPopupWindow(industryVos, classificationVos, this);
                }
                selectPopupWindow.show(tv_classification);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_red_down_b);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_classification.setCompoundDrawables(null, null, drawable, null);
                tv_classification.setTextColor(getResources().getColor(R.color.d_72836));
                // The listener is set again on each opening; every callback writes to the filter
                // fields of this activity.
                selectPopupWindow.setOnClickPopListener(new SelectPopupWindow.OnClickPopListener() {

                    @Override
                    public void onUpData2(Integer industryId) {
                        NewSearchShopActivity.this.industryId = industryId;
                        NewSearchShopActivity.this.industry2Id = industryId;
                        ListIndustry2Request();
                    }

                    @Override
                    public void onSelected(Integer industry3Id, String industry2Name) {
                        // "全部" is the placeholder that ListIndustry2Request puts at index 0, so
                        // picking it clears the second-level filter instead of using the
                        // placeholder's id 0.
                        if (industry2Name.equals("全部")) {
                            classId = null;
                        } else {
                            NewSearchShopActivity.this.classId = industry3Id;
                        }
                        smart_refresh_view.autoRefresh();
                        tv_classification.setText(industry2Name);
                    }

                    @Override
                    public void onAllSelected(Integer industry2Id, String typName) {
                        // Clears both levels of filter, so the next page load covers every
                        // industry.
                        industryId = null;
                        classId = null;
                        smart_refresh_view.autoRefresh();
                        tv_classification.setText(typName);
                    }

                    @Override
                    public void onDissmiss() {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_balck_down_a);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_classification.setCompoundDrawables(null, null, drawable, null);
                        tv_classification.setTextColor(getResources().getColor(R.color.ff_666666));

                    }
                });

                break;

            case R.id.tv_sort:
                // Ignored until initClassification has created the menu after the first successful
                // second-level request.
                if (dropDownMenu == null) {
                    return;
                }
                int screenWidth = ScreenUtils.getScreenWidth(this);
                int screenHeight = ScreenUtils.getScreenHeight(this);
                DdmSelectAdapter sortSelectAdapter = this.sortSelectAdapter;
                View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_selectlist, null);
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_ddm_listview, null);
                // The "sort" type string passed here is the one the search callback in
                // initClassification checks before it changes sortId.
                dropDownMenu.showSelectList(screenWidth, screenHeight, sortSelectAdapter, popView, itemView, tv_sort, tv_sort, "sort", false);
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_red_down_b);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tv_sort.setCompoundDrawables(null, null, drawable2, null);

                dropDownMenu.setOnDissMissListence(new DropDownMenu.OnDissMissListence() {
                    @Override
                    public void onDissMiss() {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_balck_down_a);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_sort.setCompoundDrawables(null, null, drawable, null);
                    }
                });

                break;
        }

    }

    @Override
    public void registObservable() {
        super.registObservable();
        goHomeExtObservable = RxBus.get().register(goHomeExt.class);
        goHomeExtObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<goHomeExt>() {
            @Override
            public void accept(goHomeExt value) throws Exception {
                finish();
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(goHomeExt.class, goHomeExtObservable);
    }

    /**
     * Runs after every successful second-level request. The sort adapter and its three names are
     * built only once, but the menu instance and its callback are fetched again on each call.
     */
    public void initClassification() {
        if (sortSelectAdapter == null) {
            sortSelectAdapter = new DdmSelectAdapter(getActivity());
            sortList = new ArrayList<>();
            sortList.add("智能排序");
            sortList.add("距离最近");
            sortList.add("价格最低");
            sortSelectAdapter.setItems(sortList);
        }

        dropDownMenu = DropDownMenu.getInstance(this, new DropDownMenu.OnListCkickListence() {
            @Override
            public void search(String name, String type) {
                // A name outside the three leaves sortId unchanged; the refresh below runs for any
                // type.
                if (type.equals("sort")) {
                    if (name.equals("智能排序")) {
                        sortId = 0;
                    }
                    if (name.equals("距离最近")) {
                        sortId = 1;
                    }
                    if (name.equals("价格最低")) {
                        sortId = 2;
                    }
                }
                smart_refresh_view.autoRefresh();
            }

            @Override
            public void changeSelectPanel(BaseSelectAdapter adapter, View view) {

            }
        });
        dropDownMenu.setIndexColor(R.color.d_72836);
        dropDownMenu.setShowShadow(true);
        dropDownMenu.setShowName("name");
        dropDownMenu.setSelectName("code");
    }


    /***********************************商家列表********************************************************/

    private void initSmartRefreshViewAndRecycleView() {
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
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
        // Adds a 1-thickness divider in a light grey colour, inset 10dp on the left and on the
        // right.
        RecycleViewDivider rvd = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        rvd.setOff(ViewTools.dip2px(currentActivity, 10), 0, ViewTools.dip2px(currentActivity, 10), 0);
        recycl_list.addItemDecoration(rvd);
        homeAdapter = new HomeAdapter(getActivity());
        recycl_list.setAdapter(homeAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                clist(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saves the current page and then restarts from 1. If pages 1 to 3 were loaded and
                // the refresh fails, the page goes back to 3, so the next load-more asks for 4.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                clist(true);
            }
        });
    }

    /**
     * 加载一级分类列表，并在首位加入"全部分类"
     */
    public void listIndustry() {
        JlHttpUtils.getInterface(WebApiPublicService.class).listIndustry(new NullDataRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqFinshed(boolean isTimeOut, Throwable throwable, RespBase respBase) {
            }

            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    industryVos = Json.str2List(respBase.getData(), ClassificationVo.class);
                    if (industryVos != null) {
                        if (!TextUtils.isEmpty(industryName)) {
                            ClassificationVo defaultClassificationVo = new ClassificationVo();
                            defaultClassificationVo.setIndustryName("全部分类");
                            defaultClassificationVo.setSelected(false);
                            // The loop below calls getIndustryName on every entry, so the
                            // placeholder gets a name before it is added.
                            defaultClassificationVo.setId(Long.parseLong("0"));
                            industryVos.add(0, defaultClassificationVo);
                            for (final ClassificationVo classificationVo : industryVos) {
                                if (classificationVo.getIndustryName().equals(industryName)) {
                                    classificationVo.setSelected(true);
                                } else {
                                    classificationVo.setSelected(false);
                                }
                            }
                        } else {
                            ClassificationVo defaultClassificationVo = new ClassificationVo();
                            defaultClassificationVo.setIndustryName("全部分类");
                            defaultClassificationVo.setSelected(true);
                            defaultClassificationVo.setId(Long.parseLong("0"));
                            industryVos.add(0, defaultClassificationVo);
                        }
                    }

                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {
            }
        });
    }

    /**
     * 加载当前一级分类下的二级分类列表，并在首位加入"全部"
     */
    public void ListIndustry2Request() {
        // Requests the children of industry2Id, so it must be called after industry2Id is set, as
        // onCreate and onUpData2 both do.
        JlHttpUtils.getInterface(WebApiPublicService.class).listIndustry2(new ListIndustry2Request(industry2Id.longValue())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqFinshed(boolean isTimeOut, Throwable throwable, RespBase respBase) {
            }

            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    classificationVos = Json.str2List(respBase.getData(), ClassificationVo.class);
                    if (classificationVos != null) {
                        // The "全部" placeholder goes first and starts selected; its name is what
                        // onSelected compares against.
                        ClassificationVo allClassificationVo = new ClassificationVo();
                        allClassificationVo.setIndustry2Name("全部");
                        allClassificationVo.setIs2Selected(true);
                        allClassificationVo.setId(Long.parseLong("0"));
                        classificationVos.add(0, allClassificationVo);
                    }
                    // Runs even when the parsed list is null, because the sort menu depends only
                    // on this call having succeeded.
                    initClassification();
                    if (selectPopupWindow != null) {
                        selectPopupWindow.UpData2(classificationVos);
                    }
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {
            }
        });
    }

    /**
     * 按当前筛选条件加载商家列表的一页
     */
    public void clist(final boolean isRefresh) {
        JlHttpUtils.getInterface(WebApiShopService.class).listShop(new ListShopRequest(this.keyWord, mCity, sortId, bLatlngVo.getLat(), bLatlngVo.getLon(), reqPageVo.getPageSize(), reqPageVo.getPageNo(), industryId, classId, haveHY, haveXJ)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqFinshed(boolean isTimeOut, Throwable throwable, RespBase respBase) {
                super.onNetReqFinshed(isTimeOut, throwable, respBase);
                // The binding's unbind sets this view to null, so a response that arrives after
                // the views are released stops here.
                if (smart_refresh_view == null) return;
                if (isRefresh) {
                    smart_refresh_view.finishRefresh();
                    // The no-data label is updated only after a refresh; load-more never changes
                    // it.
                    showNoData();
                } else {
                    smart_refresh_view.finishLoadMore();
                }
                // On a timeout or a failed response, the paging changes made by onLoadMore or
                // onRefresh are undone.
                if (isTimeOut || !respBase.isSuccess()) {
                    if (!isRefresh) {
                        reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                    } else {
                        reqPageVo.setPageNo(pageNoBeforeRefresh);
                    }
                }
            }

            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    List<ShopVo> shopVoList = Json.str2List(respBase.getData(), ShopVo.class);
                    // Only a refresh empties the list first; a load-more keeps the earlier pages
                    // and adds the new page after them.
                    if (isRefresh) {
                        homeAdapter.getmItems().clear();
                    }
                    homeAdapter.getmItems().addAll(shopVoList);
                    homeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }

            @Override
            public void onNetReqStart(Disposable disposable) {
                super.onNetReqStart(disposable);
            }
        });


    }

    private void showNoData() {
        // The label depends only on the adapter's item count at the time of the call.
        if (homeAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }
    /***********************************商家列表********************************************************/
    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }

    @Override
    protected int getTitlBarColor() {
        // Gives the title bar a white background.
        return Color.rgb(255, 255, 255);
    }

    @Override
    protected boolean enableSwipeBack() {
        // Lets the user close the screen with a swipe-back gesture.
        return true;
    }

}
