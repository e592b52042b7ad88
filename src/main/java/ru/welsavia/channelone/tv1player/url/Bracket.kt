/*
 * Lists placeholder macros written as bracketed upper-case tokens, each holding its literal key
 * text.
 */
package ru.welsavia.channelone.tv1player.url

internal enum class Bracket(val bracketKey: String) {
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"),
    TIMESTAMP("[TIMESTAMP]"),
    CACHEBUSTING("[CACHEBUSTING]"),
    IFA("[IFA]"),
    IFATYPE("[IFATYPE]"),
    CLIENTUA("[CLIENTUA]"),
    DOMAIN("[DOMAIN]"),
    PAGEURL("[PAGEURL]"),
    APPBUNDLE("[APPBUNDLE]"),
    VASTVERSIONS("[VASTVERSIONS]"),
    PLAYERSIZE("[PLAYERSIZE]"),
    DEVICE_VENDOR("[DEVICE_VENDOR]"),
    DEVICE_MODEL("[DEVICE_MODEL]"),
    USER_BROWSER("[USER_BROWSER]"),
    USER_BROWSER_VER_MAJOR("[USER_BROWSER_VER_MAJOR]"),
    USER_BROWSER_VER_MINOR("[USER_BROWSER_VER_MINOR]"),
    USER_OS_NAME("[USER_OS_NAME]"),
    USER_OS_VER_MAJOR("[USER_OS_VER_MAJOR]"),
    USER_OS_VER_MINOR("[USER_OS_VER_MINOR]"),
    EXPAND_BUTTON_KEY_CODE("[EXPAND_BUTTON_KEY_CODE]"),
    SDK_VERSION("[SDK_VERSION]"),

    /**
     * Unlike the other keys, this one is a regular expression: escaped brackets around a lazy .*?
     * match any single bracketed token, so in "a[X]b[Y]" it finds "[X]" and "[Y]" rather than the
     * whole span "[X]b[Y]".
     */
    UNKNOWN_BRACKET("\\[.*?\\]")
}
