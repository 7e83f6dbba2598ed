/*
 * Opens the system app-details settings page for this app's own package. A single shared instance
 * is passed to SettingsView as its keep-alive click action.
 */
package lib.app.core.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 保活设置：打开本应用在系统设置中的详情页，在那里允许应用保持运行
 */
public class SettingsListener {
    public static final SettingsListener INSTANCE = new SettingsListener();

    public void onKeepAliveClick(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // The new-task flag lets this start from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
