package valvovia

import androidx.compose.runtime.MutableState

/**
 * Wraps the client state and result in a TargetCollector and hands it to fetch.
 */
internal suspend fun DataProvider.dispatch(clientState: MutableState<Any?>, result: Int) {
    this.fetch(TargetCollector(clientState, result))
}
