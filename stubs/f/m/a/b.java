package f.m.a;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;

/**
 * Stand-in for the notch-screen library: reads the window's DisplayCutout once the decor view is
 * laid out and reports it to the listener.
 */
public class b {
    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        activity.getWindow().getDecorView();
    }

    public void a(Activity activity, a listener) {
        View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> {
            WindowInsets insets = decorView.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            a.b result = new a.b();
            result.a = cutout != null;
            result.b = cutout == null ? new ArrayList<>() : cutout.getBoundingRects();
            listener.a(result);
        });
    }
}
