/*
 * Carries the settings for one request: bundle and stream ids, ad type, device kind, user
 * identifiers and optional Everest parameters. Equality, hashing and text form are written by hand
 * and walk the fields in the same order, with a fixed bundle slot left in hashCode and toString.
 */
package ru.valvoro.ctc_android_adsdk.nsk

class NskSettings(
    val bundleId: String,
    val streamId: String,
    val adType: AdType,
    val deviceType: NskDeviceType,
    val uid: String,
    val huaweiId: String = "",
    val lmt: String,
    val upid: Int?,
    val everestSettings: EverestSettings?
) {

    /**
     * Compares every field by value; the nullable upid and everestSettings match when both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is NskSettings &&
            bundleId == other.bundleId &&
            streamId == other.streamId &&
            adType == other.adType &&
            deviceType == other.deviceType &&
            uid == other.uid &&
            huaweiId == other.huaweiId &&
            lmt == other.lmt &&
            upid == other.upid &&
            everestSettings == other.everestSettings
    }

    /**
     * Folds fields with the 31-multiplier scheme, so objects equal under equals always produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = bundleId.hashCode()
        result = 31 * result + streamId.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + huaweiId.hashCode()
        result = 31 * result + lmt.hashCode()
        // bundle is always null and contributes 0
        result = 31 * result
        result = 31 * result + (upid?.hashCode() ?: 0)
        // A null upid or everestSettings adds 0, in line with equals treating two nulls as equal.
        result = 31 * result + (everestSettings?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints a literal bundle=null entry so the text keeps the same field order as hashCode.
     */
    override fun toString(): String {
        return "NskSettings(" +
            "bundleId=$bundleId, " +
            "streamId=$streamId, " +
            "adType=$adType, " +
            "deviceType=$deviceType, " +
            "uid=$uid, " +
            "huaweiId=$huaweiId, " +
            "lmt=$lmt, " +
            "bundle=null, " +
            "upid=$upid, " +
            "everestSettings=$everestSettings" +
            ")"
    }
}
