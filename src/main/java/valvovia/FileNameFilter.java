/*
 * Filters directory entries by name alone, with the rule chosen by kind. Kind 0 accepts two exact
 * trigger names. Kind 1 accepts names that start with "event" and do not end in "_". Any other
 * kind accepts heap-dump files by suffix.
 */
package valvovia;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int i) {
        this.kind = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        int kind = this.kind;
        boolean accepted = true;
        int i = 0;
        switch (kind) {
            case 0:
                {
                    // The list is rebuilt on every call and matched by exact, case-sensitive name.
                    Object[] names = {"trigger-heap-dump-generated", "trigger-heap-dump-collection-enabled"};
                    ArrayList list = new ArrayList<>(2);
                    for (; i < 2; i++) {
                        Object entry = names[i];
                        Objects.requireNonNull(entry);
                        list.add(entry);
                    }
                    return Collections.unmodifiableList(list).contains(name);
                }
            case 1:
                // For example, event_7 passes, while event_ and my_event fail.
                return !name.startsWith("event") || name.endsWith("_") ? false : accepted;
            default:
                // Suffixes are checked after lowercasing, so Dump.HPROF passes.
                return !name.toLowerCase().endsWith(".hprof") && !name.toLowerCase().endsWith(".perfetto-java-heap-dump")
                        ? false : accepted;
        }
    }
}
