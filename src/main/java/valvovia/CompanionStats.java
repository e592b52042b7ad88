/*
 * Accumulates per-id measurement state from update events and serializes it into a
 * CompanionStatsProto. For each id it tracks a presence bit, a boolean bit, the largest timestamp
 * and a list of values, with timestamps and values divided by 1000 before storing. One constructor
 * starts empty and marks the instance local. The other restores stored state, wraps each stored
 * value in its own list and marks the instance non-local. applyUpdate mutates this state and
 * buildProto reads it, sorting each value list in place as it does.
 */
package valvovia;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class CompanionStats {
    /**
     * Bit at an id holds the most recent flag value applied for that id.
     */
    public final BitSet booleanValues;
    public final Host host;
    /**
     * True only for instances built by the two-argument constructor.
     */
    public final boolean isLocal;
    /**
     * Metadata restored by the second constructor; buildProto copies it into the output only when
     * non-null.
     */
    public MetadataProto metadata;
    /**
     * Bit at an id is set once any update for that id carries a presence value, and is never
     * cleared by applyUpdate.
     */
    public final BitSet presentFlags;
    public final String pubId;
    /**
     * Maps id to the largest timestamp seen for it, divided by 1000.
     */
    public final ActiveAnimatorSet timestampsByKey;
    /**
     * Maps id to a List of Long values, each divided by 1000 when added.
     */
    public final ActiveAnimatorSet valuesByKey;

    public CompanionStats(Host host, String pubId) {
        this.host = host;
        this.pubId = pubId;
        this.isLocal = true;
        this.booleanValues = new BitSet();
        this.presentFlags = new BitSet();
        this.timestampsByKey = new ActiveAnimatorSet(0);
        this.valuesByKey = new ActiveAnimatorSet(0);
    }

    public CompanionStats(Host host, String pubId, MetadataProto metadataProto, BitSet booleanValues, BitSet presentFlags, ActiveAnimatorSet timestampsByKey, ActiveAnimatorSet valuesByKey) {
        this.host = host;
        this.pubId = pubId;
        // The bit sets and timestamp map are kept as the references passed in, so later updates
        // write into those same objects.
        this.booleanValues = booleanValues;
        this.presentFlags = presentFlags;
        this.timestampsByKey = timestampsByKey;
        this.valuesByKey = new ActiveAnimatorSet(0);
        // The incoming map holds one Long per key, and each becomes a one-element list; for
        // example 5 mapped to 1200 becomes 5 mapped to [1200].
        for (Integer key : (Iterable<Integer>) valuesByKey.keySet()) {
            ArrayList list = new ArrayList<>();
            list.add((Long) valuesByKey.get(key));
            this.valuesByKey.put(key, list);
        }
        this.isLocal = false;
        this.metadata = metadataProto;
    }

    public final BitSet getBooleanValues() {
        return this.booleanValues;
    }

    public final void applyUpdate(UpdateEvent update) {
        int id;
        // The id comes from an EventFilter for type 0 updates and from a PropertyFilter for every
        // other type.
        switch (update.type) {
            case 0:
                id = ((EventFilter) update.filter).getId();
                break;
            default:
                id = ((PropertyFilter) update.filter).getId();
                break;
        }
        if (update.presence != null) {
            this.presentFlags.set(id, true);
        }
        if (update.flag != null) {
            this.booleanValues.set(id, update.flag.booleanValue());
        }
        if (update.timestamp != null) {
            Integer key = Integer.valueOf(id);
            ActiveAnimatorSet timestamps = this.timestampsByKey;
            Long l = (Long) timestamps.get(key);
            long longValue = update.timestamp.longValue() / 1000;
            // Keeps only the largest value; with 1700 stored, a timestamp of 1699999 gives 1699,
            // which is not greater, so 1700 remains.
            if (l == null || longValue > l.longValue()) {
                timestamps.put(key, longValue);
            }
        }
        if (update.value != null) {
            Integer key = Integer.valueOf(id);
            ActiveAnimatorSet values = this.valuesByKey;
            List list = (List) values.get(key);
            // The first value for an id creates and registers its list.
            if (list == null) {
                list = new ArrayList<>();
                values.put(key, list);
            }
            // Only updates of type 0 keep the values collected so far.
            boolean clearValues = true;
            switch (update.type) {
                case 0:
                    clearValues = false;
                    break;
                default:
                    break;
            }
            // For any type other than 0, the new value replaces the list; [5, 7] becomes empty
            // before the new value is added.
            if (clearValues) {
                list.clear();
            }
            ProtoGuard.check();
            MeasurementCore core = (MeasurementCore) this.host.core;
            FlagStore settings = core.settings;
            FlagKey dedupeFlag = FlagKeys.DEDUPE_TIMESTAMPS;
            String str = this.pubId;
            // When the DEDUPE_TIMESTAMPS flag is on for this pubId, a type 0 filter can also ask
            // for the list to be cleared through shouldResetValues().
            if (settings.getFlag(str, dedupeFlag)) {
                boolean resetValues = false;
                switch (update.type) {
                    case 0:
                        resetValues = ((EventFilter) update.filter).shouldResetValues();
                        break;
                    default:
                        break;
                }
                if (resetValues) {
                    list.clear();
                }
            }
            ProtoGuard.check();
            // With the flag on, a value is added only if its divided form is not already listed;
            // 4500 and 4999 both give 4, so the second is skipped.
            if (core.settings.getFlag(str, dedupeFlag)) {
                Long seconds = Long.valueOf(update.value.longValue() / 1000);
                if (!list.contains(seconds)) {
                    list.add(seconds);
                    return;
                }
                return;
            }
            // With the flag off, values are appended even when already present.
            list.add(Long.valueOf(update.value.longValue() / 1000));
        }
    }

    /**
     * Builds the proto with i as its id and the local flag, plus the stored metadata when present.
     * It then builds fresh metadata from the current bits, timestamps and values and sets it with
     * setMeta. Each write to a builder's instance is preceded by ensureMutable().
     */
    public final CompanionStatsProto buildProto(int i) {
        ProtoBuilder statsBuilder = CompanionStatsProto.newBuilder();
        statsBuilder.ensureMutable();
        ((CompanionStatsProto) statsBuilder.instance).setId(i);
        boolean local = this.isLocal;
        statsBuilder.ensureMutable();
        ((CompanionStatsProto) statsBuilder.instance).setIsLocal(local);
        MetadataProto currentMetadata = this.metadata;
        if (currentMetadata != null) {
            statsBuilder.ensureMutable();
            ((CompanionStatsProto) statsBuilder.instance).setMetadata(currentMetadata);
        }
        MetadataBuilder metadataBuilder = MetadataProto.newBuilder();
        // Both bit sets are encoded through BitSetCodec.toBytes.
        metadataBuilder.setBooleanValues(BitSetCodec.toBytes(this.booleanValues));
        metadataBuilder.setPresentFlags(BitSetCodec.toBytes(this.presentFlags));
        ActiveAnimatorSet timestamps = this.timestampsByKey;
        ArrayList timestampList = new ArrayList(timestamps.size);
        for (Integer key : (Iterable<Integer>) timestamps.keySet()) {
            int keyValue = key.intValue();
            Long l = (Long) timestamps.get(key);
            // Keys whose stored timestamp is null are left out of the output.
            if (l != null) {
                ProtoBuilder timestampBuilder = TimestampProto.newBuilder();
                timestampBuilder.ensureMutable();
                ((TimestampProto) timestampBuilder.instance).setKey(keyValue);
                long longValue = l.longValue();
                timestampBuilder.ensureMutable();
                ((TimestampProto) timestampBuilder.instance).setTimestamp(longValue);
                timestampList.add((TimestampProto) timestampBuilder.build());
            }
        }
        metadataBuilder.setTimestamps(timestampList);
        ActiveAnimatorSet values = this.valuesByKey;
        List valueList;
        if (values == null) {
            valueList = Collections.EMPTY_LIST;
        } else {
            ArrayList valueProtos = new ArrayList(values.size);
            for (Integer key : (Iterable<Integer>) values.keySet()) {
                ProtoBuilder valuesBuilder = ValuesProto.newBuilder();
                valuesBuilder.ensureMutable();
                ((ValuesProto) valuesBuilder.instance).setKey(key.intValue());
                List list = (List) values.get(key);
                if (list != null) {
                    // Sorting happens on the stored list itself, so the accumulated values stay in
                    // sorted order after this call.
                    Collections.sort(list);
                    valuesBuilder.ensureMutable();
                    ((ValuesProto) valuesBuilder.instance).addAllValues((List) list);
                }
                // A key whose list is null still produces a ValuesProto that holds only the key.
                valueProtos.add((ValuesProto) valuesBuilder.build());
            }
            valueList = valueProtos;
        }
        metadataBuilder.setValues(valueList);
        MetadataProto builtMetadata = (MetadataProto) metadataBuilder.build();
        statsBuilder.ensureMutable();
        ((CompanionStatsProto) statsBuilder.instance).setMeta(builtMetadata);
        return (CompanionStatsProto) statsBuilder.build();
    }
}
