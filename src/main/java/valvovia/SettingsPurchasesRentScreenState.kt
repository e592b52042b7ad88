/*
 * Immutable state of the rent screen under settings purchases. DEFAULT is the starting state: no
 * error, not refreshing, button hidden and every text blank.
 */
package valvovia

import com.belroro.repositories.models.TariffPrice

data class SettingsPurchasesRentScreenState(
    val data: PurchaseEntity,
    val isRefreshing: Boolean,
    val networkError: ErrorCode,
    val periodPrice: TariffPrice,
    val buttonText: String,
    val buttonVisible: Boolean,
    val rentDurationMemo: String,
    val rentEndTitle: String
) {
    companion object {
        const val CHANGE_MASK = 8

        val DEFAULT = SettingsPurchasesRentScreenState(
            data = PurchaseEntity.DEFAULT,
            isRefreshing = false,
            networkError = ErrorCode.NO_ERROR,
            periodPrice = TariffPrice.EMPTY,
            buttonText = "",
            buttonVisible = false,
            rentDurationMemo = "",
            rentEndTitle = ""
        )
    }
}
