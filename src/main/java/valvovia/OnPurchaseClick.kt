package valvovia

/**
 * As a data class, equality and hashing follow entity alone.
 */
internal data class OnPurchaseClick(
    val entity: PurchaseEntity
) : UserAction {
    companion object {
        init {
            // Loads the default entity when the class is loaded.
            PurchaseEntity.DEFAULT
        }
    }
}
