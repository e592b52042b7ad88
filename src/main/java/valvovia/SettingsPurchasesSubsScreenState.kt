package valvovia

data class SettingsPurchasesSubsScreenState(
	val data: PurchaseEntity,
	val isRefreshing: Boolean,
	val networkError: ErrorCode
){
	companion object {
		/**
		 * Starting state: default purchase data, not refreshing, and ErrorCode.NO_ERROR.
		 */
		val DEFAULT = SettingsPurchasesSubsScreenState(PurchaseEntity.DEFAULT, false, ErrorCode.NO_ERROR)
	}

}
