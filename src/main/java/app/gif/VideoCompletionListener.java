/*
 * Restarts the activity's videoView each time the player reaches the end, so the preview plays in
 * a loop.
 */
package app.gif;

import android.media.MediaPlayer;

import com.raldator.video_to_gif.ui.VideoMakeGifActivity;

/**
 * 播放结束后从头重播
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoMakeGifActivity activity;

    public VideoCompletionListener(VideoMakeGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.videoView.start();
    }
}
