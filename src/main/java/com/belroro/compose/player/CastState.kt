/*
 * Holds cast overlay visibility, the optional cast device name and a background string.
 */
package com.belroro.compose.player

data class CastState(
    val show: Boolean = false,
    val castDeviceName: String? = null,
    val background: String = "",
)
