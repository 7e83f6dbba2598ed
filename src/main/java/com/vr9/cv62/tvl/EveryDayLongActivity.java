/*
 * Shows one image resource at full screen width. Its height is scaled from the "width" and
 * "height" extras so the image keeps that aspect ratio.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * 每日长图页：图片按屏幕宽度、以 width:height 的比例显示
 */
public class EveryDayLongActivity extends BFYBaseActivity {

    @Override
    public int getBaseLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ImageView imageView = findViewById(R.id.iv_image);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screenWidth;
        // The multiplication is done in long so large pixel products do not overflow. For example,
        // 1080 wide with width 750 and height 3000 gives 4320. Missing extras default to 1 for a
        // square image, and a width of 0 throws ArithmeticException.
        layoutParams.height = (int) ((long) screenWidth * getIntent().getIntExtra("height", 1) / getIntent().getIntExtra("width", 1));
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(getIntent().getIntExtra("src", 0));
    }

    @Override
    public void initAnylayerShow() {

    }
}
