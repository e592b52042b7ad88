package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids

/**
 * A product category in an operation body, named by its [ids] (Gson body `{"ids": {...}}`).
 */
open class IdsWrapperA(
    ids: Ids? = null
) : OperationIdsBody(ids)
