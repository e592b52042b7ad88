/*
 * Pairs a track group array with a per-renderer enabled array, and adds two selection arrays that
 * start all false.
 */
package valvovia;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackSelectionState {
    public final TrackGroupArray trackGroups;
    public final boolean[] rendererEnabled;
    public final boolean[] rendererSelected;
    public final boolean[] rendererForced;

    public TrackSelectionState(TrackGroupArray trackGroupArray, boolean[] zArr) {
        this.trackGroups = trackGroupArray;
        this.rendererEnabled = zArr;
        int i = trackGroupArray.length;
        // Both new arrays are sized by the group count, not by the length of zArr; a null group
        // array throws NullPointerException.
        this.rendererSelected = new boolean[i];
        this.rendererForced = new boolean[i];
    }
}
