package ru.valvoro.ctc_android_adsdk.mraid

/**
 * The list may itself be null and may also hold null entries.
 */
class MraidData(
    val data:String,
    val vastUrl: String,
    val list: ArrayList<Int?>?
) {
}
