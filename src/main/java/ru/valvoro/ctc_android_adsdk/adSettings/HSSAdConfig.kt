/*
 * Exposes optional string maps of params and headers; either may be null.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

interface HSSAdConfig {
    fun getParams(): Map<String, String>?
    fun getHeaders(): Map<String, String>?
}
