/*
 * Adds VAST playback options to the common settings: an overlay factory, skip rules, accepted file
 * types and an optional URL handler.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import ru.valvoro.models.FileType

public interface VastSettings: AdSettings {
    public val overlayProvider: (() -> VastViewOverlay)?
    public val skipOffset: Int?

    public val isSkippable: Boolean

    public val fileTypes: Array<FileType>


    public val showUrlHandler: ((String)->Unit)?

}
