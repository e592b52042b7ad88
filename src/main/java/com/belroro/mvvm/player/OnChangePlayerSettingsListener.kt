/*
 * Callbacks for player settings: autoplay, subtitle toggle, playback speed, dismissal, and the
 * inherited subtitle style change.
 */
package com.belroro.mvvm.player

interface OnChangePlayerSettingsListener : OnChangePlayerSubtitlesListener {

    fun onAutoPlayChanged(enabled: Boolean)

    fun onSubtitlesEnabledChanged(enabled: Boolean)

    fun onPlaybackSpeedChanged(speed: Float)

    fun onDismissSettings()
}
