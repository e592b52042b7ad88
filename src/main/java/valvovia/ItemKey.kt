/*
 * Keys items by identity alone: equality and hashing ignore payload, so keys with an equal key
 * match whatever their payload.
 */
package valvovia

internal class ItemKey(
    internal val key: ItemIdentity,
    internal val payload: ItemPayload?,
) {
    override fun equals(other: Any?): Boolean {
        return (other is ItemKey && key == other.key)
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
