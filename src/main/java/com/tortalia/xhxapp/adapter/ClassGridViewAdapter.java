package com.tortalia.xhxapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetix.xgtools.tools.image.ImageDisplay;
import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ClassificationVo;

import java.util.List;

/**
 * One page of the category grid on the home tab: page {@code pageIndex} shows at most
 * {@code pageSize} categories of the whole list, starting at pageIndex * pageSize.
 */
public class ClassGridViewAdapter extends BaseAdapter {

    private final BaseActivity mBaseActivity;
    private final List<ClassificationVo> mDatas;
    private final int pageIndex;
    private final int pageSize;

    public ClassGridViewAdapter(BaseActivity baseActivity, List<ClassificationVo> datas, int pageIndex, int pageSize) {
        this.mBaseActivity = baseActivity;
        this.mDatas = datas;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * A full page holds pageSize cells; the last page holds what is left.
     */
    @Override
    public int getCount() {
        return Math.min(pageSize, mDatas.size() - pageIndex * pageSize);
    }

    @Override
    public ClassificationVo getItem(int position) {
        return mDatas.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mBaseActivity).inflate(R.layout.rc_item_home_classification, parent, false);
        }
        ImageView im_icon = (ImageView) convertView.findViewById(R.id.im_icon);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        ClassificationVo vo = getItem(position);
        ImageDisplay.displayImage("http://cdn-public.example/" + vo.getIcon(), im_icon);
        tv_name.setText(vo.getIndustryName());
        return convertView;
    }
}
