/*
 * Callbacks receiving each ad-lifecycle notification with its AdData; onError also carries the
 * exception.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

interface VastProcessingListener {
    fun onLoaded(ad: AdData)
    fun onStarted(ad: AdData)
    fun onError(ad: AdData, exception: Exception)
    fun onFinished(ad: AdData)
    fun onSkipped(ad: AdData)
    fun onClosed(ad: AdData)
}
