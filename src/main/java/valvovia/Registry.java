package valvovia;

import java.util.HashSet;

public final class Registry {
    /**
     * Process-wide mutable set shared by all callers. HashSet is not synchronized.
     */
    public static final HashSet keys = new HashSet();
}
