/*
 * Wraps a PIN status that defaults to DISABLED.
 */
package com.belroro.repositories.models

data class PinCodeState(
    val status: PinCodeStatus = PinCodeStatus.DISABLED
) {
    /**
     * Compares identity, so a separately built default PinCodeState() returns false.
     */
    fun isEmpty() = this === EMPTY

    companion object {
        val EMPTY = PinCodeState()
    }
}
