/*
 * Gives the first item a left margin, and the last item a right margin only when there are more
 * than 10 items. Every other item gets no horizontal offset. count comes from the caller rather
 * than the adapter.
 */
package app.gif;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//修饰第一个和最后一个的item间隔的
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    //left right边距
    public int spacing;
    public int count;

    public SpacingItemDecoration(int spacing, int count) {
        this.spacing = spacing;
        this.count = count;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition == 0) {
            outRect.left = spacing;
            outRect.right = 0;
        } else {
            // For count 12, position 11 gets right spacing; for count 8 the last item gets none. A
            // detached view, at position -1, falls to zero offsets.
            if (count > 10 && childAdapterPosition == count - 1) {
                outRect.left = 0;
                outRect.right = spacing;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
