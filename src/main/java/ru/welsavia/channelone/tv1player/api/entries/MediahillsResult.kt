/*
 * Holds one JSON response mapped key by key through SerializedName. Every field is nullable and
 * stays null when its key is missing. Equality, hashing and the text form cover all five fields.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class MediahillsResult {
    /**
     * Has no public getter, yet it still decides equality and appears in toString.
     */
    @SerializedName("mh_vtr_id")
    private var mhVtrId: String? = null

    @SerializedName("socio_demographics")
    var socioDemographics: List<SocioDemographic>? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    /**
     * Kept as raw text, and no date parsing happens here.
     */
    @SerializedName("expiry_date")
    var expiryDate: String? = null
        private set

    /**
     * Boolean? keeps a missing key distinct from false.
     */
    @SerializedName("recheck_on_channel_change")
    var recheckOnChannelChange: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediahillsResult) return false

        if (mhVtrId != other.mhVtrId) return false
        // Compares the lists element by element, in order, using SocioDemographic.equals.
        if (socioDemographics != other.socioDemographics) return false
        if (status != other.status) return false
        if (expiryDate != other.expiryDate) return false
        if (recheckOnChannelChange != other.recheckOnChannelChange) return false

        return true
    }

    /**
     * Folds hashes in the same order that equals checks the fields, multiplying by 31 and counting
     * null as 0.
     */
    override fun hashCode(): Int {
        var result = mhVtrId?.hashCode() ?: 0
        result = 31 * result + (socioDemographics?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (recheckOnChannelChange?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediahillsResult(mhVtrId=$mhVtrId, " +
                "socioDemographics=$socioDemographics, " +
                "status=$status, " +
                "expiryDate=$expiryDate, " +
                "recheckOnChannelChange=$recheckOnChannelChange)"
    }
}
