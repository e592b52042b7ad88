/*
 * Gson model holding a nullable list of form variants under the variants key.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class FormDto(
    @SerializedName("variants")
    val variants: List<FormVariantDto>?
)
