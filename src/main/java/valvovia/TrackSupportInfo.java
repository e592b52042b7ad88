/*
 * Snapshots a track group together with per-track support codes and selection flags. The
 * constructor checks that both arrays match the group length and keeps its own copies, so later
 * changes to the caller's arrays do not show here. equals and hashCode compare the group, the
 * adaptive flag and both arrays by content.
 */
package valvovia;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class TrackSupportInfo {
    public final boolean adaptiveSupported;
    public final int length;
    public final boolean[] trackSelected;
    public final TrackGroup trackGroup;
    public final int[] trackSupport;

    static {
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
    }

    public TrackSupportInfo(TrackGroup trackGroupInfo, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        int length = trackGroupInfo.length;
        this.length = length;
        // Throws IllegalArgumentException when either array's length differs from the group's; the
        // length field is already set by then.
        Assertions.checkArgument(length == trackSupport.length && length == trackSelected.length);
        this.trackGroup = trackGroupInfo;
        // Adaptive selection is reported only for groups of two or more tracks, whatever the
        // caller passed.
        this.adaptiveSupported = adaptiveSupported && length > 1;
        this.trackSupport = (int[]) trackSupport.clone();
        this.trackSelected = (boolean[]) trackSelected.clone();
    }

    public final Format getTrackFormat(int i) {
        return this.trackGroup.getFormat(i);
    }

    public final boolean isTrackSupported(int i) {
        // Only a code of exactly 4 counts as supported; an index outside the group throws
        // ArrayIndexOutOfBoundsException.
        return this.trackSupport[i] == 4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSupportInfo.class != obj.getClass()) {
            return false;
        }
        TrackSupportInfo trackSupportInfo = (TrackSupportInfo) obj;
        return this.adaptiveSupported == trackSupportInfo.adaptiveSupported && this.trackGroup.equals(trackSupportInfo.trackGroup) && Arrays.equals(this.trackSupport, trackSupportInfo.trackSupport) && Arrays.equals(this.trackSelected, trackSupportInfo.trackSelected);
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((group × 31 + adaptive) × 31 + support hash) × 31 + selected hash,
        // using the same fields as equals; both leave out length because it follows from the
        // group.
        return Arrays.hashCode(this.trackSelected) + ((Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.adaptiveSupported ? 1 : 0)) * 31)) * 31);
    }
}
