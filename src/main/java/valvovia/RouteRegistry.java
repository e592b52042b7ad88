/*
 * Registry for saved values keyed by non-blank strings. initialIndex holds lists restored from the
 * constructor's map, which consumeRestored hands out one element at a time; mutableIndex collects
 * value providers per key as they register. toMap builds a snapshot from the restored lists and
 * then from each key's providers, checking every non-null produced value with the validator. Both
 * indexes are open-addressed ObjectSets read through their metadata words, eight control bytes per
 * long.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

public final class RouteRegistry implements SaveableRegistry
{
    /**
     * Null when the constructor map is null or empty; otherwise consumeRestored removes and
     * rewrites its entries.
     */
    public final ObjectSet initialIndex;
    /**
     * Created on the first successful register and null until then.
     */
    public ObjectSet mutableIndex;
    public final Function1 validator;
    
    public RouteRegistry(final Map map, final Function1 validator) {
        this.validator = validator;
        ObjectSet initialIndex;
        if (map != null && !map.isEmpty()) {
            final ObjectSet set = new ObjectSet(map.size());
            for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                set.put(entry.getKey(), entry.getValue());
            }
            initialIndex = set;
        }
        else {
            initialIndex = null;
        }
        this.initialIndex = initialIndex;
    }
    
    @Override
    public final RegistryHandle register(final String key, final Function0 provider) {
        final int length = key.length();
        for (int i = 0; i < length; ++i) {
            // The key is usable once it has any non-whitespace character.
            if (!CharsKt.isWhitespace(key.charAt(i))) {
                // Providers for one key accumulate in registration order, so toMap sees them as a
                // list.
                ObjectSet mutableIndex = this.mutableIndex;
                if (mutableIndex == null) {
                    mutableIndex = new ObjectSet();
                    this.mutableIndex = mutableIndex;
                }
                List providers = (List)mutableIndex.get(key);
                if (providers == null) {
                    providers = new ArrayList();
                    mutableIndex.put(key, providers);
                }
                providers.add(provider);
                // The handle keeps the index, key and provider it was registered with.
                return new ComponentProvider(mutableIndex, key, provider);
            }
        }
        // Reached only when the key is empty or every character is whitespace.
        ThrowHelper.throwIllegalArgumentMessage("Registered key is empty or blank");
        return null;
    }
    
    @Override
    public final boolean isValid(final Object o) {
        // The validator must return a Boolean; the result is unboxed.
        return (boolean)this.validator.invoke(o);
    }
    
    @Override
    public final Map toMap() {
        final ObjectSet initialIndex = this.initialIndex;
        // With neither index present, the shared EmptyMap is returned instead of a new map.
        if (initialIndex == null && this.mutableIndex == null) {
            return EmptyMap.INSTANCE;
        }
        int initialSize;
        if (initialIndex != null) {
            initialSize = initialIndex.size;
        }
        else {
            initialSize = 0;
        }
        final ObjectSet mutableIndex = this.mutableIndex;
        int mutableSize = 0;
        if (mutableIndex != null) {
            mutableSize = mutableIndex.size;
        }
        // Sized for both indexes, though a key present in both is stored once.
        final HashMap hashMap = new HashMap(initialSize + mutableSize);
        if (initialIndex != null) {
            final Object[] slotKeys = initialIndex.keys;
            final Object[] slotValues = initialIndex.values;
            final long[] metadata = initialIndex.metadata;
            final int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // Groups whose slots are all empty or deleted are skipped.
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Every group before lastGroup scans 8 slots, and lastGroup scans 7. With
                        // lastGroup 2, group 0 gives ~(-2) = 1 and 1 >>> 31 = 0, so 8; group 2
                        // gives ~0 = -1 and -1 >>> 31 = 1, so 7.
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; ++slot) {
                            // A control byte below 0x80 marks a filled slot.
                            if ((word & 0xffL) < 128L) {
                                // Slot index is group * 8 + slot; for example, group 2 slot 3
                                // gives 19.
                                final int index = (group << 3) + slot;
                                hashMap.put((String)slotKeys[index], (List)slotValues[index]);
                            }
                            // Shifts the next slot's control byte into the low byte.
                            word >>= 8;
                        }
                        // Only lastGroup has slotCount 7, so this ends the scan after it.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    ++group;
                }
            }
        }
        // Provider entries are written after the restored ones, so a registered key replaces a
        // restored list for the same key through put.
        final ObjectSet mutableIndex2 = this.mutableIndex;
        if (mutableIndex2 != null) {
            final Object[] slotKeys = mutableIndex2.keys;
            final Object[] slotValues = mutableIndex2.values;
            final long[] metadata = mutableIndex2.metadata;
            final int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((word & 0xffL) < 128L) {
                                final int index = (group << 3) + slot;
                                final String key = (String)slotKeys[index];
                                final List list = (List)slotValues[index];
                                // A lone provider's null result puts nothing, leaving any list
                                // already copied from initialIndex for that key.
                                if (list.size() == 1) {
                                    final Object value = ((Function0)list.get(0)).invoke();
                                    if (value != null) {
                                        if (!this.isValid(value)) {
                                            // A non-null value the validator rejects goes to
                                            // throwIllegalStateValue instead of into the map.
                                            ThrowHelper.throwIllegalStateValue(Preconditions.invalidValueMessage(value));
                                            return null;
                                        }
                                        hashMap.put(key, ListUtils.listOfSingle(value));
                                    }
                                }
                                else {
                                    // With several providers, nulls are kept in the list in
                                    // provider order, and only non-null values are validated.
                                    final int size = list.size();
                                    final ArrayList values = new ArrayList(size);
                                    for (int i = 0; i < size; ++i) {
                                        final Object value = ((Function0)list.get(i)).invoke();
                                        if (value != null && !this.isValid(value)) {
                                            ThrowHelper.throwIllegalStateValue(Preconditions.invalidValueMessage(value));
                                            return null;
                                        }
                                        values.add(value);
                                    }
                                    hashMap.put(key, values);
                                }
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    ++group;
                }
            }
        }
        return hashMap;
    }
    
    @Override
    public final Object consumeRestored(final String key) {
        final ObjectSet initialIndex = this.initialIndex;
        List list;
        if (initialIndex != null) {
            // The key is removed first; if its list is null or empty, the call returns null and
            // the key stays removed.
            list = (List)initialIndex.remove(key);
        }
        else {
            list = null;
        }
        final Collection collection = (Collection)list;
        if (collection != null && !collection.isEmpty()) {
            if (list.size() > 1 && initialIndex != null) {
                // Put back the values that are still left for this key.
                final List rest = list.subList(1, list.size());
                // Writes the tail straight into the slot arrays at the position findInsertIndex
                // gives, complemented when negative. For a restored [a, b, c] the call returns a
                // and leaves [b, c] under the key.
                int index = initialIndex.findInsertIndex(key);
                if (index < 0) {
                    index = ~index;
                }
                initialIndex.keys[index] = key;
                initialIndex.values[index] = rest;
            }
            return list.get(0);
        }
        return null;
    }
}
