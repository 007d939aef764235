/*
 * Shows a paged list of vouchers for one shop and goods type and lets the user scan a QR code to
 * go on to settlement. Pull-to-refresh asks for page 1 and replaces the list, while load-more asks
 * for the next page and appends to it. The listener and the response callback share reqPageVo and
 * pageNoBeforeRefresh, which lets a failed request put the page number back. Tapping an item's use
 * action checks the camera permission, opens the scanner, and hands the scanned text after the
 * first '?' to SettleAccountsActivity.
 */
package com.tortalia.xhxapp.ac.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.requestvo.MyTicketListRequest;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.FastClickUtils;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.order.SettleAccountsActivity;
import com.tortalia.xhxapp.adapter.NewVoucherListAdapter;
import com.tortalia.xhxapp.vo.GoodsVo;
import com.tortalia.xhxapp.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 优惠券
 */
public class VoucherListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    /**
     * 暂无数据
     */
    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;

    /**
     * Current page number and page size. The refresh listener changes the page number before each
     * request, and the response callback rolls it back when the request fails.
     */
    private ReqPageVo reqPageVo;
    /**
     * Page number saved at the start of a refresh, so that a failed refresh can restore it instead
     * of leaving the page at 1.
     */
    private int pageNoBeforeRefresh;
    private NewVoucherListAdapter newVoucherListAdapter;
    private int valid;
    /**
     * goodsType and shopId are read in onCreate with a default of 0, so a missing extra becomes 0
     * rather than null.
     */
    private Integer goodsType;
    private Long shopId;// 商家id
    private String shopName;

    public final static int CAMERA = 100;
    /**
     * Marks the scanner's result in onActivityResult.
     */
    Integer REQUEST_CODE = 0x0de;
    /**
     * @param mcontext
     * @param valid
     * @param goodsType
     * @param shopId
     */
    public static void startthis(Context mcontext, int valid, Integer goodsType, Long shopId, String shopName) {
        // The extra keys must match the ones onCreate reads back.
        Intent intent = new Intent(mcontext, VoucherListActivity.class);
        intent.putExtra("valid", valid);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopName", shopName);
        mcontext.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        // Adds a "失效券" label, sized 56×48 dp converted to pixels, to the right side of the title
        // bar before the base class builds the bar.
        TextView tvInvalid = new TextView(this);
        tvInvalid.setText("失效券");
        tvInvalid.setTextSize(14);
        tvInvalid.setGravity(Gravity.CENTER);
        tvInvalid.setTextColor(this.getResources().getColorStateList(R.color.ff_333333));
        tvInvalid.setBackgroundResource(R.drawable.lt2gs);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewTools.dip2px(xqBaseActivity,56f), ViewTools.dip2px(xqBaseActivity,48f));
        xqtitle_right_layout.addView(tvInvalid, lps);
        final VoucherListActivity activity = this;
        tvInvalid.setOnClickListener(v -> {
            // The click goes on only when preventFastClick returns true. It then opens the expired
            // list with valid 0 and this screen's goodsType and shopId.
            if (!FastClickUtils.preventFastClick()) {
                return;
            }
            ExpiryVoucherListActivity.startthis(activity.getActivity(), 0, activity.goodsType, activity.shopId);
        });
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_voucher);

        // The extras are read before the list is set up, because the adapter takes valid and the
        // first automatic refresh sends shopId and goodsType. If shopName is absent, it is null
        // and so is the title.
        valid = getIntent().getIntExtra("valid", 0);
        goodsType=getIntent().getIntExtra("goodsType", 0);
        shopId= getIntent().getLongExtra("shopId", 0);
        shopName = getIntent().getStringExtra("shopName");
        xqtitle_textview.setText(shopName);
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {

        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // An IndexOutOfBoundsException thrown during layout is printed rather than propagated, so
        // a bad layout pass does not crash the screen.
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
        newVoucherListAdapter = new NewVoucherListAdapter(getActivity(),valid);
        recycl_list.setAdapter(newVoucherListAdapter);

        newVoucherListAdapter.setOnClickUseItemListener(new NewVoucherListAdapter.OnClickUseItemListener() {
            @Override
            public void onUseClick() {
                checkPerm();
            }

        });
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, page 2 becomes 3, and if the
                // request fails the callback lowers it back to 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                myTicketList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // For example, at page 3 the value 3 is saved and page 1 is requested. If that
                // fails, the page returns to 3, so the next load-more asks for page 4.
                pageNoBeforeRefresh = reqPageVo.getPageNo();
                reqPageVo.setPageNo(1);
                myTicketList(true);
            }
        });

        // 进入先刷新
        smart_refresh_view.autoRefresh();
    }

    /**
     * 我的优惠券列表
     *
     * @param isRef 是否刷新
     */
    public void myTicketList(boolean isRef) {
        // The request sends shopId, goodsType, a fixed 1, the page number and the page size. It
        // runs on the IO scheduler and delivers results on the main thread so the callbacks can
        // touch views.
        JlHttpUtils.getInterface(WebApiXhxUserService.class).myTicketList(new MyTicketListRequest(shopId,goodsType,1,reqPageVo.getPageNo(), reqPageVo.getPageSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqStart(Disposable disposable) {


            }

            @Override
            public void onNetReqFinshed(boolean error, Throwable t, RespBase respBase) {
                // Stops whichever indicator started this request.
                if (isRef) {
                    smart_refresh_view.finishRefresh();
                } else {
                    smart_refresh_view.finishLoadMore();
                }
                // On error respBase is not read, because the first operand short-circuits. A
                // failed load-more undoes its page increment; a failed refresh puts back the old
                // page.
                if (error || !respBase.isSuccess()) {
                    // 网络请求异常
                    if (!isRef) {
                        reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                    } else {
                        reqPageVo.setPageNo(pageNoBeforeRefresh);
                    }

                }
            }

            @Override
            public void onNetReqResult(RespBase respBase) {
                // On success, the data is parsed into GoodsVo items. A refresh clears the list
                // first, and a load-more appends. For example, a refresh returning 10 items gives
                // 10, and a following page of 4 gives 14. Otherwise the server message is shown
                // and the list is left unchanged.
                if (respBase.isSuccess()) {
                    List<GoodsVo> goodsVoList = Json.str2List(respBase.getData(), GoodsVo.class);
                    if (isRef) {
                        newVoucherListAdapter.getmItems().clear();
                    }
                    newVoucherListAdapter.getmItems().addAll(goodsVoList);
                    newVoucherListAdapter.notifyDataSetChanged();
                    isNotData();
                } else {
                    ToastUtils.show(getActivity(), respBase.getMsg());
                }
            }
        });
    }

    /**
     * 是否有数据显示
     */
    public void isNotData() {
        // Runs after each successful load, showing the empty view only when the adapter holds no
        // items.
        if (newVoucherListAdapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }

    @AfterPermissionGranted(CAMERA)
    private void checkPerm() {
        String[] perms = {Manifest.permission.CAMERA};
        // With the permission held, the scanner opens at once. Otherwise the permission is
        // requested, and the annotation brings control back here after it is granted.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "相机权限管理", CAMERA, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the app settings screen opened by AppSettingsDialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPerm();
        }
        if (requestCode == REQUEST_CODE) {

            // A result with no intent or no extras is ignored.
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                    if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_SUCCESS) {
                        String result = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                        // Splits on a literal '?' and uses only the second segment. For example,
                        // "x?id=5" gives "id=5", and "a?b?c" gives "b". A null result or text
                        // without '?' leaves fewer than two parts, which shows the parse-failure
                        // toast.
                        String[] parts = result == null ? new String[0] : result.split("\\?");
                        if (parts.length > 1) {
                            SettleAccountsActivity.startthis(getActivity(),parts[1]);
                        } else {
                            ToastUtils.show(getActivity(), "解析二维码失败");
                        }
                    } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_FAILED) {
                        ToastUtils.show(getActivity(), "解析二维码失败");
                    }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 同意了授权
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    // 拒绝了授权
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only for a permission denied with "never ask again". The settings screen
            // returns with DEFAULT_SETTINGS_REQ_CODE, which onActivityResult handles.
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置界面以修改应用权限")
                    .setTitle("必须权限")
                    .build()
                    .show();
        }

    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

}
