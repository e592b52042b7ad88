package valvovia

import kotlinx.serialization.Serializable

/**
 * Absent fields decode as a zero count and an empty list.
 */
@Serializable
data class SuitableProductDataApi(
    val count: Int = 0,
    val results: List<SuitableProductItem> = emptyList(),
)
