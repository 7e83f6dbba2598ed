/*
 * Marks the tapped video as the only selected one in the activity's list and redraws the grid, so
 * at most one VideoFile is selected at a time.
 */
package app.gif;

import com.raldator.video_to_gif.pickvideo.beans.VideoFile;
import com.raldator.video_to_gif.ui.VideoAlbumActivity;

/**
 * 点击相册中的视频：选中它，同时只选中一个
 */
public class AlbumItemClickListener {
    public final VideoAlbumActivity activity;

    public AlbumItemClickListener(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(int position) {
        // A position of -1, meaning no adapter position, clears every selection.
        for (int i = 0; i < activity.videoList.size(); i++) {
            VideoFile video = activity.videoList.get(i);
            video.setSelected(i == position);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
