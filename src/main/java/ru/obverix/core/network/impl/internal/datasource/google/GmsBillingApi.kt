/*
 * Posts a PurchaseDataApi body to the Google Play billing purchase endpoint, and a successful
 * response carries no body, typed as Unit.
 */
package ru.obverix.core.network.impl.internal.datasource.google

import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.POST
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.PurchaseDataApi

internal interface GmsBillingApi {

    @POST("billing/google_play/purchase/")
    suspend fun setPurchaseData(@Body purchaseData: PurchaseDataApi): t30<Unit, DefaultApiError>
}
