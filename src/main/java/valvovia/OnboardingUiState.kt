package valvovia

import androidx.media3.common.Player

/** The online onboarding screen's state: its player, whether it plays and whether it is loading. */
data class OnboardingUiState(
    val player: Player? = null,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
) {
    companion object {
        /** No player yet, not playing, not loading. */
        @JvmField
        val INITIAL = OnboardingUiState()
    }
}
