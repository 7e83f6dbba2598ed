/*
 * Custom row view that inflates its own layout into itself. setRecord shows the file name, reads
 * the duration from the file's metadata as mm:ss, and wires the play button to the row's
 * RecordItemCallback. setState only changes the background colour.
 */
package com.raldator.meetingrecorder.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldator.meetingrecorder.ui.R;

import app.recorder.ui.RecordItemCallback;

import java.io.File;
import java.util.Locale;

/**
 * 录音列表的一行：播放按钮、录音名和时长
 */
public class RecordItemView extends LinearLayout {
    public ImageView playButton;
    public TextView nameText, durationText;

    public RecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views as its children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_record_item, this);
        playButton = findViewById(R.id.iv_play);
        nameText = findViewById(R.id.tv_record_name);
        durationText = findViewById(R.id.tv_record_duration);
    }

    // 0 为选中行，1 为其他行
    public void setState(int state) {
        setBackgroundColor(ContextCompat.getColor(getContext(), state == 0 ? R.color.record_selected : R.color.white));
    }

    public void setRecord(String path, RecordItemCallback callback) {
        nameText.setText(new File(path).getName());
        long seconds = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // Duration metadata is in ms, so "95000" gives 95 s, shown as 01:35. Missing metadata
            // comes back as null, which parseLong rejects with a NumberFormatException that the
            // catch absorbs.
            seconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            retriever.release();
        } catch (RuntimeException | java.io.IOException e) {
            // 读不到时长时显示 00:00
        }
        durationText.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        // The path is captured on each setRecord call, so a reused row plays the file it currently
        // shows.
        playButton.setOnClickListener(v -> callback.onPlayClick(path));
    }
}
