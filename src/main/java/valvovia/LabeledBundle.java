/*
 * Pairs a label with a Bundle of extras and a set of keys, all three fixed at construction.
 */
package valvovia;

import android.os.Bundle;

import java.util.HashSet;

public final class LabeledBundle {
    public final CharSequence label;
    public final Bundle extras;
    public final HashSet keys;

    public LabeledBundle(String label, Bundle extras, HashSet keys) {
        this.label = label;
        this.extras = extras;
        this.keys = keys;
    }
}
