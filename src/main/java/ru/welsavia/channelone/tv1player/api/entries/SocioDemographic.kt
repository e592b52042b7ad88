/*
 * Models one socio-demographic entry whose gender and age come from JSON keys named with digits.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class SocioDemographic {
    @SerializedName("member_id")
    private var memberId: Int? = null

    /**
     * The JSON key is the digit string, not the property name.
     */
    @SerializedName("1")
    var gender: String? = null
        private set

    @SerializedName("2")
    var age: String? = null
        private set

    /**
     * memberId has no getter, but entries that differ only in memberId are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocioDemographic) return false

        if (memberId != other.memberId) return false
        if (gender != other.gender) return false
        if (age != other.age) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberId?.hashCode() ?: 0
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SocioDemographic(memberId=$memberId, gender=$gender, age=$age)"
    }
}
