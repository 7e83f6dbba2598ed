/*
 * Holds one static player for the whole process. play always stops the current player first. stop
 * releases the player and empties playingPaths, and it also runs on natural completion and after a
 * load error, so the list holds at most one path.
 */
package app.recorder.ui;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音播放，同时只播放一个；playingPaths 是正在播放的录音
 */
public class RecordPlayer {
    public static final List<String> playingPaths = new ArrayList<>();
    public static MediaPlayer player;

    public static void play(String path) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
            // Added only after start succeeds, so after an IOException the list stays empty.
            playingPaths.add(path);
        } catch (IOException e) {
            Log.e("RecordPlayer", "play " + path + ": " + e);
            stop();
        }
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingPaths.clear();
    }
}
