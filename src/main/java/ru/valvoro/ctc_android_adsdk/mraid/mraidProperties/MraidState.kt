package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

/**
 * MRAID ad container states; the names are the state strings of the MRAID API.
 */
@Suppress("EnumEntryName")
enum class MraidState {
    loading,
    default,
    expanded,
    resized,
    hidden
}
