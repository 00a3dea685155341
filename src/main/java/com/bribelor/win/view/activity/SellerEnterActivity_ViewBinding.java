/*
 * Connects SellerEnterActivity's five form fields and three click targets to the layout under a
 * root view, and clears them again in unbind. Campus, submit and back all call the single
 * onViewClicked. A missing id or a wrong view type makes the lookup fail in the constructor.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class SellerEnterActivity_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, so a second call throws.
   */
  private SellerEnterActivity target;

  private View schoolView;

  private View submitView;

  private View leftBackView;

  @UiThread
  public SellerEnterActivity_ViewBinding(SellerEnterActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerEnterActivity_ViewBinding(final SellerEnterActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'editShopName'", EditText.class);
    // tv_school is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    schoolView = view;
    // The debouncing listener drops repeated quick clicks before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editShopAddress = Utils.findRequiredViewAsType(source, R.id.edit_shop_address, "field 'editShopAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    leftBackView = view;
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
    SellerEnterActivity target = this.target;
    // Clearing target before any other step makes a repeated unbind fail before it touches a view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.editShopName = null;
    target.tvSchool = null;
    target.editShopAddress = null;

    // Removing the listeners stops the views from holding the listeners and, through them, the
    // activity.
    schoolView.setOnClickListener(null);
    schoolView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
