/*
 * Gson-mapped pair of a nullable language code and a nullable title, keyed by their JSON names.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class ProgramTitleResponse(
    @SerializedName("lang_iso639_1")
    val lang_iso639_1: String?,
    @SerializedName("title")
    val title: String?
)
