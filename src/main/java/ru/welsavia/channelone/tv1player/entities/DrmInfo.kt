/*
 * Carries DRM settings: a scheme name, a license URL and key request properties as a string array.
 */
package ru.welsavia.channelone.tv1player.entities

class DrmInfo(
    val drmScheme: String,
    val drmLicenseUrl: String,
    val drmKeyRequestProperties: Array<String>
)
