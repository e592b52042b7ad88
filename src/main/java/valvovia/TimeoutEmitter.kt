package valvovia

import kotlinx.coroutines.CoroutineScope

class TimeoutEmitter(
    private val repository: TvPlayerController,
    private val params: ProgramEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Converts seconds to milliseconds, e.g. a period of 30 seconds emits 30000.
        repository.timeoutFlow.emit(params.period.seconds * 1000L)
    }
}
