/*
 * Wires a ComplaintsFragment to its inflated layout. The constructor looks up each view by ID,
 * stores it in the fragment's fields, and routes clicks on the three reason buttons, the loading
 * layout and the submit button to the single onViewClicked. unbind does the reverse: it nulls the
 * fragment's view fields and removes the five click listeners, and it may run only once.
 */
package com.bribelor.win.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.ShowAllGridView;

import ezy.ui.layout.LoadingLayout;

public class ComplaintsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which is how a second unbind is detected.
   */
  private ComplaintsFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231076;

  /**
   * This field and the three after it hold, in order, rbt_foods_reason, rbt_service_reason, the
   * loading layout and the submit button.
   */
  private View view2131231077;

  private View view2131231091;

  private View view2131230986;

  private View view2131231374;

  @UiThread
  public ComplaintsFragment_ViewBinding(final ComplaintsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class;
    // the description string names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'root'", LinearLayout.class);
    // Views that are both a field and a click source are looked up once, cast for the field, kept
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rbt_delivery_reason, "field 'rbtDeliveryReason' and method 'onViewClicked'");
    target.rbtDeliveryReason = Utils.castView(view, R.id.rbt_delivery_reason, "field 'rbtDeliveryReason'", RadioButton.class);
    view2131231076 = view;
    // DebouncingOnClickListener drops rapid repeated clicks. Every listener forwards the clicked
    // view to onViewClicked, which tells the buttons apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_foods_reason, "field 'rbtFoodsReason' and method 'onViewClicked'");
    target.rbtFoodsReason = Utils.castView(view, R.id.rbt_foods_reason, "field 'rbtFoodsReason'", RadioButton.class);
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_service_reason, "field 'rbtServiceReason' and method 'onViewClicked'");
    target.rbtServiceReason = Utils.castView(view, R.id.rbt_service_reason, "field 'rbtServiceReason'", RadioButton.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", ShowAllGridView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loading, "field 'loading' and method 'onViewClicked'");
    target.loading = Utils.castView(view, R.id.loading, "field 'loading'", LoadingLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button is only a click source, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_submit_complaints, "method 'onViewClicked'");
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsFragment target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.rbtDeliveryReason = null;
    target.rbtFoodsReason = null;
    target.rbtServiceReason = null;
    target.editContent = null;
    target.gvImage = null;
    target.editName = null;
    target.editPhone = null;
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.tvGoods = null;
    target.tvOrderPrice = null;
    target.loading = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
  }
}
