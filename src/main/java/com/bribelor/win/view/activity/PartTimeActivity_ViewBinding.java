/*
 * Connects PartTimeActivity to its layout. The constructor finds each bound view in the given root
 * and stores it in the activity's field. On the four clickable views it attaches listeners that
 * forward to onViewClicked. unbind nulls every field and detaches those listeners, and throws if
 * called twice. The back image has clicks but no activity field, so it is kept only in a field of
 * this class.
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

public class PartTimeActivity_ViewBinding implements Unbinder {
    private PartTimeActivity target;

    private View view2131231344;
    private View view2131231372;
    private View view2131231354;
    private View view2131230907;

    @UiThread
    public PartTimeActivity_ViewBinding(PartTimeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartTimeActivity_ViewBinding(final PartTimeActivity target, View source) {
        this.target = target;

        View view;
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        // tv_school is both a field and a click source, so it is found once, cast for the field,
        // and given the listener on that same view.
        view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
        target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
        view2131231344 = view;
        // The debouncing listener ignores a repeat tap that arrives before the main thread
        // re-enables clicks. A double tap therefore opens one picker or sends one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131231372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view2131231354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llRoot has no click binding; the activity uses it as the anchor for the search popup.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'llRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
        view2131230907 = view;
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
        PartTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the null check and throws.
        this.target = null;

        target.editName = null;
        target.editPhone = null;
        target.tvSchool = null;
        target.tvSubmit = null;
        target.tvSex = null;
        target.llRoot = null;

        // Listeners are detached because each one captures the activity.
        view2131231344.setOnClickListener(null);
        view2131231344 = null;
        view2131231372.setOnClickListener(null);
        view2131231372 = null;
        view2131231354.setOnClickListener(null);
        view2131231354 = null;
        view2131230907.setOnClickListener(null);
        view2131230907 = null;
    }
}
