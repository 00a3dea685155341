/*
 * Connects SearchActivity's views and click handlers to the layout found under a root view, and
 * undoes all of it in unbind. Each required lookup fails at once if its id is missing or the view
 * has the wrong type. All four clickable views call the same onViewClicked, so the activity has to
 * tell them apart by view id. The binding keeps those views in fields so that unbind can detach
 * their listeners later.
 */
package com.bribelor.win.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;
import com.bribelor.win.view.customview.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call, which makes a second call throw.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View clearView;

  private View leftBackView;

  private View searchView;

  private View clearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root of the whole window, so every lookup searches the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // img_clear is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    clearView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it passes
    // the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.flowHistoryData = Utils.findRequiredViewAsType(source, R.id.flow_history_data, "field 'flowHistoryData'", FlowLayout.class);
    target.flowHotData = Utils.findRequiredViewAsType(source, R.id.flow_hot_data, "field 'flowHotData'", FlowLayout.class);
    target.tvHotLabel = Utils.findRequiredViewAsType(source, R.id.tv_hot_label, "field 'tvHotLabel'", TextView.class);
    // The back, search and clear-history views only get click handlers and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_history, "method 'onViewClicked'");
    clearHistoryView = view;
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
    SearchActivity target = this.target;
    // Reading target and clearing it before any other step means a repeated unbind fails before it
    // touches a view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.imgClear = null;
    target.rlHistory = null;
    target.flowHistoryData = null;
    target.flowHotData = null;
    target.tvHotLabel = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
