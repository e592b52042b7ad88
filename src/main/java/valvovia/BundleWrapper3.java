/*
 * Holds its own copy of a Bundle, so later edits to the caller's bundle do not show through.
 */
package valvovia;

import android.os.Bundle;

public final class BundleWrapper3 {

    public static final BundleWrapper3 EMPTY = new BundleWrapper3(new Bundle());

    public final Bundle bundle;

    public BundleWrapper3(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
