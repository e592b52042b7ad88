/*
 * Serializable state whose extras field is always the shared immutable empty map, so every
 * instance carries no entries; the superclass receives zero.
 */
package valvovia;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public final class BundleState extends UiHelpers implements Serializable {
    public static final int $stable;
    public final Map extras;

    static {
        $stable = 0;
        Map map = Collections.EMPTY_MAP;
        new BundleState();
    }

    public BundleState() {
        super(0);
        Map extras = Collections.EMPTY_MAP;
        this.extras = extras;
    }
}
