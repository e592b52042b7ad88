/*
 * Wraps a Locale so that equality, hashing and text all use its language tag.
 */
package valvovia

import java.util.Locale

class LocaleKey(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        return when {
            this === other -> true
            else -> {
                // Distinct Locale objects with the same tag are treated as equal.
                this.locale.toLanguageTag() == other.locale.toLanguageTag()
            }
        }
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
