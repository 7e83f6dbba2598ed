package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the SwipeBackLayout library (not served): it only keeps whether the swipe-back
 * gesture is on; no gesture is tracked.
 */
public class SwipeBackLayout extends FrameLayout {
    public boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
