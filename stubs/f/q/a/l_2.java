package f.q.a;

import android.content.Context;
import android.graphics.Typeface;

import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * Stand-in for the swipe-menu item, handing on to SwipeRecyclerView's SwipeMenuItem.
 */
public class l_2 extends SwipeMenuItem {
    public l_2(Context context) {
        super(context);
    }

    public l_2 a(int drawable) {
        setBackground(drawable);
        return this;
    }

    public l_2 a(String text) {
        setText(text);
        return this;
    }

    public l_2 c(int textColor) {
        setTextColor(textColor);
        return this;
    }

    public l_2 a(Typeface typeface) {
        setTextTypeface(typeface);
        return this;
    }

    public l_2 d(int textSizeSp) {
        setTextSize(textSizeSp);
        return this;
    }

    public l_2 b(int width) {
        setWidth(width);
        return this;
    }

    public l_2 e(int height) {
        setHeight(height);
        return this;
    }
}
