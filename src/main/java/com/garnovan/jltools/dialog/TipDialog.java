package com.garnovan.jltools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

/**
 * Tip dialog with a title, a message, "确定" that runs the given action and optionally "取消".
 */
public class TipDialog {

    private final Context context;
    private AlertDialog dialog;

    public TipDialog(Context context) {
        this.context = context;
    }

    /**
     * @param cancelable whether back and a touch outside close the dialog
     * @param showCancel whether a "取消" button is shown
     * @param okListener run when "确定" is pressed
     */
    public TipDialog builder(boolean cancelable, boolean showCancel, final OnOkListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (okListener != null) {
                            okListener.onOk();
                        }
                    }
                });
        if (showCancel) {
            builder.setNegativeButton("取消", null);
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public TipDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public TipDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    /** Shows the dialog while the fragment is still added to its activity. */
    public void show(Fragment fragment) {
        if (fragment == null || (fragment.isAdded() && !fragment.isDetached())) {
            dialog.show();
        }
    }

    public interface OnOkListener {
        void onOk();
    }
}
