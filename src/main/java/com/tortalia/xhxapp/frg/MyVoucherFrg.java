/*
 * Sets up a voucher list for one voucher type given in the arguments, with pull-to-refresh and
 * load-more. afteronCreateView reads the type and picks the matching empty-state prompt, then
 * wires a RecyclerView with a MyVoucherAdapter and a refresh listener. The refresh and load-more
 * callbacks only change the page number held in reqPageVo.
 */
package com.tortalia.xhxapp.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseFragment;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.MyVoucherAdapter;
import com.tortalia.xhxapp.vo.ReqPageVo;

public class MyVoucherFrg extends BaseFragment {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;
    @BindView(R.id.tv_noTitle)
    TextView tv_noTitle;
    private int acType;//券类型 0代金券1 优惠券2 拼团券3 砍价券
    private MyVoucherAdapter myVoucherAdapter;
    private ReqPageVo reqPageVo;

    public static MyVoucherFrg newInstance(Bundle args) {
        MyVoucherFrg myVoucherFrg = new MyVoucherFrg();
        myVoucherFrg.setArguments(args);
        return myVoucherFrg;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frg_my_voucher;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        // The type is read from the "acType" argument and is 0 when absent, which selects the
        // first prompt.
        acType = getArguments().getInt("acType", 0);
        reqPageVo = new ReqPageVo();
        // Ten items per page.
        reqPageVo.setPageSize(10);
        // Values 0 to 3 each pick a prompt whose voucher name is colored through an HTML font tag;
        // any other value leaves the layout's text in place.
        switch (acType) {
            case 0:
                tv_noTitle.setText(Html.fromHtml("赶紧去领取<font color='#41B1FF'>代金券" + "</font>吧,超划算"));
                break;
            case 1:
                tv_noTitle.setText(Html.fromHtml("赶紧去领取<font color='#41B1FF'>优惠券" + "</font>吧,超划算"));
                break;
            case 2:
                tv_noTitle.setText(Html.fromHtml("赶紧去领取<font color='#41B1FF'>拼团券" + "</font>吧,超划算"));
                break;
            case 3:
                tv_noTitle.setText(Html.fromHtml("赶紧去领取<font color='#41B1FF'>砍价券" + "</font>吧,超划算"));
                break;
        }
        initSmartRefreshViewAndRecycleView();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // This layout manager catches and prints an IndexOutOfBoundsException raised during child
        // layout instead of letting it propagate.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(linearLayoutManager);
        myVoucherAdapter = new MyVoucherAdapter(getBaseActivity());
        recycl_list.setAdapter(myVoucherAdapter);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more moves the counter one page forward.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always resets paging to the first page.
                reqPageVo.setPageNo(1);
            }
        });
        // autoRefresh triggers onRefresh, so paging starts at page 1 when the screen opens.
        smart_refresh_view.autoRefresh();
    }

}
