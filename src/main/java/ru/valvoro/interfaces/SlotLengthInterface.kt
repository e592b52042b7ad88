/*
 * Gets and sets a duration; the getter may return null, but the setter needs a value.
 */
package ru.valvoro.interfaces

interface SlotLengthInterface {
    fun getDuration(): Long?
    fun setDuration(duration: Long)
}
