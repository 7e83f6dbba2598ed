package com.smarx.notchlib;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Stand-in for the notch-screen library: lets the window draw into the cutout, and reads the
 * window's DisplayCutout once the decor view is laid out and reports it to the callback.
 */
public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    public void setDisplayInNotch(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attributes);
    }

    public void getNotchInfo(Activity activity, INotchScreen.NotchScreenCallback callback) {
        View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> {
            WindowInsets insets = decorView.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
            info.hasNotch = cutout != null;
            info.notchRects = cutout == null ? new ArrayList<>() : cutout.getBoundingRects();
            callback.onResult(info);
        });
    }
}
