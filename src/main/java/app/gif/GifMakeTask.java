/*
 * Runs an FFmpegTask on the given argument array and ties its callbacks to the GIF activity's UI.
 * onStart shows a loading dialog. On failure a toast is shown and the dialog is dismissed. On
 * success the dialog is dismissed and result code 112 is set. It then opens
 * VideoMakeGifOverActivity with the activity's outputName and aspectRatio, and finishes the
 * activity.
 */
package app.gif;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.raldator.video_to_gif.ui.VideoMakeGifActivity;
import com.raldator.video_to_gif.ui.VideoMakeGifOverActivity;

import app.ffmpeg.FFmpegExecuteCallback;
import app.ffmpeg.FFmpegTask;

public class GifMakeTask implements Runnable {

    public final VideoMakeGifActivity activity;
    public final String[] paths;

    public GifMakeTask(VideoMakeGifActivity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void run() {
        FFmpegTask ffmpegTask = new FFmpegTask();
        ffmpegTask.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFailure(String s) {
                Toast.makeText(activity, "Gif制作失败！", Toast.LENGTH_SHORT).show();
                GlHelper.dismissLoading();
            }

            @Override
            public void onSuccess(String s) {
                GlHelper.dismissLoading();
                // Set before finish() so the activity that launched this screen receives 112 as
                // the result.
                activity.setResult(112);
                Toast.makeText(activity, "Gif制作成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, VideoMakeGifOverActivity.class);
                intent.putExtra("videoPath", activity.outputName);
                intent.putExtra("videoRadio", activity.aspectRatio);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onProgress(Integer integer) {

            }

            @Override
            public void onStart() {
                Log.e("FFmpegExecuteCallback", "onFFmpegStart: ");
                GlHelper.showLoading(activity, "gif制作中...");
            }
        });
        // Passes paths straight through to the task, so the caller builds the complete argument
        // array.
        ffmpegTask.execute(paths);
    }

}
