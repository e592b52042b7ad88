/*
 * Binds the app-wide helpers. Interfaces such as DialogResolver, AnalyticsHelper and
 * FeedbackDialog map to their implementations. The rest are built directly: the preferences
 * DataStore, WorkManager, a started Unleash client, an OkHttpClient, device and permission
 * helpers, and unbuffered channels that pass results between view models. @Singleton bindings are
 * built once; unscoped ones such as ResourceReader, PermissionsHelper and RootedDeviceHelper are
 * built again on each injection. FeatureToggles takes the DefaultUnleash from this module, so it
 * always receives a client that has already been started.
 */
package com.belroro.di

import com.belroro.repositories.source.network.HostSetting
import android.content.ContentResolver
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.work.WorkManager
import com.belroro.compose.settings.devices.DeviceChangeActions
import com.belroro.compose.settings.profile.create.Channels
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.DialogResolverImpl
import com.belroro.dialogs.DialogsQualifiers
import com.belroro.dialogs.pincode.PinDialogDismiss
import com.belroro.managers.feedback.FeedbackDialog
import com.belroro.managers.feedback.FeedbackDialogImpl
import com.belroro.utils.BiometricHelper
import com.belroro.utils.BroadCastReceiverResolver
import com.belroro.utils.ContextResReader
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.PermissionsHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.RootedDeviceHelper
import com.belroro.utils.SafeModeHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelperImpl
import com.scottyab.rootbeer.RootBeer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.UnleashConfig
import dagger.multibindings.ElementsIntoSet
import valvovia.AppInitializer
import valvovia.FeatureToggles
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient

/**
 * Application-wide helpers. Where a factory in this package already builds the object, the
 * provider hands the work to that factory's static method.
 */
@Module
@InstallIn(SingletonComponent::class)
class ProvidesUtilityModule {

    @Provides
    @Singleton
    fun provideDialogResolver(dialogResolver: DialogResolverImpl): DialogResolver = dialogResolver

    /**
     * Has no scope of its own, so each ResourceReader injection gets whatever the ContextResReader
     * binding produces.
     */
    @Provides
    fun provideResourceReader(resourceReader: ContextResReader): ResourceReader = resourceReader

    @Provides
    @Singleton
    fun provideAnalyticsHelper(analyticsHelper: AnalyticsHelperImpl): AnalyticsHelper = analyticsHelper

    @Provides
    @Singleton
    fun provideFeedbackDialog(feedbackDialog: FeedbackDialogImpl): FeedbackDialog = feedbackDialog

    /**
     * Passes the application context, never an activity, to the static method on
     * UtilityModule_ProvideContentResolverFactory.
     */
    @Provides
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver =
        UtilityModule_ProvideContentResolverFactory.provideContentResolver(context)

