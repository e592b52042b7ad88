/*
 * Error case with code 101 for a VAST response failing schema validation.
 */
package ru.valvoro.tvis.models

class VastValidationError : ErrorTracking() {
    override val message: String
        get() = "VAST schema validation error"

    override val errorCode: Int
        get() = 101
}
