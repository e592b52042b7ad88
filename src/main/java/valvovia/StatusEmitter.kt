package valvovia

public suspend fun ScreenViewModel.emitStatus() {
    // Play is emitted first, then the feedback info with false and an empty message.
    this.commandChannel.emit(ScreenCommand.Play.INSTANCE)
    this.commandChannel.emit(ScreenCommand.ShowFeedbackResultInfo(false, ""))
}
