/*
 * Rebuilds the activity's videoList from a media-store cursor and then has the activity show it.
 * The list is cleared first, so a null or empty cursor leaves an empty list, which is still shown.
 * Each row becomes one VideoFile with its id, name, file path, duration in ms and added time in
 * seconds, in cursor order.
 */
package app.gif;

import android.database.Cursor;
import android.provider.MediaStore;

import com.raldator.video_to_gif.pickvideo.beans.VideoFile;
import com.raldator.video_to_gif.ui.VideoAlbumActivity;

/**
 * 把媒体库的查询结果转成 VideoFile 列表并显示
 */
public class VideoLoadCallback {
    public final VideoAlbumActivity activity;

    public VideoLoadCallback(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    public void onLoadFinished(Cursor cursor) {
        activity.videoList.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                VideoFile video = new VideoFile();
                // getColumnIndexOrThrow throws if a column is missing, so the query's projection
                // must include all five columns.
                video.setId(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
                video.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                video.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                video.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                video.setModifiedTime(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));
                activity.videoList.add(video);
            } while (cursor.moveToNext());
        }
        VideoAlbumActivity.showVideos(activity);
    }
}
