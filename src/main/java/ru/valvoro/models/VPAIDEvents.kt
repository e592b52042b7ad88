/*
 * Gives each VPAID event name a compile-time string constant, so Kotlin code and injected
 * JavaScript can share one spelling. Each constant's value equals its own name.
 */
package ru.valvoro.models

/**
 * Names of the VPAID 2.0 events a creative dispatches. The JS bridge subscribes by these names and
 * calls back on<Name>Event.
 */
object VPAIDEvents {
    /**
     * As const vals these are inlined at every use, so code that uses them must be rebuilt to see
     * a changed value.
     */
    const val AdLoaded = "AdLoaded"
    const val AdStarted = "AdStarted"
    const val AdStopped = "AdStopped"
    const val AdSkipped = "AdSkipped"
    const val AdPaused = "AdPaused"
    const val AdPlaying = "AdPlaying"
    const val AdImpression = "AdImpression"
    const val AdVideoStart = "AdVideoStart"
    const val AdVideoFirstQuartile = "AdVideoFirstQuartile"
    const val AdVideoMidpoint = "AdVideoMidpoint"
    const val AdVideoThirdQuartile = "AdVideoThirdQuartile"
    const val AdVideoComplete = "AdVideoComplete"
    const val AdUserAcceptInvitation = "AdUserAcceptInvitation"
    const val AdUserMinimize = "AdUserMinimize"
    const val AdUserClose = "AdUserClose"
    const val AdVolumeChange = "AdVolumeChange"
    const val AdMute = "AdMute"
    const val AdUnMute = "AdUnMute"
    const val AdDurationChange = "AdDurationChange"
    const val AdExpandedChange = "AdExpandedChange"
    const val AdRemainingTimeChange = "AdRemainingTimeChange"
    const val AdSkippableStateChange = "AdSkippableStateChange"
}
