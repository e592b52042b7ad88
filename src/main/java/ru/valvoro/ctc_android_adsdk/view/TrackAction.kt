/*
 * Declares a single predicate, isTriggered, checked against a Double offset.
 */
package ru.valvoro.ctc_android_adsdk.view

interface TrackAction {
    fun isTriggered(offset: Double): Boolean
}
