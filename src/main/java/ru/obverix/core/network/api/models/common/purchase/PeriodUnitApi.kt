/*
 * Unit of a purchase period, serialized as lowercase API strings.
 */
package ru.obverix.core.network.api.models.common.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PeriodUnitApi {
    @SerialName("days")
    Days,
    @SerialName("months")
    Months,
    @SerialName("years")
    Years,
    Undefined,
}
