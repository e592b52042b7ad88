/*
 * Declares no state or members, only an empty companion object.
 */
package valvovia

class NoArgsHolder {

	companion object
}
