package com.belroro.mvvm.player

/**
 * apply player settings: subtitles and headset receiver
 */
internal suspend fun PlayerViewModel.applyPlayerSettings() {
    val size = this.settingsRepository.getSubtitlesTextSize()
    val style = this.settingsRepository.getSubtitlesStyle()
    this.subtitlesEnabled.value = this.settingsRepository.isSubtitlesEnabled()
    // The stored size names a dimension resource, which is resolved to the actual text size here.
    val textSize = this.resourceReader.getDimension(size.dimensionRes)
    val subtitleStyles = SubtitleStyle(textSize, style)
    this.subtitleStyle.value = subtitleStyles
    // The headset receiver is registered only when the settings ask for it.
    if (this.settingsRepository.shouldRegisterHeadset()) {
        this.registerHeadsetReceiver()
    }
}
