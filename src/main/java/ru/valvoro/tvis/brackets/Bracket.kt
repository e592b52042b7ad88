package ru.valvoro.tvis.brackets

/**
 * VAST macros that the TVIS SDK fills into ad and tracking URLs.
 *
 * @property text The macro as it appears in a URL; for UNKNOWN_BRACKET a regex matching any
 * bracketed macro.
 */
enum class Bracket(val text: String) {
    TIMESTAMP("[TIMESTAMP]"),
    CACHEBUSTING("[CACHEBUSTING]"),
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"),
    ERRORCODE("[ERRORCODE]"),
    APPBUNDLE("[APPBUNDLE]"),
    DEVICE_VENDOR("[DEVICE_VENDOR]"),
    DEVICE_MODEL("[DEVICE_MODEL]"),
    USER_OS_NAME("[USER_OS_NAME]"),
    USER_OS_VER_MAJOR("[USER_OS_VER_MAJOR]"),
    USER_OS_VER_MINOR("[USER_OS_VER_MINOR]"),
    UNKNOWN_BRACKET("\\[.*?\\]");

    /** The macro text, the key it is replaced by in URLs. */
    fun key(): String = text
}
