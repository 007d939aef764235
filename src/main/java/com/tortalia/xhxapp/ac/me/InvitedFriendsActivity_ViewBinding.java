/*
 * Binds InvitedFriendsActivity's id text, list and no-data text to their layout views, and nulls
 * them on unbind.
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

public class InvitedFriendsActivity_ViewBinding implements Unbinder {
  private InvitedFriendsActivity target;

  @UiThread
  public InvitedFriendsActivity_ViewBinding(InvitedFriendsActivity target) {
    // Searches from the window's decor view so that views in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedFriendsActivity_ViewBinding(InvitedFriendsActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if a required id is absent or has an unexpected type.
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.recycl_list = Utils.findRequiredViewAsType(source, R.id.recycl_list, "field 'recycl_list'", RecyclerView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedFriendsActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_id = null;
    target.recycl_list = null;
    target.tv_noData = null;
  }
}
