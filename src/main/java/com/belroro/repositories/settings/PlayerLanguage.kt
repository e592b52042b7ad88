/*
 * Wraps a player language code string with value equality and an empty companion object.
 */
package com.belroro.repositories.settings

data class PlayerLanguage(val lang: String) {
    companion object
}
