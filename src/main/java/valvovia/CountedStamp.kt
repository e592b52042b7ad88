/*
 * Holds a count, an index and a timestamp as plain values.
 */
package valvovia

class CountedStamp(val count: Int, val index: Int, val timestamp: Long) {
    companion object
}
