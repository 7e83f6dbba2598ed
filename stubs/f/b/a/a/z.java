package f.b.a.a;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the utility library's vibration helper: a() stops vibrating, a(ms) vibrates that long.
 */
public class z {
    public static void a() {
        vibrator().cancel();
    }

    public static void a(long milliseconds) {
        vibrator().vibrate(milliseconds);
    }

    private static Vibrator vibrator() {
        Context context = application();
        return ContextCompat.getSystemService(context, Vibrator.class);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
