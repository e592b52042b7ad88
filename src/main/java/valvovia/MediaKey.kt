/*
 * Key for a media source, equal when source and tag are equal and kind is the same DataSource
 * instance.
 */
package valvovia

import coil3.decode.DataSource

class MediaKey(
    @JvmField val source: StreamBody,
    @JvmField val tag: String?,
    @JvmField val kind: DataSource,
) : ValueBase() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is MediaKey) {
                if (source == other.source && tag == other.tag && kind === other.kind) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Combines the three fields with multiplier 31; a null tag contributes 0.
     */
    override fun hashCode(): Int {
        val i = source.hashCode() * 31
        val tag = this.tag
        val i1 = (i + (tag?.hashCode() ?: 0)) * 31
        return kind.hashCode() + i1
    }
}
