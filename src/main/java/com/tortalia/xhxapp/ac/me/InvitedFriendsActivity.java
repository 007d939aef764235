/*
 * Shows the current user's invited friends in a single unpaged list, along with an id passed in by
 * the caller. onCreate displays the id, builds the list and adapter, then requests the records
 * once. The response callback appends them and updates the empty-state text.
 */
package com.tortalia.xhxapp.ac.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garnovan.jltools.http.JlHttpUtils;
import com.garnovan.jltools.tools.RecycleViewDivider;
import com.garnovan.jltools.tools.ViewTools;
import com.seldetix.xgtools.util.Json;
import com.garnovan.jltools.util.ToastUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.common.http.HttpSubscriber;
import com.tortalia.common.http.RespBase;
import com.tortalia.common.http.webapi.WebApiXhxUserService;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.InvitedFriendsAdapter;
import com.tortalia.xhxapp.vo.InviteRecordsVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvitedFriendsActivity extends BaseActivity {
    /**
     * The id travels as the "id" string extra, which onCreate reads back to fill tv_id.
     */
    public static void startthis(Context context, String id) {
        Intent intent = new Intent(context, InvitedFriendsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.recycl_list)
    RecyclerView recycl_list;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_id)
    TextView tv_id;
    private InvitedFriendsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_invited_friends);
        tv_id.setText(getIntent().getStringExtra("id"));
        // The adapter must exist before inviteRecords runs, because its callback writes straight
        // into the adapter.
        initSmartRefreshViewAndRecycleView();
        inviteRecords();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_textview.setText("我的邀请好友");
        return super.showTitleBar();
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    private void initSmartRefreshViewAndRecycleView() {
        // Catches IndexOutOfBoundsException during layout and prints it instead of letting it end
        // the activity.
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
//分隔线
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#E5E5E5"));
        // Insets the divider with 10dp converted to pixels on two sides.
        divider.setOff(ViewTools.dip2px(getActivity(), 10), 0, ViewTools.dip2px(getActivity(), 10), 0);
        recycl_list.addItemDecoration(divider);

        adapter = new InvitedFriendsAdapter(getActivity());
        recycl_list.setAdapter(adapter);

    }

    /**
     * Fetches all invite records with no paging. Results are appended without clearing, so calling
     * this again adds duplicates of the same records.
     */
    public void inviteRecords() {
        JlHttpUtils.getInterface(WebApiXhxUserService.class).inviteRecords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqStart(Disposable d) {
            }

            @Override
            public void onNetReqResult(RespBase resp) {
                if (resp.isSuccess()) {
                    List<InviteRecordsVo> list = Json.str2List(resp.getData(), InviteRecordsVo.class);
                    adapter.getmItems().addAll(list);
                    adapter.notifyDataSetChanged();
                    // The empty state is updated only on success. After a failure, tv_noData keeps
                    // whatever visibility the layout gave it.
                    isNotData();
                } else {
                    ToastUtils.show(getActivity(), resp.getMsg());
                }
            }

            @Override
            public void onNetReqFinshed(boolean isTokenTimeout, Throwable ex, RespBase resp) {
            }
        });
    }


    /**
     * Shows the no-data text when the adapter is empty and hides it when it holds items.
     */
    public void isNotData() {
        if (adapter.getItemCount() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
        } else {
            tv_noData.setVisibility(View.GONE);
        }
    }


}
