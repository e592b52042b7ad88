/*
 * Holds an EPG source url and two repeat intervals, both in seconds.
 */
package valvovia

data class EpgInitialData(
    val url: String,
    val epgApiRequestRepeatSec: Long,
    val epgRefreshRepeatSec: Long
)
