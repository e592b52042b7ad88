/*
 * Immutable bundle of two required strings, a nullable integer list and optional extension
 * settings.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import ru.valvoro.models.Extension

class MraidData(
    val data:String,
    val vastUrl: String,
    val list: ArrayList<Int?>?,
    val adSettings: List<Extension>? = null,
    val adParameters: String? = null
) {
}
