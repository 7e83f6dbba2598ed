package com.raldator.muse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.gif.PermissionRequester;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

/**
 * 冥想放松（页面标题取自清单中的 label）
 */
public class MuseStartActivity extends BFYBaseActivity {

    public static void startActivity(Context context, String appId, PermissionRequester requester) {
        requester.requestPermissions((BFYBaseActivity) context, "muse_storage", "存储权限:用于保存冥想音频",
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                () -> context.startActivity(new Intent(context, MuseStartActivity.class).putExtra("appId", appId)));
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
