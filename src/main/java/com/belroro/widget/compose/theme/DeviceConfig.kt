package com.belroro.widget.compose.theme

/**
 * Data class that encapsulates device configuration information.
 */
data class DeviceConfig(
    val isPhone: Boolean,
    val isTablet: Boolean,
    val isPortrait: Boolean,
    val isLandscape: Boolean
)
