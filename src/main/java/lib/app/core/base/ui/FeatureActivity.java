/*
 * Shared base for simple feature pages: it uses one common layout and shows the activity title in
 * tv_title; each lifecycle hook left to subclasses is empty.
 */
package lib.app.core.base.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;

/**
 * 功能页：显示功能名称（取自清单中该页面的 label）
 */
public abstract class FeatureActivity extends BFYBaseActivity {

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
