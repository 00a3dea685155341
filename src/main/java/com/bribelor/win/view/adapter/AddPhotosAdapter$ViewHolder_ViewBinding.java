/*
 * Connects an AddPhotosAdapter.ViewHolder to its row layout by finding the photo and delete image
 * views by id in the source view and storing them in the holder's fields. Each lookup throws if
 * the id is missing or the view is not an ImageView.
 */
package com.bribelor.win.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class AddPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPhotosAdapter.ViewHolder target;

  @UiThread
  public AddPhotosAdapter$ViewHolder_ViewBinding(AddPhotosAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotosAdapter.ViewHolder target = this.target;
    // Only the first unbind passes this check, because it sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgDelete = null;
  }
}
