/*
 * Robolectric tests of the video-to-GIF flow. An album screen lists MediaStore videos, a trim
 * screen cuts the chosen one, a make screen encodes the cut as a GIF file, and an over screen
 * shows it. Background work is awaited by polling, and a real clip is generated with the ffmpeg
 * command line. Other tests cover an empty album, a failed encode, a trim screen opened without a
 * video, size lookup for a content URI, and the GIF filter's framebuffer.
 */
package com.raldator.video_to_gif.ui;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static com.vr9.cv62.tvl.TestSupport.nextTap;
import static com.vr9.cv62.tvl.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.video_to_gif.R;
import com.raldator.video_to_gif.view.ZVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.gif.FramebufferFilter;

/**
 * NATIVE mode runs real Android graphics code instead of no-op shadows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToGifTest {

    /**
     * Polls up to 300 times at 100 ms, about 30 s, calling idle() between checks. The test fails
     * if done never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static File makeVideo(File video) throws Exception {
        video.getParentFile().mkdirs();
        // Needs ffmpeg on the PATH. It writes a 3 s, 160x120, 10 fps test pattern, encoded as
        // MPEG-4, over the given path; a non-zero exit fails the test.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=3:size=160x120:rate=10", "-c:v", "mpeg4", video.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return video;
    }

    private static VideoAlbumActivity openAlbum() throws InterruptedException {
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class,
                new Intent().putExtra("security", "YOUR_APP_ID")).setup().get();
        TextView tips = album.findViewById(R.id.tv_loading_tips);
        // Loading is over once the tips are hidden or show the empty-album message.
        await(() -> tips.getVisibility() != View.VISIBLE || tips.getText().toString().startsWith("当前相册"));
        return album;
    }

    @Test
    public void anEmptyAlbumAsksForAVideo() throws Exception {
        VideoAlbumActivity album = openAlbum();
        assertEquals("当前相册没有视频，先去拍摄~", ((TextView) album.findViewById(R.id.tv_loading_tips)).getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvSecurity).getVisibility());
        nextTap();
        album.findViewById(R.id.tv_sure).performClick();
        // Confirming with nothing picked only shows a toast prompt.
        assertEquals("请先选择一个视频", toast());
    }

    @Test
    public void aPickedVideoBecomesAGif() throws Exception {
        // Two 3000 ms MediaStore entries, so the grid has two cells.
        for (int i = 0; i < 2; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DISPLAY_NAME, "clip" + i + ".mp4");
            values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/");
            values.put(MediaStore.Video.Media.DURATION, 3000);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        VideoAlbumActivity album = openAlbum();
        // The first listed entry's path gets a real clip so that the later steps read actual video
        // data.
        File video = makeVideo(new File(album.videoList.get(0).getPath()));
        RecyclerView grid = album.findViewById(R.id.rc_all_photo);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        nextTap();
        album.findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult toTrim = shadowOf(album).getNextStartedActivityForResult();
        // Confirming starts the trim screen for result code 111, passing the video's path and its
        // MediaStore duration.
        assertEquals(111, toTrim.requestCode);
        assertEquals(video.getPath(), toTrim.intent.getStringExtra("videoPath"));
        assertEquals(3000, toTrim.intent.getLongExtra("time", 0));

        VideoToGifActivity trim = Robolectric.buildActivity(VideoToGifActivity.class, toTrim.intent).setup().get();
        trim.trimmerView.startBar.setProgress(1000);
        trim.trimmerView.endBar.setProgress(2000);
        nextTap();
        trim.findViewById(R.id.tv_sure).performClick();
        // Cutting runs in the background. peek waits without consuming the intent; get then takes
        // the intent that carries the cut file's path.
        await(() -> shadowOf(trim).peekNextStartedActivityForResult() != null);
        Intent toMake = shadowOf(trim).getNextStartedActivityForResult().intent;
        File cut = new File(toMake.getStringExtra("videoPath"));
        assertTrue(cut.length() > 0);

        // ShadowMediaMetadataRetriever answers only with registered values, so the cut gets a
        // width, height and rotation. The view's 160:120 ratio comes from them.
        DataSource source = DataSource.toDataSource(cut.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        VideoMakeGifActivity make = Robolectric.buildActivity(VideoMakeGifActivity.class, toMake).setup().get();
        assertEquals("160:120", ((ConstraintLayout.LayoutParams) make.videoView.getLayoutParams()).dimensionRatio);
        nextTap();
        make.findViewById(R.id.tv_sure).performClick();
        // Encoding also runs in the background. The make screen finishes itself with result 112
        // after writing the file.
        await(make::isFinishing);
        assertEquals(112, shadowOf(make).getResultCode());
        File gif = new File(make.outputName);
        assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "video_to_gif"), gif.getParentFile());
        // A GIF file starts with the ASCII signature GIF87a or GIF89a, so its first four bytes are
        // checked.
        assertEquals("GIF8", new String(Files.readAllBytes(gif.toPath()), 0, 4, "US-ASCII"));

        // Passing 112 back up the chain closes the trim screen and then the album, so the whole
        // flow exits together.
        shadowOf(trim).receiveResult(toMake, 112, null);
        assertTrue(trim.isFinishing());
        shadowOf(album).receiveResult(toTrim.intent, 112, null);
        assertTrue(album.isFinishing());

        // The over screen is built from the intent the make screen started. It shows the GIF's
        // path and a decoded image.
        VideoMakeGifOverActivity over = Robolectric.buildActivity(VideoMakeGifOverActivity.class, shadowOf(make).getNextStartedActivity()).setup().get();
        assertEquals("转换成功，gif图片路径为：" + gif.getPath(), ((TextView) over.findViewById(R.id.tv_dirGif)).getText().toString());
        assertNotNull(((ImageView) over.findViewById(R.id.iv_gif)).getDrawable());
    }

    @Test
    public void aFailedGifStaysOnTheMakeScreen() throws Exception {
        // An empty temp file named .mp4, so encoding fails.
        File notAVideo = File.createTempFile("broken", ".mp4");
        VideoMakeGifActivity make = Robolectric.buildActivity(VideoMakeGifActivity.class,
                new Intent().putExtra("videoPath", notAVideo.getPath())).setup().get();
        nextTap();
        make.findViewById(R.id.tv_sure).performClick();
        await(() -> "Gif制作失败！".equals(toast()));
        // A failure only shows a toast, and the screen stays open for another try.
        assertFalse(make.isFinishing());
    }

    @Test
    public void theTrimScreenWithoutAVideoCloses() {
        // Created with no videoPath extra, the trim screen finishes during create. destroy then
        // ends the controller's lifecycle.
        ActivityController<VideoToGifActivity> trim = Robolectric.buildActivity(VideoToGifActivity.class).create();
        assertTrue(trim.get().isFinishing());
        trim.destroy();
    }

    @Test
    public void aContentUriGivesTheVideoItsSize() {
        Uri uri = Uri.parse("content://media/external/video/media/7");
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ZVideoView view = new ZVideoView(RuntimeEnvironment.getApplication());
        // setVideoURI reads width and height through MediaMetadataRetriever, for which the content
        // URI was registered above.
        view.setVideoURI(uri);
        assertEquals(160, view.videoWidth);
        assertEquals(120, view.videoHeight);
    }

    @Test
    public void theFramebufferIsRebuiltWhenEitherSideChanges() {
        FramebufferFilter filter = new FramebufferFilter(RuntimeEnvironment.getApplication().getResources());
        filter.resize(320, 240);
        // Changing only the height still updates the stored size, to a height of 100.
        filter.resize(320, 100);
        assertEquals(100, filter.height);
        filter.textureId = 5;
        filter.draw();
        // draw passes the input texture id on to the inner filter, while getTextureId returns
        // textures[0] instead.
        assertEquals(5, filter.filter.textureId);
        assertEquals(filter.textures[0], filter.getTextureId());
        filter.release();
    }
}
