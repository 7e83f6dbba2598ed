/*
 * Runs FFmpeg commands one after another on a new background thread and posts each stage to the
 * main looper, so listeners can touch the UI. The first nonzero return code ends the run with
 * onFailure, and the remaining commands are skipped. Otherwise progress is posted after each
 * command and onSuccess after the last one.
 */
package app.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.mobile.ffmpeg.FFmpeg;

/**
 * 在后台线程依次执行 FFmpeg 命令，回调都在主线程
 */
public class FFmpegTask {
    public FFmpegExecuteCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
    }

    public void execute(String[]... commands) {
        // setCallback must come first, because this method reference reads callback right here,
        // before the thread starts.
        mainHandler.post(callback::onStart);
        new Thread(() -> {
            for (int i = 0; i < commands.length; i++) {
                int returnCode = FFmpeg.execute(commands[i]);
                if (returnCode != 0) {
                    mainHandler.post(() -> callback.onFailure("FFmpeg 执行失败，返回码 " + returnCode));
                    return;
                }
                // With 3 commands, progress goes 33, 66, then 100 after the last one, since
                // integer division truncates.
                int progress = (i + 1) * 100 / commands.length;
                mainHandler.post(() -> callback.onProgress(progress));
            }
            mainHandler.post(() -> callback.onSuccess("FFmpeg 执行完成"));
        }).start();
    }
}
