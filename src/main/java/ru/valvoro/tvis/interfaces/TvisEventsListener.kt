/*
 * Callbacks for an ad's lifecycle (an error, shown, clicked, skipped and finished), none of which
 * returns a value.
 */
package ru.valvoro.tvis.interfaces

interface TvisEventsListener {
    fun onError(error: Throwable)
    fun onShown()
    fun onClicked()
    fun onSkipped()
    fun onFinished()
}
