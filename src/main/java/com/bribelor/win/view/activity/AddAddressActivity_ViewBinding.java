/*
 * Binds AddAddressActivity's form fields to its layout views through ButterKnife's Unbinder
 * contract, and routes debounced clicks on the floor view to the activity's onClick. unbind clears
 * every bound field and the listener once; a second call throws.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    private View view2131231264;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        // The floor view is both a field and a click target, so it is looked up once, cast to
        // TextView for the field, and kept in view2131231264 so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'onClick'");
        target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        view2131231264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editDormitoryNumber = Utils.findRequiredViewAsType(source, R.id.edit_dormitory_number, "field 'editDormitoryNumber'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editName = null;
        target.editPhone = null;
        target.tvSchool = null;
        // Nulling the fields stops them from holding views after the activity is unbound.
        target.tvFloor = null;
        target.editDormitoryNumber = null;

        view2131231264.setOnClickListener(null);
        view2131231264 = null;
    }
}
