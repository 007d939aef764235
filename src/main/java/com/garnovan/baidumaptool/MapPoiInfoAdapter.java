/*
 * Shows CPoiInfo items as list rows with the POI name, its address and a check image shown only
 * for the selected item. The fragment sets the selection with clearSelect and setSelected, and
 * reads it back with getSelectItem.
 */
package com.garnovan.baidumaptool;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnovan.jltools.adapter.JlBaseAdapter;
import com.garnovan.jltools.adapter.JlViewHodler;

public class MapPoiInfoAdapter extends JlBaseAdapter<CPoiInfo> {
    public MapPoiInfoAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getConvertView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when none is given for reuse; bindData then sets every view, so a
        // recycled row from another position is fully overwritten.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_baidu_map_poi, parent, false);
        }
        return convertView;
    }

    public void clearSelect() {
        for (CPoiInfo cPoiInfo : getItems()) {
            cPoiInfo.setSelected(false);
        }
    }

    /**
     * Linear scan returning the first selected item, or null when none is selected or the list is
     * empty.
     */
    public CPoiInfo getSelectItem() {
        for (CPoiInfo cPoiInfo : getItems()) {
            if (cPoiInfo.isSelected()) {
                return cPoiInfo;
            }
        }
        return null;
    }

    @Override
    public void bindData(int position, View convertView, CPoiInfo entity) {
        if (entity.isSelected()) {
            JlViewHodler.get(convertView, R.id.image_poi_select).setVisibility(View.VISIBLE);
        } else {
            JlViewHodler.get(convertView, R.id.image_poi_select).setVisibility(View.GONE);
        }
        TextView textView = (TextView) JlViewHodler.get(convertView, R.id.text_poi_name);
        TextView textAddress = (TextView) JlViewHodler.get(convertView, R.id.text_poi_address);
        textView.setText(entity.getPoiInfo().name);
        textAddress.setText(entity.getPoiInfo().address);
    }
}
