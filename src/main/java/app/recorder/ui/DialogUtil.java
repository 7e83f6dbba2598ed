/*
 * Builds and shows a yes/no AlertDialog on the given activity with fixed Chinese button labels.
 */
package app.recorder.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {
    // 确认对话框：确定时回调 onSure，取消时什么也不做
    public static void showConfirmDialog(Activity activity, View rootView, String message, OnConfirmListener listener) {
        // The dialog is created and shown in one chain and is not returned, so callers cannot
        // close it themselves.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> listener.onSure())
                .setNegativeButton("取消", null)
                .show();
    }
}
