package ru.valvoro.models

/**
 * rolls starts empty and, being val, cannot be reassigned from Kotlin.
 */
class SirenPlaylistRoll {
    /**
     * Array of roll
     */
    val rolls: List<SirenPlaylistItem> = emptyList()
}
