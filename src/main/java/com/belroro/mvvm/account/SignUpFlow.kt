/*
 * Sign-up flow variants passed as fragment arguments. Each one is Parcelable and a SignUpFlowData,
 * not a SignUpFlow subclass.
 */
package com.belroro.mvvm.account

import android.os.Parcelable
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import kotlinx.parcelize.Parcelize

sealed class SignUpFlow {
    @Parcelize
    object SimpleFlow : Parcelable, SignUpFlowData
    @Parcelize
    object ForceShowFtuFlow : Parcelable, SignUpFlowData
    @Parcelize
    data class SubscriptionFlow(val product: Product?, val tariff: ProductTariff?) : Parcelable, SignUpFlowData
}
