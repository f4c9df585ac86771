/*
 * A dialog button listener that holds an Activity. Each click passes this listener, the dialog and
 * the button index, with a fixed integer, to JniLib1557910008.cV.
 */
package cn.mibetia.supersdk.core2;

import android.app.Activity;
import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1557910008;

final class PayDialogClickListener   implements DialogInterface.OnClickListener{

    final Activity activity;

    PayDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        JniLib1557910008.cV(new Object[]{this, dialog, which, 763});
    }
}
