/*
 * Feature page opened from a static starter that puts the app id under the "appId" extra.
 */
package com.raldator.teleprompter.ui;

import android.content.Context;
import android.content.Intent;

import lib.app.core.base.ui.FeatureActivity;

/**
 * 提词器
 */
public class TeleprompterActivity extends FeatureActivity {

    public static void startActivity(Context context, String appId) {
        context.startActivity(new Intent(context, TeleprompterActivity.class).putExtra("appId", appId));
    }
}
