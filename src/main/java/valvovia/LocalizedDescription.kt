/*
 * Pairs a language code with description text. Equality and hashing use both fields, and toString
 * prints a Description label.
 */
package valvovia

public class LocalizedDescription(
    val languageIso: String,
    val description: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedDescription) return false

        if (languageIso != other.languageIso) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = languageIso.hashCode()
        // Standard 31-multiplier combination. For field hashes 1 and 2 the result is 31*1+2 = 33.
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        // The label says Description rather than the class name.
        return "Description(lang_iso639_1=$languageIso, description=$description)"
    }

    public companion object
}
