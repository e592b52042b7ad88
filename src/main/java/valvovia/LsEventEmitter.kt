package valvovia

/**
 * Emits a show-error-dialog command tagged LS, carrying the player's live flag.
 */
suspend fun emitLsErrorEvent(tvPlayer: TvPlayerController, message: String): Unit {
    tvPlayer.commandChannel.emit(
        PlayerEvent2.ShowErrorDialog(ApiLevel.LS, message, tvPlayer.getPlayerConfiguration().isLive)
    )
}
