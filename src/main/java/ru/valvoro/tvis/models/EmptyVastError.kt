package ru.valvoro.tvis.models

/**
 * This has the same code and message as the internal class in ru.valvoro.models.
 */
class EmptyVastError : ErrorTracking() {
    override val message: String
        get() = "Empty VAST response returned"

    override val errorCode: Int
        get() = 303
}
