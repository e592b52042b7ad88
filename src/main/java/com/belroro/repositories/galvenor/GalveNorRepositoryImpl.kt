/*
 * Reports two customer events to the Galvenor SDK, each tied to one account through the
 * "accountID" key. Both methods build the same request body and differ only in the operation name,
 * which comes from the interface constants. Each hands the request to executeAsyncOperation along
 * with the injected application context.
 */
package com.belroro.repositories.galvenor

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GalveNorRepositoryImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context
) :
    GalveNorRepository {

    override fun trackCustomerSuccessAuth(accountId: String) {
        // Nothing is read back from this call, so callers never learn whether reporting succeeded.
        Galvenor.executeAsyncOperation(
            applicationContext,
            GalveNorRepository.CUSTOMER_SUCCESS_AUTH,
            OperationBodyRequest(
                customer = CustomerRequest(
                    ids = Ids(
                        "accountID" to accountId,
                    )
                )
            )
        )
    }

    override fun trackAuthorizedCustomerOpenApp(accountId: String) {
        // The request body matches trackCustomerSuccessAuth, so any change to the id key must be
        // made in both methods.
        Galvenor.executeAsyncOperation(
            applicationContext,
            GalveNorRepository.AUTHORIZED_CUSTOMER_OPEN_APP,
            OperationBodyRequest(
                customer = CustomerRequest(
                    ids = Ids(
                        "accountID" to accountId,
                    )
                )
            )
        )
    }
}
