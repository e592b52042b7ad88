/*
 * Holds an account's email, phone and two URL strings.
 */
package valvovia

data class EventTrackerAccountData(
    val email: String,
    val phone: String,
    val yaUrl: String,
    val gpUrl: String,
)
