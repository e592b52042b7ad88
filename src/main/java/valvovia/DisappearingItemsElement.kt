/*
 * Carries an ac8 animator for a yb8 node. create stores it in a new node. update swaps in a
 * different animator only while the node's b.o is set, first calling g() on the old one and
 * clearing its b.
 */
package valvovia

internal class DisappearingItemsElement(val animator: ac8) : yk9() {
    override fun create(): tk9 {
        val yb = yb8()
        yb.p = this.animator
        return yb
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisappearingItemsElement) return false
        return this.animator === other.animator
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String = "DisplayingDisappearingItemsElement(animator=$animator)"

    override fun update(node: tk9) {
        val yb = node as yb8
        // With b.o false the old animator stays even when another is supplied.
        if (yb.p != this.animator && yb.b.o) {
            val p = yb.p
            p.g()
            p.b = null
            yb.p = this.animator
        }
    }
}
