// Replacement of Kongzue DialogV3 (com.kongzue.dialog, not served): what listeners are handed.
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {

    protected Dialog dialog;

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
