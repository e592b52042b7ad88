/*
 * Error case with code 502 for a NonLinear resource that could not be fetched.
 */
package ru.valvoro.tvis.models

class UnableFetchNonLinearAds : ErrorTracking() {
    override val message: String
        get() = "Unable to fetch NonLinearAds/NonLinear resource"

    override val errorCode: Int
        get() = 502
}
