/*
 * Fragment base with a pageSelected hook that does nothing by default.
 */
package com.garnovan.jltools;

import android.support.v4.app.Fragment;

public class JlBaseFragment extends Fragment {
    public void pageSelected() {

    }
}
