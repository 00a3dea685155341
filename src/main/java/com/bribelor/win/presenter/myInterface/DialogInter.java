/*
 * Progress-dialog contract implemented by KProgressImpl and SVProgressImpl; each show call takes
 * the context the dialog is built in.
 */
package com.bribelor.win.presenter.myInterface;

import android.content.Context;

public interface DialogInter {
    void showDialog(Context context);
    void showDialogWithInfo(Context context, String info);
    void showDownProgress(Context context, int progress);
    void disMissDialog();
    void showDialogCancellableWithInfo(Context context, String info);
}
