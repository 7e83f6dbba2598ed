package f.b.a.a;

import android.os.Build;

/**
 * Stand-in for the utility library's ROM helper: which maker's phone this is, from Build.
 */
public class o_2 {
    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) return true;
        }
        return false;
    }

    public static boolean d() {
        return is("oppo");
    }

    public static boolean f() {
        return is("vivo");
    }

    public static boolean g() {
        return is("xiaomi", "redmi");
    }

    public static boolean e() {
        return is("samsung");
    }
}
