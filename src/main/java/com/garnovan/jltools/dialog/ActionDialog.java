package com.garnovan.jltools.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirmation dialog with a title, a message, "取消" and "确定"; 确定 hands the dialog and the
 * object given to show() to the listener.
 */
public class ActionDialog {

    private final Context context;
    private AlertDialog dialog;
    private SimpleActionDialogListner dialogLitner;
    private Object data;

    public ActionDialog(Context context) {
        this.context = context;
    }

    public ActionDialog builder() {
        dialog = new AlertDialog.Builder(context)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (dialogLitner != null) {
                            dialogLitner.onCancelClick(dialog);
                        }
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (dialogLitner != null) {
                            dialogLitner.onOkClick(dialog, data);
                        }
                    }
                })
                .create();
        return this;
    }

    public ActionDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public ActionDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public void setDialogLitner(SimpleActionDialogListner dialogLitner) {
        this.dialogLitner = dialogLitner;
    }

    /** Shows the dialog; data is passed to onOkClick. */
    public void show(Object data) {
        this.data = data;
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Listener for the two buttons; cancel only closes the dialog unless overridden. */
    public abstract static class SimpleActionDialogListner {

        public abstract void onOkClick(Dialog dialog, Object data);

        public void onCancelClick(Dialog dialog) {
            dialog.dismiss();
        }
    }
}
