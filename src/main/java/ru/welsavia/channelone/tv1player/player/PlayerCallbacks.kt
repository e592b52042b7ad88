/*
 * Declares the playback events a player reports to an observer: preparation, start, pause, resume,
 * stop and completion, loading and buffering, progress, errors, and subtitle and mute changes.
 * Empty implements every method as a no-op, so any event sent to it is ignored.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle

interface PlayerCallbacks {
    fun onStarted()

    fun onStopped()

    fun onCompleted()

    fun onPrepared()

    fun onBuffering()

    fun onPaused()

    fun onLoadingChanged(isLoading: Boolean)

    fun onError(exception: Exception)

    fun onProgressChanged(progress: Long)

    /**
     * The subtitle parameter is nullable, so a change to no subtitle can be reported.
     */
    fun onSubtitleChanged(subtitle: Subtitle?)

    fun onMuteChanged(isMuted: Boolean)

    fun onPreparing()

    fun onResume()

    fun onSubtitlesAvailable(isAvailable: Boolean)

    /**
     * Every override in this singleton does nothing. Its onError parameter is named ex rather than
     * exception, which matters only for named-argument calls made through Empty's own type.
     */
    object Empty : PlayerCallbacks {
        override fun onStarted() {
        }

        override fun onStopped() {
        }

        override fun onCompleted() {
        }

        override fun onPrepared() {
        }

        override fun onBuffering() {
        }

        override fun onPaused() {
        }

        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onError(ex: Exception) {
        }

        override fun onProgressChanged(progress: Long) {
        }

        override fun onSubtitleChanged(subtitle: Subtitle?) {
        }

        override fun onMuteChanged(isMuted: Boolean) {
        }

        override fun onPreparing() {
        }

        override fun onResume() {
        }

        override fun onSubtitlesAvailable(isAvailable: Boolean) {
        }
    }
}
