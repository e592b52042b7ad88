package ru.valvoro.models

/**
 * Bracket.
 *
 * @property bracketKey Bracket key.
 */
enum class Bracket(val bracketKey: String) {
    /**
     * Brackets list of API Frameworks.
     */
    APIFRAMEWORKS("[APIFRAMEWORKS]"),

    /**
     * Brackets list of VAST versions.
     */
    VASTVERSIONS("[VASTVERSIONS]"),

    /**
     * Brackets timestamp.
     */
    TIMESTAMP("[TIMESTAMP]"),

    /**
     * Brackets mediaplayhead.
     */
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"),

    /**
     * Pattern matching any other bracketed key.
     */
    UNKNOWN_BRACKET("\\[.*?\\]"),
}
