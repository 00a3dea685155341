// Stand-in for Android-PickerView (not served by any registry): the dialog shared by the option and time pickers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * A dialog holding a row of NumberPicker wheels under a cancel / title / submit bar, or under the
 * app's own layout (the wheels are appended to its root) when a layout id is given.
 */
abstract class BasePickerView {
    final LinearLayout wheels;
    private final Dialog dialog;

    BasePickerView(Context context, String title, String submit, String cancel, int layoutRes,
                   CustomListener customListener, boolean outSideCancelable) {
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        ViewGroup root;
        if (layoutRes != 0) {
            root = (ViewGroup) LayoutInflater.from(context).inflate(layoutRes, null);
            customListener.customLayout(root);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.addView(text(context, cancel, v -> dismiss()));
            bar.addView(text(context, title, null), new LinearLayout.LayoutParams(0, -2, 1));
            bar.addView(text(context, submit, v -> {
                returnData();
                dismiss();
            }));
            root = new LinearLayout(context);
            ((LinearLayout) root).setOrientation(LinearLayout.VERTICAL);
            root.addView(bar);
        }
        root.addView(wheels);
        // Always a Dialog here; Android-PickerView shows the picker in the activity's decor view
        // unless isDialog(true).
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    private static TextView text(Context context, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        view.setOnClickListener(listener);
        return view;
    }

    NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setWrapSelectorWheel(false);
        wheels.addView(picker);
        return picker;
    }

    abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
