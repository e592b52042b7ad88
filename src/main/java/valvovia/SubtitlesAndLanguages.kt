/*
 * Immutable pair of an audio string and a languages string, tagged with MarkerInterface2, with
 * equality, hashing and the text form over both fields.
 */
package valvovia

class SubtitlesAndLanguages(
    val audio: String,
    val languages: String
) : MarkerInterface2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtitlesAndLanguages) return false

        if (audio != other.audio) return false
        if (languages != other.languages) return false

        return true
    }

    /**
     * The hash is 31 * audio hash + languages hash, so swapping the two strings usually gives a
     * different hash.
     */
    override fun hashCode(): Int {
        var result = audio.hashCode()
        result = 31 * result + languages.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubtitlesAndLanguages(audio=$audio, languages=$languages)"
    }
}
