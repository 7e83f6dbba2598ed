package com.raldator.teleprompter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

/**
 * 提词器（页面标题取自清单中的 label）
 */
public class TeleprompterActivity extends BFYBaseActivity {

    public static void startActivity(Context context, String appId) {
        context.startActivity(new Intent(context, TeleprompterActivity.class).putExtra("appId", appId));
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_feature;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }

    @Override
    public void initAnylayerShow() {

    }
}
