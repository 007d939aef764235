/*
 * Base for fragments hosted by BaseActivity: it inflates the layout a subclass names, binds its
 * views with ButterKnife and runs subclass hooks around view creation and teardown. Creation goes
 * inflate, bind, afteronCreateView, then registObservable; teardown goes unbind,
 * beforeOnDestroyView, unRegistObservable, then the framework call. Resume and pause report the
 * page to analytics under the fragment's class name.
 */
package com.tortalia.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnovan.jltools.JlBaseFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends JlBaseFragment {

    private View frgRootView;
    private Unbinder unbinder;

    public BaseActivity getBaseActivity(){
        FragmentActivity fa = this.getActivity();
        // Also throws when the fragment is not attached yet, because getActivity then gives null
        // and instanceof fails.
        if( fa instanceof BaseActivity)
            return (BaseActivity)fa;
        else
            throw new RuntimeException("BaseFragment 只能使用在 BaseActivity 中");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        frgRootView = inflater.inflate(frgLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, frgRootView);
        afteronCreateView();
        registObservable();
        return frgRootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding runs before the hooks, so beforeOnDestroyView and unRegistObservable must not
        // rely on ButterKnife-bound fields.
        if( unbinder != null ) unbinder.unbind();
        beforeOnDestroyView();
        unRegistObservable();
        super.onDestroyView();
    }

    public abstract int frgLayoutId();
    public void afteronCreateView(){}
    public void beforeOnDestroyView(){}
    public void registObservable(){}
    public void unRegistObservable(){}


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }
}
