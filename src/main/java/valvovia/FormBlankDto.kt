package valvovia

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped payload whose "variants" JSON key fills a nullable variant list.
 */
data class FormBlankDto(
        @SerializedName(value = "variants") 
    val variants: List<FormVariant>?
)
