/*
 * Wraps a MeasureResult2 whose size, asMap, count and getOnRemoval pass straight to the source,
 * while cleanup also prunes a SlotRegistry. cleanup sets the registry's kept count to the
 * threshold and lets the delegate clean up. It then scans the registry's slot map and drops each
 * entry whose key is not among the first keptCount kept keys, releasing that entry's value when
 * the disposal policy asks for it. Finally it disposes from the registry's current index.
 */
package valvovia;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CleaningMapDelegate implements MeasureResult2 {
    public final SlotRegistry table;
    public final int threshold;
    public final MeasureResult2 delegate;
    public final MeasureResult2 source;

    public CleaningMapDelegate(MeasureResult2 source, SlotRegistry table, int threshold, MeasureResult2 delegate) {
        this.table = table;
        this.threshold = threshold;
        this.delegate = delegate;
        this.source = source;
    }

    @Override // valvovia.MeasureResult2
    public final int size() {
        return this.source.size();
    }

    @Override // valvovia.MeasureResult2
    public final Map asMap() {
        return this.source.asMap();
    }

    @Override // valvovia.MeasureResult2
    public final int count() {
        return this.source.count();
    }

    @Override // valvovia.MeasureResult2
    public final void cleanup() {
        SlotRegistry registry = this.table;
        int threshold = this.threshold;
        // keptCount is set before delegate.cleanup() runs, so the delegate sees the new bound; the
        // scan below reads registry.keptCount again after the delegate returns.
        registry.keptCount = threshold;
        this.delegate.cleanup();
        KeyList keptKeys = registry.keptKeys;
        SlotMap slots = registry.slots;
        long[] metadata = slots.metadata;
        int lastGroup = metadata.length - 2;
        // Walk the occupied entries of the slot map, group by group of 8 metadata bytes.
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // A word is skipped when this mask test matches all 8 of its bytes; otherwise each
                // byte is checked in turn, and a byte below 128 marks an occupied slot.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Worked example: with 3 metadata words lastGroup is 1, so group 0 gets 8 - 0
                    // = 8 slots and group 1 gets 8 - 1 = 7; the last group scanned therefore
                    // covers 7 slots, and the break below ends the loop there.
                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        if ((word & 255) < 128) {
                            int index = (group << 3) + slot;
                            Object key = slots.keys[index];
                            ProgressSource progressSource = (ProgressSource) slots.values[index];
                            int keptIndex = keptKeys.indexOf(key);
                            // An entry survives only when its key sits at a position below
                            // keptCount in keptKeys; a key that is absent (index -1) or at or past
                            // keptCount is removed.
                            if (keptIndex < 0 || keptIndex >= registry.keptCount) {
                                if (keptIndex >= 0) {
                                    Object[] content = keptKeys.content;
                                    Object previous = content[keptIndex];
                                    // The key's place in keptKeys is overwritten with the DELETED
                                    // marker rather than shifted out, so the positions of the
                                    // other keys stay the same.
                                    content[keptIndex] = ErrorSupport.DELETED;
                                }
                                if (registry.disposalPolicy.shouldDispose(key)) {
                                    progressSource.release();
                                }
                                // The group's metadata was copied into the local word before the
                                // byte loop, so removing a slot here does not change the bytes
                                // this loop still has to read.
                                slots.removeValueAt(index);
                            }
                        }
                        // Shifting brings the next slot's metadata byte into the low 8 bits for
                        // the check above.
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                } else {
                    group++;
                }
            }
        }
        registry.disposeFrom(registry.currentIndex);
    }

    @Override // valvovia.MeasureResult2
    public final Function1 getOnRemoval() {
        return this.source.getOnRemoval();
    }
}
