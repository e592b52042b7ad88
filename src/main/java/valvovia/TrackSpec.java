/*
 * Wraps the given list as the single element of a new ImmutableList and keeps the formats array
 * itself, not a copy; every trackType value takes the same path.
 */
package valvovia;

import com.google.common.collect.ImmutableList;

public final class TrackSpec {
    public final ImmutableList keys;
    public final int[] values;

    public TrackSpec(ImmutableList trackGroupId, int[] formats, int trackType) {
        switch (trackType) {
            case 1:
                keys = ImmutableList.of(trackGroupId);
                values = formats;
                return;
            default:
                keys = ImmutableList.of(trackGroupId);
                values = formats;
                return;
        }
    }
}
