/*
 * Serializable FAQ group; every field has a default, so absent keys decode to zero, empty text or
 * an empty list.
 */
package valvovia


import ru.obverix.core.network.api.models.common.FaqListApi
import kotlinx.serialization.Serializable

@Serializable
data class FaqGroupApi(
    val id: Int = 0,
    val logo: String = "",
    val number: Int = 0,
    val title: String = "",
    val answers: List<FaqListApi.FaqGroupApi.FaqQuestionApi> = emptyList()
)
