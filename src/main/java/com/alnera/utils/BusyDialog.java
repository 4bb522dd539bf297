/*
 * Wraps a ProgressDialog that is built once in the constructor, so show and dismis can be called
 * repeatedly on the same instance. The dialog is shown only when the context is an activity that
 * is neither finishing nor destroyed.
 */
package com.alnera.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class BusyDialog {
    private Context context;
    private ProgressDialog dialog;

    public BusyDialog(Context context, boolean cancelable) {
        this(context, cancelable, null);
    }

    public BusyDialog(Context context, boolean cancelable, String message) {
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        // With no message the dialog shows only its spinner.
        if (message != null) {
            dialog.setMessage(message);
        }
    }

    // a dialog needs a live activity's window: skip it otherwise
    private boolean hasWindow() {
        return context instanceof Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    public void show() {
        if (hasWindow()) {
            dialog.show();
        }
    }

    public void dismis() {
        // isShowing is checked first, and the dialog can only be showing after show() passed
        // hasWindow, which requires an Activity. So by the time the cast runs, it only meets an
        // Activity context.
        if (dialog.isShowing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
    }
}
