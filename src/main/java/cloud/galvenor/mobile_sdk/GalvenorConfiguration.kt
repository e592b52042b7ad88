package cloud.galvenor.mobile_sdk

/**
 * What the app passes to the SDK at start: where to send operations and which ids to keep from an
 * earlier install. Invalid optional values are reset by the SDK instead of failing start-up.
 */
data class GalvenorConfiguration(
    val previousInstallationId: String = "",
    val previousDeviceUUID: String = "",
    val endpointId: String,
    val domain: String,
    val operationsDomain: String? = null,
    val subscribeCustomerIfCreated: Boolean = false,
    val shouldCreateCustomer: Boolean = true,
    val uuidDebugEnabled: Boolean = true,
)
