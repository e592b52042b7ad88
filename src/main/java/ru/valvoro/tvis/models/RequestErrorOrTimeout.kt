package ru.valvoro.tvis.models

/**
 * Code 301 is shared with the ru.valvoro.models class of this name.
 */
class RequestErrorOrTimeout : ErrorTracking() {
    override val message: String
        get() = "VAST redirect timeout reached"

    override val errorCode: Int
        get() = 301
}
