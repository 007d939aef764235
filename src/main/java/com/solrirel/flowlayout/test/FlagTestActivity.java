/*
 * Shows three flow layouts of colored tags and keeps one selection across all of them, limited to
 * five tags in total. onCreate builds three lists of TipBean items and passes each to setAdapter,
 * which renders every item as an inflated tag view colored from the bean's hex strings. The
 * no-argument setListener then gives each layout a click listener that toggles the clicked bean in
 * the shared selectSet and refuses new picks once five are held. Each listener then calls capFor
 * to reset the maximum select count of the other two layouts, and shows the selected names in a
 * toast.
 */
package com.solrirel.flowlayout.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garnovan.jltools.util.ToastUtils;
import com.solrirel.flowlayout.R;
import com.solrirel.flowlayout.tipflow.FlowLayout;
import com.solrirel.flowlayout.tipflow.RadiusLayout;
import com.solrirel.flowlayout.tipflow.TagAdapter;
import com.solrirel.flowlayout.tipflow.TagFlowLayout;
import com.solrirel.flowlayout.tipflow.TipBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FlagTestActivity extends AppCompatActivity {
    private TagFlowLayout tag_flow_layout_1;
    private TagFlowLayout tag_flow_layout_2;
    private TagFlowLayout tag_flow_layout_3;
    /**
     * Selection shared by all three layouts' listeners; it holds beans from every layout, so its
     * size is the running total checked against the limit of five.
     */
    private Set<TipBean> selectSet;
    private LayoutInflater mInflater;
    /**
     * Context for the toasts raised inside the anonymous listeners; set in onCreate before any
     * listener exists.
     */
    private Activity mActivity;

    /**
     * Starts this activity from the given context with an explicit intent that carries no extras.
     */
    public static void startThis(Context mContext) {
        mContext.startActivity(new Intent(mContext, FlagTestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look the three layouts up in this
        // content view.
        setContentView(R.layout.activity_test);

        mActivity = this;
        tag_flow_layout_1 = findViewById(R.id.tag_flow_layout_1);
        tag_flow_layout_2 = findViewById(R.id.tag_flow_layout_2);
        tag_flow_layout_3 = findViewById(R.id.tag_flow_layout_3);
        // Created before setListener runs and never reassigned in this class, so the null checks
        // in the listeners pass once onCreate has finished.
        selectSet = new HashSet<>(0);

        // Kept in a field because each adapter's getView uses it later, when the layouts build
        // their tag views.
        mInflater = LayoutInflater.from(FlagTestActivity.this);

        // Ids run from 1 to 20 across the three lists. Each tag has white text, a background
        // color, and a select color that is the background color with an 88 alpha byte in front in
        // #AARRGGBB form. For example, #00aaee becomes #8800aaee, a half-transparent version of
        // the normal fill.
        List<TipBean> list = new ArrayList<>(0);
        TipBean bean;
        bean = new TipBean();
        bean.setId(1L);
        bean.setTagName("林飞");
        bean.setColor("#ffffff");
        bean.setBgColor("#00aaee");
        bean.setSelectColor("#8800aaee");
        list.add(bean);
        bean = new TipBean();
        bean.setId(2L);
        bean.setTagName("楚度");
        bean.setColor("#ffffff");
        bean.setBgColor("#aa00ee");
        bean.setSelectColor("#88aa00ee");
        list.add(bean);
        bean = new TipBean();
        bean.setId(3L);
        bean.setTagName("公子樱");
        bean.setColor("#ffffff");
        bean.setBgColor("#aaee00");
        bean.setSelectColor("#88aaee00");
        list.add(bean);
        bean = new TipBean();
        bean.setId(4L);
        bean.setTagName("鸠丹媚");
        bean.setColor("#ffffff");
        bean.setBgColor("#42ad00");
        bean.setSelectColor("#8842ad00");
        list.add(bean);
        bean = new TipBean();
        bean.setId(5L);
        bean.setTagName("甘柠真");
        bean.setColor("#ffffff");
        bean.setBgColor("#e4283c");
        bean.setSelectColor("#88e4283c");
        list.add(bean);
        bean = new TipBean();
        bean.setId(6L);
        bean.setTagName("海姬");
        bean.setColor("#ffffff");
        bean.setBgColor("#EE9A00");
        bean.setSelectColor("#88EE9A00");
        list.add(bean);
        bean = new TipBean();
        bean.setId(7L);
        bean.setTagName("碧潮戈");
        bean.setColor("#ffffff");
        bean.setBgColor("#76EE00");
        bean.setSelectColor("#8876EE00");
        list.add(bean);
        bean = new TipBean();
        bean.setId(8L);
        bean.setTagName("夜流冰");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B2500");
        bean.setSelectColor("#888B2500");
        list.add(bean);
        bean = new TipBean();
        bean.setId(9L);
        bean.setTagName("阿凡提");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list.add(bean);
        // The first layout gets nine tags, each with its own color; every tag in the second and
        // third lists uses the same grey.
        setAdapter(tag_flow_layout_1, list);

        List<TipBean> list2 = new ArrayList<>(0);
        bean = new TipBean();
        bean.setId(10L);
        bean.setTagName("叶凡");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list2.add(bean);
        bean = new TipBean();
        bean.setId(11L);
        bean.setTagName("庞博");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list2.add(bean);
        bean = new TipBean();
        bean.setId(12L);
        bean.setTagName("姬紫月");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list2.add(bean);
        bean = new TipBean();
        bean.setId(13L);
        bean.setTagName("姬皓月");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list2.add(bean);
        bean = new TipBean();
        bean.setId(14L);
        bean.setTagName("黑皇");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list2.add(bean);
        setAdapter(tag_flow_layout_2, list2);

        List<TipBean> list3 = new ArrayList<>(0);
        bean = new TipBean();
        bean.setId(15L);
        bean.setTagName("叶天帝");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list3.add(bean);
        bean = new TipBean();
        bean.setId(16L);
        bean.setTagName("无始大帝");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list3.add(bean);
        bean = new TipBean();
        bean.setId(17L);
        bean.setTagName("狠人大帝");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list3.add(bean);
        bean = new TipBean();
        bean.setId(18L);
        bean.setTagName("荒天帝");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list3.add(bean);
        bean = new TipBean();
        bean.setId(19L);
        bean.setTagName("恒宇大帝");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list3.add(bean);
        bean = new TipBean();
        bean.setId(20L);
        bean.setTagName("虚空大帝");
        bean.setColor("#ffffff");
        bean.setBgColor("#8B8989");
        bean.setSelectColor("#888B8989");
        list3.add(bean);
        setAdapter(tag_flow_layout_3, list3);

        setListener();
    }

    /**
     * Wraps the list in a TagAdapter whose getView builds one tag view per item, then installs it
     * on the layout. The layout parameter is final so that the anonymous adapter can use it as the
     * inflate parent.
     */
    private void setAdapter(final TagFlowLayout tagFlowLayout, List<TipBean> list) {
        TagAdapter<TipBean> adapter1 = new TagAdapter<TipBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, TipBean tipBean) {
                // Passing the layout as parent with attachToRoot false gives the view layout
                // params from that parent without adding it to the parent here.
                View view = mInflater.inflate(R.layout.tv,
                        tagFlowLayout, false);
                RadiusLayout container = view.findViewById(R.id.tips_container);
                TextView mTvTips = view.findViewById(R.id.tips_text);
                mTvTips.setText(tipBean.getTagName());
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and these bean strings are parsed again on every getView call.
                mTvTips.setTextColor(Color.parseColor(tipBean.getColor()));
                container.setNormalColor(Color.parseColor(tipBean.getBgColor()));
                container.setSelectColor(Color.parseColor(tipBean.getSelectColor()));
                // Called only after both the normal and select colors are set, so it works from
                // the final values.
                container.freshBackGroupDrawable();
                return view;
            }
        };
        tagFlowLayout.setAdapter(adapter1);
    }

    private void setListener(TagFlowLayout tagFlowLayout, final TagAdapter<TipBean> adapter1) {
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                // 点击的标签
                TipBean tag = adapter1.getItem(position);
                if (selectSet != null) {
                    if (selectSet.size() <= 5) {
                        if (selectSet.contains(tag)) {
                            selectSet.remove(tag);
                        } else {
                            selectSet.add(tag);
                        }
                    } else
                        ToastUtils.show(mActivity, "当前已选择了5个标签");
                    String tagName = "";
                    for (TipBean tipBean : selectSet) {
                        tagName = tagName + tipBean.getTagName() + ",";
                    }
                    ToastUtils.show(mActivity, "Choose:" + tagName);
                }
                Log.e("tagdemo", "第一个最大选择数：" + tag_flow_layout_1);
                return true;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * Returns how many tags the given layout may hold: the slots left in the shared budget plus
     * the tags this layout already holds. For example, with four beans selected and one of them in
     * layout 2, the result is 5 - 4 + 1 = 2, so layout 2 keeps its one tag and may add one more.
     * With nothing selected, the result is 5.
     */
    private int capFor(TagFlowLayout layout) {
        int own = 0;
        // Counts this layout's held tags by testing each of its adapter items against the shared
        // set.
        for (int i = 0; i < layout.getAdapter().getCount(); i++) {
            if (selectSet.contains(layout.getAdapter().getItem(i))) {
                own++;
            }
        }
        // This 5 must stay equal to the limit checked in the click listeners, or the caps and the
        // toggling rules will disagree.
        return 5 - selectSet.size() + own;
    }

    /**
     * Installs the three click listeners. They differ only in the layout their item is read from
     * and in which two layouts get their caps refreshed.
     */
    private void setListener() {

        tag_flow_layout_1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Read from the layout's own adapter and cast, because setAdapter installs only
                // TipBean adapters on these layouts.
                TipBean tag = (TipBean) tag_flow_layout_1.getAdapter().getItem(position);
                if (selectSet != null) {
                    // Below five, a click toggles the tag in or out. At five, a click on a held
                    // tag still removes it, while a new tag is refused with a toast and the set
                    // stays unchanged. For example, with five held, clicking a sixth tag leaves
                    // the size at 5.
                    if (selectSet.size() < 5) {
                        if (selectSet.contains(tag)) {
                            selectSet.remove(tag);
                        } else {
                            selectSet.add(tag);
                        }
                    } else {
                        if (selectSet.contains(tag)) {
                            selectSet.remove(tag);
                        } else {
                            ToastUtils.show(mActivity, "当前已选择了5个标签");
                        }
                    }
                    // The three layouts share one selection budget of 5. After each change, the
                    // other two layouts are capped at whatever is left plus their own picks. For
                    // example, 3 tags held in layout 1 means layouts 2 and 3 may each take at most 2.
                    tag_flow_layout_2.setMaxSelectCount(capFor(tag_flow_layout_2));
                    tag_flow_layout_3.setMaxSelectCount(capFor(tag_flow_layout_3));
                    // Builds a name list with a trailing comma after each name, in the HashSet's
                    // iteration order, which need not match the click order.
                    String tagName = "";
                    for (TipBean tipBean : selectSet) {
                        tagName = tagName + tipBean.getTagName() + ",";
                    }
                    ToastUtils.show(mActivity, "Choose:" + tagName);
                }
                return true;
            }
        });

        // Same steps as layout 1's listener, reading the item from layout 2 and refreshing the
        // caps of layouts 1 and 3.
        tag_flow_layout_2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TipBean tag = (TipBean) tag_flow_layout_2.getAdapter().getItem(position);
                if (selectSet != null) {
                    if (selectSet.size() < 5) {
                        if (selectSet.contains(tag)) {
                            selectSet.remove(tag);
                        } else {
                            selectSet.add(tag);
                        }
                    } else {
                        if (selectSet.contains(tag)) {
                            selectSet.remove(tag);
                        } else {
                            ToastUtils.show(mActivity, "当前已选择了5个标签");
                        }
                    }
                    // Only the other two layouts are re-capped here; layout 2's own cap is updated
                    // when layout 1 or 3 is clicked.
                    tag_flow_layout_1.setMaxSelectCount(capFor(tag_flow_layout_1));
                    tag_flow_layout_3.setMaxSelectCount(capFor(tag_flow_layout_3));
                    String tagName = "";
                    for (TipBean tipBean : selectSet) {
                        tagName = tagName + tipBean.getTagName() + ",";
                    }
                    ToastUtils.show(mActivity, "Choose:" + tagName);
                }
                return true;
            }
        });


        // Same steps again for layout 3, refreshing the caps of layouts 1 and 2 after the toggle.
        tag_flow_layout_3.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                TipBean tag = (TipBean) tag_flow_layout_3.getAdapter().getItem(position);
                if (selectSet != null) {
                    if (selectSet.size() < 5) {
                        if (selectSet.contains(tag)) {
                            selectSet.remove(tag);
                        } else {
                            selectSet.add(tag);
                        }
                    } else {
                        if (selectSet.contains(tag)) {
                            selectSet.remove(tag);
                        } else {
                            ToastUtils.show(mActivity, "当前已选择了5个标签");
                        }
                    }
                    // Both caps are computed after the toggle above, so they reflect the new size
                    // of the shared set.
                    tag_flow_layout_1.setMaxSelectCount(capFor(tag_flow_layout_1));
                    tag_flow_layout_2.setMaxSelectCount(capFor(tag_flow_layout_2));
                    String tagName = "";
                    for (TipBean tipBean : selectSet) {
                        tagName = tagName + tipBean.getTagName() + ",";
                    }
                    ToastUtils.show(mActivity, "Choose:" + tagName);
                }
                return true;
            }
        });

    }


}
