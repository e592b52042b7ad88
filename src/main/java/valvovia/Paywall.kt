package valvovia

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing keys still decodes, with empty strings, zeros
 * and an empty tariff list.
 */
@Serializable
data class PaywallApi(
    val id: Long = 0,
    val slug: String = "",
    val title: String = "",
    val text: String = "",
    val subText: String = "",
    val contextTitle: String = "",
    val contextText: String = "",
    val contextDescription: String = "",
    val style: String = "",
    val assets: AssetList = AssetList.Empty,
    val secondsLeft: Int = 0,
    val endsAt: hl7 = fl7.b(),
    val tariffs: List<Tariff> = listOf(),
)
