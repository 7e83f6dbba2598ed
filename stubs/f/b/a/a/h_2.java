package f.b.a.a;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the utility library's file helper: k(dir) the files in a folder, f(file) a file's
 * name, delete(path) removes a file.
 */
public class h_2 {
    public static List<File> k(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public static String f(File file) {
        return file == null ? "" : file.getName();
    }

    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
