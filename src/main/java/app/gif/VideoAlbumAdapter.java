/*
 * Binds the album's VideoFile list to grid cells showing a thumbnail, an mm:ss duration and a
 * check mark on the selected video. A tap on a cell goes to the AlbumItemClickListener with the
 * cell's current position. The adapter keeps the list it was given, so changes to that list appear
 * after notifyDataSetChanged.
 */
package app.gif;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.video_to_gif.R;
import com.raldator.video_to_gif.pickvideo.beans.VideoFile;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 相册格子：缩略图、时长和选中状态
 */
public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.VideoHolder> {
    public final Activity activity;
    public ArrayList<VideoFile> dataList;
    public final AlbumItemClickListener listener;

    public VideoAlbumAdapter(Activity activity, ArrayList<VideoFile> dataList, AlbumItemClickListener listener) {
        this.activity = activity;
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_album_gif, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoFile video = dataList.get(position);
        // Decoded from the file on every bind. If the call returns null, the ImageView is cleared.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        holder.thumbnail.setImageBitmap(thumbnail);
        long seconds = video.getDuration() / 1000;
        // Duration is in ms: 125000 gives 125 s, shown as 02:05. Minutes are not capped, so 3725 s
        // shows as 62:05.
        holder.duration.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        holder.check.setVisibility(video.isSelected() ? View.VISIBLE : View.GONE);
        // The position is read when the cell is tapped, not when it is bound, so it stays correct
        // after items move.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView duration;
        public final View check;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            duration = itemView.findViewById(R.id.tv_duration);
            check = itemView.findViewById(R.id.tv_check);
        }
    }
}
