/*
 * Plays the video named by the "videoPath" extra in a VideoView, pausing it when the activity
 * pauses and starting it again on every resume.
 */
package com.raldator.video_to_gif.ui;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldator.video_to_gif.R;

public class VideoShowTwoActivity extends AppCompatActivity {
    public String videoPath;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show_two);
        videoPath = getIntent().getStringExtra("videoPath");
        videoView = findViewById(R.id.videoview);
        videoView.setVideoPath(videoPath);//设置要播放的路径
        videoView.start();//开始
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, right after onCreate has already started playback.
        videoView.start();
    }
}
