package valvovia

/**
 * productIds is a mutable ArrayList, so holders can change it in place.
 */
data class WatchingPurchaseEntity(
    val title: String,
    val subtitle: String,
    val poster: String,
    val contentDuration: String,
    val contentId: Long,
    val contentType: ContentType,
    val ageRestrictions: AgeRating,
    val productIds: ArrayList<String>
)
