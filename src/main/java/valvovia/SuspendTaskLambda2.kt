/*
 * Packs eight argument-less suspend tasks into one class. classId picks the task, and obj0 to obj2
 * carry its inputs; the casts in create fix the types each id expects. invoke builds a fresh copy
 * via create and starts it at label 0. Each task sets label before its suspending call, so a
 * resume skips to the code after that call, and an unexpected label fails the coroutine. Tasks 0
 * and 1 store a drag target and run a restartable drag block. Task 2 starts a download, task 3
 * records hosts for a loaded configuration, task 4 completes sheet callbacks, task 5 fetches a
 * push token, and tasks 6 and 7 go through a data repository.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import kotlin.Result
import com.belroro.repositories.downloads.DownloadRepository
import android.content.Context

import cloud.galvenor.mobile_sdk.models.Configuration

import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.database.downloads.api.entity.DownloadVideoItem
import com.google.firebase.messaging.FirebaseMessaging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import nsk.ads.sdk.library.networking.DragBlockLambda

/** Several argument-less suspend tasks, merged into one class and selected by [classId]. */
class SuspendTaskLambda2(
    @JvmField val obj0: Any?,
    @JvmField val obj1: Any?,
    @JvmField val obj2: Any?,
    continuation: Continuation<*>?,
    @JvmField val classId: Int
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    /**
     * 0 before a task starts; 1 (or 2 in task 6) once it has reached its suspending call; any
     * other value fails the coroutine.
     */
    @JvmField
    var label: Int = 0

    /**
     * p1 is the completion continuation. The copy returned by create runs the task, not this
     * instance.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as SuspendTaskLambda2).invokeSuspend(Result.success(Unit))
    }

    /**
     * Inputs pass across unchanged apart from the casts. Any classId above 6 becomes task 7.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val classId = this.classId
        val obj1 = this.obj1
        val obj2 = this.obj2
        val obj0 = this.obj0
        return when (classId) {
            // In ids 0 and 1, obj1 is the target and is passed without a cast, so it may be of any
            // type.
            0 -> SuspendTaskLambda2(obj0 as bm?, this.obj1, obj2 as fn6?, completion, 0)
            1 -> SuspendTaskLambda2(obj0 as cm?, this.obj1, obj2 as fn6?, completion, 1)
            2 -> SuspendTaskLambda2(obj0 as DownloadRepository?, obj1 as DownloadItem?, obj2 as DownloadVideoItem?, completion, 2)
            3 -> SuspendTaskLambda2(obj0 as WebViewPrewarmer?, obj1 as List<*>?, obj2 as vj2?, completion, 3)
            4 -> SuspendTaskLambda2(obj0 as SheetController?, obj1 as SheetCallback?, obj2 as SheetCallback?, completion, 4)
            5 -> SuspendTaskLambda2(obj0 as PushTokenProvider?, obj1 as Context?, obj2 as String?, completion, 5)
            6 -> SuspendTaskLambda2(obj0 as LoadRequest?, obj1 as DataRepository?, obj2 as String?, completion, 6)
            else -> SuspendTaskLambda2(obj0 as DataRepository?, obj1 as SuspendTaskLambda2?, obj2 as LoadRequest?, completion, 7)
        } as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val classId = this.classId
        when (classId) {
            0 -> {
                val state = this.obj0 as bm
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val target = this.obj1
                    // The target is stored in k before the restartable block is launched.
                    state.k.value = target
                    val inputs = DraggableInputs(state, 1)
                    val block = DragBlockLambda(this.obj2 as fn6?, state, null, 8)
                    this.label = 1
                    // Gets the inputs, the block and this coroutine. On suspension the resume
                    // arrives at label 1, and the task then returns Unit.
                    if (FlowUtils.runRestartable(inputs, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                val target = this.obj1
                val state = this.obj0 as cm
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Same order as task 0, but the target goes into l and DragUtils runs the
                    // block.
                    state.l.value = target
                    val inputs = DragStateInputs(state, 2)
                    val block = DragBlockLambda(this.obj2 as fn6?, state, null, 9)
                    this.label = 1
                    if (DragUtils.runRestartable(inputs, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs once the drag call has finished, on both the direct path and the resumed
                // path. If a returns false for the target, nothing more is written.
                if ((state.a as (Any?) -> Any?).invoke(target) as Boolean) {
                    // The position from b().e(target) goes to n.a together with k.i(), and only
                    // then is the target written to h and then g.
                    val position = state.b().e(target)
                    state.n.a(position, state.k.i())
                    state.h.value = target
                    state.g.value = target
                }
                return Unit
            }
            2 -> {
                val label = this.label
                var value: Any?
                if (label != 0) {
                    if (label == 1) {
                        value = result.getOrThrow()
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    result.getOrThrow()
                    val repository = this.obj0 as DownloadRepository
                    val downloadItem = this.obj1 as DownloadItem?
                    val downloadVideoItem = this.obj2 as DownloadVideoItem?
                    this.label = 1
                    // The download call's value is returned as it is. If that value is
                    // COROUTINE_SUSPENDED, the caller gets the real value later through the
                    // label-1 resume.
                    value = DownloadRepository.startDownload(repository, downloadItem, downloadVideoItem, this)
                    if (value == COROUTINE_SUSPENDED) {
                        value = COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            3 -> {
                val label = this.label
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val prewarmer = this.obj0 as WebViewPrewarmer
                    this.label = 1
                    loaded = prewarmer.loadConfiguration(this)
                    if (loaded == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null configuration or a null endpointId ends the task with Unit, without any
                // update or log.
                val configuration = loaded as Configuration?
                if (configuration != null) {
                    val endpointId = configuration.endpointId
                    if (endpointId != null) {
                        val hostCache = (this.obj0 as WebViewPrewarmer).hostCache
                        val hosts = this.obj1 as List<*>?
                        synchronized(hostCache) {
                            val update = HostsUpdate(endpointId, hosts, hostCache)
                            PrewarmSupport.runner.run(Unit, update)
                        }
                        // Logged after the update has run, naming the endpoint and the host list
                        // passed in obj1.
                        ErrorSupport.log(this.obj2 as vj2?, "[WebView] Prewarm: learned hosts for " + endpointId + ": " + (this.obj1 as List<*>?))
                        return Unit
                    }
                }
                return Unit
            }
            4 -> {
                val controller = this.obj0 as SheetController
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val sheetState = controller.state
                    val target = pgd.d
                    // settings is read before the suspending call and may be null.
                    val settings = controller.settings.value as yv?
                    this.label = 1
                    if (sheetState.b(target, settings, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs only after b has finished, on either path, with the two callbacks and
                // false.
                SheetControllerActions.complete(controller, this.obj1 as SheetCallback?, this.obj2 as SheetCallback?, false)
                return Unit
            }
            5 -> {
                val tokenProvider = this.obj0 as PushTokenProvider
                val label = this.label
                val received: Any?
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    received = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val context = this.obj1 as Context?
                    this.label = 1
                    val provider = tokenProvider as FirebasePushTokenProvider
                    // The success, failure and cancel listeners below all receive this same
                    // continuation. Its q() gives either the token or COROUTINE_SUSPENDED.
                    val continuation = qe1(1, up7.b(this))
                    continuation.s()
                    // The app name is read from settings only while provider.appName is null, and
                    // is then cached there, so later runs skip the read.
                    var appName = provider.appName
                    if (appName == null) {
                        appName = provider.settings.read("", io.sentry.android.replay.y(14, context)) as String
                        provider.appName = appName
                    }
                    val instance: FirebaseMessaging
                    // A blank name uses the default FirebaseMessaging instance, which is fetched
                    // while holding the lock on the FirebaseMessaging class.
                    if (appName.isBlank()) {
                        instance = synchronized(FirebaseMessaging::class.java) {
                            FirebaseMessaging.getInstance(j96.d())
                        }
                    } else {
                        // runCatching turns any failure of the named lookup into a warning and a
                        // fall back to the default instance, so a bad name does not fail the task.
                        val named = runCatching { j96.e(appName).b(FirebaseMessaging::class.java) as FirebaseMessaging }
                        val error = named.exceptionOrNull()
                        instance = if (error != null) {
                            (provider.logger as DefaultLogger).warn(
                                "Could not resolve named FirebaseApp '$appName', falling back to [DEFAULT] FirebaseApp",
                                provider,
                                error
                            )
                            synchronized(FirebaseMessaging::class.java) {
                                FirebaseMessaging.getInstance(j96.d())
                            }
                        } else {
                            named.getOrThrow()
                        }
                    }
                    val task = instance.d()
                    val successListener = TokenSuccessListener(continuation)
                    val executor = are.a
                    task.a(executor, successListener)
                    val failureCallback = TokenFailureCallback(continuation, 0)
                    task.d(executor, FailureListenerAdapter(failureCallback))
                    task.l(TokenCanceledListener(continuation))
                    received = continuation.q()
                    if (received == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null or empty token, or one equal to obj2, is returned without logging; a new
                // non-empty token is logged first.
                val token = received as String?
                if (token != null && token.length != 0 && token != this.obj2 as String?) {
                    val message = "Token gets or updates from " + (tokenProvider as FirebasePushTokenProvider).providerName
                    DefaultLogger.DEFAULT.info(tokenProvider, message)
                }
                return token
            }
            6 -> {
                val label = this.label
                val loaded: Any?
                if (label == 0) {
                    result.getOrThrow()
                    // obj0 must really be a LoadRequestImpl, even though create casts it only to
                    // LoadRequest; otherwise this line throws ClassCastException.
                    val byKey = (this.obj0 as LoadRequestImpl).byKey
                    val api = (this.obj1 as DataRepository).api
                    if (byKey) {
                        val key = this.obj2 as String?
                        this.label = 1
                        val byKeyResult = api.loadByKey(key, this)
                        if (byKeyResult == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        return byKeyResult as DataResult?
                    }
                    this.label = 2
                    loaded = api.loadAll(this)
                    if (loaded == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (label == 1) {
                        return result.getOrThrow() as DataResult?
                    }
                    if (label != 2) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    loaded = result.getOrThrow()
                }
                return loaded as DataResult?
            }
            else -> {
                val repository = this.obj0 as DataRepository
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // request is built from obj1, and receiver from the repository and obj2.
                    // execute takes both along with this coroutine, and the task returns Unit
                    // whatever execute produced.
                    val request = RequestLambda(this.obj1 as SuspendTaskLambda2?, null, 3)
                    val receiver = ResultLambda(repository, this.obj2 as LoadRequest?, null, 1)
                    this.label = 1
                    if (DataRepository.execute(repository, request, receiver, null, this, 28) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
