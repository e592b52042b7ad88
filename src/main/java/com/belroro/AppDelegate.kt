/*
 * Application class that, once Hilt has injected its fields in super.onCreate, sets up startup
 * services: StrictMode logging, AppsFlyer deep-link listeners, AppMetrica, Clarity, a Sentry scope
 * callback, debug Timber logging and each injected initializer. It also gives WorkManager Hilt's
 * worker factory and builds the app's image loader with memory and disk caching. onCreate depends
 * on its order: start metrics bracket all setup, and no injected field may be read before
 * super.onCreate. The logger it stores in EmptyMarker7 is what TaskLauncher checks before logging.
 */
package com.belroro

import android.os.StrictMode
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.appsflyer.AppsFlyerLib
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.sentry.Sentry
import io.sentry.android.core.performance.AppStartMetrics

import javax.inject.Inject

import valvovia.AppDependencies
import valvovia.ApplicationMarker
import valvovia.AppsFlyerTracker
import valvovia.ArrangementHolder
import valvovia.CacheFactory
import valvovia.CacheMode
import valvovia.DebugLogTree
import valvovia.EmptyMarker7
import valvovia.FeatureToggles
import valvovia.ImageLoaderBuilder
import valvovia.ImageLoaderOwner
import valvovia.ImageRequest2
import valvovia.InitializerSet
import valvovia.LazyFactory2
import valvovia.MutationGuard
import valvovia.SentryCallbacks
import valvovia.UnleashFeatureToggles
import valvovia.client

import timber.log.Timber

public class AppDelegate : Hilt_AppDelegate(), ImageLoaderOwner, ApplicationMarker, Configuration.Provider {

    /** The workers are Hilt workers, so WorkManager builds them through Hilt's factory. */
    @Inject
    public lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager reads this when it initializes on demand; workerFactory must already be injected
     * by then, or the lateinit access throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    @Inject
    public lateinit var unleash: FeatureToggles

    @Inject
    public lateinit var appsFlyerTracker: AppsFlyerTracker

    @Inject
    public lateinit var logger: MutationGuard

    @Inject
    public lateinit var initializers: InitializerSet

    @Inject
    public lateinit var dependencies: AppDependencies

    /**
     * Each call builds a new loader: a base loader from this context serves as the template for a
     * second builder, whose caches come from CacheFactory with indexes INDEX and INDEX + 1, that
     * is 0 and 1, each wrapped by LazyFactory2.lazy.
     */
    override fun imageLoader(): ImageRequest2 {
        val baseLoader = ImageLoaderBuilder(this).build()
        val builder = ImageLoaderBuilder(baseLoader)
        val policy = CacheMode.ENABLED
        // Each copy replaces one policy and keeps the other defaults, so after both copies memory
        // and disk caching are enabled together.
        builder.defaults = builder.defaults.copy(memoryCachePolicy = policy)
        builder.memoryCache = LazyFactory2.lazy(CacheFactory(this, INDEX))
        builder.defaults = builder.defaults.copy(diskCachePolicy = policy)
        builder.diskCache = LazyFactory2.lazy(CacheFactory(this, INDEX + 1))
        builder.holder = ArrangementHolder(28)
        return builder.build()
    }

    public override fun onCreate() {
        // Recorded before super.onCreate so the measured start covers injection and every setup
        // step below; onApplicationPostCreate at the end closes it.
        AppStartMetrics.onApplicationCreate(this)
        @Suppress("UnsafeOptInUsageError")
        run {
            // Installed before injection so violations in all later setup are caught; penaltyLog
            // only logs and never stops the process.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectNetwork()
                    .detectCustomSlowCalls()
                    .penaltyLog()
                    .build()
            )
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            )
        }
        // Hilt's generated base injects the @Inject fields here; reading any of them earlier
        // throws UninitializedPropertyAccessException.
        super.onCreate()
        // The config and toggle casts below throw ClassCastException if the bound types differ.
        val tracker = appsFlyerTracker
        val appsFlyerLib: AppsFlyerLib = tracker.appsFlyer
        // The tracker itself is the deep-link subscriber, and its deepLinkHandler receives the
        // session-ready callback.
        appsFlyerLib.subscribeForDeepLink(tracker)
        appsFlyerLib.registerSessionReadyListener(tracker.deepLinkHandler)
        val configAppMetrica: AppMetricaConfig = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(this, configAppMetrica)
        AppMetrica.enableActivityAutoTracking(this)
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID", logLevel = LogLevel.None)
        // A debug tree is planted only when the injected logger's config enables debug; otherwise
        // Timber gets no tree here.
        if (logger.config.isDebugEnabled) {
            Timber.plant(DebugLogTree())
        }
        // Must be set before any screen logs: TaskLauncher reports an error and stops forwarding
        // while EmptyMarker7.logger is still null.
        EmptyMarker7.logger = logger
        val callback = SentryCallbacks(3)
        Sentry.configureScope(callback)
        Clarity.initialize(this, config)
        // Runs each injected initializer with this application, after the SDKs above are active,
        // in the set's iteration order.
        for (initializer in initializers) {
            initializer.initialize(this)
        }
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this client close does
     * not happen on real devices.
     */
    public override fun onTerminate() {
        super.onTerminate()
        (unleash as UnleashFeatureToggles).client.close()
    }

    private companion object {

        /**
         * Base cache index: the memory cache uses it and the disk cache uses the next value.
         */
        private const val INDEX = 0
    }
}
