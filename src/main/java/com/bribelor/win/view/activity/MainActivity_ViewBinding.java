/*
 * Connects MainActivity's four tab buttons: each is looked up in the source view, cast to
 * RadioButton for its field, and given a debouncing click listener that calls onViewClicked. The
 * plain views are also kept in this binder's own fields, so unbind can detach the listeners after
 * nulling the activity's fields. Calling unbind a second time throws, because target is already
 * null.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which then throws on any later call.
   */
  private MainActivity target;

  private View rbtHomeView;

  private View rbtOrderView;

  private View rbtComplaintsView;

  private View rbtMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same View serves the field, the listener and
    // unbind.
    view = Utils.findRequiredView(source, R.id.rbt_home, "field 'rbtHome' and method 'onViewClicked'");
    target.rbtHome = Utils.castView(view, R.id.rbt_home, "field 'rbtHome'", RadioButton.class);
    rbtHomeView = view;
    // All four listeners forward to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_order, "field 'rbtOrder' and method 'onViewClicked'");
    target.rbtOrder = Utils.castView(view, R.id.rbt_order, "field 'rbtOrder'", RadioButton.class);
    rbtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_complaints, "field 'rbtComplaints' and method 'onViewClicked'");
    target.rbtComplaints = Utils.castView(view, R.id.rbt_complaints, "field 'rbtComplaints'", RadioButton.class);
    rbtComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_mine, "field 'rbtMine' and method 'onViewClicked'");
    target.rbtMine = Utils.castView(view, R.id.rbt_mine, "field 'rbtMine'", RadioButton.class);
    rbtMineView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtHome = null;
    target.rbtOrder = null;
    target.rbtComplaints = null;
    target.rbtMine = null;

    // Listeners are removed so the buttons no longer call into the activity after unbind.
    rbtHomeView.setOnClickListener(null);
    rbtHomeView = null;
    rbtOrderView.setOnClickListener(null);
    rbtOrderView = null;
    rbtComplaintsView.setOnClickListener(null);
    rbtComplaintsView = null;
    rbtMineView.setOnClickListener(null);
    rbtMineView = null;
  }
}
