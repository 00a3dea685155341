// Stand-in for SVProgressHUD (not served by any registry): a small dialog with a spinner and a status text.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {
    private final Dialog dialog;
    private final ProgressBar spinner;
    private final TextView status;

    public SVProgressHUD(Context context) {
        spinner = new ProgressBar(context);
        status = new TextView(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        box.addView(spinner);
        box.addView(status);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
    }

    public void showWithStatus(String text) {
        show(text, View.VISIBLE);
    }

    /** The status text alone, without the spinner. */
    public void showInfoWithStatus(String text) {
        // Stays shown until dismissed in this stub; the real showInfoWithStatus also shows an info
        // icon and dismisses itself after a short delay.
        show(text, View.GONE);
    }

    private void show(String text, int spinnerVisibility) {
        spinner.setVisibility(spinnerVisibility);
        status.setText(text);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
