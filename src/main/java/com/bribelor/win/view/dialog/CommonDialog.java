/*
 * Confirmation dialog whose confirm button dismisses it and then calls one of four dialogSure
 * overloads, picked by which of the optional data and order values the caller has set. Cancel
 * dismisses the dialog and calls dialogCancel.
 */
package com.bribelor.win.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.bribelor.win.R;

/**
 * 通用提示框：确定时按调用方设置的data/order回调对应的dialogSure.
 */
public class CommonDialog extends Dialog {

    private TextView tvTitle;

    private Object data;

    /**
     * Boxed so that null can mean unset; setOrder(0) still counts as set and leads to
     * dialogSure(0).
     */
    private Integer order;

    private DialogClickListener dialogClickListener;

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (dialogClickListener == null) {
                return;
            }
            // For example, setData(x) alone calls dialogSure(x), setOrder(2) alone calls
            // dialogSure(2), both together call dialogSure(x, 2), and neither calls dialogSure().
            if (data != null && order != null) {
                dialogClickListener.dialogSure(data, order.intValue());
            } else if (data != null) {
                dialogClickListener.dialogSure(data);
            } else if (order != null) {
                dialogClickListener.dialogSure(order.intValue());
            } else {
                dialogClickListener.dialogSure();
            }
        });
        // Only this view triggers dialogCancel; closing the dialog any other way does not call the
        // listener.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (dialogClickListener != null) {
                dialogClickListener.dialogCancel();
            }
        });
    }

    /**
     * For String arguments this overload is chosen over Dialog.setTitle(CharSequence), so it sets
     * the layout's title view.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void dialogSure();

        void dialogSure(int order);

        void dialogSure(Object data);

        void dialogSure(Object data, int order);

        void dialogCancel();
    }
}
