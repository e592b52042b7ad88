package valvovia

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode.
 */
@Serializable
data class FaqGroupApi(
    val id: Int = 0,
    val logo: String = "",
    val number: Int = 0,
    val title: String = "",
    val answers: List<FaqAnswerApi> = emptyList()
)
