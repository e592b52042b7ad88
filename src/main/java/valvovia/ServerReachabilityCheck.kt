package valvovia

import kotlinx.coroutines.delay
import nsk.ads.sdk.library.common.logs.Logger2
import com.npaw.analytics.app.AppUtils
import java.net.InetAddress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * While the scope is active, it repeats a round: scan the address, wait 5 s, update the client's
 * cache if the set of entry keys changed, then pause 10 s.
 */
class ServerReachabilityCheck(
    val address: InetAddress,
    val playerController: CafSenderClient,
    continuation: Continuation<in ServerReachabilityCheck>?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Which suspension to resume from: 1 after the 5 s wait, 2 after the client update, 3 after
     * the 10 s pause.
     */
    var label = 0
    /**
     * The scope is held in a field because locals do not survive a return of COROUTINE_SUSPENDED.
     */
    var capturedScope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val check = ServerReachabilityCheck(address, playerController, completion as Continuation<in ServerReachabilityCheck>)
        check.capturedScope = value
        return check
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ServerReachabilityCheck).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val playerController = this.playerController
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val label = this.label
        val scope: CoroutineScope
        var step: Int
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = capturedScope as CoroutineScope
                    // A failure delivered after the 10 s pause is not caught, so it ends the loop.
                    ResultUtils.throwOnFailure(result)
                    step = 0
                } else {
                    scope = capturedScope as CoroutineScope
                    // A failed client update goes to the failure step instead of ending the loop.
                    step = try {
                        ResultUtils.throwOnFailure(result)
                        3
                    } catch (e: Exception) {
                        2
                    }
                }
            } else {
                scope = capturedScope as CoroutineScope
                // A failure after the 5 s wait goes to the failure step, which skips the refresh
                // for this round.
                step = try {
                    ResultUtils.throwOnFailure(result)
                    1
                } catch (e: Exception) {
                    2
                }
            }
        } else {
            ResultUtils.throwOnFailure(result)
            scope = capturedScope as CoroutineScope
            step = 0
        }
        // 0: scan and wait, 1: refresh the client's entries, 2: failure, other: pause before the next round
        while (true) {
            when (step) {
                0 -> {
                    // Cancellation is checked only here, once per round. An inactive scope ends
                    // the coroutine with Unit.
                    if (CoroutineHelpers.isActive(scope)) {
                        step = try {
                            SomeReachability.scan(address)
                            capturedScope = scope
                            this.label = 1
                            if (AppUtils.delay(5000L, this) === suspended) {
                                return suspended
                            }
                            1
                        } catch (e: Exception) {
                            2
                        }
                    } else {
                        return Unit
                    }
                }

                1 -> {
                    step = try {
                        val list = ArrayList(SomeReachability.instance.entries)
                        val map = HashMap<Any?, Any?>()
                        for (item in list) {
                            // Entries are keyed by their key, so when keys repeat the last entry
                            // wins.
                            map[(item as ReachabilityEntry).key] = item
                        }
                        // Only a change in the key set replaces the cache. Entries whose keys stay
                        // the same but whose contents change do not trigger an update.
                        if (map.keys != playerController.cache.keys) {
                            playerController.cache = map
                            val dispatcher = IoDispatcherHolder.dispatcher
                            val update = ClientUpdateLambda(playerController, null)
                            capturedScope = scope
                            this.label = 2
                            // The client update runs on the IO dispatcher. The loop resumes at
                            // label 2 after it finishes.
                            if (CoroutineBuilders.withContext(dispatcher, update, this) === suspended) {
                                return suspended
                            }
                        }
                        3
                    } catch (e: Exception) {
                        2
                    }
                }

                2 -> {
                    Logger2.instance.javaClass
                    // After a failure the round still ends with the normal pause, so errors never
                    // stop the loop.
                    step = 3
                }

                else -> {
                    capturedScope = scope
                    this.label = 3
                    // Together with the 5 s wait after scanning, consecutive scans start at least
                    // 15 s apart.
                    if (AppUtils.delay(10000L, this) === suspended) {
                        return suspended
                    }
                    step = 0
                }
            }
        }
    }
}
