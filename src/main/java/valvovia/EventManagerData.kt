package valvovia

/**
 * No defaults, so every field must be supplied at construction.
 */
data class EventManagerData(
    val eventType: EventType2,
    val voucherCode: String,
    val trialDays: Int,
    val trialExpiryDate: String
)
