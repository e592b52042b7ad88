/*
 * Pairs an optional dialog button with an integer position as one value.
 */
package valvovia

data class TupleDialogPositionResult(
	val button: DialogButton?, val position: Int
)
