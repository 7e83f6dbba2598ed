/*
 * Lets the user trim a video before a GIF is made from it. The static startActivity first asks for
 * storage permissions and only then opens the video album. The screen itself needs a "videoPath"
 * extra, takes the clip length from "time", and passes both to the trimmer view. On confirm it
 * reads the trimmer's two positions, nudges them, cuts the clip into the app's external files
 * folder and opens the GIF preview with request 111. The preview's result either closes this
 * screen, passing 112 on, or marks the clip as already cropped.
 */
package com.raldator.video_to_gif.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raldator.video_to_gif.R;
import com.raldator.video_to_gif.cropvideo.view.VideoTrimmerView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.gif.GlHelper;
import app.gif.PermissionRequester;
import app.gif.SuccessCallback;
import app.gif.VideoCutCallback;
import app.gif.VideoCutter;

public class VideoToGifActivity extends BFYBaseActivity {
    public String videoPath = "";
    public TextView confirmButton;
    public VideoTrimmerView trimmerView;
    public boolean hasCropped;
    /**
     * Comes from the "time" extra, default 0, and is the upper limit when the end position is
     * pushed later.
     */
    public long duration;

    /**
     * Requests storage permissions first. Only on success does it open the album, passing the
     * security string along; the caller has already filtered rapid repeat taps. The context must
     * be a BFYBaseActivity or the cast fails.
     */
    public static void startActivity(Context context, String security, PermissionRequester helper) {
        helper.requestPermissions(
                (BFYBaseActivity) context,
                "video_to_gif_storage",
                "存储权限:用于打开系统相册读取视频列表",
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        // Uses the caller's context, so the album opens on top of whichever screen
                        // asked for it.
                        Intent intent = new Intent(context, VideoAlbumActivity.class);
                        intent.putExtra("security", security);
                        context.startActivity(intent);
                    }
                }
        );
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_video_to_gif;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GlHelper.setStatusHeight(this, findViewById(R.id.iv_screen));
        setBarForBlack();
        videoPath = getIntent().getStringExtra("videoPath");
        duration = getIntent().getLongExtra("time", 0);
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        initViews();
    }

    public final void initViews() {
        confirmButton = findViewById(R.id.tv_sure);
        trimmerView = findViewById(R.id.trimmer_view);
        GlHelper.installPressScale(confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too quickly after the last one are dropped, so only one cut
                // starts.
                if (GlHelper.isFastClick())
                    return;
                VideoToGifActivity.handleConfirm(VideoToGifActivity.this);
            }
        });
        trimmerView.initVideo(videoPath, duration);
    }

    /**
     * 关闭按钮
     *
     * @param view v
     */
    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) return;
        if (requestCode == 111 && resultCode == 112) {
            // Passes 112 back to whichever screen started this one, so the chain of screens can
            // close together.
            setResult(112);
            finish();
        }
        if (requestCode == 111 && resultCode == 888) {
            // Remembered and passed as the first argument to VideoCutter.cut on the next
            // conversion.
            hasCropped = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // trimmerView is null when initBaseView returned early because the path was missing.
        if (trimmerView != null) {
            trimmerView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
        trimmerView.setRestoreState(true);
    }

    public final void convertToGif() {
        long start = trimmerView.getLeftProgressPos();
        long end = trimmerView.getRightProgressPos();
        // A start whose remainder is above 600 moves 400 later, but only when the span is over
        // 2000; for example, start 3700 and end 8000 give 700 > 600 and 4300 > 2000, so start
        // becomes 4100.
        if (start % 1000 > 600 && end - start > 2000) {
            start = start + 400;
        }
        // An end whose remainder is above 600 and differs from the duration's remainder moves 400
        // later and is then capped at duration; for example, end 9800 with duration 10000 becomes
        // 10200 and is capped to 10000.
        if (end % 1000 > 600 && end % 1000 != duration % 1000) {
            end = end + 400;
            if (end > duration) {
                end = duration;
            }
        }

        // Playback stops before cutting, so the preview does not keep running during the cut.
        trimmerView.onVideoPause();
        VideoCutter.cut(
                hasCropped,
                videoPath, getExternalFilesDir(null).toString(),
                start, end,
                new VideoCutCallback() {
                    @Override
                    public void onFinish(String path) {
                        // The loading indicator is hidden before the next screen opens.
                        GlHelper.dismissLoading();
                        Intent intent = new Intent(VideoToGifActivity.this, VideoMakeGifActivity.class);
                        intent.putExtra("videoPath", path);
                        // Request 111 is the code onActivityResult checks for results 112 and 888.
                        startActivityForResult(intent, 111);
                    }
                }
        );
    }

    @Override
    public void initAnylayerShow() {

    }


    /**
     * Static entry point used by the confirm click handler; it only forwards to convertToGif.
     */
    public static void handleConfirm(VideoToGifActivity activity) {
        activity.convertToGif();
    }

    @Override
    public void onPrepareCreate() {

    }
}
