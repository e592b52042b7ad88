package valvovia

import kotlinx.coroutines.CoroutineScope

class TimeoutEmitter(
    private val repository: TvPlayerController,
    private val params: ProgramEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Converts the programme's start from seconds to milliseconds, e.g. 30 s emits 30000.
        repository.timeoutFlow.emit(params.period.startTime * 1000L)
    }
}
