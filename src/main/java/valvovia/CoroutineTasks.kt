/*
 * Runs the suspending work of many separate components as suspend extension functions on those
 * components. Most either collect a flow into a collector object built with the receiver, call one
 * load or start method, or suspend on a continuation until a callback or cancellation ends it. The
 * two SDK start functions share one guard: they call SdkInitializer only while SdkState reports
 * that it is not initialized.
 */
package valvovia

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.runtime.snapshotFlow
import androidx.work.CoroutineWorker
import coil.compose.AsyncImagePainter
import com.belroro.amedia_analytics.impl.AnalyticsWorker
import com.belroro.compose.general.GeneralViewModel
import com.belroro.compose.main.MainViewModel
import io.getunleash.android.polling.UnleashFetcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun AnalyticsTracking.runAnalyticsTracking() {
    // Suspends for as long as the flow keeps emitting, and hands each value to the collector bound
    // to this tracker.
    this.userRepository.isRestricted.collect(StateCollector(0, this))
}

internal suspend fun AnalyticsWorker.runAnalyticsWorker() = this.sendPendingEntries()

/**
 * Reloads the image whenever the observed request changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun AsyncImagePainter.runPainterLoad() {
    // mapLatest cancels a running execute when a newer request arrives, so only the latest
    // request's result reaches the collector.
    snapshotFlow(RequestSnapshot(2, this))
        .mapLatest { request -> imageLoader.execute(request) }
        .collect(PainterStateCollector(0, this))
}

internal suspend fun EmissionProviderTagsViewModel.runTagLoad() {
    QueryChannelHolder.submitQuery(
        this.mediaRepository.query(),
    )
}

internal suspend fun <T> Collection<Deferred<T>>.runAwaitAll(): List<T> = this.awaitAll()

internal suspend fun CoroutineWorker.runWorkerDoWork() = this.doWork()

internal suspend fun CatalogueLoader.runCatalogueLoad() {
    // Both fields are assigned only after loadCatalogue returns, so if the load throws, neither
    // field changes.
    val result = this.catalogueSource.loadCatalogue().data
    this.episodesInfo = result.episodesInformation
    this.generalInfo = result.general
}

internal suspend fun Flow<*>.runFlowCollect() {
    // A terminal collect with no action runs the upstream only for its side effects and returns
    // when the flow completes.
    this.collect()
}

internal suspend fun GeneralViewModel.runGeneralStart() {
    // The repository's onStart runs only after loadSession has returned.
    this.dataSource.loadSession()
    this.repository.onStart()
}

/**
 * Posts the request to the controller's handler and suspends until the callback resumes it.
 */
internal suspend fun PrewarmTask.runWebViewPrewarm() = suspendCancellableCoroutine<Any?> { continuation ->
    val controller = this.controller
    val callback = CallbackFunction(13, continuation)
    controller.handler.post(io.sentry.x7(19, controller, callback))
}

internal suspend fun PlayerInitializer.runPlayerCheck() {
    initialize()
}

internal suspend fun MainViewModel.runMainStart() {
    // With no accounts the profile sync is skipped entirely; otherwise prepare finishes before
    // refresh starts.
    if (userRepository.accounts.value.isNotEmpty()) {
        this.profileSync.prepare()
        this.profileSync.refresh()
    }
}

internal suspend fun Activity.runSdkInit() {
    // Checking the flag first makes a repeated call do nothing, and the application context is
    // passed instead of the activity.
    if (!SdkState.isInitialized()) {
        SdkInitializer.initialize(applicationContext)
    }
}

internal suspend fun Context.runSdkInitContext() {
    if (!SdkState.isInitialized()) {
        SdkInitializer.initialize(this)
    }
}

/**
 * Suspends until cancelled; the cancellation handler releases the bridge.
 */
internal suspend fun EventBridge.runEventBridge() {
    // The block registers only a cancellation handler and never resumes the continuation, so this
    // call ends only through cancellation.
    suspendCancellableCoroutine<Unit> { continuation ->
        continuation.invokeOnCancellation(CallbackFunction(16, this))
    }
}

internal suspend fun SdkTimer.runTimerWait() {
    // await runs on the SDK's dispatcher instead of the caller's.
    withContext(SdkState.dispatcher) {
        this@runTimerWait.await()
    }
}

internal suspend fun ParentalControlViewModel.runParentalPin() {
    // When parental control is disabled or the user is restricted, the pin requirement is reset to
    // UNDEFINED first, and the onboarding check below still runs in both cases.
    if (userRepository.parentalStatus() == ParentalStatus.Disabled || userRepository.isRestricted.value) {
        this.applyPinRequirement(PinRequirement.UNDEFINED)
    }
    // The flag defaults to false, so when no value is stored, the onboarding texts are built
    // instead of proceeding.
    val onboardingShown = this.settings.store.get(ParentalSettings.ONBOARDING_SHOWN, false)
    if (onboardingShown) {
        proceed()
    } else {
        // texts depend on whether a pin has already been set up
        this.onboardingState.update {
            val description = resources.formatString(
                if (pinStatus == ParentalStatus.Undefined) com.belroro.R.string.parent_control_onboarding_desc_addon_no_pin
                else com.belroro.R.string.parent_control_onboarding_desc_addon_has_pin
            )
            val disclaimer = resources.getString(
                if (pinStatus == ParentalStatus.Undefined) com.belroro.R.string.parent_control_onboarding_disclaimer_no_pin
                else com.belroro.R.string.parent_control_onboarding_has_pin
            )
            ParentalOnboardingState(disclaimer, description)
        }
    }
}

internal suspend fun SubscriptionObserver.runBillingCheck() {
    // Suspends while the billing state flow emits, and passes each state to the collector bound to
    // this observer.
    this.source.state.collect(StateCollector(7, this))
}

internal suspend fun AsyncLoader.runRepositoryLoad() = this.load()

internal suspend fun CarouselState.runScrollReset() {
    // Any running scroll is stopped first at a priority that blocks user input, and the carousel
    // then moves back to currentIndex.
    stopScroll(MutatePriority.PreventUserInput)
    scrollToIndex(currentIndex)
}

/**
 * Runs the action once after the initial delay; with an interval it repeats forever,
 * otherwise the task is completed after the single run.
 */
internal suspend fun PeriodicTask.runRetryLoop() {
    // With an initial delay of 100 and an interval of 500, the action runs at 100, 600, 1100 and
    // so on; with a null interval it runs once at 100 and complete is called.
    val action = this.action
    val interval = this.interval
    delay(this.initialDelay)
    if (interval == null) {
        action()
        complete()
        return
    }
    action()
    // The loop has no exit, so it ends only when delay throws on cancellation or when the action
    // throws.
    while (true) {
        delay(interval)
        action()
    }
}

internal suspend fun StateSynchronizer.runSynchronize() {
    this.synchronize()
}

internal suspend fun UnleashFetcher.runFetcher() {
    // Collects the context flow into the collector bound to this fetcher, for as long as the flow
    // emits.
    this.unleashContext.collect(StateCollector(10, this))
}
