/*
 * A serializable wrapper for a list of FactApi under "results", which decodes to an empty list
 * when the key is absent.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class FaqListApi(
    val results: List<FactApi> = emptyList()
)
