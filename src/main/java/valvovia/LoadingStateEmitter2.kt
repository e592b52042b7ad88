package valvovia

class LoadingStateEmitter2(
    val viewModel: TvPlayerController,
    val isLoading: Boolean,
) {

    suspend fun run() {
        // The stream player UI is disabled; a true isLoading also shows the progress bar.
        viewModel.commandChannel.emit(
            PlayerEvent2.DisableStreamPlayerUi(
                showProgressBar = isLoading,
            )
        )
    }
}
