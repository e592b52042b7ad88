/*
 * Enumerates roll kinds; lowercase constant names must match exactly in name lookups.
 */
package ru.valvoro.models

enum class RollType {
    preroll,
    pauseroll,
    postroll,
    prepauseroll,
    contentroll,
    midroll
}
