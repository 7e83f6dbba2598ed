/*
 * Receives the stages of an FFmpegTask run: start, percent progress after each command, then
 * success or failure.
 */
package app.ffmpeg;

public interface FFmpegExecuteCallback {
    void onStart();

    void onProgress(Integer progress);

    void onSuccess(String result);

    void onFailure(String message);
}
