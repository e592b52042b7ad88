/*
 * Turns each MainRouter call into reducer actions on modo stacks. Full-screen flows go onto the
 * root stack, content goes onto one bottom-tab stack, and tab switches go through the adult or
 * kids multi-screen model. Which tab stacks and which model are used is read from
 * accountManager.tokenStatus on every call, so the same BottomTab can resolve to different stacks
 * after a mode switch. An init coroutine waits for the first true sync trigger, applies the
 * account and kids-mode state, and then follows their later changes. selectedTabState and
 * ScreenStackHolder mirror the selected tab and are written together in openErrorCode.
 */
package com.belroro.router

import android.content.Context
import androidx.core.os.bundleOf
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.account.NoAccountScreen
import com.belroro.compose.catalogue.CatalogueScreen
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.compose.catalogue.CatalogueTabItems
import com.belroro.compose.catalogue.tv.channel.ChannelTvScreen
import com.belroro.compose.debug.DebugScreen
import com.belroro.compose.errors.force_update.ForceUpdateScreen
import com.belroro.compose.errors.pbo.PboErrorScreen
import com.belroro.compose.errors.pbo.PboErrorScreenResult
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.compose.errors.rooted_device.RootedDeviceScreen
import com.belroro.compose.general.GeneralScreen
import com.belroro.compose.kids.errors.notfound.ContentErrorScreen
import com.belroro.compose.kids.errors.notfound.ContentErrorType
import com.belroro.compose.kids.errors.unavailable.ContentType
import com.belroro.compose.kids.errors.unavailable.UnavailableForKidsScreen
import com.belroro.compose.kids.create.KidsProfileCreateScreen
import com.belroro.compose.kids.home.KidsHomeScreen
import com.belroro.compose.onboarding.OnBoardingScreen
import com.belroro.compose.payment.payture.PaytureFormScreen
import com.belroro.compose.payment.site.PaymentSiteScreen
import com.belroro.compose.purchase.PurchaseProductScreen
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.search.SearchScreen
import com.belroro.compose.settings.account.parentcontrol.pincode.CheckPinCodeFlow
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeScreen
import com.belroro.compose.settings.help.support.OpenSupportSubject
import com.belroro.compose.settings.help.support.SettingsHelpSupportScreen
import com.belroro.compose.settings.help.support.SupportFlow
import com.belroro.compose.settings.legal.LegalType
import com.belroro.compose.settings.legal.content.SettingsLegalContentScreen
import com.belroro.compose.splash.SplashScreen
import com.belroro.compose.trailers.fullscreen.TrailersActivityScreen
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.compose.video.broadcast.BroadcastCategoryScreen
import com.belroro.compose.video.collection.CollectionScreen
import com.belroro.compose.video.season.SeasonsScreen
import com.belroro.compose.video.title.TitleScreen
import com.belroro.compose.watching.WatchingScreen
import com.belroro.dialogs.DialogResolver
import com.belroro.dialogs.pincode.PinCodeDialogScreen
import com.belroro.entity.PlayBackEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.navigation.BaseScreen
import com.belroro.navigation.ScreenStackHolder
import com.belroro.navigation.reducer.BackToRoot
import com.belroro.navigation.reducer.ClearBackStack
import com.belroro.navigation.reducer.ForwardScreen
import com.belroro.navigation.reducer.ReplaceScreen
import com.belroro.navigation.reducer.SetStackScreens
import com.belroro.navigation.tab.bottom.menu.BottomTab
import com.belroro.navigation.tab.bottom.menu.tabByIndex
import com.belroro.navigation.tab.bottom.menu.tabIndex
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.PinCodeStatus
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.SimpleSkuDetails
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.DeviceType
import com.belroro.valvoro.ValvoroLauncher
import com.belroro.widget.compose.widget.utils.PlayerPiPController
import com.belroro.widget.compose.widget.utils.PlayerPiPEvent
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.multiscreen.selectContainer
import com.github.terrakok.modo.stack.Forward
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.backTo
import com.github.terrakok.modo.stack.setStack
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

