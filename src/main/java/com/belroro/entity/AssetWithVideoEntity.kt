/*
 * Groups two static and two video asset strings, all empty by default, as in EMPTY.
 */
package com.belroro.entity

data class AssetWithVideoEntity(
    val hStaticAsset: String = "",
    val vStaticAsset: String = "",
    val hVideoAsset: String = "",
    val vVideoAsset: String = ""
) {
    companion object {
        val EMPTY = AssetWithVideoEntity()
    }
}
