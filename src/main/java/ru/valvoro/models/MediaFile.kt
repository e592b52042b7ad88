package ru.valvoro.models

/**
 * Media file.
 *
 * @param ID Id of the media file.
 * @property url Url of the media file.
 * @property mimeType Mime type.
 * @property width Width of the media file.
 * @property height Height of the media file.
 * @property bitrate Bitrate of the media file.
 * @property fileType Type of the media file.
 */
class MediaFile(
    ID: String,
    val url: String,
    val mimeType: String,
    val width: Double,
    val height: Double,
    val bitrate: Double,
    val fileType: FileType,
                   ) {
    /**
     * Empty companion, so extension functions can be called on the type itself, as
     * MediaFile.name(...).
     */
    companion object
}
