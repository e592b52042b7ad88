package cloud.galvenor.mobile_sdk.models.operation.request

/** Body of an operation sent to Galvenor; Gson writes it as {"customer": {"ids": {...}}}. */
data class OperationBodyRequest(
    val customer: CustomerRequest? = null,
)
