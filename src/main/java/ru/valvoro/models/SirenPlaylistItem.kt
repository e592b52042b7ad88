/*
 * Declares SirenPlaylistItem with no members; SirenPlaylistRoll.rolls lists it.
 */
package ru.valvoro.models

class SirenPlaylistItem
