/*
 * Shows simple one-button alert dialogs built with AlertDialog.Builder. The second form finishes
 * the given activity once the dialog closes, whether by OK, by back or by touching outside,
 * because its listener is on dismissal rather than on the button.
 */
package com.alnera.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertMessage {
    public static void showMessage(Context context, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showMessage_closeActivity(Context context, final Activity activity, String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        activity.finish();
                    }
                })
                .show();
    }
}
