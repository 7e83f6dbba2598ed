/*
 * Page that shows one image, a title and a body text, all taken from the launching Intent's "src",
 * "title" and "text" extras.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * 每日图文页：图片、标题和正文
 */
public class EveryDayImageContentActivity extends BFYBaseActivity {

    @Override
    public int getBaseLayout() {
        return R.layout.activity_every_day_image_content;
    }

    @Override
    public void onPrepareCreate() {

    }

    /**
     * A missing "src" gives resource id 0 and missing texts give null, so callers should supply
     * all three.
     */
    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ((ImageView) findViewById(R.id.iv_image)).setImageResource(getIntent().getIntExtra("src", 0));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_text)).setText(getIntent().getStringExtra("text"));
    }

    @Override
    public void initAnylayerShow() {

    }
}
