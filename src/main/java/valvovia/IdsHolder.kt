package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids

/**
 * A state that carries the ids of the items it concerns.
 */
internal interface IdsHolder {
    val ids: List<Ids>
}