/**
 * Every tab stack arrives as a separate named injection, and getTabStack is the only place that
 * maps a BottomTab to one of them; deviceRepository is read once, here, to fix isTablet.
 */
@UnstableApi
class MainRouterImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val activityRouter: ActivityRouter,
    @Named(NavigationConst.ROOT_STACK_KEY) private val rootNavStack: StackScreen,

    @Named(NavigationConst.MULTI_MODEL) private val defaultMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,
    @Named(NavigationConst.MULTI_KIDS_MODEL) private val kidsMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,
    @Named(NavigationConst.MULTI_PROFILE_MODEL) private val profilesMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,

    @Named(NavigationConst.GENERAL_TAB_NAVIGATION_KEY) private val generalTabNavStack: StackScreen,
    @Named(NavigationConst.CATALOGUE_TAB_NAVIGATION_KEY) private val catalogueTabNavStack: StackScreen,
    @Named(NavigationConst.SEARCH_TAB_NAVIGATION_KEY) private val searchTabNavStack: StackScreen,
    @Named(NavigationConst.WATCHING_TAB_NAVIGATION_KEY) private val watchingTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_TAB_NAVIGATION_KEY) private val settingsTabNavStack: StackScreen,
    @Named(NavigationConst.SETTINGS_PROFILES_TAB_NAVIGATION_KEY) private val settingsProfilesTabNavStack: StackScreen,

    @Named(NavigationConst.KIDS_HOME_TAB_NAVIGATION_KEY) private val kidsHomeTabNavStack: StackScreen,
    @Named(NavigationConst.KIDS_SEARCH_TAB_NAVIGATION_KEY) private val kidsSearchTabNavStack: StackScreen,
    @Named(NavigationConst.KIDS_WATCHING_TAB_NAVIGATION_KEY) private val kidsWatchingTabNavStack: StackScreen,
    @Named(NavigationConst.KIDS_SETTINGS_TAB_NAVIGATION_KEY) private val kidsSettingsTabNavStack: StackScreen,

    private val accountManager: AccountManager,
    private val catalogueScreensResolver: CatalogueScreensResolver,
    private val dialogResolver: DialogResolver,
    deviceRepository: DeviceRepository,
) : MainRouter {

    // Fixed at construction. It decides whether a signed-out settings stack gets ClearBackStack or
    // BackToRoot, and whether adult mode resets the profiles settings stack or the plain settings
    // stack.
    private val isTablet: Boolean = deviceRepository.getDeviceType() == DeviceType.TABLET

    // Position of the selected bottom tab, starting at 0. Only openErrorCode writes it, and
    // clearCurrentTabBackStack reads it to find the tab to clear.
    private val selectedTabState = MutableStateFlow(0)
    // Read-only view handed out by observeSelectedTab, so callers can observe the tab but cannot
    // set it.
    private val selectedTabFlow: StateFlow<Int> = selectedTabState.asStateFlow()

    // Parent of the init coroutine; as a SupervisorJob, a failure in one child collector does not
    // cancel its sibling.
    private val supervisorJob: CompletableJob = SupervisorJob()

    init {
        // Runs on Dispatchers.Main, so every stack dispatch started from here happens on the main
        // thread.
        CoroutineScope(Dispatchers.Main + supervisorJob).launch {

            // Suspends until the sync trigger emits true. Until then the settings and kids-mode
            // setup below is not applied, and the stacks keep their injected state.
            accountManager.syncTriggerFlow.filter { it }.first()

            // Takes the current kids flag once so the first application uses a single value.
            val isKidsMode = accountManager.tokenStatus.first()

            // Account.EMPTY means signed out; any other account value counts as authorized.
            updateSettingsTab(accountManager.accountFlow.value != Account.EMPTY)

            // Runs after the settings update, so applyKidsMode's reset to the settings root and
            // its selection of tab 0 come last.
            applyKidsMode(isKidsMode)

            // Current values were applied above, so only later changes are handled here.
            launch { accountManager.tokenStatus.drop(1).collect { applyKidsMode(it) } }
            launch { accountManager.accountFlow.drop(1).collect { updateSettingsTab(it != Account.EMPTY) } }
        }
    }

    // The tab comes from the active model's selected index, not from selectedTabState. The screen
    // is pushed onto that tab's stack without changing the selection.
    private fun forwardInCurrentTab(screen: BaseScreen) {
        val tab = tabByIndex(currentNavModel.navigationState.selected, isKidsMode)
        getTabStack(tab).dispatch(ForwardScreen(screen))
    }

    // With needToClearStack, the tab shown before the call is cleared first and the target stack
    // is replaced by just screen; otherwise screen is pushed on top. The target is then selected
    // through openErrorCode only when the model shows a different index. For example,
    // openMainScreen while on search clears the search stack, sets GENERAL to [screen] and selects
    // GENERAL.
    private fun openInTab(
        tab: BottomTab,
        screen: BaseScreen,
        needToClearStack: Boolean = true,
    ) {
        if (needToClearStack) clearCurrentTabBackStack()
        // The index depends on the mode, so it is resolved against the kids or adult tab order.
        val index = tab.tabIndex(isKidsMode)
        if (needToClearStack) getTabStack(tab).dispatch(SetStackScreens(screen))
        else getTabStack(tab).dispatch(ForwardScreen(screen))
        if (currentNavModel.navigationState.selected != index) openErrorCode(index)
    }

    // When signed out, the settings stack is cleared on tablet or unwound to its root on phone.
    // NoAccountScreen is then pushed unless it is already on top or the stack is empty, and
    // pushing through openInTab also selects the settings tab. When signed in, every
    // NoAccountScreen is removed and the other screens keep their order.
    private fun updateSettingsTab(isAuthorized: Boolean) {
        val tab = BottomTab.SETTINGS
        val tabStack = getTabStack(tab)
        if (isAuthorized.not()) {
            val reducer = if (isTablet) ClearBackStack else BackToRoot
            tabStack.dispatch(reducer)
            val currentScreen = tabStack.navigationState.stack.lastOrNull()
            // A null top means the reset left the stack empty, and then nothing is pushed.
            if (currentScreen !is NoAccountScreen && currentScreen != null) {
                openInTab(tab, NoAccountScreen(), false)
            }
        } else {
            // The list can be empty when the stack held only NoAccountScreen entries.
            val settingScreens = tabStack.navigationState.stack.filter { it !is NoAccountScreen }
            tabStack.dispatch(SetStackScreens(settingScreens))
        }
    }

    // The parameter picks the stacks to reset. The final openErrorCode reads the mode from
    // tokenStatus.value instead, so the two agree only when the flag has already been stored
    // there.
    private fun applyKidsMode(isKidsMode: Boolean) {
        val profileTab = profilesMultiTabNavigation
        // Kids mode resets the kids settings stack, adult tablet the profiles settings stack, and
        // adult phone the settings stack.
        val stack = if (isKidsMode) kidsSettingsTabNavStack else if (isTablet) settingsProfilesTabNavStack else settingsTabNavStack
        stack.dispatch(BackToRoot)
        if (isKidsMode) {
            // The model being left is parked on its first container, and the entered mode's home
            // stack is reset to a fresh home screen.
            defaultMultiTabNavigation.selectContainer(0)
            kidsHomeTabNavStack.setStack(KidsHomeScreen())
            // The profiles model shows container 1 in kids mode and container 0 otherwise.
            profileTab.selectContainer(1)
        } else {
            kidsMultiTabNavigation.selectContainer(0)
            generalTabNavStack.setStack(GeneralScreen())
            profileTab.selectContainer(0)
        }
        // Selects tab 0 of the now-active model and refreshes selectedTabState and
        // ScreenStackHolder.
        openErrorCode(0)
    }

    // Evaluated on each access, so after a mode switch later calls act on the other model.
    private val currentNavModel get() = if (isKidsMode) kidsMultiTabNavigation else defaultMultiTabNavigation

    // Reads tokenStatus.value on every access; true means kids mode.
    private val isKidsMode get() = accountManager.tokenStatus.value

    // Kids mode has no catalogue stack, so BottomTab.CATALOGUE and any other unlisted tab throw
    // IllegalStateException there. Every call that opens a catalogue screen therefore needs adult
    // mode.
    private fun getTabStack(tab: BottomTab): StackScreen = if (isKidsMode) when (tab) {
        BottomTab.GENERAL -> kidsHomeTabNavStack
        BottomTab.SEARCH -> kidsSearchTabNavStack
        BottomTab.WATCHING -> kidsWatchingTabNavStack
        BottomTab.SETTINGS -> kidsSettingsTabNavStack
        else -> throw IllegalStateException("Cant resolve navigation for tab $tab.")
    } else when (tab) {
        BottomTab.GENERAL -> generalTabNavStack
        BottomTab.SEARCH -> searchTabNavStack
        BottomTab.WATCHING -> watchingTabNavStack
        BottomTab.SETTINGS -> settingsTabNavStack
        BottomTab.CATALOGUE -> catalogueTabNavStack
        else -> throw IllegalStateException("Cant resolve navigation for tab $tab.")
    }

    // Single entry point to the root stack: replace dispatches ReplaceScreen, otherwise
    // ForwardScreen.
    private fun openScreen(screen: BaseScreen, replace: Boolean) {
        val action = if (replace) ReplaceScreen(screen)
        else ForwardScreen(screen)
        rootNavStack.dispatch(action)
    }

    // Sets the catalogue stack to one CatalogueScreen at the given catalogue position and selects
    // the catalogue tab.
    private fun openCatalogueTab(index: Int) = openInTab(BottomTab.CATALOGUE, CatalogueScreen(index))

    // The tab comes from selectedTabFlow, the last value openErrorCode wrote. Settings is never
    // cleared here, so its sub-screens and any NoAccountScreen survive tab jumps.
    private fun clearCurrentTabBackStack() {
        val tab = tabByIndex(selectedTabFlow.value, isKidsMode)
        if (BottomTab.SETTINGS == tab) return
        getTabStack(tab).dispatch(ClearBackStack)
    }

    // MainRouter implementations

    override fun openMainScreen() {
        // The same GENERAL tab holds a different home screen in each mode.
        val screen = if (isKidsMode) KidsHomeScreen() else GeneralScreen()
        openInTab(BottomTab.GENERAL, screen)
    }

    override fun openAppUpdate(message: String) {
        // A required update replaces everything, as the rooted-device screen does.
        rootNavStack.dispatch(ClearBackStack)
        // It is a plain modo screen (not a BaseScreen), so modo's own Forward pushes it.
        rootNavStack.dispatch(Forward(ForceUpdateScreen(message, generateScreenKey())))
    }

    // Opened on the root stack; replace decides whether it swaps the top screen or is pushed.
    override fun openSupport(
        subject: OpenSupportSubject, flowData: SupportFlow, showTopBar: Boolean, replace: Boolean,
    ) = openScreen(SettingsHelpSupportScreen(showTopBar, subject, flowData), replace)

    // A null tab calls backTo() on the root stack with no target. Unspecified resolves to the
    // active model's selected tab. Only that tab's stack is unwound to its root; the selected tab
    // does not change.
    override fun selectBottomTab(tab: BottomTab?) {
        if (tab == null) {
            rootNavStack.backTo()
            return
        }
        val navStack = if (tab == BottomTab.Unspecified) {
            tabByIndex(currentNavModel.navigationState.selected, isKidsMode)
        } else tab
        getTabStack(navStack).dispatch(BackToRoot)
    }

    // Pushed onto the root stack, above the tabs.
    override fun openLogin() = openScreen(PaymentSiteScreen(), false)

    // The catalogue position of the TV item comes from the resolver, and the catalogue tab is
    // reset to that screen.
    override fun openRegistration() {
        val index = catalogueScreensResolver.indexOfItem(CatalogueTabItems.TvCatalogue)
        openCatalogueTab(index)
    }

    // NoAccountScreen is pushed onto the settings stack unless it is already on top, and that also
    // selects settings. Unlike updateSettingsTab, an empty stack (null top) still gets the screen.
    override fun openPurchaseScreen() {
        val screen = NoAccountScreen()
        val tab = BottomTab.SETTINGS
        val item = getTabStack(tab).navigationState.stack.lastOrNull()
        if (item !is NoAccountScreen || item == null) openInTab(tab, screen, false)
    }

    // The search tab is reset to a fresh SearchScreen and selected.
    override fun openHome() = openInTab(BottomTab.SEARCH, SearchScreen())

    // Pushed onto whichever tab is selected in the active model.
    override fun openCollection(collectionId: Long) = forwardInCurrentTab(CollectionScreen(collectionId))

    // Pushed on top of the catalogue stack without clearing it, then the catalogue tab is
    // selected.
    override fun openUrl(slug: String) = openInTab(BottomTab.CATALOGUE, BroadcastCategoryScreen(slug), false)

    // The argument becomes genreId, and the catalogue position is always the Movies item. For
    // example, openTab(7) sets the catalogue stack to CatalogueScreen(moviesIndex, genreId = 7).
    override fun openTab(index: Int) {
        val tabIndex = catalogueScreensResolver.indexOfItem(CatalogueTabItems.Movies)
        val screen = CatalogueScreen(tabIndex, genreId = index)
        openInTab(BottomTab.CATALOGUE, screen)
    }

    // The trailer list opens full screen on the root stack, starting at selectedIndex and
    // selectedId.
    override fun openCatalogue(selectedIndex: Int, selectedId: Long, trailers: List<ShowcaseTrailerEntity>) = openScreen(
        screen = TrailersActivityScreen(trailers, selectedId, selectedIndex), replace = false
    )

    // The PiP player is closed before the external page starts with the application context.
    override fun openWebPage(config: String, vlightToken: String) {
        PlayerPiPController.event(PlayerPiPEvent.OnPlayerClose)
        ValvoroLauncher.startWebPage(context = context, config = config, vlightToken = vlightToken)
    }

    // A root stack deeper than one entry is popped first, so screens over the tabs close before
    // tab history. For example, root [Main, Purchase] pops Purchase, and root [Main] pops the
    // selected tab's stack.
    override fun close() {
        if (rootNavStack.navigationState.stack.size > 1) rootNavStack.back()
        else getTabStack(tabByIndex(currentNavModel.navigationState.selected, isKidsMode)).back()
    }

    override fun observeSelectedTab() = selectedTabFlow

    // Pushed onto the root stack, with true passed as the screen's second argument.
    override fun openLegal(type: LegalType) = openScreen(SettingsLegalContentScreen(type, true), false)

    // ownerId is widened from Int to Long, and seasonNumber is fixed at 0.
    override fun openCatalogue(
        seasonId: Long,
        seriesId: Long,
        catalogueType: CatalogueType,
        ownerId: Int,
        slug: String
    ) {
        forwardInCurrentTab(
            SeasonsScreen(
                seasonId = seasonId,
                seriesId = seriesId,
                catalogueType = catalogueType,
                ownerId = ownerId.toLong(),
                seasonNumber = 0,
                slug = slug
            )
        )
    }

    // Replaces the root top screen instead of stacking another one.
    override fun showLoadingError() =
        openScreen(ContentErrorScreen(errorType = ContentErrorType.UNKNOWN), replace = true)

    override fun showOnBoarding(onBoarding: List<OnBoarding>, products: List<Product>) =
        openScreen(OnBoardingScreen(onBoarding, products), false)

    // Order matters here. clearCurrentTabBackStack reads selectedTabState, so it must run before
    // openErrorCode moves the selection to settings. The clear is skipped when settings was
    // already selected.
    override fun openSettingsHome() {
        val tab = BottomTab.SETTINGS
        getTabStack(tab).dispatch(BackToRoot)
        clearCurrentTabBackStack()
        openErrorCode(tab.tabIndex(isKidsMode))
    }

    // Like SettingsRouter.showKidsProfileCreate, the creation screen goes onto the root stack.
    override fun openKidsSection() = openScreen(KidsProfileCreateScreen(), false)

    // tabIndex is a catalogue position passed to CatalogueScreen, not a bottom-tab index.
    override fun openPlayerAt(tabIndex: Int, genreId: Int) =
        openInTab(BottomTab.CATALOGUE, CatalogueScreen(tabIndex, genreId = genreId))

    // Acts only on the root stack; no tab stack or selection changes.
    override fun openSearch() = rootNavStack.dispatch(ClearBackStack)

    // Pushes DebugScreen onto the root stack.
    override fun openBack() = openScreen(DebugScreen(), false)

    override fun openPurchaseSku(paytureFormInfo: SimpleSkuDetails) =
        openScreen(PaytureFormScreen(paytureFormInfo), false)

    // The when is exhaustive over both ContentType values, so any new value must be mapped here
    // before it compiles.
    override fun openUnavailable(contentType: ContentType) {
        val errorType = when (contentType) {
            ContentType.CONTENT_ITEM -> ContentErrorType.CONTENT_UNAVAILABLE
            ContentType.CONTENT_SECTION -> ContentErrorType.PAGE_NOT_FOUND
        }
        openScreen(
            screen = ContentErrorScreen(errorType = errorType), replace = true
        )
    }

    // The watching tab is reset to WatchingScreen(index) and selected.
    override fun openTabIndex(index: Int) = openInTab(BottomTab.WATCHING, WatchingScreen(index))

    // Pushes SplashScreen onto the root stack.
    override fun openPinCode() = openScreen(SplashScreen(), false)

    // Pushed onto the selected tab as a MOVIES title at season 0.
    override fun openChannelById(videoId: Long) =
        forwardInCurrentTab(
            screen = TitleScreen(
                videoId = videoId,
                catalogueType = CatalogueType.MOVIES,
                seasonNumber = 0
            )
        )

    // The flow goes to the pin-code settings screen pushed onto the root stack.
    override fun openCheckPin(flow: CheckPinCodeFlow) = openScreen(SettingsPinCodeScreen(flow), false)

    // Open dialogs are dismissed before the player activity starts. The entity is passed in the
    // bundle under BUNDLE_PLAYBACK_ENTITY_KEY together with the request code.
    override fun openPlayback(playBack: PlayBackEntity) = activityRouter.run {
        dialogResolver.dismissAll()
        startPlayerActivity(
            bundleOf("BUNDLE_PLAYBACK_ENTITY_KEY" to playBack), 1234
        )
    }

    // The model index, selectedTabState and ScreenStackHolder are updated together. The published
    // list is the chosen tab's screens mapped to their screen keys, and it replaces the previous value.
    override fun openErrorCode(index: Int) {
        // currentNavModel is resolved at call time, so index must be a valid tab position for the
        // current mode.
        currentNavModel.selectContainer(index)
        selectedTabState.value = index
        val screens = getTabStack(tabByIndex(index, isKidsMode)).navigationState.stack
        ScreenStackHolder.screenStack.value = screens.map { it.screenKey.value }
    }

    // Pushed onto the selected tab's stack.
    override fun openContentById(channelId: Long) =
        forwardInCurrentTab(screen = ChannelTvScreen(channelId))

    // Same path as openItemAt, with seasonNumber fixed at 0.
    override fun openProfileById(videoId: Long) = forwardInCurrentTab(
        screen = TitleScreen(videoId = videoId, catalogueType = CatalogueType.SERIES, seasonNumber = 0)
    )

    // Like openTab, but the catalogue position is the Series item and index becomes genreId.
    override fun openScreenIndex(index: Int) {
        val tabIndex = catalogueScreensResolver.indexOfItem(CatalogueTabItems.Series)
        openInTab(BottomTab.CATALOGUE, CatalogueScreen(tabIndex, genreId = index))
    }

    // isExists is true when no PboErrorScreen is on the root stack, so at most one is pushed. A
    // call made while one is shown is dropped along with its resultHandler.
    override fun openPboError(type: PboErrorType, message: String, resultHandler: (PboErrorScreenResult) -> Unit) {
        val screen = PboErrorScreen(type, message, resultHandler)
        val isExists = rootNavStack.navigationState.stack.none { it is PboErrorScreen }
        if (isExists) openScreen(screen, false)
    }

    // Same guard as openPboError: a second PurchaseProductScreen is not pushed while one is on the
    // root stack.
    override fun openPurchaseInit(initState: PurchaseProductInitState) {
        val screen = PurchaseProductScreen(initState)
        val isExists = rootNavStack.navigationState.stack.none { it is PurchaseProductScreen }
        if (isExists) openScreen(screen, false)
    }

    override fun openItemAt(seasonNumber: Int, videoId: Long) = forwardInCurrentTab(
        screen = TitleScreen(videoId = videoId, catalogueType = CatalogueType.SERIES, seasonNumber = seasonNumber)
    )

    // Arguments are positional. catalogueType sits third and contentNavScreenIndex fourth, swapped
    // relative to this signature, and null fills the fifth place, so edits must keep these
    // positions in step with UnavailableForKidsScreen.
    override fun openDeeplink(
        id: Long?,
        watchingCreatePublicCollectioParams: Long?,
        contentNavScreenIndex: Int?,
        catalogueType: CatalogueType?,
        openDaznSlug: String?,
        purchaseProductInitState: PurchaseProductInitState?,
        watchingNavScreenIndex: Int?,
        genreId: Int?,
    ) = openScreen(
        screen = UnavailableForKidsScreen(
            id,
            watchingCreatePublicCollectioParams,
            catalogueType,
            contentNavScreenIndex,
            null,
            openDaznSlug,
            purchaseProductInitState,
            watchingNavScreenIndex,
            genreId
        ), replace = false
    )

    // Resets the catalogue tab to the Trailers item's position.
    override fun openStartup() {
        val index = catalogueScreensResolver.indexOfItem(CatalogueTabItems.Trailers)
        openCatalogueTab(index)
    }

    // seasonId is fixed at 0, and seriesId is reused as ownerId.
    override fun openNamedItem(seasonNumber: Int, slug: String, seriesId: Long) = forwardInCurrentTab(
        screen = SeasonsScreen(
            seasonId = 0,
            seriesId = seriesId,
            catalogueType = CatalogueType.SERIES,
            ownerId = seriesId,
            seasonNumber = seasonNumber,
            slug = slug
        )
    )

    // Duplicates are found by comparing simple class names, so any root screen whose class shares
    // that simple name also blocks the push.
    override fun openPinCodeStatus(
        initPinCodeStatus: PinCodeStatus, isBiometricAllowed: Boolean, urlPath: String,
    ) {
        val screen = PinCodeDialogScreen(
            initPinCodeStatus = initPinCodeStatus,
            isBiometricAllowed = isBiometricAllowed,
            urlPath = urlPath
        )
        val exists =
            rootNavStack.navigationState.stack.map { it.javaClass.simpleName }.contains(PinCodeDialogScreen::class.java.simpleName)
        if (!exists) openScreen(screen, false)
    }

    // The root stack is cleared first, so RootedDeviceScreen is pushed onto whatever
    // ClearBackStack leaves.
    override fun openNotifications() {
        val screen = RootedDeviceScreen()
        rootNavStack.dispatch(ClearBackStack)
        openScreen(screen, false)
    }

}
