/*
 * Holds four device facts, built by appTheme from the device type and orientation, and exposes
 * them under many alias names that screens read through DeviceConfig.current. Most aliases are
 * getters over isPhone or isTablet, some also require an orientation, and three always return
 * false. If the device is neither phone nor tablet, every alias over those two fields is false.
 */
package com.belroro.widget.compose.theme

import androidx.compose.runtime.Composable

/**
 * Data class that encapsulates device configuration information.
 */
data class DeviceConfig(
    val isPhone: Boolean,
    val isTablet: Boolean,
    val isPortrait: Boolean,
    val isLandscape: Boolean
) {
    // Names the screens read for the same four facts.
    val isCompact: Boolean get() = isPhone
    val isCompactDevice: Boolean get() = isPhone
    val isCompactWidth: Boolean get() = isPhone
    val isNarrow: Boolean get() = isPhone
    val handheld: Boolean get() = isPhone
    val isNormalDevice: Boolean get() = isPhone
    val isDeviceNormalDpi: Boolean get() = isPhone
    val isWide: Boolean get() = isTablet
    val isWideScreen: Boolean get() = isTablet
    val isLarge: Boolean get() = isTablet
    val isLargeScreen: Boolean get() = isTablet
    val hasLargeScreen: Boolean get() = isTablet
    val isExpanded: Boolean get() = isTablet
    val isExpandedWidth: Boolean get() = isTablet
    val isMedium: Boolean get() = isTablet
    /**
     * Requires landscape as well as tablet, so a tablet in portrait gives false here while isLarge
     * and the plain tablet aliases give true.
     */
    val isLargeTablet: Boolean get() = isTablet && isLandscape
    val adaptiveLayoutLarge: Boolean get() = isTablet
    val isLayoutForTablet: Boolean get() = isTablet
    val isTabletDevice: Boolean get() = isTablet
    val isDeviceTablet: Boolean get() = isTablet
    val isTabletSize: Boolean get() = isTablet
    val isVisibleTablet: Boolean get() = isTablet
    val isTabletOrDesktop: Boolean get() = isTablet
    val tablet: Boolean get() = isTablet
    val useCards: Boolean get() = isTablet
    val isShowThreeFactsInFactsLine: Boolean get() = isTablet
    val isTabletLandscape: Boolean get() = isTablet && isLandscape
    val isLandscapePhone: Boolean get() = isPhone && isLandscape
    val isPortraitPhone: Boolean get() = isPhone && isPortrait
    /**
     * Same condition as isLandscapePhone: true only for a phone in landscape.
     */
    val isFullScreen: Boolean get() = isPhone && isLandscape
    /**
     * Constant false whatever the four fields hold; nothing in the config can make this, isTv or
     * smartTV true.
     */
    val isOnOneThirdWidth: Boolean get() = false
    val isTv: Boolean get() = false
    val smartTV: Boolean get() = false
    val tabletSW600: Boolean get() = isTablet
    val tablet10: Boolean get() = isTablet && isLandscape

    companion object {
        /** The configuration that the enclosing theme provides. */
        val current: DeviceConfig
            /**
             * Reads the composition local, so it can only be called from composable code and
             * returns what the nearest enclosing provider supplied.
             */
            @Composable get() = LocalDeviceConfig.current
    }
}
