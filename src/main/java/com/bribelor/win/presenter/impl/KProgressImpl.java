/*
 * Shows KProgressHUD spinners and a pie progress through one lazily created HUD per instance. Each
 * show call runs initDialog first, then restyles and shows the HUD. initDialog either builds a new
 * cancellable HUD or dismisses one that is already visible. disMissDialog dismisses the HUD and
 * drops it, so the next show builds a fresh one for the new context.
 */
package com.bribelor.win.presenter.impl;

import android.content.Context;

import com.bribelor.win.presenter.myInterface.DialogInter;
import com.kaopiz.kprogresshud.KProgressHUD;

public class KProgressImpl implements DialogInter {
    private KProgressHUD progressHUD;

    private void initDialog(Context context){
        if (progressHUD == null){
            synchronized (KProgressImpl.class){
                if (progressHUD == null){
                    progressHUD = new KProgressHUD(context);
                    progressHUD.setCancellable(true);
                }
            }
        }else {
            if (progressHUD.isShowing()){
                progressHUD.dismiss();
            }
        }
    }
    @Override
    public void showDialog(Context context) {
        initDialog(context);
        // The label is cleared so that text from an earlier info call does not carry over.
        progressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(null);
        progressHUD.show();
    }

    @Override
    public void showDialogWithInfo(Context context, String info) {
        initDialog(context);
        progressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(info);
        progressHUD.show();
    }

    @Override
    public void showDownProgress(Context context, int progress) {
        // Each progress update goes through initDialog, which dismisses the visible HUD before it
        // is shown again with the new value.
        initDialog(context);

        progressHUD.setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setLabel("Please wait");
        progressHUD.setProgress(progress);
        progressHUD.show();


    }

    @Override
    public void disMissDialog() {
        if (progressHUD != null){
            progressHUD.dismiss();
            progressHUD = null;
        }
    }

    @Override
    public void showDialogCancellableWithInfo(Context context, String info) {
        initDialog(context);

        // Cancellable stays false on this shared HUD for later shows until disMissDialog discards
        // it.
        progressHUD.setCancellable(false);
        progressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(info);
        progressHUD.show();
    }
}
