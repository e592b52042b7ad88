/*
 * Gson model for a calculation result: the calculation time, read through DateTimeAdapter into a
 * ZonedDateTime, an area and an untyped item list, each nullable and null by default.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.operation.adapters.DateTimeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

public open class CalculationResponse(
    @field:JsonAdapter(DateTimeAdapter::class)
    @field:SerializedName("calculationDateTimeUtc")
    public val calculationDateTimeUtc: ZonedDateTime? = null,

    @field:SerializedName("area")
    public val area: Area? = null,

    @field:SerializedName("items")
    public val items: List<Any>? = null,
)
