package ru.valvoro.tvis.models

/**
 * The message is fixed here; the ru.valvoro.models variant takes it from the caller.
 */
class GeneralVpaidError : ErrorTracking() {
    override val message: String
        get() = "General VPAID error"

    override val errorCode: Int
        get() = 901
}
