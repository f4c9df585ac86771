/*
 * Builds and shows an alert that has a message and a single positive button.
 */
package cn.mibetia.supersdk.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with one button.
 */
public class SDKDialog {
    public static AlertDialog showDialog(Activity activity, String message, String button,
                                         DialogInterface.OnClickListener listener) {
        // Not cancelable, so neither the back key nor an outside touch closes it; the button,
        // whose click reaches the listener, is the way out.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }
}
