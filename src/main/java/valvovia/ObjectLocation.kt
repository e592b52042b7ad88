/*
 * Pairs a group number with a data offset that may be null. As a data class, it gives value
 * equality and copy.
 */
package valvovia

data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?,
)
