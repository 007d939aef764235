package com.tortalia.xhxapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortalia.xhxapp.adapter.BaseSelectAdapter;
import com.tortalia.xhxapp.vo.ClassificationVo;

/**
 * A drop-down list shown under a filter tab. Picking a row marks it selected, shows its name on the
 * tab and hands it to the listener together with the tag the list was opened with.
 */
public class DropDownMenu {

    public interface OnListCkickListence {
        /**
         * @param selectedVo the picked row
         * @param nameId     the tag given to showSelectList
         */
        void search(ClassificationVo selectedVo, String nameId);

        /**
         * Called when a list is opened, with its adapter and the panel it is shown in.
         */
        void changeSelectPanel(BaseSelectAdapter selectAdapter, View view);
    }

    private final Context context;
    private final OnListCkickListence listener;
    private PopupWindow popupWindow;
    private int indexColor;
    private boolean showShadow;
    private String showName;
    private String selectName;

    private DropDownMenu(Context context, OnListCkickListence listener) {
        this.context = context;
        this.listener = listener;
    }

    public static DropDownMenu getInstance(Context context, OnListCkickListence listener) {
        return new DropDownMenu(context, listener);
    }

    /**
     * The colour resource of the selected row.
     */
    public void setIndexColor(int indexColor) {
        this.indexColor = indexColor;
    }

    /**
     * Whether the screen below the list is dimmed while it is open.
     */
    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    /**
     * The key of the shown text, handed to BaseSelectAdapter.getShowKey.
     */
    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * The key of the selected value.
     */
    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    /**
     * Opens the list under the anchor.
     *
     * @param screenWidth  width of the popup
     * @param screenHeight screen height; the popup reaches from the anchor to the bottom
     * @param adapter      the rows
     * @param panel        the layout the list is put into
     * @param itemView     a row layout; the adapter inflates its own rows
     * @param anchor       the tab the list drops from
     * @param showText     where the picked name is shown
     * @param nameId       the tag handed back to search
     * @param flag         every caller passes false; the list closes after a pick
     */
    public void showSelectList(int screenWidth, int screenHeight, final BaseSelectAdapter adapter, View panel, View itemView,
                               View anchor, final TextView showText, final String nameId, boolean flag) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (indexColor != 0) {
            adapter.setSelectColor(context.getResources().getColor(indexColor));
        }

        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        View content = listView;
        if (panel instanceof ViewGroup) {
            ((ViewGroup) panel).addView(listView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            content = panel;
        }
        FrameLayout root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (showShadow) {
            root.setBackgroundColor(0x66000000);
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int height = screenHeight - location[1] - anchor.getHeight();
        popupWindow = new PopupWindow(root, screenWidth,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                ClassificationVo vo = adapter.getShowKey(position, showName);
                if (vo != null) {
                    showText.setText(vo.getIndustryName());
                }
                popupWindow.dismiss();
                if (listener != null) {
                    listener.search(vo, nameId);
                }
            }
        });

        if (listener != null) {
            listener.changeSelectPanel(adapter, content);
        }
        popupWindow.showAsDropDown(anchor);
    }
}
