package com.garnovan.jltools.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnovan.jltools.adapter.BaseSelectAdapter;

/**
 * Drop-down choice list under a filter tab. showSelectList opens a popup below the tab holding the
 * adapter's rows (over a dimmed shadow when setShowShadow(true)); picking a row marks it selected,
 * writes its text into the tab in the index colour, reports it to OnListCkickListence.search with
 * the list's key, and closes the popup. Closing, by a pick or a touch outside, calls
 * OnDissMissListence.onDissMiss.
 */
public class DropDownMenu {

    private final Activity activity;
    private final OnListCkickListence listCkickListence;
    private OnDissMissListence onDissMissListence;
    private PopupWindow popupWindow;
    private int indexColor = -1;
    private boolean showShadow;
    private String showName;
    private String selectName;

    private DropDownMenu(Activity activity, OnListCkickListence listCkickListence) {
        this.activity = activity;
        this.listCkickListence = listCkickListence;
    }

    public static DropDownMenu getInstance(Activity activity, OnListCkickListence listCkickListence) {
        return new DropDownMenu(activity, listCkickListence);
    }

    /** Colour resource for the tab text after a pick. */
    public void setIndexColor(int indexColorRes) {
        this.indexColor = indexColorRes;
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
    }

    /** Key passed to BaseSelectAdapter.getShowKey for the text written into the tab. */
    public void setShowName(String showName) {
        this.showName = showName;
    }

    /** Key passed to BaseSelectAdapter.getShowKey for the value reported to search. */
    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public void setOnDissMissListence(OnDissMissListence onDissMissListence) {
        this.onDissMissListence = onDissMissListence;
    }

    /**
     * @param screenWidth  popup width
     * @param screenHeight screen height; the popup reaches from below right_view to the bottom
     * @param adapter      the rows
     * @param item_view    the popup's container (a ViewGroup) that receives the list
     * @param ddm_view     a row view of the list; unused, as the adapter inflates its own rows
     * @param right_view   the tab the popup opens under
     * @param index_tv     the text view that shows the picked row
     * @param mainKey      passed back to search with the pick
     * @param changePanel  whether changeSelectPanel is called to let the caller adjust the panel
     */
    public void showSelectList(int screenWidth, int screenHeight, final BaseSelectAdapter adapter, View item_view,
                               View ddm_view, TextView right_view, final TextView index_tv, final String mainKey,
                               boolean changePanel) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        ViewGroup container = (ViewGroup) item_view;
        container.removeAllViews();
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        container.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showShadow) {
            container.setBackgroundColor(0x80000000);
        }
        container.setOnClickListener(new View.OnClickListener() {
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
                index_tv.setText(adapter.getShowKey(position, showName));
                if (indexColor != -1) {
                    index_tv.setTextColor(activity.getResources().getColor(indexColor));
                }
                if (listCkickListence != null) {
                    listCkickListence.search(adapter.getShowKey(position, selectName), mainKey);
                }
                popupWindow.dismiss();
            }
        });
        if (changePanel && listCkickListence != null) {
            listCkickListence.changeSelectPanel(adapter, item_view);
        }

        int[] location = new int[2];
        right_view.getLocationOnScreen(location);
        int height = screenHeight - location[1] - right_view.getHeight();
        popupWindow = new PopupWindow(item_view, screenWidth, height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDissMissListence != null) {
                    onDissMissListence.onDissMiss();
                }
            }
        });
        popupWindow.showAsDropDown(right_view);
    }

    public interface OnListCkickListence {
        /** key: the picked row's value; mainKey: the key of the list it came from. */
        void search(String key, String mainKey);

        void changeSelectPanel(BaseSelectAdapter selectAdapter, View item_view);
    }

    public interface OnDissMissListence {
        void onDissMiss();
    }
}
