package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

/**
 * The app's version as sent with every event: the version name and the build number.
 */
@Serializable
data class AppVersion(
    val name: String,
    val code: Long,
)
