/*
 * Adapts a Compose selection segment finder to the platform android.text.SegmentFinder type,
 * answering each of the four boundary queries by forwarding the offset to the wrapped finder.
 */
package valvovia;

import android.text.SegmentFinder;

public final class BoundarySegmentFinder extends SegmentFinder {
    public final androidx.compose.ui.text.android.selection.SegmentFinder boundaries;

    public BoundarySegmentFinder(androidx.compose.ui.text.android.selection.SegmentFinder boundaryFinder) {
        this.boundaries = boundaryFinder;
    }

    /**
     * Results, including any not-found value, pass back untranslated.
     */
    public final int nextEndBoundary(int i) {
        return this.boundaries.nextEndBoundary(i);
    }

    public final int nextStartBoundary(int i) {
        return this.boundaries.nextStartBoundary(i);
    }

    public final int previousEndBoundary(int i) {
        return this.boundaries.previousEndBoundary(i);
    }

    public final int previousStartBoundary(int i) {
        return this.boundaries.previousStartBoundary(i);
    }
}
