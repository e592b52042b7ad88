/*
 * Routes navigation requests either to a root screen stack or to per-tab screen stacks, and keeps
 * one set of tab stacks for the full layout and one for the compact layout. Each call reads
 * appState.compactMode to decide which set applies. Tab switches go through selectTab, which
 * updates the active tab store, the selectedTabFlow index and the ScreenTracker key list. Screens
 * are pushed onto the selected tab's stack through navForTab, or onto rootNav through sendCommand
 * and the push-once helpers. Back presses pop rootNav first and fall back to the selected tab.
 * When the player is inactive, the Settings stack is trimmed back to a settings start screen.
 */
package valvovia

import com.belroro.compose.watching.WatchingScreen
import com.belroro.compose.errors.pbo.PboErrorScreen as DialogScreen
import com.belroro.navigation.reducer.ClearBackStack as ClearStack
import com.belroro.compose.catalogue.CatalogueScreen
import com.belroro.navigation.reducer.BackToRoot
import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import com.belroro.compose.player.PlayerActivity
import com.belroro.compose.account.NoAccountScreen as SettingsStartScreen
import com.belroro.compose.catalogue.CatalogueScreensResolver as AuxiliaryService
import com.belroro.compose.catalogue.tv.channel.ChannelTvScreen as SeriesScreen
import com.belroro.compose.errors.pbo.PboErrorScreenResult
import com.belroro.compose.errors.pbo.PboErrorType as DialogType
import com.belroro.compose.general.GeneralScreen as HomeScreen
import com.belroro.compose.kids.errors.notfound.ContentErrorScreen as ErrorScreen
import com.belroro.compose.kids.errors.notfound.ContentErrorType as ErrorReason
import com.belroro.compose.kids.errors.notfound.ContentErrorType as ErrorType
import com.belroro.compose.kids.home.KidsHomeScreen as CompactHomeScreen
import com.belroro.compose.payment.payture.PaytureFormScreen as DetailsScreen
import com.belroro.compose.purchase.PurchaseProductScreen as PlayerOverlayScreen
import com.belroro.compose.purchase.states.PurchaseProductInitState as PlayerOverlay
import com.belroro.compose.settings.help.support.OpenSupportSubject as Topic
import com.belroro.compose.settings.help.support.SettingsHelpSupportScreen as TopicScreen
import com.belroro.compose.settings.help.support.SupportFlow as TopicSource
import com.belroro.compose.video.broadcast.BroadcastCategoryScreen as CatalogueSearchScreen
import com.belroro.compose.video.collection.CollectionScreen as TrailerScreen
import com.belroro.compose.video.title.TitleScreen
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.pincode.PinCodeDialogScreen as SearchResultsScreen
import com.belroro.entity.PlayBackEntity as PlayerArgs
import com.belroro.navigation.BaseScreen as AppScreen
import com.belroro.navigation.ScreenStackHolder as ScreenTracker
import com.belroro.navigation.reducer.ForwardScreen as Forward
import com.belroro.navigation.reducer.ReplaceScreen as Replace
import com.belroro.navigation.reducer.SetStackScreens as NewChain
import com.belroro.repositories.device.DeviceRepository as TabPreferences
import com.belroro.repositories.models.PinCodeStatus as SearchSource
import com.belroro.repositories.models.SimpleSkuDetails as ContentDetails
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.CurrentActivityHelper as ActivityProvider
import com.belroro.utils.DeviceType
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.multiscreen.selectContainer
import com.github.terrakok.modo.stack.StackAction as StoreAction
import com.github.terrakok.modo.stack.StackScreen as NavigationStack
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.backTo
import com.github.terrakok.modo.stack.setStack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import valvovia.AppStateRepository.PlayerState

/** The tab models of the two layouts and the layout switch, as the live router holds them. */
private typealias ScreenStore = NavModel<MultiScreenState, MultiScreenAction>

