/*
 * On a debounced click, makes sure the output folder exists and names a new GIF after the current
 * time in ms. It then runs GifMakeTask with FFmpeg arguments that overwrite the output and sample
 * 10 frames per second. The frames are scaled to 320 pixels wide, with the height chosen to keep
 * the aspect ratio.
 */
package app.gif;

import android.view.View;

import com.raldator.video_to_gif.ui.VideoMakeGifActivity;

import java.io.File;

/**
 * 制作 GIF：在 outputDir 下生成新的 .gif 文件
 */
public class MakeGifConfirmClickListener implements View.OnClickListener {
    public final VideoMakeGifActivity activity;

    public MakeGifConfirmClickListener(VideoMakeGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (GlHelper.isFastClick()) return;
        activity.outputDir.mkdirs();
        activity.outputName = new File(activity.outputDir, System.currentTimeMillis() + ".gif").getPath();
        new GifMakeTask(activity, new String[]{"-y", "-i", activity.videoPath, "-vf", "fps=10,scale=320:-1", activity.outputName}).run();
    }
}
