/*
 * Immutable record of a channel group with value equality: equals and hashCode both cover id,
 * title, groupType and order, so two groups that differ only in order are unequal.
 */
package valvovia

import com.belroro.repositories.models.GroupType

class ChannelGroup(
    val id: Long,
    val title: String,
    val groupType: GroupType,
    val order: Long,
) {
    companion object {
        /**
         * Shared placeholder with zero id and order and UNKNOWN type.
         */
        val EMPTY: ChannelGroup = ChannelGroup(0L, "", GroupType.UNKNOWN, 0L)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelGroup) return false
        if (this.id != other.id) return false
        if (this.title != other.title) return false
        if (this.groupType != other.groupType) return false
        return this.order == other.order
    }

    override fun hashCode(): Int =
        ((id.hashCode() * 31 + title.hashCode()) * 31 + groupType.hashCode()) * 31 + order.hashCode()

    override fun toString(): String =
        "ChannelGroup(id=$id, title=$title, groupType=$groupType, order=$order)"


}
