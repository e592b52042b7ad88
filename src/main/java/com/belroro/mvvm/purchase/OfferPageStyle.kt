/*
 * A Parcelable enum of three tariff offer-page styles, so each value can travel in a Bundle.
 */
package com.belroro.mvvm.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OfferPageStyle : Parcelable {
    TARIFF_SINGLE,
    TARIFF_MULTI,
    TARIFF_MULTUSUBS,
}
