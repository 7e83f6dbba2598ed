/*
 * Previews a trimmed video before it is turned into a GIF. It needs a non-empty "videoPath" extra,
 * starts playback, and sizes the VideoView to the clip's width-to-height ratio read from its
 * metadata, swapping the two sides for 90 or 270 degree rotation. The ratio and the output
 * directory are kept in public fields, and the confirm listener is given this activity. Playback
 * pauses in onPause and restarts on later resumes.
 */
package com.raldator.video_to_gif.ui;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.video_to_gif.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.gif.GlHelper;
import app.gif.MakeGifConfirmClickListener;
import app.gif.VideoCompletionListener;
import app.gif.VideoErrorListener;

import java.io.File;
import java.io.IOException;

public class VideoMakeGifActivity extends BFYBaseActivity {
    public TextView confirmButton;
    public VideoView videoView;
    public String videoPath = "";
    public String outputName = "";
    /**
     * Stays "1:1" when the metadata cannot be parsed; otherwise it becomes the "width:height" of
     * the frame as displayed.
     */
    public String aspectRatio = "1:1";
    /**
     * False until the first onResume, which follows initBaseView, where playback has already
     * started.
     */
    public boolean resumed;
    public File outputDir;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_video_make_gif;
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
        videoPath = getIntent().getStringExtra("videoPath");
        // Without a path there is nothing to preview, so the screen closes before any view is
        // wired.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        confirmButton = findViewById(R.id.tv_sure);
        videoView = findViewById(R.id.mLocalVideoView);

        GlHelper.installPressScale(confirmButton);
        confirmButton.setOnClickListener(new MakeGifConfirmClickListener(this));

        videoView.setVideoPath(videoPath);
        videoView.start();

        videoView.setOnCompletionListener(new VideoCompletionListener(this));

        videoView.setOnErrorListener(new VideoErrorListener(this));

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(videoPath);
        // Metadata values come back as strings and are parsed inside the try below.
        String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String videoRotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        Log.e("safas", "rotation=" + videoRotation);

        // If parsing or release fails, the view's ratio and aspectRatio stay unchanged.
        try {
            retr.release();
            int videoHeight = Integer.parseInt(height);
            int videoWidth = Integer.parseInt(width);

            // Rotated clips are stored sideways: for example, 1920x1080 with rotation 90 becomes
            // width 1080 and height 1920, giving the ratio "1080:1920".
            if (videoRotation.equals("90") || videoRotation.equals("270")) {
                videoHeight = Integer.parseInt(width);
                videoWidth = Integer.parseInt(height);
            }

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
            // The same string is used for the layout and for aspectRatio, so the two always match.
            layoutParams.dimensionRatio = aspectRatio = videoWidth + ":" + videoHeight;
            videoView.setLayoutParams(layoutParams);
        } catch (NumberFormatException | IOException e) {
            e.printStackTrace();
        }

        // Only the File object is built here; the directory itself is not created.
        outputDir = new File(Environment.getExternalStorageDirectory() + "/video_to_gif");

    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPrepareCreate() {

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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because initBaseView already called start; later resumes
        // restart playback that onPause paused.
        if (resumed) {
            videoView.start();
        }
        resumed = true;
    }
}
