/*
 * Fixed-text error case carrying code 500 for a general NonLinearAds failure.
 */
package ru.valvoro.tvis.models

class GeneralNonLinearAdsError : ErrorTracking() {
    override val message: String
        get() = "General NonLinearAds error"

    override val errorCode: Int
        get() = 500
}
