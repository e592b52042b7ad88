package com.belroro.mvvm.player

/**
 * apply player settings: subtitles and headset receiver
 */
internal suspend fun PlayerViewModel.applyPlayerSettings() {
    val size = this.settingsRepository.loadVideoQuality()
    val style = this.settingsRepository.loadVideoReminderBehavior()
    this.isSubtitleEnabled.value = this.settingsRepository.isSubtitlesEnabled() ?: false
    // The stored size names a dimension resource, which is resolved to the actual text size here.
    val textSize = this.resourceReader.getDimension(size.size)
    val subtitleStyles = SubtitleStyle(textSize, style)
    this.subtitleStyle.value = subtitleStyles
    // The headset receiver is registered only while autoplay is on (see onAutoPlayChanged).
    if (this.settingsRepository.isAutoPlayEnabled() ?: true) {
        this.registerHeadsetReceiver()
    }
}
