/*
 * Robolectric tests for the recording list and recorder screens, run against real files in the
 * recorder's external-storage folder. setUp seeds two timestamp-named recordings plus current.m4a,
 * which the list never shows. The helpers open the list, reach into a row's views, and drive the
 * delete entry through its confirmation dialog. The tests cover ordering, playback toggling,
 * deleting down to the empty view, and a new recording joining the list.
 */
package com.raldator.meetingrecorder.ui;

import static com.vr9.cv62.tvl.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.meetingrecorder.view.RecordItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.recorder.ui.RecordPlayer;

@RunWith(RobolectricTestRunner.class)
public class MeetingRecorderTest {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "会议录音机/会议录音机-录音");

    @Before
    public void setUp() throws Exception {
        dir.mkdirs();
        for (String name : new String[]{"2026-12-01 10:00:00.m4a", "2026-12-02 09:00:00.m4a", "current.m4a"}) {
            File file = new File(dir, name);
            file.createNewFile();
            // ShadowMediaPlayer only prepares sources registered here. MediaInfo(60000, 0) means
            // 60 s long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    private static MyRecordFileActivity openList() {
        MyRecordFileActivity activity = Robolectric.buildActivity(MyRecordFileActivity.class).setup().get();
        idle();
        return activity;
    }

    private static RecordItemView row(MyRecordFileActivity activity, int position) {
        // This only works for rows the RecyclerView has laid out. An unbound position gives null
        // and then a NullPointerException.
        View item = activity.recordList.findViewHolderForAdapterPosition(position).itemView;
        return item.findViewById(R.id.recordItemView);
    }

    private static String name(MyRecordFileActivity activity, int position) {
        return row(activity, position).nameText.getText().toString();
    }

    /**
     * Searches depth-first for the TextView whose text is the delete label. It returns that view's
     * parent as the clickable item, or null when the subtree has none.
     */
    private static View deleteItem(View view) {
        if (view instanceof TextView && "删除".contentEquals(((TextView) view).getText())) return (View) view.getParent();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = deleteItem(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps a row's delete item, checks that the dialog asks for confirmation, and presses the
     * given button, for example BUTTON_NEGATIVE to cancel.
     */
    private static void answerDelete(MyRecordFileActivity activity, int position, int button) {
        deleteItem(activity.recordList.findViewHolderForAdapterPosition(position).itemView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除该录音", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void listsRecordingsNewestFirstAndPlaysThem() {
        MyRecordFileActivity activity = openList();
        assertEquals(2, activity.adapter.getItemCount());
        // The later timestamp comes first, so the list is sorted newest first.
        assertEquals("2026-12-02 09:00:00.m4a", name(activity, 0));
        assertEquals("2026-12-01 10:00:00.m4a", name(activity, 1));

        row(activity, 1).playButton.performClick();
        idle();
        assertTrue(RecordPlayer.player.isPlaying());
        // Only the playing row shows the pause icon; the other row keeps the play icon.
        assertEquals(R.mipmap.icon_record_pause, shadowOf(row(activity, 1).playButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_record_play, shadowOf(row(activity, 0).playButton.getDrawable()).getCreatedFromResId());
        row(activity, 1).playButton.performClick();
        idle();
        // A second tap on the same row stops playback and empties playingPaths.
        assertTrue(RecordPlayer.playingPaths.isEmpty());
        assertEquals(R.mipmap.icon_record_play, shadowOf(row(activity, 1).playButton.getDrawable()).getCreatedFromResId());

        View selected = deleteItem(activity.recordList.findViewHolderForAdapterPosition(1).itemView);
        View other = deleteItem(activity.recordList.findViewHolderForAdapterPosition(0).itemView);
        // The row that was played stays marked: its delete item is wider than the other row's,
        // even after playback has stopped.
        assertTrue(selected.getLayoutParams().width > other.getLayoutParams().width);
    }

    @Test
    public void swipeDeleteAsksFirstAndShowsTheEmptyViewAtTheEnd() {
        MyRecordFileActivity activity = openList();
        answerDelete(activity, 0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, activity.adapter.getItemCount());
        // Confirming deletes the file on disk and moves the older recording up to position 0. The
        // cancel above kept both rows.
        answerDelete(activity, 0, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(dir, "2026-12-02 09:00:00.m4a").exists());
        assertEquals("2026-12-01 10:00:00.m4a", name(activity, 0));
        // current.m4a is removed so the folder is empty once the last recording goes. The list
        // then switches to the empty view.
        new File(dir, "current.m4a").delete();
        answerDelete(activity, 0, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recordList.getVisibility());
    }

    @Test
    public void aNewRecordingIsListedFirst() throws Exception {
        MeetingRecorderActivity recorder = Robolectric.buildActivity(MeetingRecorderActivity.class).setup().get();
        recorder.findViewById(R.id.tv_record).performClick();
        assertEquals("停止录音", recorder.recordButton.getText().toString());
        // The test creates recordFile itself, so the stop step has a file on disk to work with.
        recorder.recordFile.createNewFile();
        recorder.findViewById(R.id.tv_record).performClick();
        // After stopping, current.m4a is gone, and a third, timestamp-named recording leads the
        // list below.
        assertFalse(new File(dir, "current.m4a").exists());
        recorder.findViewById(R.id.tv_my_record).performClick();
        MyRecordFileActivity list = Robolectric.buildActivity(MyRecordFileActivity.class, shadowOf(recorder).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(3, list.adapter.getItemCount());
        // The name comes from the clock, so only its yyyy-MM-dd HH:mm:ss.m4a shape is checked.
        assertTrue(name(list, 0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.m4a"));
    }

    @Test
    public void noRecordingsShowTheEmptyView() {
        // Clearing the files seeded in setUp leaves nothing to list.
        for (File file : dir.listFiles()) file.delete();
        MyRecordFileActivity activity = openList();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }
}
