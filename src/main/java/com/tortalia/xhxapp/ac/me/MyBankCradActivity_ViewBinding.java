/*
 * ButterKnife binding for MyBankCradActivity. The constructors look up recycl_list and tv_noData
 * in the given view, by default the decor view, and fail when either id is absent. unbind nulls
 * both fields and throws IllegalStateException if it is called a second time.
 */
package com.tortalia.xhxapp.ac.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.xhxapp.R;

public class MyBankCradActivity_ViewBinding implements Unbinder {
  private MyBankCradActivity target;

  @UiThread
  public MyBankCradActivity_ViewBinding(MyBankCradActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCradActivity_ViewBinding(MyBankCradActivity target, View source) {
    this.target = target;

    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCradActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycl_list = null;
    target.tv_noData = null;
  }
}
