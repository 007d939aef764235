package com.garnovan.jltools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Dialog whose content is a layout given by the subclass; setViewData binds its views once the
 * layout is inflated by builder().
 */
public abstract class ContentDialog {

    private final Context context;
    private Dialog dialog;

    public ContentDialog(Context context) {
        this.context = context;
    }

    public abstract int contentLayoutId();

    public abstract void setViewData(Dialog dialog, View view);

    public ContentDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(contentLayoutId(), null);
        dialog.setContentView(view);
        setViewData(dialog, view);
        return this;
    }

    /** Shows the dialog built by builder(); data is not used by the dialog itself. */
    public void show(Object data) {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
