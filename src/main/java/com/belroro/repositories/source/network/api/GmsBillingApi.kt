/*
 * Posts PurchaseData to the Google Play purchase endpoint; no body comes back, so only the
 * Response status shows whether it was accepted.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.PurchaseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface GmsBillingApi {

    @POST("billing/google_play/purchase/")
    suspend fun setPurchaseData(@Body purchaseData: PurchaseData): Response<Unit>

}
