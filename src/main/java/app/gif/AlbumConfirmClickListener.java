/*
 * Handles the album's confirm button. It finds the first selected video in the activity's list and
 * opens the trimming screen with that video's path and duration, asking for a result under request
 * code 111. If nothing is selected, it shows a toast asking the user to pick a video.
 */
package app.gif;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.raldator.video_to_gif.pickvideo.beans.VideoFile;
import com.raldator.video_to_gif.ui.VideoAlbumActivity;
import com.raldator.video_to_gif.ui.VideoToGifActivity;

/**
 * 相册确认：把选中的视频交给截取页
 */
public class AlbumConfirmClickListener implements View.OnClickListener {
    public final VideoAlbumActivity activity;

    public AlbumConfirmClickListener(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the shared 500 ms click gate, so a double tap opens only one screen.
        if (GlHelper.isFastClick()) return;
        for (VideoFile video : activity.videoList) {
            if (video.isSelected()) {
                Intent intent = new Intent(activity, VideoToGifActivity.class);
                intent.putExtra("videoPath", video.getPath());
                intent.putExtra("time", video.getDuration());
                activity.startActivityForResult(intent, 111);
                return;
            }
        }
        Toast.makeText(activity, "请先选择一个视频", Toast.LENGTH_SHORT).show();
    }
}
