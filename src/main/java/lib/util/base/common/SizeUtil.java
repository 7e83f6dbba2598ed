/*
 * Converts dp to pixels at the system density, rounded to the nearest whole number: 10 dp at 2.75
 * gives 28.
 */
package lib.util.base.common;

import android.content.res.Resources;

public class SizeUtil {
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
