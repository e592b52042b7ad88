/*
 * Value type for a channel's id, title and slug. equals, hashCode and toString all use the three
 * fields. EMPTY is one shared instance with id 0 and empty strings.
 */
package valvovia

class ChannelInfo(
    @JvmField val channelId: Long,
    @JvmField val title: String,
    @JvmField val slug: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChannelInfo) {
            return false
        }
        if (channelId != other.channelId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (slug != other.slug) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Computes (id * 31 + title) * 31 + slug over the field hashes, so instances equal under
        // equals get the same hash.
        val partial = (channelId.hashCode() * 31 + title.hashCode()) * 31
        return slug.hashCode() + partial
    }

    override fun toString(): String {
        return "Channel(id=$channelId, title=$title, slug=$slug)"
    }

    companion object {
        @JvmField
        val EMPTY = ChannelInfo(0L, "", "")
    }
}
