/*
 * Holds process-wide SDK state in one object: three coroutine scopes that share a single exception
 * handler, lock-and-delegate pairs for lazily provided managers, and the property references those
 * delegates are read through. initialize builds the dependency container once, claims one-time
 * initialization through atomic flags, and caches shared preferences. It then queues startup work
 * on the handler and launches a task in restartScope. executeAsyncOperation calls initialize
 * before queuing its own task, and fetchDeviceUuid serializes device id creation behind
 * userVisitManagerHolder.
 */
package valvovia

import android.app.Application
import android.content.Context
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import com.belroro.repositories.ExceptionHandler

object GalvenorSdk {
    init {
        LazyFactory2.create(SdkLazyValues.initializer)
    }

    /**
     * Added to every scope below, so an uncaught failure in background, restart or main work
     * reaches this one handler.
     */
    val exceptionHandler: ExceptionHandler =
        ExceptionHandler(CoroutineKeys.handlerKey, 1)

    val scope: CoroutineScopeHolder =
        CoroutineScopeHolderFactory.create(
            BackgroundDispatchers.shared
                .plus(ComposeSerialUtils.createJob())
                .plus(exceptionHandler)
        )

    /**
     * Declared var, so it can be swapped; fetchDeviceUuid and initialize launch into whichever
     * instance is current when they run.
     */
    var restartScope: CoroutineScopeHolder =
        CoroutineScopeHolderFactory.create(
            BackgroundDispatchers.shared
                .plus(ComposeSerialUtils.createJob())
                .plus(exceptionHandler)
        )

    val mainScope: CoroutineScopeHolder =
        CoroutineScopeHolderFactory.create(
            CoroutineScopes.dispatcher
                .plus(ComposeSerialUtils.createJob())
                .plus(exceptionHandler)
        )

    val callbackRegistry: ConcurrentHashMap<Any?, Any?> =
        ConcurrentHashMap<Any?, Any?>()

    val pendingCallbacks: ConcurrentHashMap<Any?, Any?> =
        ConcurrentHashMap<Any?, Any?>()

    val userVisitManagerHolder: MutationLock = MutationLock()
    val userVisitManagerDelegate: AppModuleInvoker = AppModuleInvoker(ServiceKind.userVisitManagerFactory)
    val timeProviderHolder: MutationLock = MutationLock()
    val timeProviderDelegate: AppModuleInvoker = AppModuleInvoker(ServiceKind.timeProviderFactory)
    val inAppMessageManagerDelegate: AppModuleInvoker = AppModuleInvoker(MappingFunction2.inAppMessageManagerFactory)
    val migrationManagerHolder: MutationLock = MutationLock()
    val migrationManagerDelegate: AppModuleInvoker = AppModuleInvoker(ServiceKind.migrationManagerFactory)
    val sessionStorageHolder: MutationLock = MutationLock()
    val sessionStorageManagerDelegate: AppModuleInvoker = AppModuleInvoker(ServiceKind.sessionStorageManagerFactory)

    /**
     * Positions matter: 0 userVisitManager, 1 timeProvider, 2 pushConverters, 3
     * inAppMessageManager, 4 migrationManager, 5 sessionStorageManager. getInAppMessageManager2
     * reads index 3, so reordering this array changes which property its delegate sees.
     */
    val propertyDelegates: Array<ColumnDef> = arrayOf(
        ClassHasher.factory.property(
            DelegatedPropertyRef(GalvenorSdk::class.java, "userVisitManager",
                "getUserVisitManager()Lcloud/galvenor/mobile_sdk/managers/UserVisitManager;", 0)
        ),
        StringFormatter.propertyRef(GalvenorSdk::class.java, "timeProvider",
            "getTimeProvider()Lcloud/galvenor/mobile_sdk/utils/SystemTimeProvider;", 0,
            ClassHasher.factory),
        StringFormatter2.typedPropertyRef(GalvenorSdk::class.java, "pushConverters",
            "getPushConverters()Ljava/util/List;", 0, ClassHasher.factory),
        StringFormatter.propertyRef(GalvenorSdk::class.java, "inAppMessageManager",
            "getInAppMessageManager()Lcloud/galvenor/mobile_sdk/inapp/presentation/InAppMessageManager;", 0,
            ClassHasher.factory),
        StringFormatter.propertyRef(GalvenorSdk::class.java, "migrationManager",
            "getMigrationManager()Lcloud/galvenor/mobile_sdk/utils/MigrationManager;", 0,
            ClassHasher.factory),
        StringFormatter.propertyRef(GalvenorSdk::class.java, "sessionStorageManager",
            "getSessionStorageManager()Lcloud/galvenor/mobile_sdk/inapp/data/managers/SessionStorageManager;", 0,
            ClassHasher.factory)
    )

    val converterHolder: StringOptions = StringOptions().also { it.value = emptyList<GalvenorFirebase>() }
    var pushConverters: List<Any> = emptyList<Any>()
    val initialized: AtomicBoolean = AtomicBoolean(true)

