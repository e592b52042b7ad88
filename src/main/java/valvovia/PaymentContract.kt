package valvovia

/** A state of the payment form screen (PaymentFormViewModel's state flow). */
interface PaymentContract

/** The view model's name for its state type. */
typealias PaymentFormUiState = PaymentContract

/** The form's first state: the payment page is being prepared. */
object PaymentFormProcessing : PaymentContract
