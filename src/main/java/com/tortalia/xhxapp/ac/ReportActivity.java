/*
 * Lets a user report a post by choosing reasons from a fixed two-column list and sending them with
 * the post's id. startthis passes the post id and author nickname as extras, and onCreate reads
 * them to fill the header and build the list. The post button gathers the selected reasons into
 * reportContent, and report sends them and closes the screen on success.
 */
package com.tortalia.xhxapp.ac;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiDynamicController;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.ReportAdapter;
import com.tortalia.xhxapp.vo.ReportVo;
import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleGridViewDecoration;
import com.garnovan.jltools.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 举报
 */

public class ReportActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;

    private ReportAdapter mReportAdapter;
    /**
     * Read from the "dynamicId" extra; it is 0 when the extra is missing.
     */
    private Long dynamicId;
    private String nickName;
    /**
     * Comma-joined reason names built by OnClick and then sent by report.
     */
    private String reportContent = "";

    public static void startthis(Context context, Long dynamicId, String nickName) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_report);
        dynamicId = getIntent().getLongExtra("dynamicId", 0);
        nickName = getIntent().getStringExtra("nickName");
        // The nickname is HTML-escaped before it goes inside the markup, so characters such as <
        // in a name show as text. String.valueOf turns a null nickname into the text "null".
        tv_name.setText(Html.fromHtml("举报 <font color='#566E7F'>" + TextUtils.htmlEncode(String.valueOf(nickName)) + "</font> 的头条"));
        initSmartRefreshViewAndRecycleView();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("举报");
        return super.showTitleBar();
    }

    @OnClick({R.id.tv_post})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post:
                boolean selected = false;
                // rebuild from the current selection so a retry does not repeat items
                reportContent = "";
                // Names are appended in list order, each followed by a comma. Picking the first
                // and third items gives "垃圾营销,有害信息," with a trailing comma.
                for (int i = 0; i < mReportAdapter.getItemCount(); i++) {
                    if (mReportAdapter.getItem(i).isIs()) {
                        reportContent += mReportAdapter.getItem(i).getName() + ",";
                        selected = true;
                    }
                }
                // Nothing is sent unless at least one item is selected; otherwise a toast asks for
                // a choice.
                if (selected) {
                    report();
                } else {
                    ToastUtils.show(getActivity(), "请至少选择一项举报内容");
                }
                break;
        }
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Two columns, and scrolling is switched off on both axes, so the list never scrolls by
        // itself.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recycl_list.setLayoutManager(gridLayoutManager);
        RecycleGridViewDecoration vGridDivider = new RecycleGridViewDecoration(getActivity(), 10, R.color.xq_transparent);
        recycl_list.addItemDecoration(vGridDivider);
        // Eight fixed reasons, all unselected to start. OnClick reads their selected flag through
        // isIs.
        mReportAdapter = new ReportAdapter(getActivity());
        mReportAdapter.addItem(new ReportVo("垃圾营销", false));
        mReportAdapter.addItem(new ReportVo("不实信息", false));
        mReportAdapter.addItem(new ReportVo("有害信息", false));
        mReportAdapter.addItem(new ReportVo("违法信息", false));
        mReportAdapter.addItem(new ReportVo("淫秽色情", false));
        mReportAdapter.addItem(new ReportVo("人身攻击我", false));
        mReportAdapter.addItem(new ReportVo("抄袭我内容", false));
        mReportAdapter.addItem(new ReportVo("违规有奖活动", false));
        recycl_list.setAdapter(mReportAdapter);
    }

    private void report() {
        // The start and finish hooks are left empty, so only onNetReqResult reacts. Both outcomes
        // toast the server's message, and only success closes the screen.
        JlHttpUtils.getInterface(WebApiDynamicController.class)
                .report(dynamicId, reportContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }

                    @Override
                    public void onNetReqResult(RespBase result) {
                        if (result.isSuccess()) {
                            ToastUtils.show(getActivity(), result.getMsg());
                            finish();
                        } else {
                            ToastUtils.show(getActivity(), result.getMsg());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean success, Throwable e, RespBase result) {
                    }
                })
        ;
    }

    @Override
    protected boolean enableSwipeBack() {
        // Swipe-back is switched on for this screen.
        return true;
    }

}
