/*
 * Font reference compared by resource ID, weight and style. For resId 5 and weight.weight 400, the
 * hash steps are 555, 17205 and 533355, ending at 16534005 plus style.hashCode().
 */
package valvovia

class ResourceFont(val resId: Int, val weight: FontWeight, val style: ProgramGroup) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceFont) return false
        return resId == other.resId && weight == other.weight && style == other.style
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + weight.weight
        // the normal style and the blocking loading strategy are fixed and hash as zero
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String =
        "ResourceFont(resId=$resId, weight=$weight, style=Normal, loadingStrategy=Blocking)"
}
