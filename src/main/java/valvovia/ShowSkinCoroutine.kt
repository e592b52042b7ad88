package valvovia

import kotlinx.coroutines.CoroutineScope

/** Подписывается на общий поток событий; сбор не завершается сам. */
internal fun eventCollectBlock(target: EventTarget, flag: Boolean): suspend CoroutineScope.() -> Unit = {
    val state = EventState(0)
    EventBus.events.collect(EventCollector(target, state, flag))
}
