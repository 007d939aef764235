package com.garnovan.jltools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ProgressBar;

import io.reactivex.disposables.Disposable;

/**
 * Loading indicator shown while a request runs; cancelling it (back key) disposes the request's
 * subscription.
 */
public class DataProgressDialog extends Dialog {

    private Disposable subscription;

    public DataProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        });
    }

    public void setSubscription(Disposable subscription) {
        this.subscription = subscription;
    }
}
