/*
 * Shows a LanviLioView screen and carries one string into it. The static starter stores the
 * caller's string under the "security" extra. The base class calls initBaseView after
 * setContentView, and initBaseView finds the view, turns on its back button and passes that string
 * to showSecurityError.
 */
package com.raldator.module_virtual_caller.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * 模拟来电首页：来电人列表
 */
public class LanviLioMainActivity extends BFYBaseActivity {
    /**
     * Assigned in initBaseView, so it is null before the base class's onCreate reaches that step.
     */
    public LanviLioView lanvilioView;

    public static void startActivity(Activity activity, String security) {
        Intent intent = new Intent(activity, LanviLioMainActivity.class);
        intent.putExtra("security", security);
        activity.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_virtual_caller_main;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        lanvilioView = findViewById(R.id.lanvilioView);
        lanvilioView.showBackButton();
        // Reads the same "security" key the starter wrote; if the extra is absent this passes
        // null.
        lanvilioView.showSecurityError(getIntent().getStringExtra("security"));
    }

    @Override
    public void initAnylayerShow() {

    }
}
