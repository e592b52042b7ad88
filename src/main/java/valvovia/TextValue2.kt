/*
 * Sealed base that carries one string value, for subclasses in this package and module.
 */
package valvovia

sealed class TextValue2(val value: String)
