/*
 * Supplies rows for a selectable list of strings, drawing the selected row's name in a highlight
 * color and every other row in the ff_333333 color. The items and the selected position are set
 * from outside. getView reuses row views through a holder stored in each view's tag.
 */
package com.tortalia.xhxapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovan.jltools.adapter.BaseSelectAdapter;
import com.tortalia.xhxapp.R;

import java.util.List;

public class DdmSelectAdapter extends BaseSelectAdapter {

    private List<String> items;
    private LayoutInflater inflater;
    private Context context;
    private int selectColor;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public DdmSelectAdapter(Context context) {
        this.context = context;
        // The default highlight color comes from resources; setSelectColor can replace it later.
        this.selectColor = context.getResources().getColor(R.color.d_72836);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public List<String> getItems() {
        return items;
    }

    @Override
    public String getShowKey(int position, String item) {
        // Returns the label by position; the item argument is not read.
        return items.get(position);
    }

    @Override
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be set through setItems before the list asks for its count, since this reads
        // items.size() directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row inflates the layout once and stores its child views in the tag. A recycled row
        // reads them back from the tag instead of looking them up again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_ddm_listview, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.code = (TextView) convertView.findViewById(R.id.code);
            holder.employeesquery = (LinearLayout) convertView.findViewById(R.id.employeesquery);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the color, so a recycled row that was highlighted loses the highlight
        // when it is bound to another position.
        if (selectedPosition == position) {
            holder.name.setTextColor(selectColor);
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.ff_333333));
        }
        holder.name.setText(items.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView name, code;
        LinearLayout employeesquery;
    }

    @Override
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }
}
