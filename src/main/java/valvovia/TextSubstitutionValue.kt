/*
 * Pairs an original text with a replaceable substitution, plus a flag for which one is shown and
 * an optional cached layout. The hand-written equals, hashCode and toString include those two body
 * properties, so changing the flag or the cache changes equality. copy() resets the flag to false
 * and the cache to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.compose.ui.text.TextLayoutCache


data class TextSubstitutionValue(
    val original: AnnotatedText,
    var substitution: AnnotatedText
) {

    var isShowingSubstitution: Boolean = false

    var layoutCache: TextLayoutCache? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false
        if (original != other.original) return false
        if (substitution != other.substitution) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false
        return true
    }

    override fun hashCode(): Int {
        var result = original.hashCode()
        result = result * 31 + substitution.hashCode()
        result = result * 31 + isShowingSubstitution.hashCode()
        // A null cache adds 0.
        result = result * 31 + (layoutCache?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextSubstitutionValue(original=" + original + ", substitution=" + substitution +
            ", isShowingSubstitution=" + isShowingSubstitution + ", layoutCache=" + layoutCache + ")"
    }
}
