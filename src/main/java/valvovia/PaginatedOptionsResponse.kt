/*
 * Serializable page of billing options holding a count, next and previous links as raw JSON
 * elements, and the option list, with every field defaulted when absent.
 */
package valvovia

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import ru.obverix.core.network.api.models.billing.PaytureOptionsApi.OptionApi

@Serializable
data class PaginatedOptionsResponse(
    val count: Int = 0,
    val next: JsonElement? = null,
    val previous: JsonElement? = null,
    val options: List<OptionApi> = emptyList()
) {
    override fun toString(): String =
        "PaytureOptionsApi(count=$count, next=$next, previous=$previous, options=$options)"
}
