/*
 * Uses SVProgressHUD in the same lazy single-HUD pattern: initDialog creates the HUD or dismisses
 * a visible one, the show methods display a status, and disMissDialog dismisses and discards it.
 */
package com.bribelor.win.presenter.impl;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bribelor.win.presenter.myInterface.DialogInter;

public class SVProgressImpl implements DialogInter {
    private SVProgressHUD progressHUD;

    private void initDialog(Context context){
        if (progressHUD == null){
            synchronized (SVProgressImpl.class){
                if (progressHUD == null){
                    progressHUD = new SVProgressHUD(context);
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
        // Shows a spinner with a fixed wait message.
        progressHUD.showWithStatus("请稍后");
    }

    @Override
    public void showDialogWithInfo(Context context, String info) {
        initDialog(context);
        progressHUD.showInfoWithStatus(info);
    }

    @Override
    public void showDownProgress(Context context, int progress) {

    }

    @Override
    public void disMissDialog() {
        if (progressHUD != null){
            progressHUD.dismiss();
            // With the field set to null, the next show builds a HUD for whatever context it is
            // given.
            progressHUD = null;
        }
    }

    @Override
    public void showDialogCancellableWithInfo(Context context, String info) {

    }
}
