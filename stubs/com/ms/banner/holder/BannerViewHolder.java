package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the com.ms.banner library's page holder: makes the view of one page from its data.
 */
public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
