/*
 * Shows a paged, pull-to-refresh list of hot-style coupons for one shop. Quantities the user
 * picked earlier arrive as JSON and are copied by id onto each fetched page, and the chosen items
 * are posted back as JSON over RxBus before the screen closes. onCreate reads the extras, shows
 * the price limit and parses the earlier picks, then starts a refresh. Refresh and load-more both
 * run msgList, which shares reqPageVo's page number, the running allPrice and number totals, and
 * the adapter's item list. Double and Integer events on RxBus also overwrite the displayed totals.
 */
package com.tortalia.xhxapp.ac.vip.hotstyle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.ChooseHotRequest;
import com.garnovan.jltools.util.DoubleUtlis;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.RxBus;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxVipService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.ChooseHotStyleAdapter;
import com.tortalia.xhxapp.vo.HotStyleVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseHotStyleActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Page cursor for every request: load-more moves it forward by one, refresh sets it to 1, and
     * a failed request rolls it back in onNetReqFinshed.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved just before a refresh, so a failed refresh can restore it instead of
     * leaving the cursor at 1.
     */
    private int pageNoBeforeRefresh;
    private ChooseHotStyleAdapter chooseHotStyleAdapter;
    private String cardTruePrice;
    private String chooseHot;
    private Long shopId;
    private List<HotStyleVo> hotStyleVos;
    /**
     * Running totals of restored picks; they are zeroed only on a successful refresh while earlier
     * picks exist, and otherwise keep growing across loaded pages.
     */
    private Double allPrice = 0.0;
    private Integer number = 0;
    /**
     * Filled only when save is tapped, with every adapter item whose number is positive.
     */
    private List<HotStyleVo> saveDatas = new ArrayList<HotStyleVo>();

    /**
     * cardTruePrice must parse as a double, because onCreate passes it to Double.parseDouble and
     * would throw otherwise.
     */
    public static void startthis(Context context, String cardTruePrice, String chooseHot, Long shopId) {
        Intent intent = new Intent(context, ChooseHotStyleActivity.class);
        intent.putExtra("cardTruePrice", cardTruePrice);
        intent.putExtra("chooseHot", chooseHot);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("选择爆款券");
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_choose_hot_style);
        reqPageVo = new ReqPageVo();
        cardTruePrice = getIntent().getStringExtra("cardTruePrice");
        chooseHot = getIntent().getStringExtra("chooseHot");
        // A missing shopId extra falls back to 0.
        shopId = getIntent().getLongExtra("shopId", 0l);
        tv_desc.setText(Html.fromHtml("<font color='#999999'>" + "累计价格范围" + "</font>" + "<font color='#333333'>" + "需小于等于" + DoubleUtlis.m2(Double.parseDouble(cardTruePrice)) + "元" + "</font>"));
        // Earlier picks; msgList checks for null or empty before using them, so a missing
        // chooseHot only skips the restore step.
        hotStyleVos = Json.str2List(chooseHot, HotStyleVo.class);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Swallows RecyclerView's inconsistency crash during layout
        final LinearLayoutManager newsLinearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    // The exception is only logged, so that layout pass is dropped instead of
                    // crashing the screen.
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(newsLinearLayoutManager);
        // The adapter starts with the zero totals; msgList later pushes the restored values
        // through setAllPrice and setNumber.
        chooseHotStyleAdapter = new ChooseHotStyleAdapter(getActivity(), allPrice, number);
        recycl_list.setAdapter(chooseHotStyleAdapter);

        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, so a failure has to undo it.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                msgList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                msgList(true);
            }
        });
        // Triggers onRefresh, so the first load always requests page 1.
        smart_refresh_view.autoRefresh();
    }

    /**
     * Fetches one page for shopId. On success it restores earlier quantities and totals, then
     * replaces the list on refresh or appends to it on load-more. On finish it stops the spinner
     * and adjusts the cursor and load-more state.
     */
    private void msgList(final boolean refresh) {
        JlHttpUtils.getInterface(WebApiXhxVipService.class)
                .chooseHot(new ChooseHotRequest(21, shopId, reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable disposable) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // This local list hides the field of the same name; the earlier picks
                            // are reached through ChooseHotStyleActivity.this.
                            List<HotStyleVo> hotStyleVos = Json.str2List(respBase.getData(), HotStyleVo.class);
                            if (hotStyleVos == null) {
                                hotStyleVos = new ArrayList<HotStyleVo>();
                            }
                            if (hotStyleVos != null && hotStyleVos.size() > 0) {
                                for (HotStyleVo hotStyleVo : hotStyleVos) {
                                    // Every fetched item starts at zero, so only ids found among
                                    // the earlier picks end up with a quantity.
                                    hotStyleVo.setNumber(0);
                                }
                            }
                            // With no earlier picks, the totals and their labels are left
                            // untouched here.
                            if (ChooseHotStyleActivity.this.hotStyleVos != null && ChooseHotStyleActivity.this.hotStyleVos.size() > 0) {
                                if (refresh) {
                                    allPrice = 0.0;
                                    number = 0;
                                }
                                // Ids are compared as strings, so an earlier pick with id 7 and
                                // number 3 gives the fetched item with id 7 a number of 3. Two
                                // null ids both become "null" and also match.
                                for (int i = 0; i < ChooseHotStyleActivity.this.hotStyleVos.size(); i++) {
                                    for (int j = 0; j < hotStyleVos.size(); j++) {
                                        if (("" + ChooseHotStyleActivity.this.hotStyleVos.get(i).getId()).equals("" + hotStyleVos.get(j).getId())) {
                                            hotStyleVos.get(j).setNumber(ChooseHotStyleActivity.this.hotStyleVos.get(i).getNumber());
                                            // The total is reset on refresh and grows across
                                            // pages; for example, a restored item priced
                                            // "12.5" with number 2 adds 25.0 to it.
                                            allPrice = allPrice + Double.parseDouble(hotStyleVos.get(j).getGoodsPrice()) * hotStyleVos.get(j).getNumber();
                                            number = number + hotStyleVos.get(j).getNumber();
                                        }
                                    }
                                }
                                // The double is shown unformatted, so a total of 25.0 reads as
                                // "￥25.0".
                                tv_all_price.setText("￥"+String.valueOf(allPrice));
                                tv_save.setText("" + String.valueOf(number));
                                chooseHotStyleAdapter.setAllPrice(allPrice);
                                chooseHotStyleAdapter.setNumber(number);
                            }
                            // Refresh replaces the list, while load-more appends the new page
                            // after the items already held.
                            if (refresh) {
                                chooseHotStyleAdapter.getmItems().clear();
                            }
                            chooseHotStyleAdapter.getmItems().addAll(hotStyleVos);
                            chooseHotStyleAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(ChooseHotStyleActivity.this.getActivity(), respBase.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean hasError, Throwable throwable, RespBase respBase) {
                        // The empty-list hint is rechecked only after a refresh.
                        if (refresh) {
                            smart_refresh_view.finishRefresh();
                            isNotData();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // When hasError is true the check short-circuits, so respBase is read only
                        // when no error was reported. For example, a load-more from page 2 to 3
                        // that fails goes back to 2, and a failed refresh from page 3 restores 3.
                        if (hasError || !respBase.isSuccess()) {
                            if (!refresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            } else {
                                reqPageVo.setPageNo(pageNoBeforeRefresh);
                            }
                        } else {
                            // Load-more stays on while the server's count is larger than the items
                            // held; a count of 45 with 40 items keeps it on.
                            if (respBase.getCount() > chooseHotStyleAdapter.getItemCount()) {
                                smart_refresh_view.setEnableLoadMore(true);
                            } else {
                                smart_refresh_view.setEnableLoadMore(false);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the "no data" text only when the adapter holds no items.
     */
    public void isNotData() {
        if (chooseHotStyleAdapter.getItemCount() <= 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    /**
     * Only items currently loaded in the adapter are checked. If none has a positive number, a
     * toast is shown and the screen stays open.
     */
    @OnClick({R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                List<HotStyleVo> hotStyleVos = chooseHotStyleAdapter.getmItems();
                if (hotStyleVos.size() > 0) {
                    for (HotStyleVo hotStyleVo : hotStyleVos) {
                        if (hotStyleVo.getNumber() > 0) {
                            saveDatas.add(hotStyleVo);
                        }
                    }
                }
                if (saveDatas.size() == 0) {
                    ToastUtils.show(getActivity(), "请选择爆款券");
                    return;
                }
                String json = Json.obj2Str(saveDatas);
                // The selection travels as a JSON string on RxBus, and the screen then closes.
                RxBus.get().post(json);
                finish();
                break;
        }
    }

    private Observable<Double> doubleObservable;

    @Override
    protected void registObservable() {
        super.registObservable();
        // Any Double posted on RxBus while registered replaces the displayed total.
        doubleObservable = RxBus.get().register(Double.class);
        doubleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Double>() {
                    @Override
                    public void accept(Double aDouble) throws Exception {
                        tv_all_price.setText("￥" + aDouble);
                    }
                });
        // Any Integer posted on RxBus replaces the count shown on the save button.
        integerObservable = RxBus.get().register(Integer.class);
        integerObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Exception {
                        tv_save.setText("" + i);
                    }
                });
    }

    private Observable<Integer> integerObservable;

    @Override
    protected int getTitlBarColor() {
        // Sets the title bar to white.
        return Color.rgb(255, 255, 255);
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // Both streams are released with the same instances they were registered with.
        RxBus.get().unregister(Double.class, doubleObservable);
        RxBus.get().unregister(Integer.class, integerObservable);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean needFixAnroid54971() {
        return false;
    }
}
