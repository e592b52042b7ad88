/*
 * Runs a three-argument coroutine state machine that fetches one page of trailers. invoke reads
 * the page number from its first argument, ignores the second, and starts a fresh instance bound
 * to the given continuation. At label 0 it asks the view model's trailers repository for that page
 * of the current event, and a resume at label 1 returns the resumed value after rethrowing any
 * failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation

// Suspend lambda that loads one page of trailers through the view model's repository.
public class ReloadSuspendLambda(
  public val viewModel: EventViewModel,
  continuation: Continuation<*>?
) : SuspendLambda(3, continuation), TriFunction {
  public var label: Int = 0

  public var page: Int = 0

  public override fun invoke(pageValue: Any?, flag: Any?, completion: Any?): Any? {
    val intValue = (pageValue as Number).toInt()
    val continuation = completion as Continuation<*>
    val lambda = ReloadSuspendLambda(viewModel, continuation)
    lambda.page = intValue
    return lambda.invokeSuspend(Unit)
  }

  public override fun invokeSuspend(result: Any?): Any? {
      val page = this.page
      val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
      val label: Int = this.label
      if (label != 0) {
        if (label == 1) {
          ResultUtils.throwOnFailure(result)
          return result
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      ResultUtils.throwOnFailure(result)
      val viewModel = this.viewModel
      val repository = viewModel.trailersRepository
      val eventId = viewModel.state.eventId
      this.page = page
      this.label = 1
      // Page size is fixed at 20; for page 3 the call is fetchTrailersPage(eventId, 20, 3, this).
      val fetched = repository.fetchTrailersPage(eventId, 20, page, this)
      if (fetched === suspended) {
        return suspended
      }
      return fetched
    }
}
