package valvovia

/**
 * Data class, so two events with equal models compare equal.
 */
data class OnExternalClick(
    val model: ShowcaseLinePromoExternal
)
