package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * Emits a [AdEvent.ModelEvent] built from [errorCode], [message] and the
 * publisher's current state into the publisher's event flow.
 */
class ItemLoadJob(
    val publisher: EventPublisher,
    val errorCode: ErrorCode,
    val message: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the job runs, not when it is built.
        publisher.events.emit(AdEvent.ModelEvent(errorCode, message, publisher.currentState().flag))
    }

}
