/*
 * Sends Play and then a ShowFeedbackResultInfo event to the controller's command channel, in that
 * order.
 */
package valvovia

public suspend fun TvPlayerController.emitStatus() {
    this.commandChannel.emit(PlayerEvent2.Play)
    this.commandChannel.emit(PlayerEvent2.ShowFeedbackResultInfo(false, ""))
}
