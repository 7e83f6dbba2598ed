/*
 * Banner page holder that builds one full-size ImageView per image resource id. It reports a tap
 * with the page position to an optional listener.
 */
package lib.app.core.base.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;

/**
 * 首页 banner 的页面：每个图片资源一页 ImageView，点击时回调该页位置
 */
public class HomeBannerHolder implements BannerViewHolder<Integer> {
    /**
     * May be set or replaced after the pages are built, because each click reads it at that
     * moment.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, int position, Integer data) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // data is unboxed here, so a null entry throws NullPointerException.
        imageView.setImageResource(data);
        // The position is captured when the page is created, and a tap with no listener set is
        // ignored.
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position);
        });
        return imageView;
    }
}
