/*
 * Holds one process-wide mutable Long, initially zero, with unsynchronized access.
 */
package tv.valvoro.ads.utils

object BracketResolver {
    var resolvedTime: Long = 0
}
