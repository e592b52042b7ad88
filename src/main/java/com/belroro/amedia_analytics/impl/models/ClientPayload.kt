/*
 * Client and environment details sent with every event, including device, app version, URL and UTM
 * data. The permissions map may be null.
 */
package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

@Serializable
data class ClientPayload(
    val dm: DeviceMeta,
    val platform: String,
    val os: String,
    val locale: String,
    val screen: String,
    val app: String,
    val version: AppVersion,
    val url: UrlPayload,
    val utm: UtmPayload,
    val permissions: Map<String, Boolean>?,
)
