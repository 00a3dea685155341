/*
 * Binds a SchoolSelectActivity to its search field, location and search panels, its three list
 * views and its loading layout. It also wires four clickable views to the activity's single
 * onViewClicked method, which tells them apart by view id. The constructor performs every lookup
 * up front. unbind nulls the fields and detaches each listener, and it may run only once per
 * binding.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.ShowAllListView;

import ezy.ui.layout.LoadingLayout;

public class SchoolSelectActivity_ViewBinding implements Unbinder {
  private SchoolSelectActivity target;

  private View view7f090103;

  private View view7f0901e2;

  private View view7f09036a;

  private View view7f0903c5;

  @UiThread
  public SchoolSelectActivity_ViewBinding(SchoolSelectActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSelectActivity_ViewBinding(final SchoolSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view has another type. The
    // activity can therefore rely on these fields being non-null until unbind.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    target.llNoNearSchool = Utils.findRequiredViewAsType(source, R.id.ll_no_near_school, "field 'llNoNearSchool'", LinearLayout.class);
    target.lvNearSchool = Utils.findRequiredViewAsType(source, R.id.lv_near_school, "field 'lvNearSchool'", ShowAllListView.class);
    target.lvHotSchool = Utils.findRequiredViewAsType(source, R.id.lv_hot_school, "field 'lvHotSchool'", ShowAllListView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.lvSearchSchool = Utils.findRequiredViewAsType(source, R.id.lv_search_school, "field 'lvSearchSchool'", ShowAllListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading_search_school, "field 'loading'", LoadingLayout.class);
    // All four click targets pass the clicked view itself, which is why onViewClicked can switch
    // on view.getId().
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    // Stored fields exist only so unbind can remove each listener.
    view7f090103 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // released. This keeps a double tap from running the same branch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_location, "method 'onViewClicked'");
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSelectActivity target = this.target;
    // A second unbind finds target already null and throws, because the listener fields below
    // would already be null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds views from a layout that is being
    // torn down.
    target.editSearch = null;
    target.tvCurrentLocation = null;
    target.llNoNearSchool = null;
    target.lvNearSchool = null;
    target.lvHotSchool = null;
    target.llLocation = null;
    target.llSearch = null;
    target.lvSearchSchool = null;
    target.loading = null;

    // Detaching each listener releases the anonymous class that captures the activity.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
  }
}
