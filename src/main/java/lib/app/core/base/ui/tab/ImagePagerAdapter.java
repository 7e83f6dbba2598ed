/*
 * Feeds a RecyclerView, such as a banner pager, with full-size images. Each item is a new
 * ImageView built in code and filled from the drawable resource id at its index in imageIds. A tap
 * reports the item's current adapter position to the listener given at construction.
 */
package lib.app.core.base.ui.tab;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * banner 的图片页，点击时回调该页位置
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageHolder> {
    public final Context context;
    /**
     * The caller's own list is kept, not a copy. getItemCount reads its size live, so the caller
     * must notify the adapter after changing the list.
     */
    public final ArrayList<Integer> imageIds;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ImagePagerAdapter(Context context, ArrayList<Integer> imageIds, OnItemClickListener listener) {
        this.context = context;
        this.imageIds = imageIds;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        holder.imageView.setImageResource(imageIds.get(position));
        // The position is read when the click happens, not captured at bind time, so it stays
        // correct after items move. The listener is called without a null check.
        holder.imageView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
