/*
 * Carries optional city, region and country ids, which Gson reads from snake_case JSON keys.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class GeoTargetingDto(
    @SerializedName("city_id")
    val cityId : String?,
    @SerializedName("region_id")
    val regionId : String?,
    @SerializedName("country_id")
    val countryId : String?
)