/** Dispatches bottom-tab events from UI to navigation stack. */
class TabNavigator(
    val context: Context,
    val activityProvider: ActivityProvider,
    val rootNav: NavigationStack,
    val tabStore: ScreenStore,
    val compactTabStore: ScreenStore,
    val modeStore: ScreenStore,
    val generalNav: NavigationStack,
    val catalogueNav: NavigationStack,
    val searchNav: NavigationStack,
    val watchingNav: NavigationStack,
    val settingsNav: NavigationStack,
    val accountNav: NavigationStack,
    val secondaryTabStore: ScreenStore,
    val compactGeneralNav: NavigationStack,
    val compactSearchNav: NavigationStack,
    val compactWatchingNav: NavigationStack,
    val compactSettingsNav: NavigationStack,
    val appState: AppStateRepository,
    val auxiliaryService: AuxiliaryService,
    val playbackController: DialogResolver,
    val auxiliaryHelper: AuxiliaryHelper,
    val tabPreferences: TabPreferences
) : BackNavigator {
    // Index of the selected tab. It starts at 0 and is written only by selectTab. Callers read it
    // through currentTab, which is read-only.
    val selectedTabFlow = MutableStateFlow(0)
    val currentTab: StateFlow<Int> = selectedTabFlow.asStateFlow()

    // For the navigator's lifetime, every value that appState.compactMode emits is handed to
    // setCompactMode on the main dispatcher, which rebuilds both layouts' selection.
    init {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            appState.compactMode.collect { setCompactMode(it) }
        }
    }

    // The tab store of the layout now in use. selectTab, sendTo and onBack all resolve the
    // selected tab through it.
    fun currentTabStore(): ScreenStore {
        if (isCompactMode()) {
            return compactTabStore
        }
        return tabStore
    }

    fun isCompactMode(): Boolean {
        return appState.compactMode.value
    }

    // Any player state other than INACTIVE counts as active. The Settings trimming in selectTab,
    // onTabChanged and updateSettingsBack depends on this check.
    fun isPlayerActive(): Boolean {
        return appState.playerState.value != PlayerState.INACTIVE
    }

    // The compact layout has no Catalogue stack. Asking for Catalogue in compact mode, or for any
    // tab not listed, throws IllegalStateException through error().
    fun navForTab(tab: MainTab): NavigationStack {
        if (isCompactMode()) {
            return when (tab) {
                MainTab.General -> compactGeneralNav
                MainTab.Search -> compactSearchNav
                MainTab.Watching -> compactWatchingNav
                MainTab.Settings -> compactSettingsNav
                else -> error("Cant resolve navigation for tab $tab.")
            }
        } else {
            return when (tab) {
                MainTab.General -> generalNav
                MainTab.Search -> searchNav
                MainTab.Watching -> watchingNav
                MainTab.Settings -> settingsNav
                MainTab.Catalogue -> catalogueNav
                else -> error("Cant resolve navigation for tab $tab.")
            }
        }
    }

    // The reset runs first and acts on the tab that selectedTabFlow names, which can differ from
    // the target tab. If the target is already selected, its stack gets ClearStack and then
    // NewChain.
    fun navigateToTab(tab: MainTab, screen: AppScreen, replaceStack: Boolean = false) {
        if (replaceStack) {
            resetCurrentTab()
        }
        val index = TabMapping.indexOf(tab, isCompactMode())
        if (replaceStack) {
            navForTab(tab).dispatch(NewChain(screen))
        } else {
            navForTab(tab).dispatch(Forward(screen))
        }
        // selectTab is called only when the store's selection differs. When the target tab is
        // already selected, its settings-leave handling and ScreenTracker update are therefore
        // skipped.
        if (currentTabStore().navigationState.selected != index) {
            selectTab(index)
        }
    }

    // Forwards the screen on the stack of the tab the active store has selected, not on rootNav.
    // The show*Time helpers below use this method.
    fun sendTo(screen: AppScreen) {
        navForTab(
            TabMapping.tabAt(currentTabStore().navigationState.selected, isCompactMode())
        ).dispatch(Forward(screen))
    }

    // A null tab pops rootNav with backTo. Catalogue sends BackToRoot to the stack of the selected
    // tab, not to the Catalogue stack.
    fun onTabChanged(tab: MainTab?) {
        when (tab) {
            null -> rootNav.backTo()
            MainTab.Catalogue -> {
                navForTab(
                    TabMapping.tabAt(currentTabStore().navigationState.selected, isCompactMode())
                ).dispatch(BackToRoot)
            }
            else -> {
                // With the player inactive, reselecting Settings only trims its stack to the start
                // screen and skips BackToRoot.
                if (tab == MainTab.Settings && !isPlayerActive()) {
                    updateSettingsBack(isPlayerActive())
                    return
                }
                navForTab(tab).dispatch(BackToRoot)
                if (tab == MainTab.Settings) {
                    updateSettingsBack(isPlayerActive())
                }
            }
        }
    }

    // The index argument is not read. Screens pushed onto rootNav, such as dialogs, overlays and
    // error pages, are popped before the selected tab's own stack.
    override fun onBack(index: Int?) {
        if ((rootNav.navigationState.stack).size > 1) {
            rootNav.back()
            return
        }
        navForTab(
            TabMapping.tabAt(currentTabStore().navigationState.selected, isCompactMode())
        ).back()
    }

    // Uses selectedTabFlow rather than the store's selection. The Settings stack is never cleared
    // here, so its start-screen handling stays with updateSettingsBack.
    fun resetCurrentTab() {
        val tab = TabMapping.tabAt(currentTab.value, isCompactMode())
        if (tab != MainTab.Settings) {
            navForTab(tab).dispatch(ClearStack)
        }
    }

    // Always replaces the Catalogue stack with a fresh CatalogueScreen. Because navForTab has no
    // compact Catalogue stack, this throws in compact mode.
    fun openCatalogueItem(index: Int = 0, contentType: Int = -1) {
        navigateToTab(MainTab.Catalogue, CatalogueScreen(index, genreId = contentType), replaceStack = true)
    }

    fun pushScreenOnce(
        target: DialogType,
        destinationRoute: String = "",
        function: (PboErrorScreenResult) -> Unit = {}
    ) {
        val screen = DialogScreen(target, destinationRoute, function)
        // Only one dialog screen may be on the root stack at a time.
        if ((rootNav.navigationState.stack).any { it is DialogScreen }) {
            return
        }
        rootNav.dispatch(Forward(screen))
    }

    // Duplicates are detected by comparing simple class names of the rootNav entries. The other
    // push-once methods use type checks instead.
    fun pushSearchResults(source: SearchSource, enabled: Boolean, query: String) {
        val screen = SearchResultsScreen(source, enabled, query)
        val names = (rootNav.navigationState.stack).map { it.javaClass.simpleName }
        if (!names.contains(SearchResultsScreen::class.java.simpleName)) {
            sendCommand(screen, false)
        }
    }

    fun pushDetailsScreen(details: ContentDetails) {
        sendCommand(DetailsScreen(details), false)
    }

    // Open dialogs are dismissed before the player is shown. Every app task whose top activity is
    // PlayerActivity is moved to the front, and tasks with no task info are skipped. The `!!`
    // throws if no ActivityManager is returned.
    fun openPlayer(args: PlayerArgs) {
        playbackController.dismissAll()
        val appTasks = context.getSystemService(ActivityManager::class.java)!!.appTasks
        for (task in appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null) {
                val topActivity = taskInfo.topActivity
                if (topActivity == null || topActivity.className != PlayerActivity::class.java.name) {
                    continue
                }
                task.moveToFront()
            }
        }
        val bundle = PlayerBundles.toBundle(args)
        // The PlayerActivity intent is started only if a current activity exists, otherwise
        // nothing is launched. SINGLE_TOP makes an instance already at the top of its task receive
        // the intent instead of a new instance being created.
        val activityContext = activityProvider.getCurrentActivity()
        if (activityContext != null) {
            val intent = Intent(activityContext, PlayerActivity::class.java)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activityContext.startActivity(intent)
        }
    }

    fun pushPlayerScreen(overlay: PlayerOverlay) {
        val screen = PlayerOverlayScreen(overlay)
        // Only one player overlay may be on the root stack at a time.
        if ((rootNav.navigationState.stack).any { it is PlayerOverlayScreen }) {
            return
        }
        rootNav.dispatch(Forward(screen))
    }

    // With replace true, the top of rootNav is swapped for the screen, otherwise the screen is
    // pushed above it.
    fun sendCommand(screen: AppScreen, replace: Boolean) {
        val action: StoreAction = if (replace) Replace(screen) else Forward(screen)
        rootNav.dispatch(action)
    }

    // The stack sent to its root is compactSettingsNav in compact mode, accountNav on tablets and
    // settingsNav otherwise. The layout being left gets its first container selected. The general
    // stack of the layout being entered is reset to its home screen. modeStore selects container 1
    // for compact and 0 for the full layout.
    fun setCompactMode(compact: Boolean) {
        val nav = if (compact) compactSettingsNav else if (tabPreferences.getDeviceType() == DeviceType.TABLET) accountNav else settingsNav
        nav.dispatch(BackToRoot)
        if (compact) {
            tabStore.selectContainer(0)
            compactGeneralNav.setStack(CompactHomeScreen())
            modeStore.selectContainer(1)
        } else {
            compactTabStore.selectContainer(0)
            generalNav.setStack(HomeScreen())
            modeStore.selectContainer(0)
        }
        selectTab(0)
    }

    // leavingSettings must be computed before selectedTabFlow is overwritten. Example: if the
    // previous index equals the Settings index and the new one differs, the flag is true. Once the
    // switch is made, the new tab's stack keys are published to ScreenTracker.
    fun selectTab(index: Int) {
        val settings = MainTab.Settings
        val settingsIndex = TabMapping.indexOf(settings, isCompactMode())
        val leavingSettings = selectedTabFlow.value == settingsIndex && index != settingsIndex
        currentTabStore().selectContainer(index)
        selectedTabFlow.value = index
        if (leavingSettings) {
            val nav = navForTab(settings)
            if (isPlayerActive()) {
                nav.dispatch(BackToRoot)
            } else if ((nav.navigationState.stack).lastOrNull() is SettingsStartScreen) {
                nav.dispatch(Replace(SettingsStartScreen()))
            } else {
                updateSettingsBack(isPlayerActive())
            }
        }
        val screens = (navForTab(TabMapping.tabAt(index, isCompactMode())).navigationState.stack)
        ScreenTracker.screenStack.value = screens.map { it.screenKey.value }
    }

    // Does nothing when active is true.
    fun updateSettingsBack(active: Boolean) {
        if (!active) {
            val store = navForTab(MainTab.Settings)
            val screens = store.navigationState.stack
            val startIndex = screens.indexOfLast { it is SettingsStartScreen }

            if (startIndex >= 0) {
                // Example: screens [A, Start, B] give startIndex 1, and take(2) leaves
                // [A, Start]. Screens above the last start screen are removed from the new chain.
                if (startIndex < screens.size - 1) {
                    store.dispatch(NewChain(screens.take(startIndex + 1)))
                }
                return
            }

            // Used only when no start screen is on the stack. Example: from [X, Y], BackToRoot
            // runs, and a fresh start screen is pushed unless the resulting top already is one.
            store.dispatch(BackToRoot)
            if (store.navigationState.stack.lastOrNull() !is SettingsStartScreen) {
                store.dispatch(Forward(SettingsStartScreen()))
            }
        }
    }

    fun showTrailerTime(seconds: Long) = sendTo(TrailerScreen(seconds))

    fun showWatchingTab(seasonIndex: Int) {
        navigateToTab(MainTab.Watching, WatchingScreen(seasonIndex), replaceStack = true)
    }

    fun showGeneralTab() {
        val screen: AppScreen = if (isCompactMode()) CompactHomeScreen() else HomeScreen()
        navigateToTab(MainTab.General, screen, replaceStack = true)
    }

    fun showEpisodeTime(seconds: Long) = sendTo(TitleScreen(seconds, CatalogueType.MOVIES, 0))

    // CONTENT_UNAVAILABLE and PAGE_NOT_FOUND are carried over. Null and every other value become
    // UNKNOWN.
    fun showErrorPage(reason: ErrorReason?) {
        val type = when (reason) {
            ErrorReason.CONTENT_UNAVAILABLE -> ErrorType.CONTENT_UNAVAILABLE
            ErrorReason.PAGE_NOT_FOUND -> ErrorType.PAGE_NOT_FOUND
            else -> ErrorType.UNKNOWN
        }

        sendCommand(ErrorScreen(type), false)
    }

    fun showMovieTime(seconds: Long) = sendTo(TitleScreen(seconds, CatalogueType.SERIES, 0))

    fun showSeriesTime(seconds: Long) = sendTo(SeriesScreen(seconds))

    // A negative season falls back to 0. For example, -1 gives TitleScreen(episodeNumber, SERIES,
    // 0), while 2 passes 2 as the season.
    fun showSeasonEpisode(seasonIndex: Int, episodeNumber: Long) {
        val target: AppScreen
        if (seasonIndex < 0) {
            target = TitleScreen(episodeNumber, CatalogueType.SERIES, 0)
        } else {
            target = TitleScreen(episodeNumber, CatalogueType.SERIES, seasonIndex)
        }

        sendTo(target)
    }

    // By default this replaces the top of rootNav rather than pushing above it.
    fun showTabWithOptions(
        topic: Topic,
        enabled: Boolean = true,
        source: TopicSource = TopicSource.DefaultFlow,
        replace: Boolean = true
    ) {
        sendCommand(TopicScreen(enabled, topic, source), replace)
    }

    fun openCatalogueSearch(query: String) {
        navigateToTab(MainTab.Catalogue, CatalogueSearchScreen(query))
    }

    // Clears the selected tab's stack, unless it is Settings, before selecting Settings. The index
    // comes from the current layout's mapping.
    fun refreshSettingsTab() {
        resetCurrentTab()
        selectTab(TabMapping.indexOf(MainTab.Settings, isCompactMode()))
    }

    // Pushes the event screen onto rootNav, above every tab stack.
    fun postPlayerEvent(event: PlayerEvent) = sendCommand(PlayerEventScreen(event), false)

}
