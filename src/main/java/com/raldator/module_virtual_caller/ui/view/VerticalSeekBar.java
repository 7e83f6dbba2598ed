/*
 * Vertical slider drawn as a translucent rounded track with a white circular thumb, holding a
 * progress of 0 at the bottom to 100 at the top. onTouchEvent converts each touch Y into progress,
 * stores it, asks for a redraw and tells the listener. onDraw turns the stored progress back into
 * the thumb's Y position.
 */
package com.raldator.module_virtual_caller.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直滑块：进度 0（底部）到 100（顶部），拖动时回调
 */
public class VerticalSeekBar extends View {
    /**
     * Only onTouchEvent writes it here, always as 0 to 100.
     */
    public int progress;
    public OnSlideChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSlideChangeListener {
        default void onProgressChanged(VerticalSeekBar seekBar, int progress) {
        }
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideChangeListener(OnSlideChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getWidth() / 2f;
        // The thumb centre moves between radius and height minus radius, so the circle stays
        // inside the track; for width 40 and height 240, progress 100 puts it at 20 and progress 0
        // at 220.
        float thumbY = radius + (getHeight() - 2 * radius) * (100 - progress) / 100f;
        paint.setColor(0x66FFFFFF);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(radius, thumbY, radius * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getHeight() == 0) return false;
        // Y is clamped to the view height first, so drags past either end give 100 or 0; for
        // height 200 a touch at y 50 gives round(100 * (1 - 0.25)) = 75.
        int newProgress = Math.round(100 * (1 - Math.max(0, Math.min(event.getY(), getHeight())) / getHeight()));
        // The redraw and callback happen only when the rounded value changes, so small moves
        // within one step are silent.
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null) listener.onProgressChanged(this, progress);
        }
        return true;
    }
}
