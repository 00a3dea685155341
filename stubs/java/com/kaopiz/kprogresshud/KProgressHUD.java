// Stand-in for KProgressHUD (not served by any registry): a small dialog with a spinner or progress bar and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE }

    private final Dialog dialog;
    private final ProgressBar spinner;
    private final ProgressBar bar;
    private final TextView label;

    public KProgressHUD(Context context) {
        spinner = new ProgressBar(context);
        // PIE_DETERMINATE shows this plain horizontal bar instead of the library's pie.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        label = new TextView(context);
        label.setVisibility(View.GONE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        box.addView(spinner);
        box.addView(bar, new LinearLayout.LayoutParams(300, -2));
        box.addView(label);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** The spinner for SPIN_INDETERMINATE, a 0-100 bar for PIE_DETERMINATE. */
    public KProgressHUD setStyle(Style style) {
        spinner.setVisibility(style == Style.SPIN_INDETERMINATE ? View.VISIBLE : View.GONE);
        bar.setVisibility(style == Style.PIE_DETERMINATE ? View.VISIBLE : View.GONE);
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
