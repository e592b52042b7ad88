/*
 * Pairs a key with an optional payload; equality and hashing ignore the payload.
 */
package valvovia

internal class KeyedPair(val key: NestedClassPath, val payload: ProtoClassData?)
{
	override fun equals(other: Any?): Boolean = other is KeyedPair && key == other.key
	override fun hashCode(): Int = key.hashCode()
}
