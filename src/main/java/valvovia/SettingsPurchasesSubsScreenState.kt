package valvovia

/**
 * This settings purchases subs screen state is the live code's com.belroro.compose.settings.purchases.subscription one; this name points at it.
 */
typealias SettingsPurchasesSubsScreenState = com.belroro.compose.settings.purchases.subscription.SettingsPurchasesSubsScreenState
