/*
 * View model for a purchases screen that keeps a PurchasesUiState in a state flow, reloads
 * purchases on every UI event and reports a view only when the list is non-empty and the current
 * tag matches. The init block starts collecting payment requests in viewModelScope, so that
 * collection stops when the model is cleared.
 */
package valvovia
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel

class PurchasesViewModel(
    val repository: AdPlayerRouter,
    val source: TabNavigator,
    val dataSource: BillingRepository,
    val tracker: DialogResolver,
    val navigator: BillingRepository2,
    paymentRequestStore: PaymentRequestStore,
    val eventBus: EventBus,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

    override val active: Boolean = true
    var items = emptyList<Any>()

    /**
     * Writable flow used inside the model; uiStateFlow exposes the same object under a read-only
     * type.
     */
    val uiState: StateFlowImpl<PurchasesUiState> = stateFlowOf(PurchasesUiState.Empty)
    val uiStateFlow: ReadableStateFlow<PurchasesUiState> = uiState

    init {
        // paymentRequestStore is used only here, which is why it is not kept as a property.
        FlowTransform(paymentRequestStore.requestScope, PurchaseRequestsContinuation(this, null, 14), 2)
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        tracker.reportError()
        super.onCleared()
    }

    override fun trackView() {
        val currentState = uiState.value
        val items = currentState.items
        if (items.isNotEmpty()) {
            val currentTag = SubscriptionsHolder.current.tags.value.firstOrNull()
            // No event is sent when there is no current tag or when it differs from expectedTag.
            if (currentTag != null && currentTag == expectedTag) {
                analytics.trackEvent(
                    event = EventType4.VIEW,
                    event3 = screen.key(),
                    event2 = ViewedItemsLambda(3, items)
                )
            }
        }
    }


    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        setLoaded()
    }

    fun setLoaded() {
        // update applies the copy atomically, clearing any error and marking the state active
        // before the load coroutine starts.
        uiState.update { it.copy(active = true, error = ErrorState.NO_ERROR) }
        viewModelScope.launch(block = LoadPurchasesContinuation(this, null, 2))
    }
}
