/*
 * Asks the user to confirm a call to the number set through setPhoneNumber and passes that number
 * to the listener on confirm; cancel only closes the dialog.
 */
package com.bribelor.win.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.bribelor.win.R;

/**
 * 拨打电话确认框.
 */
public class CallPhoneDialog extends Dialog {

    private TextView tvTitle;

    private TextView tvPhone;

    /**
     * Stays null unless setPhoneNumber is called, and in that case the listener receives null.
     */
    private String phoneNumber;

    private DialogClickListener dialogClickListener;

    public CallPhoneDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_call_phone);
        tvTitle = findViewById(R.id.tv_title);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.tv_call).setOnClickListener(v -> {
            // The dialog is dismissed first, whether or not a listener is set.
            dismiss();
            if (dialogClickListener != null) {
                dialogClickListener.startCallPhone(phoneNumber);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * A String argument selects this overload over Dialog's setTitle(CharSequence), so it fills
     * the layout's title view instead of the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        tvPhone.setText(phoneNumber);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void startCallPhone(String phoneNumber);
    }
}
