/*
 * Lists help-center entries by title, with a divider under every row except the last. Tapping a
 * row opens a web page whose address is the base URL given through setUrl plus an id query for
 * that entry. For that reason, setUrl has to be called before any row is tapped.
 */
package com.tortalia.xhxapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseRcAdpater;
import com.garnovan.jltools.adapter.JlRcViewHodler;
import com.seldetix.xgtools.util.FastClickUtils;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.ac.LoadUrlActivity;
import com.tortalia.xhxapp.vo.HelpListVo;

import io.reactivex.annotations.NonNull;

/**
 * 帮助中心的adapter
 * */
public class TeachingDoubtAdapter extends JlBaseRcAdpater<HelpListVo> {

    /**
     * This is the base address for help pages; until setUrl is called it stays empty, and a tap
     * then opens only the id query.
     */
    private String url = "";
    private BaseActivity mBaseActivity;
    public TeachingDoubtAdapter(BaseActivity mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    @Override
    public JlRcViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_doubt, parent, false);
        return new JlRcViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JlRcViewHodler holder, int position) {
        TextView nameTv = (TextView) holder.get(R.id.tv_name);
        View lineV = holder.get(R.id.view_line);

        HelpListVo vo = getItem(position);
        nameTv.setText(vo.getTitle());

        // Visibility is set both ways because a recycled last row may later show an entry in the
        // middle of the list.
        if (position == getmItems().size() -1){
            lineV.setVisibility(View.GONE);
        }else {
            lineV.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtils.preventFastClick()) return;
                // For example, a base of page.html and an entry id of 12 give page.html?id=12.
                LoadUrlActivity.startthis(mBaseActivity,url+"?id="+vo.getRichHtmlId());
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
