package valvovia

/**
 * Data class, so two categories are equal exactly when their slugs match.
 */
data class BroadcastCategory(
    val slug: String
) : Category
