/*
 * Sign-up variants a screen can be opened with, Parcelable so they can go in a Bundle; only the
 * subscription variant carries data.
 */
package com.belroro.compose.account

import android.os.Parcelable
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import kotlinx.parcelize.Parcelize

sealed interface SignUpFlow : Parcelable {

    @Parcelize
    data object ForceShowFtuFlow : SignUpFlow

    @Parcelize
    data object SimpleFlow : SignUpFlow

    /**
     * Both product and tariff may be null.
     */
    @Parcelize
    data class SubscriptionFlow(
        val product: Product?,
        val tariff: ProductTariff?
    ) : SignUpFlow
}
