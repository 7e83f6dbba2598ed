/*
 * Lists saved recordings in a swipe-menu list whose menu creator and click listener both come from
 * RecordAdapter. At setup, it shows either the list or the empty view based on the adapter's item
 * count. Playback through RecordPlayer is stopped when the screen is destroyed.
 */
package com.raldator.meetingrecorder.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.recorder.ui.RecordAdapter;
import app.recorder.ui.RecordPlayer;

/**
 * 我的录音：左滑可删除，没有录音时显示空页面
 */
public class MyRecordFileActivity extends BFYBaseActivity {
    public View rootView;
    public SwipeRecyclerView recordList;
    public LinearLayout emptyView;
    public RecordAdapter adapter;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_my_record_file;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        rootView = findViewById(R.id.rootView);
        recordList = findViewById(R.id.rv_record);
        emptyView = findViewById(R.id.ll_empty);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        adapter = new RecordAdapter(this, recordList, emptyView);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setSwipeMenuCreator(adapter.menuCreator);
        recordList.setOnItemMenuClickListener(adapter.menuListener);
        recordList.setAdapter(adapter);
        // Checked once at setup: with zero items the list is hidden and only emptyView is shown.
        boolean empty = adapter.getItemCount() == 0;
        recordList.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RecordPlayer is static, so without this call a recording started here would keep playing
        // after the screen closes.
        RecordPlayer.stop();
    }

    @Override
    public void initAnylayerShow() {

    }
}
