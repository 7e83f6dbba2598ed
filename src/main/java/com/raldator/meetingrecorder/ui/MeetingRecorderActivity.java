/*
 * Records microphone audio as AAC in an MPEG-4 file. The record button toggles between start and
 * stop, using whether recorder is null as the state. While recording, the output goes to
 * current.m4a in a fixed external-storage folder. Stopping releases the recorder and renames that
 * file after the start time, and leaving the screen while recording does the same.
 */
package com.raldator.meetingrecorder.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.gif.PermissionRequester;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 智能录音：录音时写入 current 文件，停止后改名为录音开始的时间
 */
public class MeetingRecorderActivity extends BFYBaseActivity {
    public TextView recordButton;
    public MediaRecorder recorder;
    public File recordFile;
    public Date startTime;

    /**
     * The screen opens only from the requester's success callback, after storage and microphone
     * permissions are granted, and appId travels as an extra. context must be a base-activity
     * instance, because it is cast to that type.
     */
    public static void startActivity(Context context, String appId, PermissionRequester requester) {
        requester.requestPermissions((BFYBaseActivity) context, "meeting_recorder", "存储和录音权限:用于录制并保存会议录音",
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"},
                () -> context.startActivity(new Intent(context, MeetingRecorderActivity.class).putExtra("appId", appId)));
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_meeting_recorder;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        recordButton = findViewById(R.id.tv_record);
        recordButton.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        findViewById(R.id.tv_my_record).setOnClickListener(v -> startActivity(new Intent(this, MyRecordFileActivity.class)));
    }

    public void startRecording() {
        File dir = new File(Environment.getExternalStorageDirectory(), "会议录音机/会议录音机-录音");
        dir.mkdirs();
        // With a fixed name, a new recording overwrites any current.m4a that was never renamed.
        recordFile = new File(dir, "current.m4a");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, file, then prepare and
            // start. Calls out of order throw IllegalStateException, which the catch handles by
            // releasing and resetting the recorder.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e("MeetingRecorder", "startRecording: " + e);
            recorder.release();
            recorder = null;
            Toast.makeText(this, "录音启动失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after start succeeds; stopRecording uses it to build the saved file's name.
        startTime = new Date();
        recordButton.setText("停止录音");
    }

    public void stopRecording() {
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example when
            // stopped right after starting. The error is logged and the file is still renamed.
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e("MeetingRecorder", "stopRecording: " + e);
        }
        recorder.release();
        recorder = null;
        String name = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(startTime) + ".m4a";
        recordFile.renameTo(new File(recordFile.getParentFile(), name));
        recordButton.setText("开始录音");
        Toast.makeText(this, "录音已保存", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            stopRecording();
        }
    }

    @Override
    public void initAnylayerShow() {

    }
}
