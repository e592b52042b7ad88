/*
 * Gson model of the proxy type result: a block_user flag and an ip string, both null when absent,
 * compared by value.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class ProxyTypeResult {
    @SerializedName("block_user")
    val blockUser: Boolean? = null

    @SerializedName("ip")
    val ip: String? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProxyTypeResult) return false

        if (blockUser != other.blockUser) return false
        if (ip != other.ip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockUser?.hashCode() ?: 0
        // Combines the two hashes with multiplier 31: blockUser=true and ip=null give 31*1231+0 =
        // 38161.
        result = 31 * result + (ip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProxyTypeResult(blockUser=$blockUser, ip=$ip)"
    }
}
