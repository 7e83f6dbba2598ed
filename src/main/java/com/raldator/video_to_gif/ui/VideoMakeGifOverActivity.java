/*
 * Displays a finished GIF and tells the user where it was saved. It reads the GIF path from the
 * "videoPath" extra and a ratio string from "videoRadio", and closes if the path is empty. It then
 * sizes the image view with that ratio, loads the image into it and prints the path. The go-home
 * button just finishes this screen.
 */
package com.raldator.video_to_gif.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.video_to_gif.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.gif.GlHelper;
import app.gif.TextBuilder;
import lib.image.loader.ImageLoader;

public class VideoMakeGifOverActivity extends BFYBaseActivity {
    public TextView goHomeButton, dirText;
    public String gifPath = "";
    public ImageView gifView;
    public String aspectRatio = "";

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_video_make_gif_over;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GlHelper.setStatusHeight(this, findViewById(R.id.iv_screen));
        setBarForBlack();
        if (getIntent() == null) {
            finish();
            return;
        }
        // The GIF's location arrives under the "videoPath" key; there is no separate key for it.
        gifPath = getIntent().getStringExtra("videoPath");
        aspectRatio = getIntent().getStringExtra("videoRadio");
        if (TextUtils.isEmpty(gifPath)) {
            finish();
            return;
        }
        initViews();
    }

    public final void initViews() {
        goHomeButton = findViewById(R.id.tv_go_home);
        gifView = findViewById(R.id.iv_gif);
        dirText = findViewById(R.id.tv_dirGif);

        GlHelper.installPressScale(goHomeButton);
        goHomeButton.setOnClickListener(this::onCloseClick);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gifView.getLayoutParams();
        // Takes a ratio string in ConstraintLayout's "width:height" form, for example "1080:1920".
        layoutParams.dimensionRatio = aspectRatio;
        gifView.setLayoutParams(layoutParams);

        ImageLoader.with(this).load(gifPath).into(gifView);

        // The message reads "conversion succeeded, gif path is:" followed by the full path.
        dirText.setText(
                TextBuilder.createBuilder("转换成功，gif图片路径为：")
                        .append(gifPath)
                        .toString()
        );
    }

    /**
     * 关闭按钮
     *
     * @param view v
     */
    private void onCloseClick(View view) {
        finish();
    }
}
