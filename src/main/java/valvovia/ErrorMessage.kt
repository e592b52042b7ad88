/*
 * Carries a pin pad error text as a PinPadMessage, printed as Error(errorText=...).
 */
package valvovia

data class ErrorMessage(
    val errorText: String
) : PinPadMessage {

    override fun toString(): String {
        return "Error(errorText=$errorText)"
    }
}
