/*
 * Builds the app's navigation tree for Hilt as one singleton graph, assembled from the bottom up.
 * Each bottom tab is a stack rooted at its start screen. The default tabs are gathered into the
 * MULTI_MODEL multi-screen model and the kids tabs into MULTI_KIDS_MODEL. Those two models become
 * the two profile stacks inside MULTI_PROFILE_MODEL, which the root stack holds beneath the splash
 * screen, and the root stack is also exposed as a named StackScreen. The settings tab is the
 * exception: its root is chosen once from the device type, and on tablets it is the settings
 * multi-tab screen.
 */
package com.belroro.di.navigation

import com.belroro.compose.settings.SettingsScreenPhone
import com.belroro.compose.splash.SplashScreen
import com.belroro.navigation.tab.profiles.ProfileMultiTabScreen
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.stack.StackState
import android.content.Context
import com.belroro.compose.catalogue.CatalogueScreen
import com.belroro.compose.general.GeneralScreen
import com.belroro.compose.kids.home.KidsHomeScreen
import com.belroro.compose.search.SearchScreen
import com.belroro.compose.settings.kids.KidsProfilesScreen
import com.belroro.compose.watching.WatchingScreen
import com.belroro.navigation.stack.DefaultTabNavStack
import com.belroro.navigation.tab.bottom.MultiTabScreen
import com.belroro.navigation.tab.profiles.ProfileTabNavStack
import com.github.terrakok.modo.multiscreen.MultiScreenNavModel
import com.github.terrakok.modo.stack.asStackModel
import com.belroro.navigation.stack.RootNavStack
import com.belroro.navigation.stack.SettingsTabNavStack
import com.belroro.navigation.tab.settings.SettingsMultiTabScreen
import com.belroro.router.NavigationConst
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.stack.StackScreen
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so what it provides lives as long as the application. Each
 * provider hands its work to the matching factory's static provide method.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused")
public class NavigationModule {

    /**
     * The last entry of a Modo stack is its visible top, so SplashScreen shows first and removing
     * it uncovers the profile multi-tab screen. Swapping the two entries would start on the tabs
     * with the splash hidden beneath them.
     */
    @Provides
    @Singleton
    fun provideRootNavStack(
        @Named(NavigationConst.MULTI_PROFILE_MODEL) defaultProfileMultiTabNavStack: NavModel<MultiScreenState, MultiScreenAction>,
    ): RootNavStack = RootNavStack(
        NavModel(
            StackState(
                listOf<Screen>(
                    ProfileMultiTabScreen(defaultProfileMultiTabNavStack),
                    SplashScreen(),
                ),
            ),
        ),
    )

