/*
 * Groups items under a date label; the two-argument constructor sets the timestamp to 0L.
 */
package valvovia

data class HistoryEntityHolder(
    val dateText: String,
    val dateTimeStamp: Long,
    val items: List<Any?>
) {
    constructor(dateText: String, items: List<Any?>) : this(dateText, 0L, items)
}
