/*
 * Fills the collection fragment's loading layout, list and title bar fields from its root view,
 * with no click handling. unbind clears them and may be called only once.
 */
package com.bribelor.win.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

import ezy.ui.layout.LoadingLayout;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so a layout lacking one of
    // these ids fails at bind time.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.lvData = null;
    target.title_bar = null;
  }
}
