/*
 * Holds a product's optional availability window as UTC ZonedDateTime bounds, plus its ids. Gson
 * reads it from JSON, with DateTimeAdapter handling both timestamps, and every field defaults to
 * null.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.adapters.DateTimeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

internal open class ProductAvailability (
    @SerializedName("availableFromDateTimeUtc")
    @JsonAdapter(DateTimeAdapter::class)
    val availableFromDateTimeUtc: ZonedDateTime? = null,
    @SerializedName("availableTillDateTimeUtc")
    @JsonAdapter(DateTimeAdapter::class)
    val availableTillDateTimeUtc: ZonedDateTime? = null,
    @SerializedName("ids")
    val ids: Ids? = null
) {
}
