/*
 * Holds the two sign-up flow variants, both Parcelable SignUpFlowData values that can travel in
 * fragment arguments.
 */
package com.belroro.mvvm.auth.signup

import android.os.Parcelable
import com.belroro.repositories.models.Product
import kotlinx.android.parcel.Parcelize

sealed class SignUpFlow {


    @Parcelize
    data class SubscriptionFlow(val product: Product?) : SignUpFlowData,
        Parcelable

    @Parcelize
    object SimpleFlow : SignUpFlowData, Parcelable
}
