/*
 * Serializable trial period where every field has a default, so missing keys decode to an empty
 * trial.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable

@Serializable
data class TrialApi(
    val duration: Int = 0,
    val unit: PeriodUnitApi = PeriodUnitApi.Undefined,
    val flexible: Boolean = false,
) {
    companion object {
        val EMPTY = TrialApi()
    }
}
