package valvovia

/** A purchase reported by the purchase reporter (rent, subscription, ...). */
interface PurchaseEvent
