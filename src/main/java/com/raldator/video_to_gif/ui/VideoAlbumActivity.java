/*
 * Shows the device's videos in a three-column grid and lets the user pick one. On start it checks
 * the package name against the "security" extra and shows a tip if that check fails. It then wires
 * the close and confirm buttons, binds an adapter to the shared videoList and starts a loader with
 * id 1 whose callbacks fill that list. showVideos then either reports an empty album or refreshes
 * the grid. A result of 112 for request 111 closes this screen as well.
 */
package com.raldator.video_to_gif.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.security.SecurityVerify;
import com.raldator.video_to_gif.R;
import com.raldator.video_to_gif.pickvideo.beans.VideoFile;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.gif.AlbumConfirmClickListener;
import app.gif.AlbumItemClickListener;
import app.gif.GlHelper;
import app.gif.VideoAlbumAdapter;
import app.gif.VideoLoadCallback;
import app.gif.VideoLoaderCallbacks;

import java.util.ArrayList;

public class VideoAlbumActivity extends BFYBaseActivity {

    public TextView confirmButton;
    public RecyclerView photoList;
    public TextView loadingTips;//加载提示
    public TextView securityTip;
    public String title = "";
    public long startTime;
    public VideoAlbumAdapter adapter;
    /**
     * Shared with the adapter, which is built around this same list instance, and filled by the
     * load callbacks.
     */
    public ArrayList<VideoFile> videoList = new ArrayList<>();

    @Override
    public int getBaseLayout() {
        return R.layout.activity_video_album_gif;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setSwipeBackEnable(false);
        GlHelper.setStatusHeight(this, findViewById(R.id.iv_screen));
        setBarForBlack();
        securityTip = findViewById(R.id.tvSecurity);

        // The check only controls whether the warning is visible; loading goes ahead either way.
        if (!SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security"))) {
            securityTip.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        confirmButton = findViewById(R.id.tv_sure);
        photoList = findViewById(R.id.rc_all_photo);
        loadingTips = findViewById(R.id.tv_loading_tips);

        GlHelper.installPressScale(confirmButton);

        confirmButton.setOnClickListener(new AlbumConfirmClickListener(this));

        adapter = new VideoAlbumAdapter(this, videoList, new AlbumItemClickListener(this));
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoList.setAdapter(adapter);

        VideoLoadCallback loadCallback = new VideoLoadCallback(this);
        // initLoader with id 1 reuses an existing loader of that id instead of starting a new one,
        // for example after a configuration change.
        getSupportLoaderManager().initLoader(1, null, new VideoLoaderCallbacks(this, loadCallback, 1));

    }


    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPrepareCreate() {

    }


    /**
     * 关闭按钮
     *
     * @param view v
     */
    private void onCloseClick(View view) {
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isFinishing()) return;
        // Request 111 with result 112 means a later screen has finished the flow, so this screen
        // closes too.
        if (requestCode == 111 && resultCode == 112) {
            finish();
        }
    }

    public static void showVideos(VideoAlbumActivity activity) {
        // Returns at once when the activity is closing, so a late load result does not touch the
        // views of a screen that is going away.
        if (activity.isFinishing()) return;

        // With an empty list the tip stays visible and asks the user to record a video first; the
        // grid is left untouched.
        if (activity.videoList.size() == 0) {
            activity.loadingTips.setText("当前相册没有视频，先去拍摄~");
        } else {
            activity.loadingTips.setVisibility(View.INVISIBLE);
            VideoAlbumAdapter adapter = activity.adapter;
            // Points the adapter at videoList before notifying it, so the grid shows the loaded
            // entries.
            adapter.dataList = activity.videoList;
            adapter.notifyDataSetChanged();
        }
    }
}
