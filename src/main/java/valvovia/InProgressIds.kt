/*
 * Data-class IdsHolder over a list of Ids; equality compares the lists.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids

internal data class InProgress(override val ids: List<Ids>) : IdsHolder
