package com.seldetix.xgtools;

import android.support.v4.app.Fragment;

/**
 * 公共fragment基类
 *
 */
public class XqBaseFragment extends Fragment {

    // 页面被选中时调用，子类按需重写
    public void pageSelected() {

    }
}
