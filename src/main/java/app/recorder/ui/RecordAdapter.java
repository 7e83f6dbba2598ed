/*
 * Lists the meeting recordings stored in one directory on external storage, newest first, as
 * swipeable rows with a delete menu. getItemCount rescans and re-sorts the directory on every call
 * and rebuilds paths, which onBindViewHolder and the delete handler then index by position.
 * selectedPosition marks the one expanded row: it picks the item view's state and widens that
 * row's delete button. Deleting stops playback, removes the file, clears the selection and
 * refreshes the list, then switches between the list and the empty view.
 */
package app.recorder.ui;

import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.raldator.meetingrecorder.ui.MyRecordFileActivity;
import com.raldator.meetingrecorder.ui.R;
import com.raldator.meetingrecorder.view.RecordItemView;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.util.ArrayList;

public class RecordAdapter extends RecyclerView.Adapter {
    public MyRecordFileActivity activity;
    /**
     * -1 means no row is selected; the delete handler resets the value to this.
     */
    public int selectedPosition = -1;
    public File recordDir;
    /**
     * Rebuilt by each getItemCount call; index i holds the path for row i.
     */
    public ArrayList<String> paths;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    public RecordAdapter(MyRecordFileActivity activity, RecyclerView recyclerView, LinearLayout emptyView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        try {
            // Created when missing, so the listing below has a directory to scan.
            recordDir = new File(Environment.getExternalStorageDirectory(), "会议录音机/会议录音机-录音");
            if (!recordDir.exists()) {//创建存放录音文件路径
                recordDir.mkdirs();
            }
        } catch (Exception e) {
            Log.i("weibo", "RecordAdapter: " + e);
        }
    }

    /**
     * Sizes are scaled from the 375-wide design by screen width / 375. For a screen width of 750:
     * height 140, width 292 when selected, 160 otherwise.
     */
    public final SwipeMenuCreator menuCreator = (leftMenu, rightMenu, position) -> {
        //按375宽度的设计稿换算菜单尺寸
        int height = (int) (float) (ScreenUtils.getScreenWidth() / 375.0 * 70);
        int width;
        if (position == selectedPosition) {
            width = (int) (float) (ScreenUtils.getScreenWidth() / 375.0 * 146);
        } else {
            width = (int) (float) (ScreenUtils.getScreenWidth() / 375.0 * 80);
        }
        // Builds a single delete item and adds it to the right menu only; the left menu stays
        // empty.
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.setBackground(R.drawable.ic_item_delete);
        deleteItem.setText("删除");
        deleteItem.setTextColor(ContextCompat.getColor(activity, R.color.white));
        deleteItem.setTextTypeface(Typeface.DEFAULT_BOLD);
        deleteItem.setTextSize(14);
        deleteItem.setWidth(width);
        deleteItem.setHeight(height);
        rightMenu.addMenuItem(deleteItem);
    };

    /**
     * Scanning here means every notifyDataSetChanged picks up files that were added or removed on
     * disk.
     */
    @Override
    public int getItemCount() {
        //按时间由近到远排序
        File[] files = FileUtils.listFilesInDir(recordDir).toArray(new File[0]);
        ArrayUtils.sort(files, (file1, file2) -> {
            // Each file name up to its first dot is parsed with the pattern yyyy-MM-dd HH:mm:ss;
            // comparing time2 to time1 puts the latest file first.
            long time1 = TimeUtils.string2Millis(FileUtils.getFileName(file1).split("\\.")[0], "yyyy-MM-dd HH:mm:ss");
            long time2 = TimeUtils.string2Millis(FileUtils.getFileName(file2).split("\\.")[0], "yyyy-MM-dd HH:mm:ss");
            return Long.compare(time2, time1);
        });
        paths = new ArrayList<>();
        for (File file : files) {
            // Files whose absolute path contains "current" are sorted but left out of paths, so
            // they get no row.
            if (!file.getAbsolutePath().contains("current")) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordHolder = (RecordViewHolder) holder;
        // The selected row gets state 0, and every other row gets state 1.
        if (position == selectedPosition) {
            recordHolder.recordView.setState(0);
        } else {
            recordHolder.recordView.setState(1);
        }
        // Shows the pause icon while RecordPlayer lists this path as playing, and the play icon
        // otherwise.
        if (!RecordPlayer.playingPaths.contains(paths.get(position))) {
            recordHolder.recordView.playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_record_play));
        } else {
            recordHolder.recordView.playButton.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_record_pause));
        }
        recordHolder.recordView.setRecord(paths.get(position), new RecordItemCallback(this, position, recordHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public RecordItemView recordView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            recordView = itemView.findViewById(R.id.recordItemView);
        }
    }

    /**
     * Only the right menu opens the delete confirmation.
     */
    public final OnItemMenuClickListener menuListener = (menuBridge, index) -> {
        // The menu is closed before any dialog shows, whatever the swipe direction.
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            DialogUtil.showConfirmDialog(activity, activity.rootView, "是否删除该录音", new OnConfirmListener() {
                @Override
                public void onSure() {
                    RecordPlayer.stop();
                    try {
                        // index is used as a position into paths, so it must match the list from
                        // the last getItemCount. A failed delete is only logged, and the refresh
                        // still runs.
                        FileUtils.delete(paths.get(index));
                    } catch (Exception e) {
                        Log.i("weibo", "onSure: " + e);
                    }
                    selectedPosition = -1;
                    // Leads to getItemCount, which rescans the directory and drops the deleted
                    // file from paths.
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // Scans the directory again to choose between showing the list and showing the
                    // empty view.
                    if (FileUtils.listFilesInDir(new File(Environment.getExternalStorageDirectory(), "会议录音机/会议录音机-录音")).size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };
}
