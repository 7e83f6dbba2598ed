/*
 * Trims a video with one FFmpeg command run through FFmpegTask, and shows the loading dialog on
 * the top activity when the run starts. On success the callback gets the new file's path. On
 * failure the dialog is closed, a toast is shown, and the callback is not called.
 */
package app.gif;

import android.widget.Toast;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.ffmpeg.FFmpegExecuteCallback;
import app.ffmpeg.FFmpegTask;

import java.io.File;
import java.util.Locale;

/**
 * 截取视频的 [startMs, endMs] 片段到 outDir；已截取过的视频直接交出。加载框显示在前台页面上
 */
public class VideoCutter {

    public static void cut(boolean hasCropped, String videoPath, String outDir, long startMs, long endMs, VideoCutCallback callback) {
        if (hasCropped) {
            callback.onFinish(videoPath);
            return;
        }
        // Naming the file by the current time in ms gives each cut its own file.
        String outPath = new File(outDir, "cut_" + System.currentTimeMillis() + ".mp4").getPath();
        FFmpegTask task = new FFmpegTask();
        task.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onStart() {
                BFYBaseActivity activity = BFYBaseActivity.topActivity.get();
                if (activity != null) GlHelper.showLoading(activity, "视频截取中...");
            }

            @Override
            public void onProgress(Integer progress) {
            }

            @Override
            public void onSuccess(String result) {
                callback.onFinish(outPath);
            }

            @Override
            public void onFailure(String message) {
                GlHelper.dismissLoading();
                BFYBaseActivity activity = BFYBaseActivity.topActivity.get();
                if (activity != null) Toast.makeText(activity, "视频截取失败", Toast.LENGTH_SHORT).show();
            }
        });
        // -ss placed before -i seeks the input, -t sets the length, and -c copy keeps the streams
        // without re-encoding. Example: 1500 to 4000 ms gives -ss 1.500 and -t 2.500.
        task.execute(new String[]{"-y", "-ss", seconds(startMs), "-i", videoPath, "-t", seconds(endMs - startMs), "-c", "copy", outPath});
    }

    private static String seconds(long ms) {
        // Locale.US keeps a dot as the decimal separator, which FFmpeg parses. For example, 2500
        // ms gives "2.500".
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }
}
