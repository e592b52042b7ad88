/*
 * An input action that carries the accepted text as a string.
 */
package valvovia

public data class OnAccept(val text: String) : InputAction
