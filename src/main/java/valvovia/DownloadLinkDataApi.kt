/*
 * Serializable set of four URL strings, one per quality level, read from the short JSON keys ld,
 * sd, hd and fhd into longer property names. Each defaults to empty, so a missing quality decodes
 * as an empty string.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DownloadLinkDataApi(
    @SerialName("ld") val lowDefinitionUrl: String = "",
    @SerialName("sd") val standardDefinitionUrl: String = "",
    @SerialName("hd") val highDefinitionUrl: String = "",
    @SerialName("fhd") val fullHdUrl: String = ""
) {
    /**
     * Compares the four URLs in declaration order; the objects are equal only when every one
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadLinkDataApi) return false

        if (lowDefinitionUrl != other.lowDefinitionUrl) return false
        if (standardDefinitionUrl != other.standardDefinitionUrl) return false
        if (highDefinitionUrl != other.highDefinitionUrl) return false
        if (fullHdUrl != other.fullHdUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lowDefinitionUrl.hashCode()
        result = 31 * result + standardDefinitionUrl.hashCode()
        result = 31 * result + highDefinitionUrl.hashCode()
        result = 31 * result + fullHdUrl.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels the values with their JSON keys rather than the property names.
        return "DownloadLinkDataApi(ld=$lowDefinitionUrl, sd=$standardDefinitionUrl, hd=$highDefinitionUrl, fhd=$fullHdUrl)"
    }

    companion object {
        /**
         * Shared all-empty instance, equal to DownloadLinkDataApi().
         */
        val EMPTY = DownloadLinkDataApi()
    }
}
