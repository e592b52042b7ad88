/*
 * Emits a BlackoutFinish event carrying the hide-message flag on the controller's command channel.
 */
package valvovia

suspend fun emitStateCoroutine(self: TvPlayerController, isNeedHideBlackoutMessage: Boolean) {
    val event = PlayerEvent2.BlackoutFinish(isNeedHideBlackoutMessage = isNeedHideBlackoutMessage)
    self.commandChannel.emit(event)
}
