/*
 * Shrinks pages as they move away from the centre.
 */
package lib.banner.style.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 两侧的页面缩小显示
 */
public class BannerPageStyle implements ViewPager2.PageTransformer {
    public static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The scale falls linearly with distance: position 0 gives 1, ±0.5 gives 0.925, and ±1 or
        // beyond stays at 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