    @Provides
    @Singleton
    fun providePreferencesDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        // The file name is derived from the package name, so each application id gets its own file
        // under the app's files directory.
        val fileName = "${context.packageName}.preferences_pb"
        // Corrupt data is replaced with empty preferences instead of raising an error. The
        // SharedPreferences file named after the package plus _preferences (the default
        // SharedPreferences name) is migrated in. The store's work runs on Dispatchers.IO under a
        // SupervisorJob, so one failed child job does not cancel the scope.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            migrations = listOf(SharedPreferencesMigration(context, "${context.packageName}_preferences")),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile(fileName) },
        )
    }

    @Provides
    @Singleton
    fun provideWorkerManager(@ApplicationContext context: Context): WorkManager =
        // getInstance throws if WorkManager is not initialized.
        WorkManager.getInstance(context)

    /**
     * Builds the config, constructs the client and calls start before returning, so consumers only
     * ever see a client that has been started.
     */
    @Provides
    @Singleton
    fun provideUnleash(@ApplicationContext context: Context): DefaultUnleash {
        // Toggle polling and metrics reporting both use an interval of 60000 ms, which is once a
        // minute. The proxy URL goes through HostSetting.resolve before the config uses it.
        val config = UnleashConfig.newBuilder("APP_NAME_PLACEHOLDER")
            .proxyUrl(HostSetting.resolve("https://unleash.streaming.example/api/frontend/"))
            .clientKey("UNLEASH_CLIENT_KEY_PLACEHOLDER")
            .pollingStrategy.interval(60000L)
            .metricsStrategy.interval(60000L)
            .build()
        val unleash = DefaultUnleash(context, config)
        // start is called here once. Because of @Singleton, FeatureToggles and any other consumer
        // share this same started instance.
        unleash.start()
        return unleash
    }

    /**
     * The Unleash holder that AppDelegate injects and closes on terminate.
     */
    @Provides
    @Singleton
    fun provideFeatureToggles(unleash: DefaultUnleash): FeatureToggles = FeatureToggles(unleash)

    /**
     * The start-up work AppDelegate runs; no initializer is contributed yet, so the set is empty.
     */
    @Provides
    @ElementsIntoSet
    fun provideAppInitializers(): Set<AppInitializer> = emptySet()

    /**
     * A client with the builder's defaults and no interceptors. It is not passed to any of the
     * NetworkApiFactory instances built in this package.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * Forwards the current-activity helper and the ResourceReader bound above to the static method
     * on UtilityModule_ProvideBiometricHelperFactory. Unscoped, so it is called on each injection.
     */
    @Provides
    fun provideBiometricHelper(currentActivityHelper: CurrentActivityHelper, resourceReader: ResourceReader): BiometricHelper =
        UtilityModule_ProvideBiometricHelperFactory.provideBiometricHelper(currentActivityHelper, resourceReader)

    /**
     * Unscoped, so each injection gets a new PermissionsHelper built from the application context
     * and the current-activity helper.
     */
    @Provides
    fun providePermissionsHelper(
        @ApplicationContext context: Context,
        currentActivityHelper: CurrentActivityHelper,
    ): PermissionsHelper = PermissionsHelper(context, currentActivityHelper)

    /**
     * A new RootBeer is created from the application context on each injection and wrapped in
     * RootedDeviceHelper.
     */
    @Provides
    fun provideRootedDeviceHelper(@ApplicationContext context: Context): RootedDeviceHelper =
        RootedDeviceHelper(RootBeer(context))

    /**
     * Forwards the application context to the static method on
     * UtilityModule_ProvideBroadCastReceiverResolverFactory, on each injection.
     */
    @Provides
    fun provideBroadCastReceiverResolver(@ApplicationContext context: Context): BroadCastReceiverResolver =
        UtilityModule_ProvideBroadCastReceiverResolverFactory.provideBroadCastReceiverResolver(context)

    /**
     * Takes the resolver from the binding above rather than building one, so it gets whatever that
     * provider returns for this injection.
     */
    @Provides
    fun provideSafeModeHelper(
        currentActivityHelper: CurrentActivityHelper,
        broadCastReceiverResolver: BroadCastReceiverResolver,
    ): SafeModeHelper = SafeModeHelper(currentActivityHelper, broadCastReceiverResolver)

    // Channels shared by a sending and a receiving view model. Each is one instance for the app,
    // so both sides see the same channel.

    @Provides
    @Singleton
    @Named(DialogsQualifiers.PIN_CODE_DIALOG_KEY)
    fun providePinCodeDialogResultChannel(): Channel<PinDialogDismiss> = Channel()

    /**
     * Channel() with no capacity is a rendezvous channel: a send suspends until a receiver takes
     * the value, so the sender waits for a collector.
     */
    @Provides
    @Singleton
    @Named(Channels.CHANGE_AVATAR_CHANNEL)
    fun provideChangeAvatarChannel(): Channel<String> = Channel()

    /**
     * The name is a literal string, so the injection site must repeat checkPinCodeResultChannel
     * exactly. A mismatch leaves no binding and the graph fails to build.
     */
    @Provides
    @Singleton
    @Named("checkPinCodeResultChannel")
    fun provideCheckPinCodeResultChannel(): Channel<Boolean> = Channel()

    /**
     * This and the next binding are both Channel<Int> and differ only by name.
     * SelectedTabIndexChannel and selectedTabIndex are separate keys, and each gives its own
     * channel.
     */
    @Provides
    @Singleton
    @Named("SelectedTabIndexChannel")
    fun provideSelectedTabIndexChannel(): Channel<Int> = Channel()

    /**
     * A separate channel from the one above, so values sent on one never reach the other's
     * receivers.
     */
    @Provides
    @Singleton
    @Named("selectedTabIndex")
    fun provideWatchingSelectedTabIndexChannel(): Channel<Int> = Channel()

    @Provides
    @Singleton
    fun provideDeviceChangeActionsChannel(): Channel<DeviceChangeActions> = Channel()
}