    @JvmStatic
    suspend fun runInitialization(
        sdk: GalvenorSdk,
        context: Context
    ) {
        batch.execute(RunInit(null, context, null))
    }

    suspend fun fetchDeviceUuid(context: Context?): String {
        // The lock is held across the suspending await below, so a concurrent caller waits until
        // the first one has stored its id; the finally block releases it on return or exception.
        userVisitManagerHolder.lock()
        try {
            val storedId = DeviceIdStore.currentId()
            // An empty stored id counts as none.
            if (storedId.length != 0) {
                return storedId
            }
            // No stored id: ask the async source, fall back to a random UUID, then persist it.
            var uuid = CoroutineBuilders.startAsync(restartScope, null, null, SuspendTask4(context, null, 14), 3)
                .awaitValue() as String?
            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
            }
            GlobalsHolder.handler.runSafely(Unit, StringAction(uuid, 3))
            return uuid
        } finally {
            userVisitManagerHolder.unlock(null)
        }
    }

    @JvmStatic
    fun toServiceHandlers(list: List<GalvenorFirebase>): ArrayList<Any?> {
        // Keeps list order and presizes the result to the input size; each entry gets the same
        // logger and handler.
        return list.mapTo(ArrayList<Any?>(list.size)) { it.getServiceHandler(SdkLogger.instance, GlobalsHolder.handler) }
    }

    @JvmStatic
    fun initialize(context: Context) {
        val marker = EmptyMarker7.instance
        val applicationContext = context.applicationContext

        // The container is built only while none exists. storeSettings wires its first component
        // to StoreLazy index 1 and its second to index 0, the reverse of the settings object
        // above.
        if (EmptyMarker7.container == null) {
            ErrorSupport.logMessage(marker, "GalvenorDI init in ${Thread.currentThread().name}")
            val application = applicationContext.applicationContext as Application
            val mutationGuard = MutationGuard(application)

            val settings = Settings2().also { s ->
                s.dependency = mutationGuard
                s.firstComponent = LazyFactory2.create(SettingsLazy(s, 0))
                s.secondComponent = LazyFactory2.create(SettingsLazy(s, 1))
                s.thirdComponent = LazyFactory2.create(SettingsLazy(s, 2))
            }

            val configStore = ConfigStore2(mutationGuard, settings)

            val storeSettings = Settings2().also { s ->
                s.dependency = configStore
                s.firstComponent = LazyFactory2.create(StoreLazy(s, 1))
                s.secondComponent = LazyFactory2.create(StoreLazy(s, 0))
                s.thirdComponent = LazyFactory2.create(StoreLazy(s, 2))
            }

            val hostHolder = HostHolder(mutationGuard, settings, configStore)
            val resultContinuation = ResultContinuation6(settings, configStore, storeSettings, hostHolder, mutationGuard)
            EmptyMarker7.container =
                ContextElement2(mutationGuard, storeSettings, hostHolder, resultContinuation, configStore, settings)
        }

        // getAndSet lets only the first call get past this check. That call then claims
        // ResultUtils.initializer with compareAndSet. If a value is already present, or
        // ResultUtils is already initialized, it logs an illegal state and returns from
        // initialize, skipping the preference and startup steps below.
        if (!AppGlobals.initStarted.getAndSet(true)) {
            val initializer = ContextHolder(context)
            if (!ResultUtils.initialized.get()) {
                val ref = ResultUtils.initializer
                while (!ref.compareAndSet(null, initializer)) {
                    if (ref.get() != null) {
                        ErrorReporter2.illegalState("Initializer was already set, possibly with a default during initialization")
                        return
                    }
                }
            } else {
                ErrorReporter2.illegalState("Already initialized")
                return
            }
        }

        if (AppPreferences.preferences == null) {
            val ctx = context.applicationContext
            (ctx as? Application)?.let { app ->
                val prefs = app.getSharedPreferences("preferences", 0)
                AppPreferences.preferences = prefs
            }
        }

        // These two steps run on every call that reaches them, not only the first, so each
        // executeAsyncOperation repeats them.
        val work = ContextHolder2(context, 1)
        GlobalsHolder.handler.runSafely(Unit, work)
        CoroutineBuilders.startLaunch(restartScope, null, null, ContextTask(2, null), 3)
    }

    fun executeAsyncOperation(
        context: Context,
        systemName: String,
        payload: OperationPayload
    ) {
        initialize(context)
        SdkLogger.log(this, "executeAsyncOperation. operationSystemName: $systemName")
        val task = GalvenorTaskLambda(4, context, systemName, payload)
        GlobalsHolder.handler.runSafely(Unit, task)
    }

    fun logVerbose(str: String) {
        ErrorSupport.verbose(str, this, null)
    }

    fun logInfo(str: String) {
        ErrorSupport.info(str, this, null)
    }

    fun getInAppMessageManager2(): CancellableJob {
        // Index 3 is the inAppMessageManager reference; the cast fails if the delegate yields
        // another type.
        val property = propertyDelegates[3]
        return inAppMessageManagerDelegate.getValue(this, property) as CancellableJob
    }
}
