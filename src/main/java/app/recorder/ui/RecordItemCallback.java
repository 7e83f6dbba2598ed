/*
 * Tied to one list row through its adapter, position and holder. It toggles playback of the row's
 * file through RecordPlayer, then makes this row the adapter's selected row.
 */
package app.recorder.ui;

/**
 * 点击某行的播放按钮：播放该录音，正在播放则停止；该行成为选中行并刷新列表
 */
public class RecordItemCallback {
    public final RecordAdapter adapter;
    public final int position;
    public final RecordAdapter.RecordViewHolder holder;

    public RecordItemCallback(RecordAdapter adapter, int position, RecordAdapter.RecordViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onPlayClick(String path) {
        if (RecordPlayer.playingPaths.contains(path)) {
            RecordPlayer.stop();
        } else {
            RecordPlayer.play(path);
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
