/*
 * Announces a new version with update and cancel buttons. Update passes the Version given to
 * initData to the listener and then closes the dialog.
 */
package com.bribelor.win.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.Version;

/**
 * 版本更新提示框.
 */
public class VersionUpDataDialog extends Dialog {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_upDate)
    TextView tvUpDate;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Version version;

    private DialogClickListener dialogClickListener;

    public VersionUpDataDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_version_up_data);
        // Binding must come after setContentView, since ButterKnife looks up the annotated views
        // in the dialog's content.
        ButterKnife.bind(this);
    }

    /**
     * Must be called before the update button can be tapped; otherwise the listener gets a null
     * version. Only the version text is filled here.
     */
    public void initData(Version version) {
        this.version = version;
        // version must be non-null, because getVersion_code is called on it.
        tvVersion.setText("新版本：" + version.getVersion_code());
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @OnClick({R.id.tv_upDate, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upDate:
                if (dialogClickListener != null) {
                    // Unlike the other dialogs here, the listener runs before dismiss.
                    dialogClickListener.startUpDate(version);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface DialogClickListener {
        void startUpDate(Version version);
    }
}
