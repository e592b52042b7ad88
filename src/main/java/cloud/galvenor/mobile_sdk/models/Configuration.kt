/*
 * Holds the SDK's own copy of the start-up values, built field for field from the app's
 * GalvenorConfiguration by the secondary constructor.
 */
package cloud.galvenor.mobile_sdk.models

import cloud.galvenor.mobile_sdk.GalvenorConfiguration

/**
 * The SDK's stored copy of the app's [GalvenorConfiguration], read back on later starts.
 */
data class Configuration(
    val previousInstallationId: String,
    val previousDeviceUUID: String,
    val endpointId: String,
    val domain: String,
    val operationsDomain: String?,
    val subscribeCustomerIfCreated: Boolean,
    val shouldCreateCustomer: Boolean,
) {
    /**
     * Copies each field of the same name; uuidDebugEnabled has no field here, so it is not kept in
     * this copy.
     */
    constructor(configuration: GalvenorConfiguration) : this(
        previousInstallationId = configuration.previousInstallationId,
        previousDeviceUUID = configuration.previousDeviceUUID,
        endpointId = configuration.endpointId,
        domain = configuration.domain,
        operationsDomain = configuration.operationsDomain,
        subscribeCustomerIfCreated = configuration.subscribeCustomerIfCreated,
        shouldCreateCustomer = configuration.shouldCreateCustomer,
    )
}
