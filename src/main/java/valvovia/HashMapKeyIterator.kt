/*
 * Iterates the keys of a TrieMap by walking the node path held in the TrieIterator base, and can
 * remove the key it returned last. next fails fast when the map's modCount differs from the count
 * this iterator last saw, and records the key under the cursor before advancing. remove deletes
 * that key through the map and, if another key follows, rebuilds the path from the root down to
 * that key with removeFromNode, because the removal can reshape the trie under the old path. The
 * saved modCount is then refreshed, so the iterator's own removal does not trip the check.
 */
package valvovia

open class HashMapKeyIterator(
    val owner: TrieMap,
    nodes: Array<EmptySlot>
) : TrieIterator(owner.root, nodes) {

    var pendingKey: Any? = null
    var hasPendingKey = false
    var expectedModCount = owner.modCount

    final override fun next(): Any? {
        if (owner.modCount != expectedModCount) {
            CoroutineErrors.throwConcurrentModification()
            return null
        }
        if (!hasNext) {
            ThrowHelper.throwNoSuchElement()
            return null
        }

        val node = nodes[index]
        // Read before super.next moves the cursor, so remove knows which key to delete.
        pendingKey = node.buffer[node.index]
        hasPendingKey = true

        return super.next()
    }

    final override fun remove() {
        if (!hasPendingKey) {
            ThrowHelper.throwIllegalState()
            return
        }

        val hasNextElement = hasNext

        if (hasNextElement) {
            if (hasNextElement) {
                val node = nodes[index]
                // The following key is captured before the removal, since the node that holds it
                // may move.
                val nextKey = node.buffer[node.index]
                val currentKey = pendingKey

                Dispatcher3.asMutableMap(owner).remove(currentKey)
                // Walk back down to the key that followed the removed one
                removeFromNode(nextKey?.hashCode() ?: 0, owner.root, nextKey, 0)
            } else {
                ThrowHelper.throwNoSuchElement()
                return
            }
        } else {
            val currentKey = pendingKey
            Dispatcher3.asMutableMap(owner).remove(currentKey)
        }

        pendingKey = null
        hasPendingKey = false
        expectedModCount = owner.modCount
    }

    // Rebuilds the node path from bitmapNode down to the entry holding targetKey
    fun removeFromNode(hashCode: Int, bitmapNode: BitmapNode, targetKey: Any?, depth: Int) {
        val shift = depth * 5
        val nodes = this.nodes

        // With five hash bits per level, depths 0 to 6 use shifts 0 to 30; depth 7 gives 35, past
        // the 32-bit hash, so the node there holds colliding keys.
        if (shift > 30) {
            // Collision node: scan the key/value pairs linearly
            val hashNode = nodes[depth]
            hashNode.reset(bitmapNode.buffer.size, 0, bitmapNode.buffer)

            while (nodes[depth].buffer[nodes[depth].index] != targetKey) {
                // Steps of 2 skip each key's value slot; the loop expects the key to be present.
                nodes[depth].index += 2
            }

            this.index = depth
            return
        }

        val flag = 1 shl ListStateHelper.indexSegment(hashCode, shift)

        if (bitmapNode.hasEntryAt(flag)) {
            val keyIndex = bitmapNode.entryKeyIndex(flag)
            val hashNode = nodes[depth]
            hashNode.reset(Integer.bitCount(bitmapNode.dataMap) * 2, keyIndex, bitmapNode.buffer)
            this.index = depth
            return
        }

        val childIndex = bitmapNode.nodeIndex(flag)
        val parentNode = bitmapNode.nodeAtIndex(childIndex)

        val hashNodeOnTheWay = nodes[depth]
        hashNodeOnTheWay.reset(Integer.bitCount(bitmapNode.dataMap) * 2, childIndex, bitmapNode.buffer)

        removeFromNode(hashCode, parentNode, targetKey, depth + 1)
    }
}
