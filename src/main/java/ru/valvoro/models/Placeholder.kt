/*
 * Wraps a string-to-string placeholder map, assigned once from the constructor.
 */
package ru.valvoro.models

class Placeholder(map: LinkedHashMap<String, String>) {

    lateinit var placeholders: Map<String, String>

    init {
        placeholders = map
    }

}
