/*
 * Receives overlay callbacks for close, start, completion, navigation, and the pause-resume and
 * restart actions.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

interface VastViewOverlayListener {
    fun onClosed()
    fun onStarted()
    fun onCompleted()
    fun onGoTo(target: VastViewGoToContext)
    fun onActionPauseResume()
    fun onActionRestart()
}
