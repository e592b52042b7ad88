package valvovia

class LoadingStateEmitter2(
    val viewModel: TvPlayerController,
    val isLoading: Boolean,
) {

    suspend fun run() {
        // A true isLoading disables the stream player UI, and false enables it again.
        viewModel.commandChannel.emit(
            PlayerEvent2.DisableStreamPlayerUi(
                disable = isLoading,
            )
        )
    }
}
