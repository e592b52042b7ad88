/*
 * Serializable FAQ group list; a missing id decodes as 0 and missing groups as an empty list.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class FaqGroupsApi(
    val id: Int = 0,
    val groups: List<FaqGroupApi> = emptyList()
)
