/*
 * Video stream quality levels, decoded from and encoded as short lowercase names given by
 * @SerialName.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Качество видеопотока
 */
@Serializable
enum class VideoQualityApi {
    /** Full HD */
    @SerialName("fhd")
    FullHd,

    /** HD */
    @SerialName("hd")
    Hd,

    /** SD */
    @SerialName("sd")
    Sd,

    /**
     * The wire value "auto" maps to Unknown.
     */
    @SerialName("auto")
    Unknown
}
