/*
 * Drives a two-argument coroutine state machine: invoke binds a fresh instance to the caller's
 * continuation and runs invokeSuspend. At label 0 it saves the manager's analytics in a field,
 * moves to label 1 and resolves the clicked advert for the current break, returning the suspension
 * marker if that call suspends. A resume at label 1 reloads the saved analytics and treats the
 * resumed value as the advert info. Both paths then report one "advert_click" event.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda that reports an advert click to the ad analytics.
public class AdvertClickTrackingLambda(
  public val manager: AdBreakManager,
  public val advertClick: AdClick,
  continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  public var analytics: AdAnalytics? = null

  public var label: Int = 0

  public override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
     return AdvertClickTrackingLambda(manager, advertClick, completion)
  }

  public override fun invoke(value: Any?, p2: Any?): Any? {
     return (create(value, p2 as Continuation<*>) as AdvertClickTrackingLambda).invokeSuspend(Unit)
  }

  public override fun invokeSuspend(result: Any?): Any? {
      var outcome = result
      val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
      val label: Int = this.label
      val analytics: AdAnalytics
      if (label != 0) {
        if (label != 1) {
          throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Locals do not survive suspension, so the analytics saved before resolveAdvert is read
        // back from the field.
        analytics = this.analytics!!
        ResultKt.throwOnFailure(outcome)
      } else {
        ResultKt.throwOnFailure(outcome)
        val manager = this.manager
        // Without analytics the click is dropped before anything is resolved or reported.
        analytics = manager.analytics ?: return Unit
        val currentBreak = manager.currentBreak
        this.analytics = analytics
        this.label = 1
        outcome = manager.resolveAdvert(currentBreak, advertClick, this)
        if (outcome === suspended) {
          return suspended
        }
      }
      val info = outcome as AdvertInfo
      val event = AdAnalytics.event("advert_click")
      event.withAdvert(info)
      event.withSession(analytics.session)
      event.withPosition(info.position, info.total)
      event.withDuration(info.duration)
      val creative = info.creative
      if (creative != null) {
        event.withCreative(creative)
      }
      val configTrackers = analytics.currentConfig().trackers
      val defaultTrackers = analytics.defaults.config.trackers as Collection<*>
      // Trackers from the current config and from the defaults are joined so that a single report
      // call covers both.
      analytics.report(configTrackers.plus(defaultTrackers), event)
      return Unit
    }
}
