/*
 * State of the purchases-forever settings screen. DEFAULT starts with the default purchase, no
 * refresh, no error, and a hidden button with empty text.
 */
package valvovia

data class SettingsPurchasesForeverScreenState(
    val data: PurchaseEntity,
    val isRefreshing: Boolean,
    val networkError: ErrorCode,
    val buttonText: String,
    val buttonVisible: Boolean,
) {
    companion object {
        val DEFAULT = SettingsPurchasesForeverScreenState(
            data = PurchaseEntity.DEFAULT,
            isRefreshing = false,
            networkError = ErrorCode.NO_ERROR,
            buttonText = "",
            buttonVisible = false,
        )
        const val STATE_HASH_SEED = 8
    }
}
