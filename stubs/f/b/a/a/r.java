package f.b.a.a;

import android.content.res.Resources;

/**
 * Stand-in for the utility library's screen helper: b() the screen width in px.
 */
public class r {
    public static int b() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
