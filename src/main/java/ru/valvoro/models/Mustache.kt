package ru.valvoro.models

/**
 * Mustache.
 *
 * @property mustacheKey Mustache key.
 */
enum class Mustache(val mustacheKey: String) {
    /**
     * Mustache time to skip button.
     */
    AD_SLOT_REMAIN_SEC("{{AD_SLOT_REMAIN_SEC}}"),

    /**
     * Mustache version valvoro.
     */
    SDK_VERSION("{{SDK_VERSION}}"),

    /**
     * Mustache google advertising id.
     */
    GAID("{{GAID}}"),
}
