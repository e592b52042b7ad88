/*
 * Device payloads for kotlinx.serialization; each JSON key matches its property name, and each
 * nested class carries a single field.
 */
package com.belroro.core.network.api.models.devices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five string fields are non-null and have no defaults, so decoding fails if any key is
 * missing.
 */
@Serializable
data class DeviceApi(
    @SerialName("clientId")val clientId: String,
    @SerialName("ota")val ota: String,
    @SerialName("regionId")val regionId: String,
    @SerialName("platform")val platform: String,
    @SerialName("systemVersion")val systemVersion: String,
) {
    @Serializable
    data class SimpleDeviceActiveApi(
        @SerialName("active")val active: Boolean
    )

    @Serializable
    data class SimpleDeviceWithIdApi(
        @SerialName("clientId")val clientId: String
    )
}
