/*
 * Gson model for a proxy type reply, compared by value on its result object.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class ProxyTypeItem {
    @SerializedName("result")
    val result: ProxyTypeResult? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProxyTypeItem) return false

        if (result != other.result) return false

        return true
    }

    /**
     * A missing result hashes to 0, matching equals, which treats two nulls as equal.
     */
    override fun hashCode() = result?.hashCode() ?: 0
    override fun toString(): String {
        return "ProxyTypeItem(proxyTypeResult=$result)"
    }
}
