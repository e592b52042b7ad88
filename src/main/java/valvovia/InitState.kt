package valvovia

/**
 * Initialization state; [StateSwitchMap] switches on [NotInitialized].
 */
enum class InitState {
    NotInitialized,
}
