/*
 * Holds three suspend blocks that are invoked like functions. ParallelRetryJob feeds one grid
 * state's page output into an emitter tagged with that state's index, and all jobs share a
 * countdown so the common output is closed once. CollectBlock sends a tick and maps a looping
 * index to a banner item. NoAuthPartialBlock reports an app-open event for signed-in users, waits
 * until the view model is ready, then shows onboarding or the main screen.
 */
package valvovia

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ParallelRetrySuspend {
    inner class ParallelRetryJob(
        private val states: Array<ChannelsGridState>,
        private val index: Int,
        private val counter: AtomicInteger,
        private val output: InternalProducer<IndexedValue<Any?>>,
    ) {
        suspend operator fun invoke() {
            try {
                val state = states[index]
                val producer =
                    IndexedEmitter(
                        flow = output,
                        index = index,
                    )

                // Everything this state emits reaches the shared output tagged with its index, so
                // the collector can tell the sources apart.
                state.onPageCompleted(producer)
            } finally {
                // The last source to finish closes the shared output.
                if (counter.decrementAndGet() == 0) {
                    // The counter must start at the number of jobs; because the decrement sits in
                    // finally, a failing job still counts down.
                    output.close(null)
                }
            }
        }
    }

    inner class CollectBlock(
        private val viewModel: ChannelPlaybackViewModel,
        private val state: ShowcaseFeatureState,
        private val onItem: (IndexedShowcaseItem) -> Unit,
    ) {
        suspend operator fun invoke(index: Int) {
            // The tick is sent before the item is handed to onItem.
            viewModel.eventChannel.send(TickEvent)
            // The index wraps around the real page count.
            val i = index % state.realPagesCount

            // With realPagesCount 3, index 7 gives i = 1, so the second item is passed with index
            // 1; the item at that slot must be a ShowcaseFeatureBannerEntity.
            onItem(
                IndexedShowcaseItem(
                    value = state.items[i] as ShowcaseFeatureBannerEntity,
                    index = i,
                ),
            )
        }
    }

    inner class NoAuthPartialBlock(
        private val viewModel: ErrorViewModel,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val accountManager = viewModel.accountManager
            // Authorization is read once from the session state here, so both later checks use the
            // same snapshot.
            val isUnauthorized =
                (accountManager as AccountManagerImpl).session.state.value == AccountState.EMPTY
            val isAuthorized = !isUnauthorized

            if (!isUnauthorized) {
                val analytics = viewModel.customerAnalytics
                val accountId =
                    (accountManager.session.state.value as AccountState).profile.id
                // Tablets report the Tablet-prefixed operation name, and every other device type
                // reports the Mobile one.
                val operation =
                    if (analytics.deviceInfo.deviceType.value == DeviceType.TABLET) {
                        "Tablet.AuthorizedCustomerOpenApp"
                    } else {
                        "Mobile.AuthorizedCustomerOpenApp"
                    }
                OperationSender.send(
                    analytics.context,
                    operation,
                    OperationBody(customer = CustomerAnalytics.customerOf(accountId)),
                )
            }

            // Both waits run for every user, after any analytics send and before a screen is
            // chosen.
            viewModel.awaitAdvertisingId.await()
            viewModel.readySignal.await()

            if (!isAuthorized) {
                val onboardingShown =
                    viewModel.flagStore.store.readSetting(
                        FlagStoreDelegate.onboardingShownKey,
                        false,
                    )
                // Only unauthorized users who have not seen onboarding get here; loading runs in
                // the given scope while this block awaits the onboarding result.
                if (!onboardingShown) {
                    val loadJob = scope.launch { viewModel.loadOnboarding() }
                    val onboarding = viewModel.awaitOnBoarding.await()

                    // Showing onboarding on Main and then returning means openMainScreen is
                    // skipped on this path.
                    withContext(Dispatchers.Main) { viewModel.showOnboarding(onboarding, loadJob) }
                    return
                }
            }

            withContext(Dispatchers.Main) { viewModel.openMainScreen() }
        }
    }
}
