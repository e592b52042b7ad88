package valvovia

/** The callers' name for the download and playback quality setting. */
typealias VideoQuality = com.belroro.repositories.settings.VideoQuality
