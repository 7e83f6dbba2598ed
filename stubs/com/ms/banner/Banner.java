/*
 * Keeps pages, holder and startPage in public fields that tests read. start() wraps them in a
 * PagerAdapter whose views the holder makes, so setPages must be called before it.
 */
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.List;

/**
 * Stand-in for the com.ms.banner library's Banner: a ViewPager whose pages come from a holder.
 * start() shows the pages that setPages gave, at the page that setCurrentPage gave.
 */
public class Banner extends ViewPager {
    public List<?> pages;
    public BannerViewHolder holder;
    public int startPage;

    public Banner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setPages(List<?> pages, BannerViewHolder holder) {
        this.pages = pages;
        this.holder = holder;
        return this;
    }

    public Banner setCurrentPage(int page) {
        startPage = page;
        return this;
    }

    public Banner start() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = holder.createView(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        setCurrentItem(startPage);
        return this;
    }
}
