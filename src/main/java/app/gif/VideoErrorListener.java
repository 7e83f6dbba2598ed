/*
 * When the player reports an error, shows a toast and finishes the activity. Returning true marks
 * the error as handled, so the completion listener is not called as well.
 */
package app.gif;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.raldator.video_to_gif.ui.VideoMakeGifActivity;

/**
 * 视频无法播放：提示后关闭页面
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoMakeGifActivity activity;

    public VideoErrorListener(VideoMakeGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(activity, "视频播放失败", Toast.LENGTH_SHORT).show();
        activity.finish();
        return true;
    }
}
