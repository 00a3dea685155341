/*
 * Wires a SearchSchoolPopupWindow to its inflated layout: the constructor looks up four views by
 * id and stores them in the target's fields. It also attaches one click handler to each of three
 * views, all calling the target's onViewClicked. unbind clears those fields and detaches the
 * handlers, and can run only once per binding.
 */
package com.bribelor.win.view.pupupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

import ezy.ui.layout.LoadingLayout;

public class SearchSchoolPopupWindow_ViewBinding implements Unbinder {
  private SearchSchoolPopupWindow target;

  /**
   * Each clickable view is kept here because img_left_back and tv_search have no field on the
   * target, so this is the only reference unbind has for removing their listeners.
   */
  private View imgClearView;

  private View imgLeftBackView;

  private View tvSearchView;

  @UiThread
  public SearchSchoolPopupWindow_ViewBinding(final SearchSchoolPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at construction with an exception naming the field if the id is
    // missing from the layout or the view has the wrong type, so layout changes surface
    // immediately.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    imgLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSchoolPopupWindow target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.imgClear = null;
    target.lvData = null;
    target.loading = null;

    imgClearView.setOnClickListener(null);
    imgClearView = null;
    imgLeftBackView.setOnClickListener(null);
    imgLeftBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
