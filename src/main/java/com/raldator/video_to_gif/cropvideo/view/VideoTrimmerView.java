/*
 * Video trimming view: it plays a file, shows evenly spaced frame thumbnails and picks a clip with
 * a start bar and an end bar measured in milliseconds. initVideo must be called first; it sets up
 * the bars, their shared listener and the range label, then starts loading thumbnails on a
 * background thread. The frames are posted back to the UI thread into the list the adapter reads.
 * Pause, release and the restore flag let the hosting page control playback across leaving and
 * returning.
 */
package com.raldator.video_to_gif.cropvideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.video_to_gif.R;
import com.raldator.video_to_gif.view.ZVideoView;

import app.gif.SpacingItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频截取：播放视频，显示帧缩略图，用起点和终点两个滑条选出片段（毫秒）
 */
public class VideoTrimmerView extends LinearLayout {
    /**
     * Upper bound on thumbnails; one thumbnail is taken per whole second of video up to this
     * count.
     */
    public static final int MAX_THUMBNAILS = 10;
    public ZVideoView videoView;
    public RecyclerView frameList;
    public SeekBar startBar, endBar;
    public TextView rangeText;
    /**
     * Filled only on the UI thread by the post in loadFrames; the adapter reads from it directly.
     */
    public final List<Bitmap> frames = new ArrayList<>();
    /**
     * Length in milliseconds, kept for the background thread's frame times.
     */
    public long duration;
    /**
     * Consumed once when the window becomes visible again, then cleared.
     */
    public boolean restoreState;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this);
        videoView = findViewById(R.id.video_view);
        frameList = findViewById(R.id.rv_frames);
        startBar = findViewById(R.id.sb_start);
        endBar = findViewById(R.id.sb_end);
        rangeText = findViewById(R.id.tv_range);
    }

    /**
     * Both bars span 0 to durationMs. The end bar starts at the full length, so the initial range
     * is the whole video.
     */
    public void initVideo(String path, long durationMs) {
        duration = durationMs;
        videoView.setVideoPath(path);
        videoView.start();
        startBar.setMax((int) durationMs);
        endBar.setMax((int) durationMs);
        endBar.setProgress((int) durationMs);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 起点不能越过终点
                if (seekBar == startBar && progress > endBar.getProgress()) endBar.setProgress(progress);
                // Moving one bar past the other drags the other along. The nested setProgress
                // re-enters this listener, but the condition is then false, so it does not loop.
                if (seekBar == endBar && progress < startBar.getProgress()) startBar.setProgress(progress);
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Playback restarts from the clip start only when the finger lifts, not on every drag
            // step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoView.seekTo(startBar.getProgress());
                videoView.start();
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        showRange();
        // Thumbnail count is duration in whole seconds clamped to 1..10: 4500 ms gives 4, 500 ms
        // gives 1 and 60000 ms gives 10.
        loadFrames(path, (int) Math.max(1, Math.min(MAX_THUMBNAILS, durationMs / 1000)));
    }

    private void showRange() {
        // A fixed locale keeps the decimal separator the same on every device; a range of 1250 to
        // 12345 ms reads 1.2 秒 - 12.3 秒.
        rangeText.setText(String.format(Locale.CHINA, "%.1f 秒 - %.1f 秒", getLeftProgressPos() / 1000f, getRightProgressPos() / 1000f));
    }

    private void loadFrames(String path, int count) {
        frameList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        frameList.addItemDecoration(new SpacingItemDecoration(16, count));
        frameList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(getContext());
                // Each thumbnail is three quarters as wide as the list is tall and fills its
                // height.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(parent.getHeight() * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
            }

            @Override
            public int getItemCount() {
                return frames.size();
            }
        });
        // Frame extraction runs off the UI thread. getFrameAtTime takes microseconds, hence the
        // factor 1000. For 4000 ms and count 4, the times are 0, 1, 2 and 3 seconds, so the last
        // frame is one step before the end.
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            List<Bitmap> loaded = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                loaded.add(retriever.getFrameAtTime(duration * 1000 * i / count));
            }
            try {
                // release is declared to throw IOException here; the error is only printed and the
                // loaded frames are still delivered.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Hands the frames back to the UI thread, because the list and adapter may only be
            // changed there.
            post(() -> {
                frames.addAll(loaded);
                frameList.getAdapter().notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Start of the clip in milliseconds, read straight from the start bar.
     */
    public long getLeftProgressPos() {
        return startBar.getProgress();
    }

    /**
     * End of the clip in milliseconds, read straight from the end bar.
     */
    public long getRightProgressPos() {
        return endBar.getProgress();
    }

    public void onVideoPause() {
        videoView.pause();
    }

    // 为 true 时，页面回到前台后从片段起点继续播放
    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Acts only once per setRestoreState(true): the flag is cleared before replaying from the
        // clip start.
        if (visibility == VISIBLE && restoreState) {
            restoreState = false;
            videoView.seekTo(startBar.getProgress());
            videoView.start();
        }
    }

    /**
     * Stops playback for good; it does not stop a thumbnail thread that is still running.
     */
    public void release() {
        videoView.stopPlayback();
    }
}
