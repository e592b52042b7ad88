package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.Ids

/** The customer an operation is about, named by its identifiers (for example "accountID"). */
data class CustomerRequest(
    val ids: Ids? = null,
)
