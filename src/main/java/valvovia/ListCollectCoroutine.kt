@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

// Yields the set's elements in link order; each element's index is stored in the cursor before it is yielded.
fun linkedSetElements(owner: LinkedSetView, cursor: LinkedSetCursor): suspend SequenceScope<Any?>.() -> Unit = {
    val set = owner.set
    val links = set.nodes
    var index = set.head
    while (index != Int.MAX_VALUE) {
        // the next index sits in bits 31..61 of the link
        val next = (links[index] shr 31 and 0x7fffffffL).toInt()
        // Set before yield, so the consumer sees the index of the element it receives.
        cursor.current = index
        yield(owner.set.elements[index])
        // A link whose masked bits are all ones gives Int.MAX_VALUE and ends the walk.
        index = next
    }
}
