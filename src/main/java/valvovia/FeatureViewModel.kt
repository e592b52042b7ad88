/*
 * Builds the catalogue screen's view model, whose constructor feeds start-up events to handleEvent
 * in a fixed order. One event is always launched in viewModelScope, a second is launched only when
 * the start page number is above 0, and a third is handled directly for the chosen start page.
 */
package valvovia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow

public class FeatureViewModel(
    public val analyticsService: AnalyticsTracker,
    private val resProvider: BlackBoxWrapper,
    private val contentPageProvider: PageContentProvider,
    private val defaultPageProvider: CatalogueController,
    private val startPageParams: CatalogueParams
) : BaseViewModel() {
  public companion object {
      internal val DEFAULT_PARAMS = CatalogueParams.DEFAULT

      private const val START_PAGE_INDEX = 0
  }

  public override val enabled: Boolean = true

  private val mutableState = MutableStateFlowEvent(CatalogueScreenState.DEFAULT)

  public val state: LifecycleSubscriber<CatalogueScreenState?> = mutableState.asStateFlow()

  private val eventChannel = EventChannels.create(1, 4, BufferOverflow.DROP_OLDEST)

  public val events: EventFlow2<UiEvent?> = eventChannel

  init {
    viewModelScope.launch {
      handleEvent(UiEvent.LoopLimitError)
    }
    if (startPageParams.pageNum > START_PAGE_INDEX) {
      viewModelScope.launch {
        handleEvent(UiEvent.PurchaseQueueBoundsError)
      }
    }

    // getOrNull yields null for a page number outside the list, e.g. pageNum 3 with two pages, and
    // the elvis then falls back to PREVIOUS_PLAYBACK_POSITION; the same fallback applies when the
    // page's event() returns null.
    var startPage: CataloguePage? = defaultPageProvider.createPageList().getOrNull(startPageParams.pageNum)
        val event = startPage?.event() ?: AnalyticsContext.PREVIOUS_PLAYBACK_POSITION

    handleEvent(event)
  }
}
