/*
 * Shows a full-screen, two-level picker in a popup, with a first list of industry items and a
 * second list of classification items held in two RecyclerViews from one inflated layout. The
 * constructor fills the first list and wires its clicks. Picking position 0 reports onAllSelected
 * and closes the popup, while any other position reports onUpData2 so the caller can load a second
 * list and pass it to UpData2. UpData2 rebuilds the second list, and a click there marks one item,
 * closes the popup and reports onSelected. Every dismissal also reports onDissmiss.
 */
package com.tortalia.xhxapp.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tortalia.common.BaseActivity;
import com.tortalia.xhxapp.R;
import com.tortalia.xhxapp.adapter.SelectedVoucher2Adapter;
import com.tortalia.xhxapp.adapter.SelectedVoucherAdapter;
import com.tortalia.xhxapp.vo.ClassificationVo;

import java.util.List;

public class SelectPopupWindow {
    private Context mContext;
    private SupportPopupWindow popupWindow;
    private LayoutInflater layoutInflater;
    private SelectedVoucherAdapter selectedVoucherAdapter;
    private SelectedVoucher2Adapter selectedVoucher2Adapter;
    private List<ClassificationVo> industryVos;
    private List<ClassificationVo> classificationVos;
    private RecyclerView mIndustryVosRc, mclassificationVosRc;
    /**
     * Optional; each callback site checks it for null, so events are dropped while it is unset.
     */
    private OnClickPopListener onClickPopListener;

    public void setOnClickPopListener(OnClickPopListener onClickPopListener) {
        this.onClickPopListener = onClickPopListener;
    }

    public interface OnClickPopListener {
        void onDissmiss();

        void onAllSelected(Integer mId, String title);

        void onUpData2(Integer mId);

        void onSelected(Integer mId, String title);
    }

    /**
     * The context must be a BaseActivity, because both adapters are built with a cast to it.
     * industryVos is stored before UpData2 runs, since UpData2 reads it to decide whether to fill
     * the second list.
     */
    public SelectPopupWindow(List<ClassificationVo> industryVos, List<ClassificationVo> classificationVos, Context activity) {
        this.mContext = activity;
        if (popupWindow == null) {
            layoutInflater = LayoutInflater.from(mContext);
            this.industryVos = industryVos;
            View convertView = layoutInflater.inflate(R.layout.pop_selected_vo, null);
            mIndustryVosRc = convertView.findViewById(R.id.rc_industryvos);
            mclassificationVosRc = convertView.findViewById(R.id.rc_classificationvos);
            popupWindow = new SupportPopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The background is set together with setOutsideTouchable so that a touch outside the
            // window can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }

        // Catches an IndexOutOfBoundsException thrown during layout and logs it instead of letting
        // it propagate when adapter data and layout disagree.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        mIndustryVosRc.setLayoutManager(linearLayoutManager);
        selectedVoucherAdapter = new SelectedVoucherAdapter((BaseActivity) mContext);
        mIndustryVosRc.setAdapter(selectedVoucherAdapter);
        selectedVoucherAdapter.clearItems();
        selectedVoucherAdapter.getmItems().addAll(industryVos);
        selectedVoucherAdapter.notifyDataSetChanged();
        selectedVoucherAdapter.setOnclickItemListener(new SelectedVoucherAdapter.OnclickItemListener() {
            @Override
            public void onClickItem(int postion, Integer mId) {
                // Makes the clicked item the only selected one; with four items and position 2,
                // items 0, 1 and 3 become unselected and item 2 selected.
                for (int i = 0; i < industryVos.size(); i++) {
                    if (i == postion)
                        industryVos.get(postion).setSelected(true);
                    else
                        industryVos.get(i).setSelected(false);
                }
                selectedVoucherAdapter.notifyDataSetChanged();
                // Position 0 acts as the choice for all items: any existing second list is
                // emptied, the caller gets the first item's name, and the popup closes.
                if (postion == 0) {
                    if (selectedVoucher2Adapter != null) {
                        selectedVoucher2Adapter.clearItems();
                        selectedVoucher2Adapter.notifyDataSetChanged();
                    }
                    if (onClickPopListener != null) {
                        onClickPopListener.onAllSelected(mId, industryVos.get(postion).getIndustryName());
                    }
                    popupWindow.dismiss();
                } else {
                    if (onClickPopListener != null) {
                        onClickPopListener.onUpData2(mId);
                    }
                }
            }
        });
        // Runs the initial second-list setup with the constructor's list; it only stores that list
        // when the first item is already selected.
        UpData2(classificationVos);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onClickPopListener != null) {
                    onClickPopListener.onDissmiss();
                }
            }
        });
    }

    public void show(View parent) {
        popupWindow.showAsDropDown(parent);
    }

    /**
     * Stores the list first, then returns early when there are no first-level items or item 0 is
     * selected, leaving the second RecyclerView unchanged.
     */
    public void UpData2(List<ClassificationVo> classificationVos) {
        this.classificationVos = classificationVos;
        if (industryVos == null || industryVos.size() == 0 || industryVos.get(0).isSelected()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        mclassificationVosRc.setLayoutManager(linearLayoutManager);
        // A new adapter and layout manager replace the previous ones on every call that gets past
        // the early return.
        selectedVoucher2Adapter = new SelectedVoucher2Adapter((BaseActivity) mContext);
        mclassificationVosRc.setAdapter(selectedVoucher2Adapter);
        selectedVoucher2Adapter.clearItems();
        selectedVoucher2Adapter.getmItems().addAll(classificationVos);
        selectedVoucher2Adapter.notifyDataSetChanged();
        selectedVoucher2Adapter.setOnClick2Listener(new SelectedVoucher2Adapter.OnClick2Listener() {
            @Override
            public void on2Click(int postion, Integer mId) {
                for (int i = 0; i < classificationVos.size(); i++) {
                    if (i == postion)
                        classificationVos.get(postion).setIs2Selected(true);
                    else
                        classificationVos.get(i).setIs2Selected(false);
                }
                selectedVoucher2Adapter.notifyDataSetChanged();
                // The popup is dismissed before onSelected is called, so the caller's onDissmiss
                // runs before the selection is reported, the reverse of the order used for
                // position 0.
                popupWindow.dismiss();
                if (onClickPopListener != null) {
                    onClickPopListener.onSelected(mId, classificationVos.get(postion).getIndustry2Name());
                }
            }
        });
    }
}
