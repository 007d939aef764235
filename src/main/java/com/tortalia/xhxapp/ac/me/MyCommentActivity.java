/*
 * Shows a list in a RecyclerView inside a SmartRefreshLayout, under the title 我的评价. onCreate
 * builds a ReqPageVo with page size 10 and then sets up the layout manager, divider, adapter and
 * refresh listener, in that order. The refresh and load-more callbacks only change the page number
 * held in reqPageVo. The list content is the eight items added locally before the adapter is
 * attached.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.MyCommentAdapter;
import com.tortalia.xhxapp.vo.ReqPageVo;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    private MyCommentAdapter myCommentAdapter;
    /**
     * Paging state read and written by the refresh and load-more callbacks.
     */
    private ReqPageVo reqPageVo;
    @BindView(R.id.tv_noData)
    LinearLayout tv_noData;

    /**
     * Opens this screen from any Context with an Intent that carries no extras.
     */
    public static void startthis(Context context){
        Intent intent = new Intent(context, MyCommentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_cmment);
        // Created before initSmartRefreshViewAndRecycleView because the listeners installed there
        // read and write it.
        reqPageVo = new ReqPageVo();
        reqPageVo.setPageSize(10);
        // Runs after setContentView so that the layout holding the bound views is already in
        // place.
        initSmartRefreshViewAndRecycleView();
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then leaves the return value to BaseActivity.
        xqtitle_textview.setText("我的评价");
        return super.showTitleBar();
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Layout manager that catches an IndexOutOfBoundsException thrown during a layout pass and
        // prints its stack trace. That pass then ends early instead of crashing the activity.
        LinearLayoutManager manager=new LinearLayoutManager(getActivity()){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler,state);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        };
        recycl_list.setLayoutManager(manager);
        RecycleViewDivider divider=new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        // Gives the divider 10 dp in the first and third offset slots and 0 in the other two.
        divider.setOff(ViewTools.dip2px(currentActivity, 10), 0, ViewTools.dip2px(currentActivity, 10), 0);
        recycl_list.addItemDecoration(divider);

        myCommentAdapter = new MyCommentAdapter(getActivity());
        // The list starts with eight items, each an empty string, added before the adapter is
        // attached to the RecyclerView.
        myCommentAdapter.addItem("");
        myCommentAdapter.addItem("");
        myCommentAdapter.addItem("");
        myCommentAdapter.addItem("");
        myCommentAdapter.addItem("");
        myCommentAdapter.addItem("");
        myCommentAdapter.addItem("");
        myCommentAdapter.addItem("");
        recycl_list.setAdapter(myCommentAdapter);

        //给smart_refresh_view添加上拉加载下拉刷新的监听
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the page number by one; for example, page 1 becomes 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo()+1);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets paging to the first page.
                reqPageVo.setPageNo(1);
            }
        });
        // Starts a refresh as soon as the screen is built. It must come after
        // setOnRefreshLoadMoreListener so that the listener sees this first refresh.
        smart_refresh_view.autoRefresh();
    }
}
