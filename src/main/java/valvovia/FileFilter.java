/*
 * File predicate whose mode chooses the test. Modes 0 and 1 match files whose names contain one of
 * two marker substrings, and any other mode keeps only files that exist.
 */
package valvovia;

import java.io.File;
import java.util.function.Predicate;

public final class FileFilter implements Predicate {
    public final int mode;

    public FileFilter(int i) {
        this.mode = i;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        File file = (File) obj;
        switch (i) {
            case 0:
                return file.getName().contains("trigger-heap-dump-collection-enabled");
            case 1:
                return file.getName().contains("trigger-heap-dump-generated");
            default:
                return file.exists();
        }
    }
}
