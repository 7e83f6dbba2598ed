/*
 * Feature page whose starter first hands a storage permission request to the given
 * PermissionRequester. It passes along a callback that opens this page with the app id attached.
 */
package com.raldator.muse.ui;

import android.content.Context;
import android.content.Intent;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.gif.PermissionRequester;
import lib.app.core.base.ui.FeatureActivity;

/**
 * 冥想放松
 */
public class MuseStartActivity extends FeatureActivity {

    public static void startActivity(Context context, String appId, PermissionRequester requester) {
        // The cast requires context to be a BFYBaseActivity, otherwise it throws
        // ClassCastException before any request is made.
        requester.requestPermissions((BFYBaseActivity) context, "muse_storage", "存储权限:用于保存冥想音频",
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                () -> context.startActivity(new Intent(context, MuseStartActivity.class).putExtra("appId", appId)));
    }
}
