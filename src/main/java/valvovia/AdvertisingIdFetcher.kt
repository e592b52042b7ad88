/*
 * Runs one of four coroutine bodies for an ErrorViewModel, chosen by kind: 0 awaits completeAuth
 * on the auth repository, 1 yields the result of loadOnBoarding, 2 stores and logs the advertising
 * ID info, and any other kind collects owner.playerFlags. invoke builds a fresh instance through
 * create and starts it with Unit. invokeSuspend is then a two-state machine keyed by label.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class AdvertisingIdFetcher(
    private val owner: ErrorViewModel,
    continuation: Continuation<*>?,
    private val kind: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not yet started; it is set to 1 just before each suspending call so that a resume
     * takes the else branch, and any other value there throws IllegalStateException.
     */
    private var label = 0

    /**
     * value is ignored; the copy keeps owner and kind, with completion as its continuation, and
     * any kind outside 0 to 2 becomes 3, which invokeSuspend handles in its else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> AdvertisingIdFetcher(owner, completion, 0)
            1 -> AdvertisingIdFetcher(owner, completion, 1)
            2 -> AdvertisingIdFetcher(owner, completion, 2)
            else -> AdvertisingIdFetcher(owner, completion, 3)
        }
    }

    /**
     * p1 must be a LaunchScope and p2 a Continuation, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as AdvertisingIdFetcher).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val authRepository = owner.authRepository
                    label = 1
                    // If completeAuth returns the suspension marker it is passed up; otherwise the
                    // branch falls through to return Unit.
                    if ((authRepository as DefaultAccountManager).completeAuth(this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                }
            }
            1 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val internalContentRepository = owner.contentRepository
                    label = 1
                    // the loaded value (or the suspension marker) is the result of this branch
                    return internalContentRepository.loadOnBoarding(this)
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    return result
                }
            }
            2 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val advertisingRepository = owner.advertisingRepository
                    label = 1
                    val advertisingIdHolder2 = advertisingRepository as AdvertisingIdHolder
                    val dispatcher = AppDispatchers.io
                    ScopeUtils.withDispatcherScope(DispatcherKey.DEFAULT)
                    try {
                        val resultCompanion = ResultBox.Companion
                        // getAdvertisingIdInfo blocks the calling thread; the info is stored on
                        // the holder before logging, so a missing logger still leaves it set.
                        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(advertisingIdHolder2.context)
                        advertisingIdHolder2.advertisingInfo = advertisingIdInfo
                        val message = "fetched google advertising id = " + advertisingIdInfo?.id
                        val tag = LogTag("AdvertisingRepository")
                        if (LoggerHolder.logger == null) {
                            throw IllegalStateException("logger must be initialized first")
                        }
                        Logging.log(LogLevel.DEBUG, tag, null, message)
                    } catch (e: Throwable) {
                        val resultCompanion = ResultBox.Companion
                    }
                    if ((Unit as Any) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                }
            }
            else -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // Each emitted value goes to the CollectorBranch built with owner; the
                    // coroutine returns Unit only once collect ends.
                    val flow = AnimationBuilder.toFlow(owner.playerFlags)
                    val collectorBranch = CollectorBranch(9, owner)
                    label = 1
                    if (flow.collect(collectorBranch, this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                }
            }
        }
        return Unit
    }
}
