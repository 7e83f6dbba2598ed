package f.b.a.a;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the utility library's time helper: a(time, pattern) parses to millis, -1 when the
 * text does not match.
 */
public class v {
    public static long a(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
