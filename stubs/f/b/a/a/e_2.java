package f.b.a.a;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the utility library's array helper: a(array, comparator) sorts in place.
 */
public class e_2 {
    public static <T> void a(T[] array, Comparator<? super T> comparator) {
        Arrays.sort(array, comparator);
    }
}
