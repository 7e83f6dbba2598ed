/*
 * A VideoView that, whenever a video is set by path or URI, also reads the video's pixel height
 * and width from its metadata into two public fields. Playback setup stays with the superclass;
 * failures in the metadata read are only printed.
 */
package com.raldator.video_to_gif.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.io.IOException;

public class ZVideoView extends VideoView {
    /**
     * Both start at 1 and keep their previous values whenever parsing fails.
     */
    public int videoWidth = 1, videoHeight = 1;

    public ZVideoView(Context context) {
        super(context);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(path);
        String hei = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);  //获取视频的高度
        String wid = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        try {
            // Released before parsing; release can throw IOException, which the catch covers.
            retr.release();
            // Height is parsed first, so a missing or non-numeric height (parseInt on null throws
            // NumberFormatException) leaves width unchanged too; e.g. "1080" and "1920" give 1080
            // and 1920.
            videoHeight = Integer.parseInt(hei);
            videoWidth = Integer.parseInt(wid);
        } catch (NumberFormatException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        // The metadata source is the URI itself, so content URIs work as well as file paths.
        retr.setDataSource(getContext(), uri);
        String hei = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);  //获取视频的高度
        String wid = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        try {
            retr.release();
            // Same parse order and fallback as the path overload.
            videoHeight = Integer.parseInt(hei);
            videoWidth = Integer.parseInt(wid);
        } catch (NumberFormatException | IOException e) {
            e.printStackTrace();
        }
    }


}
