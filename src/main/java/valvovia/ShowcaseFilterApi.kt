/*
 * Serializable model with a single genre string that defaults to "". It is serialized through
 * FilterApiSerializer, and equality and hash use genre alone.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable(with = FilterApiSerializer::class)
class ShowcaseFilterApi {

    @JvmField
    val genre: String

    // Deserialization constructor: bit 0 of seenFields tells whether genre was present
    constructor(seenFields: Int, genre: String?) {
        // Presence wins over the value: seenFields 0 gives "" even when genre is passed, and
        // seenFields 1 with null genre also gives "".
        if (seenFields and 1 == 0) {
            this.genre = ""
            return
        }
        this.genre = genre ?: ""
    }

    constructor() {
        genre = ""
    }

    companion object {
        @JvmField
        val DEFAULT = ShowcaseFilterApi()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseFilterApi) return false
        if (genre != other.genre) return false
        return true
    }

    override fun hashCode(): Int {
        return genre.hashCode()
    }

    override fun toString(): String {
        // The text reads FilterApi, not the class name.
        return "FilterApi(genre=$genre)"
    }
}
