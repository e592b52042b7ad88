/*
 * Pairs a float speed with its display text as data.
 */
package valvovia

data class OnChangeSpeed(@JvmField val value: Float, @JvmField val text: String)
