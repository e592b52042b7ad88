/*
 * Holds one catalogue option. EMPTY is a placeholder with the UNKNOWN code, id 0 and empty
 * strings, and toString prints all five fields under the label Option.
 */
package valvovia
import com.belroro.repositories.models.OptionCode

data class CatalogueOption(
    val code: OptionCode,
    val id: Int,
    val name: String,
    val type: String,
    val url: String
) {
    override fun toString(): String {
        return "Option(code=$code, id=$id, name=$name, type=$type, url=$url)"
    }

    companion object {
        val EMPTY: CatalogueOption = CatalogueOption(OptionCode.UNKNOWN, 0, "", "", "")
    }
}
