/*
 * Receives the path of the clip that VideoCutter produced, or the unchanged input path when no cut
 * was needed.
 */
package app.gif;

public interface VideoCutCallback {
    void onFinish(String path);
}
