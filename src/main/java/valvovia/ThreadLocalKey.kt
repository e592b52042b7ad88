/*
 * Coroutine context key that is identified by, and equal by, its ThreadLocal.
 */
package valvovia

import kotlin.coroutines.CoroutineContext

data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
