package valvovia

/** How a product is bought: by subscription, rented, bought forever, or not known. */
enum class PurchaseType { Subscription, Rent, Forever, Unknown }
