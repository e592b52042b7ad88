/*
 * Event carrying a long-clicked favorite; two events are equal, and hash alike, exactly when their
 * items are equal.
 */
package valvovia

import com.belroro.entity.FavoriteEntity

class ItemLongClick(@JvmField val item: FavoriteEntity) : ItemEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItemLongClick) {
            return false
        }
        if (item != other.item) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ItemLongClick(item=" + item + ")"
    }
}
