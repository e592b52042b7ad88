/*
 * Holds a latch and a mutable subscriber, with equality and hash over both, so assigning
 * subscriber changes the hash of an instance already stored in a hash-based collection.
 */
package valvovia

import java.util.concurrent.CountDownLatch

class Dependency2(val latch: CountDownLatch) {
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency2) return false
        return latch == other.latch && subscriber == other.subscriber
    }

    override fun hashCode(): Int = latch.hashCode() * 31 + (subscriber?.hashCode() ?: 0)

    override fun toString(): String = "Dependency(latch=$latch, subscriber=$subscriber)"
}
