/*
 * Binds the version dialog's four text views from its layout into the dialog's fields. It sends
 * clicks on the update and cancel views to the dialog's single onViewClicked handler, passing the
 * clicked view so the handler can tell the two apart. The constructor does all lookups and
 * listener wiring, and unbind must be called once afterwards to release them.
 */
package com.bribelor.win.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class VersionUpDataDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and treats null as proof of a second call.
   */
  private VersionUpDataDialog target;

  private View tvUpDateView;

  private View tvCancelView;

  @UiThread
  public VersionUpDataDialog_ViewBinding(VersionUpDataDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpDataDialog_ViewBinding(final VersionUpDataDialog target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upDate, "field 'tvUpDate' and method 'onViewClicked'");
    target.tvUpDate = Utils.castView(view, R.id.tv_upDate, "field 'tvUpDate'", TextView.class);
    tvUpDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    VersionUpDataDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvContent = null;
    target.tvUpDate = null;
    target.tvCancel = null;

    // Detaching the listeners stops the views from calling into a dialog that has been released.
    tvUpDateView.setOnClickListener(null);
    tvUpDateView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
