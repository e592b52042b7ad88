package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids

/**
 * The area a product search is limited to, named by its [ids] (Gson body `{"ids": {...}}`).
 */
open class SearchArea(
    ids: Ids? = null
) : OperationIdsBody(ids)
