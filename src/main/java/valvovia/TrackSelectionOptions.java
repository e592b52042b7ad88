/*
 * Track selection settings, all held in final fields, that add eight boolean flags, per-renderer
 * selection overrides and per-renderer disabled flags to TrackSelectionParameters2. Instances come
 * from a TrackSelectionOptionsBuilder, and buildUpon returns a builder seeded from this one.
 * equals compares the parent state, the flags, the keys of the disabled flags and each override
 * map entry by entry. hashCode covers only the parent hash and the flags, so instances that are
 * equal hash alike.
 */
package valvovia;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TrackSelectionOptions extends TrackSelectionParameters2 {
    public static final TrackSelectionOptions DEFAULT;
    public final boolean forceLowestBitrate;
    public final boolean forceHighestSupportedBitrate;
    public final boolean exceedRendererCapabilities;
    public final boolean tunnelingEnabled;
    public final boolean allowAudioMixedMimeTypeAdaptiveness;
    public final boolean allowAudioMixedSampleRateAdaptiveness;
    public final boolean allowAudioMixedChannelCountAdaptiveness;
    public final boolean allowMultipleAdaptiveSelection;
    public final SparseArray selectionOverrides;
    public final SparseBooleanArray rendererDisabledFlags;

    static {
        // DEFAULT holds whatever an untouched builder starts with.
        TrackSelectionOptionsBuilder defaultBuilder = new TrackSelectionOptionsBuilder();
        DEFAULT = new TrackSelectionOptions(defaultBuilder);
        SharedHelpers.initFieldKeys(1000, 1001, 1002, 1003, 1004);
        SharedHelpers.initFieldKeys(1005, 1006, 1007, 1008, 1009);
        SharedHelpers.initFieldKeys(1010, 1011, 1012, 1013, 1014);
        Util2.fieldKey(1015);
        Util2.fieldKey(1016);
        Util2.fieldKey(1017);
        Util2.fieldKey(1018);
    }

    /**
     * Both collections are the builder's own objects, assigned by reference, so changes made to
     * them through the builder afterward show here too.
     */
    public TrackSelectionOptions(TrackSelectionOptionsBuilder builder) {
        super(builder);
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
        this.exceedRendererCapabilities = builder.exceedRendererCapabilities;
        this.tunnelingEnabled = builder.tunnelingEnabled;
        this.allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
        this.allowAudioMixedSampleRateAdaptiveness = builder.allowAudioMixedSampleRateAdaptiveness;
        this.allowAudioMixedChannelCountAdaptiveness = builder.allowAudioMixedChannelCountAdaptiveness;
        this.allowMultipleAdaptiveSelection = builder.allowMultipleAdaptiveSelection;
        this.selectionOverrides = builder.selectionOverrides;
        this.rendererDisabledFlags = builder.rendererDisabledFlags;
    }

    @Override
    public final TrackSelectionParametersBuilder buildUpon() {
        return new TrackSelectionOptionsBuilder(this);
    }

    @Override
    public final boolean equals(Object obj) {
        TrackSelectionOptions other;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so an instance never equals a subclass instance or a plain
        // TrackSelectionParameters2.
        if (TrackSelectionOptions.class != obj.getClass()) {
            return false;
        }
        other = (TrackSelectionOptions) obj;
        // Parent state and all eight flags are checked before any collection is walked.
        if (!(super.equals(other) && this.forceLowestBitrate == other.forceLowestBitrate && this.forceHighestSupportedBitrate == other.forceHighestSupportedBitrate && this.exceedRendererCapabilities == other.exceedRendererCapabilities && this.tunnelingEnabled == other.tunnelingEnabled && this.allowAudioMixedMimeTypeAdaptiveness == other.allowAudioMixedMimeTypeAdaptiveness && this.allowAudioMixedSampleRateAdaptiveness == other.allowAudioMixedSampleRateAdaptiveness && this.allowAudioMixedChannelCountAdaptiveness == other.allowAudioMixedChannelCountAdaptiveness && this.allowMultipleAdaptiveSelection == other.allowMultipleAdaptiveSelection)) {
            return false;
        }
        // Disabled renderers are compared by key only.
        SparseBooleanArray otherFlags = other.rendererDisabledFlags;
        SparseBooleanArray flags = this.rendererDisabledFlags;
        int size = flags.size();
        if (otherFlags.size() != size) {
            return false;
        }
        // With equal sizes, finding every key of this in other means the key sets match, and the
        // stored true or false values are never read.
        for (int i = 0; i < size; i++) {
            if (otherFlags.indexOfKey(flags.keyAt(i)) < 0) {
                return false;
            }
        }
        SparseArray otherOverrides = other.selectionOverrides;
        SparseArray overrides = this.selectionOverrides;
        int overrideCount = overrides.size();
        if (otherOverrides.size() != overrideCount) {
            return false;
        }
        // Each renderer's map needs the same size and, for every TrackGroupKey, a value in other
        // equal by Objects.equals. Checking containsKey lets a key mapped to null in both maps
        // still match.
        for (int i = 0; i < overrideCount; i++) {
            int index = otherOverrides.indexOfKey(overrides.keyAt(i));
            if (index < 0) {
                return false;
            }
            Map map = (Map) overrides.valueAt(i);
            Map otherMap = (Map) otherOverrides.valueAt(index);
            int mapSize = map.size();
            if (otherMap.size() != mapSize) {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                TrackGroupKey key = (TrackGroupKey) entry.getKey();
                if (otherMap.containsKey(key) && Objects.equals(entry.getValue(), otherMap.get(key))) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The factors are powers of 31 (961 is 31 squared, 28629151 is 31 to the fifth), so the
        // result matches a plain 31-based chain in which some steps add 0. The collections stay
        // out of the hash, which is consistent with equals because every hashed part is also
        // compared there.
        return (((((((((super.hashCode() + 31) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 961
                + (this.forceHighestSupportedBitrate ? 1 : 0)) * 961 + (this.exceedRendererCapabilities ? 1 : 0)) * 28629151
                + (this.tunnelingEnabled ? 1 : 0)) * 31 + (this.allowAudioMixedMimeTypeAdaptiveness ? 1 : 0)) * 31
                + (this.allowAudioMixedSampleRateAdaptiveness ? 1 : 0)) * 31
                + (this.allowAudioMixedChannelCountAdaptiveness ? 1 : 0)) * 31
                + (this.allowMultipleAdaptiveSelection ? 1 : 0)) * 31;
    }
}