    /**
     * Returns the same RootNavStack instance rather than a new one, so code that injects the named
     * StackScreen and code that injects RootNavStack act on one stack.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.ROOT_STACK_KEY)
    fun provideRootStackScreen(rootNavStack: RootNavStack): StackScreen = rootNavStack

    /**
     * Tab positions follow this list, not the parameter order: general is 0, catalogue 1, search
     * 2, watching 3 and settings 4. Anything that selects a tab by index depends on this order.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.MULTI_MODEL)
    fun provideMultiTabNavStack(
        @Named(NavigationConst.GENERAL_TAB_NAVIGATION_KEY) generalTabNavStack: StackScreen,
        @Named(NavigationConst.SEARCH_TAB_NAVIGATION_KEY) searchTabNavStack: StackScreen,
        @Named(NavigationConst.CATALOGUE_TAB_NAVIGATION_KEY) catalogueTabNavStack: StackScreen,
        @Named(NavigationConst.WATCHING_TAB_NAVIGATION_KEY) watchingTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_TAB_NAVIGATION_KEY) settingsTabNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> = MultiScreenNavModel(
        listOf(
            generalTabNavStack,
            catalogueTabNavStack,
            searchTabNavStack,
            watchingTabNavStack,
            settingsTabNavStack,
        ),
    )

    @Provides
    @Singleton
    @Named(NavigationConst.MULTI_PROFILE_MODEL)
    fun provideProfilesMultiTabNavStack(
        @Named(NavigationConst.MULTI_MODEL) defaultMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,
        @Named(NavigationConst.MULTI_KIDS_MODEL) kidsMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,
    ): NavModel<MultiScreenState, MultiScreenAction> =
        // Each profile tab is a stack holding that profile's bottom-tab screen. The default profile
        // stack is at index 0 and the kids stack at index 1.
        MultiScreenNavModel(
            listOf(
                ProfileTabNavStack(asStackModel(MultiTabScreen(defaultMultiTabNavigation))),
                ProfileTabNavStack(asStackModel(MultiTabScreen(kidsMultiTabNavigation))),
            ),
        )

    /**
     * Kids tabs in kids tab-index order (see BottomTab.tabIndex): home, search, watching, settings.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.MULTI_KIDS_MODEL)
    fun provideKidsMultiTabNavStack(
        @Named(NavigationConst.KIDS_HOME_TAB_NAVIGATION_KEY) kidsHomeTabNavStack: StackScreen,
        @Named(NavigationConst.KIDS_SEARCH_TAB_NAVIGATION_KEY) kidsSearchTabNavStack: StackScreen,
        @Named(NavigationConst.KIDS_WATCHING_TAB_NAVIGATION_KEY) kidsWatchingTabNavStack: StackScreen,
        @Named(NavigationConst.KIDS_SETTINGS_TAB_NAVIGATION_KEY) kidsSettingsTabNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> = MultiScreenNavModel(
        listOf(kidsHomeTabNavStack, kidsSearchTabNavStack, kidsWatchingTabNavStack, kidsSettingsTabNavStack),
    )

    /**
     * Each tab stack is a singleton built around one root screen instance, so every injection of
     * this name gets the same stack object.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.GENERAL_TAB_NAVIGATION_KEY)
    fun provideGeneralTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(GeneralScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.CATALOGUE_TAB_NAVIGATION_KEY)
    fun provideCatalogueTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(CatalogueScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.SEARCH_TAB_NAVIGATION_KEY)
    fun provideSearchTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(SearchScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.WATCHING_TAB_NAVIGATION_KEY)
    fun provideWatchingTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(WatchingScreen(0)))

    @Provides
    @Singleton
    @Named(NavigationConst.KIDS_HOME_TAB_NAVIGATION_KEY)
    fun provideKidsHomeTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(KidsHomeScreen()))

    /**
     * Uses its own SearchScreen and its own stack, apart from the default search tab, so the kids
     * and default profiles keep independent search stacks.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.KIDS_SEARCH_TAB_NAVIGATION_KEY)
    fun provideKidsSearchTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(SearchScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.KIDS_WATCHING_TAB_NAVIGATION_KEY)
    fun provideKidsWatchingTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(WatchingScreen(0)))

    /**
     * The kids settings tab starts on KidsProfilesScreen and, unlike the default settings tab, has
     * no phone or tablet variant.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.KIDS_SETTINGS_TAB_NAVIGATION_KEY)
    fun provideKidsSettingsTabNavStack(): StackScreen = DefaultTabNavStack(asStackModel(KidsProfilesScreen()))

    /**
     * Wraps the seven-section settings model from SettingsNavigationModule; only the tablet branch
     * of provideSettingsTabNavStack puts this screen into a stack.
     */
    @Provides
    @Singleton
    fun provideSettingsMultiTabScreen(
        @Named(NavigationConst.MULTI_SETTINGS_MODEL) settingsMultiTabNavigation: NavModel<MultiScreenState, MultiScreenAction>,
    ): SettingsMultiTabScreen = SettingsMultiTabScreen(settingsMultiTabNavigation)

    /**
     * SettingsMultiTabScreen is injected, and so built, even on phones, where the private helper
     * does not use it.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_TAB_NAVIGATION_KEY)
    fun provideDefaultSettingsTabNavStack(
        @ApplicationContext appContext: Context,
        settingsMultiTabScreen: SettingsMultiTabScreen,
    ): StackScreen = provideSettingsTabNavStack(appContext, settingsMultiTabScreen)

    /**
     * The device type is read once, when this singleton is first requested, so the phone or tablet
     * choice stays fixed for the process. On a phone the stack is rooted at SettingsScreenPhone
     * with tabletMode false; on a tablet it is rooted at the multi-tab screen with tabletMode
     * true.
     */
    private fun provideSettingsTabNavStack(appContext: Context, settingsMultiTabScreen: SettingsMultiTabScreen): SettingsTabNavStack {
        val tabletMode = DeviceHelper.getDeviceType(appContext) == DeviceType.TABLET
        val screen: Screen = if (!tabletMode) SettingsScreenPhone() else settingsMultiTabScreen
        return SettingsTabNavStack(tabletMode, asStackModel(screen))
    }
}
