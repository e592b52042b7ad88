/*
 * Error case with code 1020 whose message text is supplied by the caller.
 */
package ru.valvoro.tvis.models

class VpaidCorsError(override val message: String) : ErrorTracking() {

    override val errorCode: Int
        get() = 1020
}
