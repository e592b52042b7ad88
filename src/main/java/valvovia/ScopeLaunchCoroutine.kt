/*
 * One overload completes a LiteNodeScope; the other runs WebViewPrewarmLambda in the effect's
 * context, or throws IllegalStateException once closed is set.
 */
package valvovia

import kotlinx.coroutines.withContext

public suspend fun ScopeLaunchCoroutine(scope: LiteNodeScope) {
  scope.complete()
}

public suspend fun ScopeLaunchCoroutine(effect: SideEffectCompose): Any? {
  if (!effect.closed.get()) {
    return withContext(effect.context, WebViewPrewarmLambda(effect, null))
  }
  error("This scope has already been closed.")
}
