/*
 * Width and height pair, in dp where MraidView builds it.
 */
package ru.valvoro.ctc_android_adsdk.mraid

data class Size(
    val width: Int,
    val height: Int,
)
