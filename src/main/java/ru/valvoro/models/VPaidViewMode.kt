package ru.valvoro.models

/**
 * View mode of the VPaid element.
 *
 * @property value View mode value.
 */
enum class VPaidViewMode(val value: String) {
    /**
     * Normal view mode.
     */
    NORMAL("normal"),

    /**
     * Thumbnail view mode.
     */
    THUMBNAIL("thumbnail"),

    /**
     * Fullscreen view mode.
     */
    FULLSCREEN("fullscreen"),
}
