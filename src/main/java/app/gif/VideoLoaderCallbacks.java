/*
 * Supplies a CursorLoader over external videos in the media store, newest first. Each finished
 * cursor goes to VideoLoadCallback, but only when the loader's id matches the id given here.
 * PROJECTION lists exactly the five columns that VideoLoadCallback reads.
 */
package app.gif;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.raldator.video_to_gif.ui.VideoAlbumActivity;

/**
 * 从媒体库读取视频，最新的在前
 */
public class VideoLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String[] PROJECTION = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
    public final VideoAlbumActivity activity;
    public final VideoLoadCallback callback;
    public final int id;

    public VideoLoaderCallbacks(VideoAlbumActivity activity, VideoLoadCallback callback, int id) {
        this.activity = activity;
        this.callback = callback;
        this.id = id;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, @Nullable Bundle args) {
        // There is no selection or argument, so every video the store lists is returned; loaderId
        // and args are not used.
        return new CursorLoader(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Cursors from loaders with any other id are ignored.
        if (loader.getId() == id) {
            callback.onLoadFinished(cursor);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
