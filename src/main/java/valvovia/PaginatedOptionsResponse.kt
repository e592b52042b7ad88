package valvovia

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response missing any key still decodes. next and previous are
 * null when absent.
 */
@Serializable
data class PaginatedOptionsResponse(
    val count: Int = 0,
    val next: kotlinx.serialization.json.b? = null,
    val previous: kotlinx.serialization.json.b? = null,
    val options: List<Option> = emptyList()
) {
    override fun toString(): String =
        "PaytureOptionsApi(count=$count, next=$next, previous=$previous, options=$options)"
}
