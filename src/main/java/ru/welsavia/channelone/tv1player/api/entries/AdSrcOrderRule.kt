/*
 * Holds an ordered list of ad source names and a list of string-keyed order rules, both optional.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class AdSrcOrderRule(

    @SerializedName("src_order")
    val srcOrder: List<String>?,

    @SerializedName("order_rules")
    val orderRules: List<Map<String, String>>?,
) {
}
