/*
 * Catch-all VAST error case with fixed text and code 900.
 */
package ru.valvoro.tvis.models

class UndefinedVastError : ErrorTracking() {
    override val message: String
        get() = "Undefined VAST 3 error"

    override val errorCode: Int
        get() = 900
}
