/*
 * Models a paged list of payment options decoded with kotlinx.serialization; defaults let missing
 * keys decode, and the JSON "results" array fills options.
 */
package ru.obverix.core.network.api.models.billing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class PaytureOptionsApi(
    val count: Int = 0,
    val next: JsonElement? = null,
    val previous: JsonElement? = null,
    @SerialName("results")
    val options: List<OptionApi> = listOf()
) {
    /**
     * An option without a code key gets OptionCodeApi.Unknown.
     */
    @Serializable
    data class OptionApi(
        val code: OptionCodeApi = OptionCodeApi.Unknown,
        val id: Int = 0,
        val name: String = "",
        val type: String = "",
        val url: String = ""
    )
}
