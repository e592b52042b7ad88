/*
 * Declares MediaFile with no state; its only member is an empty companion object.
 */
package ru.valvoro.tvis.models

class MediaFile {
    companion object
}
