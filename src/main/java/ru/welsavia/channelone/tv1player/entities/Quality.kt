/*
 * Models selectable video qualities as singleton objects under a sealed class, so when-expressions
 * over them can be exhaustive.
 */
package ru.welsavia.channelone.tv1player.entities

sealed class Quality {
    object Auto : Quality()
    object q1080p : Quality()
    object q720p : Quality()
    object q480p : Quality()
    object q360p : Quality()
    object q240p : Quality()

    companion object {
        /**
         * Builds a new list on each access, ordered 1080p down to 240p with Auto last.
         */
        val all: List<Quality>
            get() = listOf(q1080p, q720p, q480p, q360p, q240p, Auto)
    }
}
