package ru.valvoro.models

/**
 * File type.
 *
 * @property mimeTypes List of mime types.
 */
enum class FileType(val mimeTypes: List<String>) {
    /**
     * VPAID file type.
     */
    VPAID(
        listOf(
            "application/javascript",
            "application/x-javascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/x-javascript",
        ),
    ),

    /**
     * Video file type.
     */
    VIDEO(
        listOf(
            "video/mp4",
            "video/webm",
        ),
    ),

    /**
     * MRAID file type.
     */
    MRAID(
        listOf("text/html"),
    ),

    /**
     * Not supported file type.
     */
    NOT_SUPPORTED(emptyList()),
    /**
     * Kotlin requires this semicolon to end the entry list before the companion object.
     */
    ;

    /**
     * Empty, so extension functions can be called on the type itself, as FileType.name(...).
     */
    companion object
}
