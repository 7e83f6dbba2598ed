package f.b.a.a;

/**
 * Stand-in for the utility library's call at the start of RingtoneLoader; its caller reads no
 * result and needs nothing prepared, so it does nothing.
 */
public class q {
    public static void a() {
    }
}
