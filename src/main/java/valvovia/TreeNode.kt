/*
 * A binary node with left and right links and an order key, used through the tk9, sbf and q78
 * contracts. hasLeftmost descends on the left link when it exists and otherwise on the right; the
 * notify walks prefer the right link. relinkParent picks the new left child for an event, detaches
 * the subtree it replaces, and stores the choice in left at the very end.
 */
package valvovia

class TreeNode : tk9(), sbf, q78 {
    var left: TreeNode? = null
    var right: TreeNode? = null
    var orderKey: Long = 0L

    /**
     * Drops both links without visiting the children.
     */
    override fun N0() {
        right = null
        left = null
    }

    fun hasLeftmost(): Boolean = when {
        left == null -> right?.hasLeftmost() == true
        else -> left!!.hasLeftmost()
    }

    fun notifyRightmost() {
        when {
            right == null -> left?.notifyRightmost()
            else -> right!!.notifyRightmost()
        }
    }

    /**
     * Clears left links depth-first through the whole subtree but leaves right links in place.
     */
    fun unlinkChildren() {
        right?.unlinkChildren()
        left?.unlinkChildren()
        left = null
    }

    fun relinkParent(event: dhh) {
        val current = left
        val target: TreeNode?
        if (current != null && xch.j(current, seh.v(event))) {
            target = current
        } else {
            val found: sbf?
            if (!b_4.o) {
                found = null
            } else {
                val holder = wyb(0)
                // The search reports its hit through the b field of the wyb holder.
                androidx.datastore.preferences.protobuf.n.s(this, ou(2, holder, this, event))
                found = holder.b as sbf?
            }
            target = found as TreeNode?
        }

        when {
            // For example, with no old child and a found one, the target receives xch.k and the
            // right subtree is unlinked.
            target != null && current == null -> {
                xch.k(target, event)
                right?.unlinkChildren()
            }

            target == null && current != null -> {
                right?.let { xch.k(it, event) }
                current.unlinkChildren()
            }

            target != current -> {
                if (target != null) {
                    xch.k(target, event)
                }
                current?.unlinkChildren()
            }

            // When the same child is kept, recursion continues into it, or into the right link
            // when both are null.
            target != null -> target.relinkParent(event)
            else -> right?.relinkParent(event)
        }

        // This is set last so that every branch above still sees the old child as current.
        left = target
    }

    fun notifyRightmostRoot() {
        when {
            right == null -> left?.notifyRightmostRoot()
            else -> right!!.notifyRightmostRoot()
        }
    }

    override fun a(r: Long) {
        orderKey = r
    }

    override fun h(): Any = i07.t
}
