/*
 * A mutable map whose contents live in snapshot state records, each holding an immutable
 * persistent map and a modification counter. Reads find the record that is readable in the current
 * snapshot and query its map. Writes copy that map through a builder, then, under the snapshot
 * lock, get a writable record and store the new map only if the counter has not moved since the
 * read, retrying otherwise, and report the write to the snapshot system. The entries, keys and
 * values views are MapView objects over this map, told apart by the codes 0, 1 and 2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import androidx.compose.runtime.snapshots.ReadonlySnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord

@Suppress("UNCHECKED_CAST")
class SnapshotStateMap<K, V> : StateObject, MutableMap<K, V> {

    /**
     * Head of the record chain; the snapshot system replaces it through prependStateRecord.
     */
    @JvmField
    var firstRecord: SnapshotMapRecord

    @JvmField
    val entrySetView: MapView

    @JvmField
    val keySetView: MapView

    @JvmField
    val valuesView: MapView

    /**
     * Both starting records hold the empty map; when the current snapshot is not read-only, a
     * second record with id 1 is chained after the first.
     */
    init {
        val empty = PersistentMap.EMPTY
        val snapshot = Snapshots.currentSnapshot()
        val snapshotMapRecord = SnapshotMapRecord(snapshot.snapshotId(), empty)
        if (snapshot !is ReadonlySnapshot) {
            snapshotMapRecord.next = SnapshotMapRecord(1L, empty)
        }
        firstRecord = snapshotMapRecord
        entrySetView = MapView(this, 0)
        keySetView = MapView(this, 1)
        valuesView = MapView(this, 2)
    }

    override fun prependStateRecord(value: StateRecord) {
        firstRecord = value as SnapshotMapRecord
    }

    override fun firstStateRecord(): StateRecord {
        return firstRecord
    }

    fun currentRecord(): SnapshotMapRecord {
        return Snapshots.current(firstRecord, this) as SnapshotMapRecord
    }

    /**
     * Skips the write, and its notification, when the readable map is already the empty instance;
     * otherwise it empties the writable record and bumps its counter without the compare step that
     * put uses.
     */
    override fun clear() {
        val map = (Snapshots.readable(firstRecord) as SnapshotMapRecord).map
        val empty = PersistentMap.EMPTY
        if (empty !== map) {
            val record = firstRecord
            val snapshot: Snapshot
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val writable = Snapshots.writableRecord(record, this, snapshot) as SnapshotMapRecord
                synchronized(StateMapSync.LOCK) {
                    writable.map = empty
                    writable.modification++
                }
            }
            Snapshots.notifyWrite(snapshot, this)
        }
    }

    override fun containsKey(key: K): Boolean {
        return currentRecord().map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return currentRecord().map.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entrySetView as MutableSet<MutableMap.MutableEntry<K, V>>

    override fun get(key: K): V? {
        return currentRecord().map.get(key) as V?
    }

    override fun isEmpty(): Boolean {
        return currentRecord().map.isEmpty()
    }

    override val keys: MutableSet<K>
        get() = keySetView as MutableSet<K>

    /**
     * Returns the previous value. When the built map equals the old one, as when a key is put
     * again with the same value, it returns without writing. If another writer moved the counter
     * between the read and trySetRecord, the loop reads again and rebuilds.
     */
    override fun put(key: K, value: V): V? {
        var previous: Any?
        var updated: Boolean
        do {
            val map: PersistentMap
            val modification: Int
            // The map and its counter are read together under the map lock, so the counter matches
            // the map the new one is built from.
            synchronized(StateMapSync.LOCK) {
                val record = Snapshots.readable(firstRecord) as SnapshotMapRecord
                map = record.map
                modification = record.modification
            }
            val builder = map.builder()
            previous = builder.put(key, value)
            val newMap = builder.build()
            if (newMap == map) {
                return previous as V?
            }
            val record = firstRecord
            val snapshot: Snapshot
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                updated = trySetRecord(Snapshots.writableRecord(record, this, snapshot) as SnapshotMapRecord, modification, newMap)
            }
            // The write is reported on every pass of the loop, including a pass whose trySetRecord
            // failed.
            Snapshots.notifyWrite(snapshot, this)
        } while (!updated)
        return previous as V?
    }

    /**
     * Same read, build and compare loop as put; an unchanged map returns at once.
     */
    override fun putAll(from: Map<out K, V>) {
        var updated: Boolean
        do {
            val map: PersistentMap
            val modification: Int
            synchronized(StateMapSync.LOCK) {
                val record = Snapshots.readable(firstRecord) as SnapshotMapRecord
                map = record.map
                modification = record.modification
            }
            val builder = map.builder()
            builder.putAll(from)
            val newMap = builder.build()
            if (newMap == map) {
                return
            }
            val record = firstRecord
            val snapshot: Snapshot
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                updated = trySetRecord(Snapshots.writableRecord(record, this, snapshot) as SnapshotMapRecord, modification, newMap)
            }
            Snapshots.notifyWrite(snapshot, this)
        } while (!updated)
    }

    /**
     * Removing a key that is absent leaves the map unchanged, so the method returns without
     * writing.
     */
    override fun remove(key: K): V? {
        var removed: Any?
        var updated: Boolean
        do {
            val map: PersistentMap
            val modification: Int
            synchronized(StateMapSync.LOCK) {
                val record = Snapshots.readable(firstRecord) as SnapshotMapRecord
                map = record.map
                modification = record.modification
            }
            val builder = map.builder()
            removed = builder.remove(key)
            val newMap = builder.build()
            if (newMap == map) {
                return removed as V?
            }
            val record = firstRecord
            val snapshot: Snapshot
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                updated = trySetRecord(Snapshots.writableRecord(record, this, snapshot) as SnapshotMapRecord, modification, newMap)
            }
            Snapshots.notifyWrite(snapshot, this)
        } while (!updated)
        return removed as V?
    }

    override val size: Int
        get() = currentRecord().map.size

    /**
     * Reads the readable record directly and appends the identity hash code.
     */
    override fun toString(): String {
        return "SnapshotStateMap(value=" + (Snapshots.readable(firstRecord) as SnapshotMapRecord).map + ")@" + hashCode()
    }

    override val values: MutableCollection<V>
        get() = valuesView as MutableCollection<V>

    companion object {
        /**
         * Stores [map] in [record] if the record was not modified since [modification] was read.
         */
        @JvmStatic
        fun trySetRecord(record: SnapshotMapRecord, modification: Int, map: PersistentMap): Boolean {
            // Example: a caller that read counter 4 stores its map if the record still shows 4,
            // and the counter becomes 5; a caller that also read 4 then sees 5 and gets false.
            val updated: Boolean
            synchronized(StateMapSync.LOCK) {
                val current = record.modification
                if (current == modification) {
                    record.map = map
                    updated = true
                    record.modification = current + 1
                } else {
                    updated = false
                }
            }
            return updated
        }
    }
}
