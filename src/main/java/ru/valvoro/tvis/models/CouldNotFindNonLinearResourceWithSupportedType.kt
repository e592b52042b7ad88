/*
 * Throwable error case with code 503 for when no NonLinear resource has a supported type.
 */
package ru.valvoro.tvis.models

class CouldNotFindNonLinearResourceWithSupportedType : ErrorTracking() {
    override val message: String
        get() = "Could not find NonLinear resource with supported type"

    override val errorCode: Int
        get() = 503
}
