/*
 * Runs a family of suspend blocks as one class. kind picks the behaviour, four untyped slots carry
 * the captured values, and label records where execution picks up after each suspension. invoke
 * copies the instance through create, which places the call argument in firstArg for some kinds,
 * and then starts invokeSuspend on the copy. When a callee suspends, it later resumes that same
 * copy, which re-enters invokeSuspend and branches on label. Locals do not survive between
 * entries, so each branch writes what it still needs into the slots before suspending and reads it
 * back on resume. The behaviours cover animation, flow sharing, frame loops, SDK initialization,
 * paged loading, attaching players to views, locking, lifecycle work, table observation and
 * running a recomposer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.`WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
import cloud.galvenor.mobile_sdk.InitializeGalvenorException
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase
import com.belroro.AppDelegate
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SuspendTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the current branch. 0 means a fresh start, and each suspension first
     * stores the label of the step to continue with. A label that a branch does not expect makes
     * it raise and return null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects which branch of create and invokeSuspend runs. It is fixed at construction and
     * carried over by create, except that a kind not handled there becomes 11.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the invoke argument for kinds 1, 3, 5, 8 and 10, and the initial value for kind 2.
     * Several kinds reuse it to keep values across suspensions: kind 4 keeps the checked
     * configuration here and kind 7 the lock.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Holds a captured value or a value kept across a suspension. Kinds 3 and 7 overwrite it while
     * running, and kind 5 keeps the loaded page here across its second suspension.
     */
    @JvmField
    var secondArg: Any? = null

    /**
     * Holds a captured value. Kind 5 stores its loader here before its last suspension so that the
     * resume at label 3 can reach it.
     */
    @JvmField
    var thirdArg: Any? = null

    /**
     * Holds a captured value that no branch reassigns after construction.
     */
    @JvmField
    val fourthArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        // Stores all four captured values. create uses this form for kinds 0, 6 and 9 and for the
        // fallback kind, none of which take anything from the invoke argument.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Leaves firstArg null, so create can fill it with the invoke argument (kinds 1, 8 and 10) or
     * leave it empty (kind 4, which uses it only as scratch). Kind 2 builds its command handler
     * this way, with upstream, shared state and initial value becoming secondArg, thirdArg and
     * fourthArg.
     */
    constructor(secondArg: Any?, thirdArg: Any?, fourthArg: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Leaves firstArg and secondArg null. Kind 3 later gets its scope in firstArg from create, and
     * kind 7 uses both slots only for values kept across suspensions.
     */
    constructor(thirdArg: Any?, fourthArg: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Builds kind 5 with the loader as its only captured value; the scope arrives later through
     * create.
     */
    constructor(loader: PagedLoader, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 5
        this.fourthArg = loader
    }

    /**
     * Builds kind 2. The initial value goes into firstArg because the other three slots are taken,
     * and invokeSuspend passes it on to the command handler it builds.
     */
    constructor(started: SharingStartPolicy, upstream: ValueFlow, shared: MutableSharedState, initialValue: Any?, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 2
        this.secondArg = started
        this.thirdArg = upstream
        this.fourthArg = shared
        this.firstArg = initialValue
    }

    /**
     * Makes a fresh instance for one run, starting at label 0 with the same captured values. Kinds
     * 1, 3, 5, 8 and 10 put value into firstArg; the others ignore it. For example, a kind 1
     * handler built with (upstream, shared, initial) and invoked with SharingCommandKind.START
     * yields a copy whose firstArg is START. Slots used only as scratch are not copied: kind 4
     * drops firstArg, and kind 7 drops firstArg and secondArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> return SuspendTask(firstArg, secondArg, thirdArg, fourthArg, completion, 0)
            1 -> {
                val task = SuspendTask(secondArg, thirdArg, fourthArg, completion, 1)
                task.firstArg = value
                return task
            }

            2 -> return SuspendTask(secondArg as SharingStartPolicy, thirdArg as ValueFlow, fourthArg as MutableSharedState, firstArg, completion)
            3 -> {
                val task = SuspendTask(thirdArg, fourthArg, completion, 3)
                task.firstArg = value
                return task
            }

            4 -> return SuspendTask(secondArg, thirdArg, fourthArg, completion, 4)
            5 -> {
                val task = SuspendTask(fourthArg as PagedLoader, completion)
                task.firstArg = value
                return task
            }

            6 -> return SuspendTask(firstArg, secondArg, thirdArg, fourthArg, completion, 6)
            7 -> return SuspendTask(thirdArg, fourthArg, completion, 7)
            8 -> {
                val task = SuspendTask(secondArg, thirdArg, fourthArg, completion, 8)
                task.firstArg = value
                return task
            }

            9 -> return SuspendTask(firstArg, secondArg, thirdArg, fourthArg, completion, 9)
            10 -> {
                val task = SuspendTask(secondArg, thirdArg, fourthArg, completion, 10)
                task.firstArg = value
                return task
            }

            else -> return SuspendTask(firstArg, secondArg, thirdArg, fourthArg, completion, 11)
        }
    }

    /**
     * Each call works on a new copy from create, so repeated or concurrent invocations never share
     * label or slot state. The copy starts with Unit as its incoming result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as SuspendTask).invokeSuspend(Unit)
    }

    /**
     * Entered once with label 0 and again on every resume, with the callee's outcome in result.
     * throwOnFailure rethrows when that outcome carries a failure. Returning COROUTINE_SUSPENDED
     * means a callee will resume this instance later; any other return value completes the block.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        // k keeps the label this entry started with, while branches update label itself before
        // each suspension.
        val k = label
        when (kind) {
            0 -> {
                // Animates towards a new target and reports the reached value to the listener
                val target = firstArg
                val animatable = secondArg as AnimatableState
                if (k != 0) {
                    if (k != 1) {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // An equal target ends the block at once, so the listener is not called when
                    // no animation is needed.
                    if (target == animatable.targetState.value) {
                        return Unit
                    }
                    // The spec here, and the listener after the animation, are read from their
                    // state holders at the moment of use. Updates made while the animation runs
                    // therefore take effect. If animateTo suspends, the resume at label 1 goes
                    // straight to the listener.
                    val animationSpec = (thirdArg as MutableValueState).value as AnimationSpecValue
                    label = 1
                    if (AnimatableState.animateTo(animatable, target, animationSpec, this) === suspended) {
                        return suspended
                    }
                }
                // A null listener means nothing is reported, but the block still completes
                // normally.
                val listener = (fourthArg as MutableValueState).value as Function1<Any?, Any?>?
                listener?.invoke(animatable.currentValue())
                return Unit
            }

            // Handles one sharing command passed in through create. START collects the upstream
            // into the shared state until that collection returns, STOP does nothing here, and the
            // reset command restores the starting state. Resuming at label 1 means the collection
            // returned, which completes the block.
            1 -> {
                val shared = thirdArg as MutableSharedState
                if (k != 0) {
                    if (k != 1) {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    when (firstArg as SharingCommandKind) {
                        SharingCommandKind.START -> {
                            val upstream = secondArg as ValueFlow
                            // Drops the command reference before the long-running collection,
                            // because the resume does not need it.
                            firstArg = null
                            label = 1
                            if (upstream.collect(shared, this) === suspended) {
                                return suspended
                            }
                        }

                        SharingCommandKind.STOP -> {}
                        SharingCommandKind.STOP_AND_RESET_REPLAY_CACHE -> {
                            val initialValue = fourthArg
                            // With no initial value the replay cache is cleared; otherwise the
                            // state goes back to its initial value.
                            if (initialValue === FlowMarkers.NO_VALUE) {
                                shared.resetReplayCache()
                            } else {
                                shared.emitValue(initialValue)
                            }
                        }
                    }
                }
                return Unit
            }

            2 -> {
                // Collects the upstream into the shared state according to the start policy
                val upstream = thirdArg as ValueFlow
                val shared = fourthArg as MutableSharedState
                // Labels 1, 3 and 4 each resume after a final call and simply complete. Label 2
                // resumes after the wait for subscribers and falls through to the collection
                // below.
                if (k != 0) {
                    if (k == 1) {
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    if (k != 2) {
                        if (k != 3 && k != 4) {
                            Failures.raise("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                        return Unit
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val started = secondArg as SharingStartPolicy
                    // Eager sharing starts collecting immediately, without looking at subscribers.
                    if (started === StartPolicies.eagerly) {
                        label = 1
                        if (upstream.collect(shared, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // Any other policy turns the subscription count into commands. CommandProducer
                    // maps counts through the policy, DistinctValuesFlow drops repeated equal
                    // commands, and each remaining command goes to a kind 1 handler.
                    if (started !== StartPolicies.lazily) {
                        val subscriptionCount = shared.subscriptionCount()
                        val commandProducer = CommandProducer(started, null)
                        val commandFlow = TransformedFlow(commandProducer, subscriptionCount, EmptyCoroutineContext, -2, OverflowStrategy.SUSPEND)
                        val comparer = ValueComparer(2, 2, null)
                        val commands = FlowOps.prepare(FlowOps.prepare(DistinctValuesFlow(commandFlow, comparer, 0)))
                        // The handler gets upstream, shared state and initial value as secondArg,
                        // thirdArg and fourthArg; each command arrives later as its invoke
                        // argument.
                        val commandHandler = SuspendTask(upstream, shared, firstArg, null, 1)
                        label = 4
                        if (FlowTerminals.collectLatestValues(commands, commandHandler, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    // Lazy sharing waits for the first subscription count that
                    // PositiveCountPredicate accepts, then collects with no further checks.
                    val subscriptionCount = shared.subscriptionCount()
                    val positiveCount = PositiveCountPredicate()
                    label = 2
                    if (SuspendUtils.firstMatching(subscriptionCount, positiveCount, this) === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(shared, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            3 -> {
                // Runs frames until cancelled, waiting while the scale is zero
                val holder: FloatHolder
                val scope: ScopeRef
                var resumedFromFrame = false
                // Label 1 resumes after a frame and goes straight into the loop. Label 2 resumes
                // after a wait for a non-zero scale and runs one frame before re-entering the
                // loop. In both cases scope and holder come back from firstArg and secondArg.
                if (k != 0) {
                    if (k == 1) {
                        holder = secondArg as FloatHolder
                        scope = firstArg as ScopeRef
                        ResultUtils.throwOnFailure(result)
                        resumedFromFrame = true
                    } else if (k == 2) {
                        holder = secondArg as FloatHolder
                        scope = firstArg as ScopeRef
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = firstArg as ScopeRef
                    // The scale starts at 1.0. FrameCallback receives this holder, and the loop
                    // reads its value to decide whether to wait.
                    holder = FloatHolder()
                    holder.value = 1.0f
                }
                if (!resumedFromFrame) {
                    val frameCallback = FrameCallback(thirdArg as MutableValueState, fourthArg as AnimationLoop, holder, scope, 0)
                    firstArg = scope
                    secondArg = holder
                    label = 1
                    if (SuspendUtils.withFrame(frameCallback, this) === suspended) {
                        return suspended
                    }
                }
                // This loop has no normal exit; the block ends only when a resume carries a
                // failure that throwOnFailure rethrows.
                while (true) {
                    // At exactly 0.0 no frame is requested. The loop waits for the first value
                    // from the scope's snapshot flow that FramePredicate accepts, then resumes at
                    // label 2.
                    if (holder.value == 0.0f) {
                        val scaleFlow = SnapshotFlows.create(ScopeLambda(11, scope))
                        val predicate = FramePredicate()
                        firstArg = scope
                        secondArg = holder
                        label = 2
                        if (SuspendUtils.firstMatching(scaleFlow, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    val frameCallback = FrameCallback(thirdArg as MutableValueState, fourthArg as AnimationLoop, holder, scope, 0)
                    firstArg = scope
                    secondArg = holder
                    label = 1
                    if (SuspendUtils.withFrame(frameCallback, this) === suspended) {
                        return suspended
                    }
                }
            }

            // Initializes the SDK from the configuration in secondArg, using thirdArg as the
            // application delegate and fourthArg as the callback list. Label 1 follows the wait
            // for the migration stage, label 2 the post-update IO task, and label 3 the device
            // initialization task. Label 3 goes straight to the final debug setting.
            4 -> {
                val safeRunner = SafeRunners.instance
                if (k != 3) {
                    var configuration: GalvenorConfiguration
                    var runDeviceInit = true
                    if (k == 2) {
                        configuration = firstArg as GalvenorConfiguration
                        ResultUtils.throwOnFailure(result)
                    } else {
                        if (k == 0) {
                            ResultUtils.throwOnFailure(result)
                            label = 1
                            // Nothing below runs until the initialization lock reaches the
                            // migration stage.
                            if (InitializationLock.instance.await(InitializationStage.MIGRATION, this) === suspended) {
                                return suspended
                            }
                        } else if (k == 1) {
                            ResultUtils.throwOnFailure(result)
                        } else {
                            Failures.raise("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        val core = GalvenorCore.instance
                        val originalConfiguration = secondArg as GalvenorConfiguration
                        // The update check runs through runOrDefault, with UPDATED as the default
                        // value passed to it.
                        val checkResult = safeRunner.runOrDefault(ConfigCheckResult.UPDATED, ConfigUpdateCheck(7, core, originalConfiguration)) as ConfigCheckResult
                        configuration = secondArg as GalvenorConfiguration
                        val validationErrors = safeRunner.runOrDefault(
                            EmptyListHolder.instance,
                            ConfigValidation(
                                configuration.domain,
                                configuration.endpointId,
                                configuration.previousDeviceUUID,
                                configuration.previousInstallationId,
                                configuration.operationsDomain,
                            ),
                        ) as List<ConfigValidationError>
                        if (!validationErrors.isEmpty()) {
                            // One critical error aborts initialization, using the whole error list
                            // as the message. Non-critical errors only degrade the configuration.
                            if (validationErrors.any { it.isCritical() }) {
                                throw InitializeGalvenorException(validationErrors.toString())
                            }
                            SdkLogger.warn(core, "Invalid configuration parameters found: $validationErrors")
                            val deviceIdInvalid = validationErrors.contains(ConfigValidationError.INVALID_DEVICE_ID)
                            val installationIdInvalid = validationErrors.contains(ConfigValidationError.INVALID_INSTALLATION_ID)
                            val operationsDomainInvalid = validationErrors.contains(ConfigValidationError.INVALID_OPERATIONS_DOMAIN)
                            // Invalid optional values are reset instead of failing the initialization
                            val deviceUuid = if (deviceIdInvalid) "" else configuration.previousDeviceUUID
                            // For example, an INVALID_INSTALLATION_ID error alone keeps the device
                            // UUID and operations domain, but replaces the installation id with an
                            // empty string.
                            configuration = configuration.copy(
                                if (!installationIdInvalid) configuration.previousInstallationId else "",
                                deviceUuid,
                                operationsDomain = if (operationsDomainInvalid) null else configuration.operationsDomain,
                            )
                        }
                        val databaseManager = DatabaseManager.instance
                        val sdkConfiguration = Configuration(secondArg as GalvenorConfiguration)
                        safeRunner.runOrDefault(Unit, ConfigurationSaver(8, sdkConfiguration))
                        val logCore = GalvenorCore.instance
                        val logger = SdkLogger.instance
                        logger.info(logCore, "init. checkResult: $checkResult")
                        // Reinitialization happens for any check result other than NOT_UPDATED,
                        // and only when this is not the first initialization.
                        if (checkResult != ConfigCheckResult.NOT_UPDATED) {
                            if (!SdkPreferences.isFirstInit()) {
                                logger.info(logCore, "init. softReinitialization")
                                val applicationContext: Context = (thirdArg as AppDelegate).applicationContext
                                // Soft reinitialization stops the managed service, cancels its
                                // active job, finishes and flushes its worker, and cancels the SDK
                                // scope. It then cancels tagged background work and writes a
                                // preference. Last, it creates a new scope from the default
                                // dispatcher, a supervisor job and the exception handler, so later
                                // launches use a live scope.
                                val service = AppModuleHolder.appModule.service.get() as ManagedService
                                service.stopped.set(true)
                                val activeJob = service.activeJob.getAndSet(null) as JobHandle?
                                activeJob?.cancel(null)
                                val worker = service.worker
                                worker.finished = true
                                worker.flush()
                                Scopes.cancelScope(GalvenorCore.scope, null)
                                // A runtime failure in this database call is logged and does not
                                // stop the reinitialization.
                                try {
                                    val database: GalvenorDatabase = DatabaseManager.galvenorDb
                                    database.x().i()
                                } catch (e: RuntimeException) {
                                    SdkLogger.instance.error("Error reading from database", databaseManager, e)
                                }
                                val workScheduler = WorkScheduler.getInstance(applicationContext)
                                workScheduler.cancelAllWorkByTag(BackgroundWorkTags.TAG)
                                safeRunner.runOrDefault(Unit, PreferenceWrite("key_info_updated_version", 1, 1))
                                GalvenorCore.scope = Scopes.createScope(DispatcherHolder.DEFAULT.plus(JobFactory.supervisorJob()).plus(GalvenorCore.exceptionHandler))
                            }
                        }
                        // Only an UPDATED result runs the post-update task and then device
                        // initialization on the IO runner. Any other result launches the callback
                        // block on the SDK scope, runs the context task and skips device
                        // initialization.
                        if (checkResult != ConfigCheckResult.UPDATED) {
                            CoroutineBuilders.launch(GalvenorCore.scope, null, null, CapturedSuspendBlock(thirdArg as AppDelegate, fourthArg as List<*>, null, 19), 3)
                            val applicationContext: Context = (thirdArg as AppDelegate).applicationContext
                            safeRunner.runOrDefault(Unit, ContextTask(applicationContext, 2))
                            runDeviceInit = false
                        } else {
                            val delegate = thirdArg as AppDelegate
                            val callbacks = fourthArg as List<*>
                            // Keeps the checked configuration across the suspension; the resume at
                            // label 2 reads it back from firstArg.
                            firstArg = configuration
                            label = 2
                            if (IoRunner.runIo(PostUpdateTask(callbacks, delegate, null), this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    if (runDeviceInit) {
                        val applicationContext: Context = (thirdArg as AppDelegate).applicationContext
                        // Clears the scratch slot so that this instance does not hold the
                        // configuration during the IO task.
                        firstArg = null
                        label = 3
                        if (IoRunner.runIo(InitWithConfigTask(applicationContext, configuration, null), this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                // Runs on every path that completes, including the one that skips device
                // initialization. It reads the flag from the configuration as it was passed in.
                val uuidDebugEnabled = (secondArg as GalvenorConfiguration).uuidDebugEnabled
                safeRunner.runOrDefault(Unit, UuidDebugSetter(uuidDebugEnabled))
                return Unit
            }

            5 -> {
                // Loads one page and moves the loader to the next key
                var loader = fourthArg as PagedLoader
                // isNextPage comes from comparing the current key with initialKey. With initialKey
                // 0 and currentKey 0 the fetch gets false; once nextKey has returned 20 and that
                // key is stored, the next fetch gets true.
                val initialKey = loader.initialKey
                val onLoadingChanged = loader.onLoadingChanged
                val scope = firstArg
                // Label 3 resumes after nextKey. Locals are gone at this point, so the loader
                // comes from thirdArg, and the returned key becomes the current key.
                if (k == 3) {
                    loader = thirdArg as PagedLoader
                    ResultUtils.throwOnFailure(result)
                    loader.currentKey = result
                    onLoadingChanged.invoke(false)
                    return Unit
                }
                val page: PageData
                if (k == 2) {
                    page = secondArg as PageData
                    ResultUtils.throwOnFailure(result)
                } else {
                    val fetched: Any?
                    if (k == 1) {
                        ResultUtils.throwOnFailure(result)
                        fetched = result
                    } else if (k == 0) {
                        ResultUtils.throwOnFailure(result)
                        // Marks the loader busy and notifies the callback before the fetch starts.
                        loader.isLoading = true
                        onLoadingChanged.invoke(true)
                        val fetch = loader.fetch
                        val key = loader.currentKey
                        val isNextPage = key != initialKey
                        firstArg = scope
                        label = 1
                        fetched = fetch.invoke(key, isNextPage, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val outcome = fetched as OperationResult
                    // Errors go to LoaderErrorHandler. A failed outcome or an inactive scope ends
                    // the block here, without handing over a page or advancing the key.
                    ResultHandlers.onFailure(outcome, LoaderErrorHandler(loader, 1))
                    loader.isLoading = false
                    if (outcome.isFailure() || !Scopes.isScopeActive(scope as ScopeRef)) {
                        return Unit
                    }
                    page = outcome.value as PageData
                    val onPageLoaded = loader.onPageLoaded
                    val key = loader.currentKey
                    val isNextPage = key != initialKey
                    // Keeps the page in secondArg so that the resume at label 2 can pass it to
                    // nextKey.
                    firstArg = null
                    secondArg = page
                    label = 2
                    if (onPageLoaded.invoke(page, key, isNextPage, this) === suspended) {
                        return suspended
                    }
                }
                val nextKey = loader.nextKey
                firstArg = null
                secondArg = null
                // Only the loader is kept for the last resume; the scope and page slots are
                // cleared.
                thirdArg = loader
                label = 3
                val newKey = nextKey.invoke(page, this)
                if (newKey === suspended) {
                    return suspended
                }
                loader.currentKey = newKey
                onLoadingChanged.invoke(false)
                return Unit
            }

            6 -> {
                // Moves the view from its previous player to the new one
                val onDetach = fourthArg as Function2<Any?, Any?, Any?>
                // The view's tag records which player is currently attached to it.
                val view = secondArg as View
                val player = firstArg as VideoPlayer?
                if (k != 0) {
                    if (k != 1) {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    if (player != null) {
                        val tag = view.tag
                        var previousPlayer: VideoPlayer? = null
                        if (tag is VideoPlayer) {
                            previousPlayer = tag
                        }
                        // The previous player is detached only if it differs from the new one and
                        // reports isCommandAvailable(27). The same player is attached again
                        // without a detach.
                        if (previousPlayer != null && previousPlayer != player && previousPlayer.isCommandAvailable(27)) {
                            onDetach.invoke(previousPlayer, view)
                        }
                        // The attach callback from thirdArg runs, and the tag changes, only when
                        // the new player reports the same command; otherwise the tag keeps its old
                        // value.
                        if (player.isCommandAvailable(27)) {
                            (thirdArg as Function2<Any?, Any?, Any?>).invoke(player, view)
                            view.tag = player
                        }
                    } else {
                        // A null player means detaching. The block runs on the main dispatcher,
                        // and this instance resumes at label 1 when it finishes.
                        val detachBlock = ViewPlayerBlock(view, onDetach, null, 4)
                        label = 1
                        if (CoroutineBuilders.withContext(MainDispatchers.MAIN, detachBlock, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }

            7 -> {
                // Runs the block while holding the lock
                val lock: SuspendLock
                // Label 2 resumes after the block. A failure there still releases the lock before
                // it propagates.
                if (k == 2) {
                    lock = firstArg as SuspendLock
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                } else {
                    val block: Function2<Any?, Any?, Any?>
                    if (k == 1) {
                        block = secondArg as Function2<Any?, Any?, Any?>
                        lock = firstArg as SuspendLock
                        ResultUtils.throwOnFailure(result)
                    } else if (k == 0) {
                        ResultUtils.throwOnFailure(result)
                        val lockImpl = thirdArg as SuspendLockImpl
                        lock = lockImpl
                        block = fourthArg as Function2<Any?, Any?, Any?>
                        // Lock and block go into the slots because lock may suspend; the resume at
                        // label 1 reads them back.
                        firstArg = lock
                        secondArg = block
                        label = 1
                        if (lockImpl.lock(this) === suspended) {
                            return suspended
                        }
                    } else {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The block runs through runInScope wrapped in ScopedBlock. If starting it
                    // throws, the lock is released and the error is rethrown.
                    val scopeResult = try {
                        val scopedBlock = ScopedBlock(block, null, 2)
                        firstArg = lock
                        // Clears the block reference while the block runs, since only the lock is
                        // needed afterwards.
                        secondArg = null
                        label = 2
                        Scopes.runInScope(scopedBlock, this)
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    if (scopeResult === suspended) {
                        return suspended
                    }
                }
                // Every path that reaches here releases the lock once, whether the block finished
                // without suspending or resumed at label 2.
                lock.unlock(null)
                return Unit
            }

            // Builds a block from the observed lifecycle, the stage, the scope passed in through
            // create and the body, then runs it on the immediate variant of the main dispatcher.
            // The task completes when withContext returns; the resume at label 1 only checks the
            // outcome.
            8 -> {
                if (k != 0) {
                    if (k != 1) {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = firstArg as ScopeRef
                    val immediate = MainDispatchers.MAIN.immediate()
                    val repeatBlock = androidx.lifecycle.c(secondArg as ObservedLifecycle, thirdArg as LifecycleStage, scope, fourthArg as Function2<Any?, Any?, Any?>, null)
                    label = 1
                    if (CoroutineBuilders.withContext(immediate, repeatBlock, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Turns reads of the state into a snapshot flow and collects it with
            // StateChangeCollector, which receives the target, its config and the callback. The
            // block ends when collectLatestValues returns.
            9 -> {
                if (k != 0) {
                    if (k != 1) {
                        Failures.raise("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val state = firstArg as ObservedState
                    val changes = SnapshotFlows.create(StateReader(4, state))
                    val collector = StateChangeCollector(secondArg as ObservedTarget, thirdArg as TargetConfig, fourthArg as Function1<Any?, Any?>, null)
                    label = 1
                    if (FlowTerminals.collectLatestValues(changes, collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            10 -> {
                // Observes the given tables while collecting and releases them afterwards
                val tableIds = thirdArg as IntArray
                val registry = secondArg as TableObserverRegistry
                lateinit var collector: ValueCollector
                if (k != 3) {
                    var queryContext: Any? = null
                    var runSync = false
                    when (k) {
                        0 -> {
                            ResultUtils.throwOnFailure(result)
                            collector = firstArg as ValueCollector
                            // Each table id has a reference count, changed under the counter's
                            // lock. A count rising from 0 marks the counter for sync. For example,
                            // with tableIds [2, 5], counts[2] going from 0 to 1 sets needsSync,
                            // while counts[5] going from 3 to 4 does not. A repeated id is counted
                            // twice and released twice below.
                            val counter = registry.tableCounter as TableCounter
                            val tableLock: ReentrantLock = counter.lock
                            tableLock.lock()
                            val changed: Boolean
                            try {
                                var added = false
                                for (tableId in tableIds) {
                                    if (counter.counts[tableId]++ == 0L) {
                                        counter.needsSync = true
                                        added = true
                                    }
                                }
                                changed = added || counter.needsSync || counter.forceSync
                            } finally {
                                tableLock.unlock()
                            }
                            // Sync runs when an id was newly added or a sync flag was already set.
                            // It first gets the database's query context (label 1), then runs
                            // TrackerSyncBlock in that context (label 2).
                            if (changed) {
                                val database = registry.database as DatabaseInstance
                                firstArg = collector
                                label = 1
                                queryContext = QueryContexts.get(database, false, this)
                                if (queryContext === suspended) {
                                    return suspended
                                }
                                runSync = true
                            }
                        }

                        1 -> {
                            collector = firstArg as ValueCollector
                            ResultUtils.throwOnFailure(result)
                            queryContext = result
                            runSync = true
                        }

                        2 -> {
                            collector = firstArg as ValueCollector
                            ResultUtils.throwOnFailure(result)
                        }

                        else -> {
                            Failures.raise("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    if (runSync) {
                        val context = queryContext as CoroutineContext
                        val syncBlock = TrackerSyncBlock(registry, null, 21)
                        firstArg = collector
                        label = 2
                        if (CoroutineBuilders.withContext(context, syncBlock, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The invalidation collection has no normal end here: if it returns,
                // KotlinNothingValueException is thrown. Every exit from this phase, including a
                // failed resume at label 3, therefore passes through the catch.
                try {
                    if (k == 3) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        val changeRef = ValueRef(0)
                        val invalidations = registry.invalidations as InvalidationSource
                        val changeCollector = TableChangeCollector(changeRef, collector, fourthArg as Array<String>, tableIds)
                        firstArg = null
                        label = 3
                        if (invalidations.collect(changeCollector, this) === suspended) {
                            return suspended
                        }
                    }
                    throw KotlinNothingValueException()
                } catch (e: Throwable) {
                    // Undoes the increments made on entry. A count dropping from 1 to 0 marks
                    // needsSync again, then the caught error propagates.
                    val counter = registry.tableCounter as TableCounter
                    val tableLock: ReentrantLock = counter.lock
                    tableLock.lock()
                    try {
                        for (tableId in tableIds) {
                            if (counter.counts[tableId]-- == 1L) {
                                counter.needsSync = true
                            }
                        }
                    } finally {
                        tableLock.unlock()
                    }
                    throw e
                }
            }

            else -> {
                // Runs the recomposer and always removes the lifecycle observer afterwards
                val observer = fourthArg as `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
                // Label 0 starts the recomposer loop, and label 1 resumes after that loop
                // finishes; both paths and their failures lead to the same observer removal.
                val lifecycleOwner = thirdArg as LifecycleHolder
                val recomposer = secondArg as CompositionRunner
                if (k == 0) {
                    ResultUtils.throwOnFailure(result)
                    // A clock found in the ValueRef gets a scope built from the recomposer's
                    // effect context before the loop starts.
                    val clock = (firstArg as ValueRef).value as PausableClock?
                    if (clock != null) {
                        clock.scope = Scopes.createScope(recomposer.effectContext)
                    }
                    try {
                        label = 1
                        val loopBlock = RecomposeLoopBlock(recomposer, null)
                        // The frame clock is taken from this coroutine's own context and passed,
                        // together with the loop block, into the recomposer's run context.
                        val frameClock = FrameClocks.fromContext(context)
                        if (CoroutineBuilders.withContext(recomposer.runContext, FrameClockBlock(recomposer, loopBlock, frameClock, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                        throw e
                    }
                } else if (k == 1) {
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                        throw e
                    }
                } else {
                    Failures.raise("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                lifecycleOwner.lifecycle.removeObserver(observer)
                return Unit
            }
        }
    }
}
