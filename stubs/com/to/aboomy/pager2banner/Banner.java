/*
 * Wraps one ViewPager2, exposed as pager, in a FrameLayout. setPageMargin must come before
 * setPageTransformer, which reads the stored margin, 0 until set.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the pager2banner library's Banner: a ViewPager2 whose side pages peek.
 * setPageMargin takes the peek width and the margin between pages in px.
 */
public class Banner extends FrameLayout {
    public final ViewPager2 pager;
    public int pageMargin;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setPageMargin(int peekWidth, int pageMargin) {
        this.pageMargin = pageMargin;
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
        recyclerView.setPadding(peekWidth + pageMargin, 0, peekWidth + pageMargin, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    public Banner setPageTransformer(ViewPager2.PageTransformer transformer) {
        CompositePageTransformer composite = new CompositePageTransformer();
        composite.addTransformer(new MarginPageTransformer(pageMargin));
        composite.addTransformer(transformer);
        pager.setPageTransformer(composite);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
        return this;
    }
}
