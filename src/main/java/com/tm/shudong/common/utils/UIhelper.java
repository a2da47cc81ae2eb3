/*
 * Keeps the current loading dialog in a static field: a new dialog first closes the old one, and
 * stopping clears the field, so a second stop does nothing. Toasts use AppContext's static
 * context, which is set in AppContext.onCreate.
 */
package com.tm.shudong.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tm.shudong.common.AppContext;

/**
 * The loading dialog (one at a time) and toasts.
 */
public class UIhelper {

    private static Dialog loadingDialog;

    public static void showLoadingDialog(Activity activity) {
        // Without this, the earlier dialog would stay on screen with no reference left to dismiss
        // it.
        stopLoadingDialog();
        loadingDialog = new Dialog(activity);
        loadingDialog.setContentView(new ProgressBar(activity));
        loadingDialog.show();
    }

    public static void stopLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void ToastMessage(String msg) {
        Toast.makeText(AppContext.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }
}
