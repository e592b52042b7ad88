/*
 * A nested write handle that merges its changes into a parent WriteHandle. Construction registers
 * it with the parent through childOpened, and the completed flag makes close or commit call
 * childClosed just once. On commit it applies its changes under the lock and hands its modified
 * set, previous ids and pins to the parent. It then marks itself applied.
 */
package valvovia

class MergedWriteHandle(
    id: Long,
    invalid: LongBitSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val parent: WriteHandle
) : WriteHandle(id, invalid, readObserver, writeObserver) {

    /**
     * Set by whichever of close or commit runs first, so a close after commit does not call
     * childClosed again.
     */
    var completed = false

    init {
        parent.childOpened()
    }

    override fun close() {
        if (!closed) {
            super.close()
            if (!completed) {
                completed = true
                parent.childClosed()
            }
        }
    }

    override fun commit(): ApplyResult {
        // A parent that has already applied or closed cannot take changes, so the commit fails
        // without touching any state.
        if (parent.applied || parent.closed) {
            return ApplyFailure(this)
        } else {

            val changes = modified
            val ownId = id

            val merges = if (changes != null) {
                computeMerges(parent.id, this, parent.invalid)
            } else {
                null
            }

            synchronized(lock) {
                validateOpen(this)

                // An empty or missing change set applies nothing and just closes this handle.
                if (changes != null && changes.size != 0) {
                    val result = applyLocked(parent.id, changes, merges, parent.invalid)

                    if (result != ApplySuccess) {
                        return result
                    }

                    val parentChanges = parent.modified

                    // When the parent has no set yet, this set becomes the parent's and the child
                    // drops its own reference to it.
                    if (parentChanges != null) {
                        parentChanges.addAll(changes)
                    } else {
                        parent.modified = changes
                        modified = null
                    }
                } else {
                    closeLocked()
                }

                // The parent advances only when its id is older than this child's id.
                if (parent.id < ownId)
                    parent.advance()

                // Removes this child's id and previous ids from the parent's invalid set, so the
                // parent no longer treats them as invalid.
                parent.invalid = parent.invalid.clear(ownId).andNot(previousIds)
                parent.recordPrevious(ownId)

                // Hand this handle's pin over to the parent
                val handle = pinHandle
                pinHandle = -1

                // A pinHandle of -1 means no pin; otherwise it is appended to the parent's array,
                // e.g. [3, 7] plus 9 gives [3, 7, 9].
                if (handle >= 0) {
                    val parentPinned = parent.pinnedHandles
                    val grown = parentPinned.copyOf(parentPinned.size + 1)
                    grown[parentPinned.size] = handle
                    parent.pinnedHandles = grown
                }

                val ownPrevious = previousIds

                synchronized(lock) {
                    parent.previousIds = parent.previousIds.or(ownPrevious)
                }

                val pinned = pinnedHandles

                if (pinned.isNotEmpty()) {
                    val parentPinned = parent.pinnedHandles
                    parent.pinnedHandles = if (parentPinned.isNotEmpty())
                        parentPinned + pinned
                    else pinned
                }
            }

            applied = true

            if (!completed) {
                completed = true
                parent.childClosed()
            }

            return ApplySuccess
        }
    }
}
