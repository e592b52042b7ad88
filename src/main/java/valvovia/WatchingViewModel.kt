package valvovia

import androidx.lifecycle.viewModelScope
import com.belroro.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

/**
 * ViewModel для экрана "Просмотр".
 * Управляет вкладками, заголовком и аналитикой экрана.
 *
 * @property analytics Трекер аналитики для отправки событий.
 * @property resources Ресурсы строк.
 * @property events Шина событий экрана "Просмотр".
 * @property items Источник вкладок и их адресов.
 */
class WatchingViewModel(
    private val analytics: AnalyticsTracker,
    private val resources: StringResolver,
    private val events: WatchingEvents,
    private val items: CataloguePageResolver
) : BaseViewModel() {

    override val isScreenTrackingEnabled: Boolean = true

    /** Последний экран, о просмотре которого уже отправлено событие */
    private var lastReported: UiEvent? = null

    /** Заголовок по умолчанию */
    private val defaultTitle = resources.getString(R.string.watching_default_title, *emptyArray<Any>())

    /** Заголовок загрузок */
    private val downloadsTitle = resources.getString(R.string.watching_downloads_title)

    /**
     * Внутренний StateFlow для состояния экрана.
     */
    private val uiState = MutableStateFlow(
        WatchingScreenState(emptyList(), 0, -1, false, emptyList(), emptyList(), null, "", "")
    )

    private val state: StateFlow<WatchingScreenState> = uiState.asStateFlow()

    /**
     * Holds one replayed event plus four buffered; when full the oldest is dropped, so emitting
     * never suspends.
     */
    private val eventChannel = MutableSharedFlow<Any>(1, 4, BufferOverflow.DROP_OLDEST)

    private val eventReceiver = eventChannel

    /**
     * Tabs are built once here; selectedTab stays -1 until the first SelectTabAction, so that
     * first selection sends no click event.
     */
    init {
        uiState.update { currentState ->
            val tabs = items.pages.map { item ->
                val index = items.indexOfPage(item)
                // The url is looked up by the page's own index, so each tab keeps its page and
                // address paired.
                val url = items.getPageUrl(index)
                WatchingTab(item, url)
            }

            currentState.copy(
                tabs = tabs,
                headerTitle = defaultTitle
            )
        }

        viewModelScope.launch(block = ViewModelInitBlock(this, null, 25))
    }

    override fun onScreenTop() {
        val event = screen

        // The same screen reported twice in a row yields a single view event.
        if (event == lastReported) return

        analytics.trackEvent(com.belroro.utils.analytics.models.AnalyticsAction.VIEW, event.screenName)

        lastReported = event
    }

    override fun setScreen(event: UiEvent) {
        super.setScreen(event)
        // Every screen change is tracked; repeats are filtered by lastReported.
        trackScreenView()
    }

    /**
     * Обработчик UI событий из экрана Watching.
     *
     * @param event Действие пользователя на экране.
     */
    fun onAction(event: WatchingAction) {
        when (event) {
            is SelectTabAction -> {
                val index = event.index

                // Reselecting the current tab changes nothing and sends no analytics.
                if (index == uiState.value.selectedTab) return

                val currentTabIndex = uiState.value.selectedTab
                val isInitialSelection = currentTabIndex < 0

                if (!isInitialSelection) {
                    // index must lie within items.pages.
                    val tabName = items.pages[index].getColumnCount()

                    analytics.trackEvent(
                        com.belroro.utils.analytics.models.AnalyticsAction.CLICK,
                        screen.screenName,
                        properties = TabClickProperties(this, tabName, 5)
                    )
                }

                val url = items.getPageUrl(index)
                // The title and view event for the new url come before selectedTab changes in the
                // state.
                updateTitle(url)

                uiState.update { currentState ->
                    currentState.copy(
                        selectedTab = event.index,
                        isMenuAvailable = false
                    )
                }
            }

            is MenuActionSelected -> {
                viewModelScope.launch(block = MenuActionBlock(this, event.action, null, 29))
            }

            DefaultMenuActionSelected -> {
                viewModelScope.launch(block = MenuActionBlock(this, DefaultMenuAction, null, 29))
            }

            MenuDismissed -> {
                uiState.update { currentState ->
                    currentState.copy(
                        menuAction = null
                    )
                }
            }

            OpenSearchAction -> {
                // Clearing lastReported makes the next trackScreenView send a view even for the
                // same screen.
                lastReported = null
            }
        }
    }

    /** [StateFlow] для внешних слушателей с состоянием экрана */
    fun getState() = state

    /**
     * Переключает контекст экрана на вкладку с указанным адресом и отправляет просмотр,
     * если этот адрес отличается от текущего.
     *
     * @param url URL текущей вкладки.
     */
    fun updateTitle(url: String) {
        if (screen.screenName != url) {
            // The base method skips this class's override, so the view is tracked once, by the
            // next line.
            super.setScreen(AnalyticsContext(url, 2))
            trackScreenView()
        }
    }
}
