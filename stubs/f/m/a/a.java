package f.m.a;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for the notch-screen library's result listener; b is the result: a tells whether the
 * screen has a cutout, b holds the cutout rects.
 */
public interface a {
    void a(b result);

    class b {
        public boolean a;
        public List<Rect> b;
    }
}
