package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

/**
 * MRAID placement types; the names are the strings of the MRAID API.
 */
@Suppress("EnumEntryName")
enum class PlacementType {
    inline,
    interstitial
}
