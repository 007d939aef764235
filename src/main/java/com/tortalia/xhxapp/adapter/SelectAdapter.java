/*
 * A ListView adapter over industry categories that shows each industryName and colors the selected
 * row with selectColor, with every other row in the default dark text color. Callers supply the
 * list with setItems and mark the chosen row with setSelectedPosition, then read the row's item
 * back through getShowKey. getCount needs setItems to have been called first, since items starts
 * null.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.vo.ClassificationVo;

import java.util.List;

/**
 * 选择行业
 * */
public class SelectAdapter extends BaseSelectAdapter {

    private List<ClassificationVo> items;

    private LayoutInflater inflater;

    private Context context;

    private int selectColor; //选中选项的颜色
    /**
     * -1 means no row is selected, so every row gets the default color.
     */
    private int selectedPosition = -1;// 选中的位置
    public SelectAdapter(Context context){
        this.context = context;
        // Default highlight color; setSelectColor can replace it.
        selectColor = context.getResources().getColor(R.color.ee_f2616d);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public List<ClassificationVo> getItems() {
        return items;
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        // Only the index is stored; the new color shows once the list redraws its rows.
        this.selectedPosition = selectedPosition;
    }

    public void setItems(List<ClassificationVo> items){
        this.items =items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and 0 from getItemId; row data is reached through getItems or
        // getShowKey instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and their views cached in a ViewHolder tag, so recycled
        // convertViews skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview, parent, false);

            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.employeesquery = (LinearLayout)convertView.findViewById(R.id.employeesquery);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the color because a recycled row may still carry the highlight.
        if(selectedPosition == position){
            holder.name.setTextColor(selectColor);
        }else{
            holder.name.setTextColor(context.getResources().getColor(R.color.ff_333333));
        }
        holder.name.setText(items.get(position).getIndustryName());

        return convertView;
    }
    class ViewHolder {
        TextView name;
        TextView code;
        LinearLayout employeesquery;
    }

    @Override
    public ClassificationVo getShowKey(int position, String showKey) {
        // showKey is ignored; the whole item at position is returned.
        return items.get(position);
    }

    @Override
    public void setSelectColor(int selectColor){
        this.selectColor = selectColor;
    }
}
