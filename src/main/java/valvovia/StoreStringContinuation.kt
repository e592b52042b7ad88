package valvovia

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the string value and caches it in [StringValueHolder].
 */
val refreshStringValue: suspend CoroutineScope.() -> Unit = {
    StringValueHolder.value = StringValueHolder.load()
}
