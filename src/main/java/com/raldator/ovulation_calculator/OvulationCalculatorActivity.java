/*
 * Feature page opened from a static starter that puts the app id under the "appId" extra.
 */
package com.raldator.ovulation_calculator;

import android.app.Activity;
import android.content.Intent;

import lib.app.core.base.ui.FeatureActivity;

/**
 * 排卵期计算器
 */
public class OvulationCalculatorActivity extends FeatureActivity {

    public static void startActivity(Activity activity, String appId) {
        activity.startActivity(new Intent(activity, OvulationCalculatorActivity.class).putExtra("appId", appId));
    }
}
