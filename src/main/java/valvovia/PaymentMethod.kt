/*
 * Immutable value holding a payment method's type, masked number and card type, plus one shared
 * EMPTY instance.
 */
package valvovia

data class PaymentMethod(
    val type: String,
    val maskedNumber: String,
    val cardType: String,
) {

    companion object {
        private const val EMPTY_STRING = ""

        @JvmField
        val EMPTY = PaymentMethod(
            type = EMPTY_STRING,
            maskedNumber = EMPTY_STRING,
            cardType = EMPTY_STRING,
        )
    }
}
