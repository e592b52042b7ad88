/*
 * Device details for an event. Only os is required; the other fields may be null.
 */
package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

@Serializable
data class DeviceMeta(
    val os: String,
    val dt: String?,
    val sc: String?,
    val mdl: String?,
    val mnf: String?,
    val osVersion: String?,
)
