/*
 * Builds the tablet settings navigation: seven singleton nested stacks, each rooted at one
 * settings section screen, collected into one multi-screen model under MULTI_SETTINGS_MODEL.
 * NavigationModule wraps that model in SettingsMultiTabScreen, which becomes the settings tab's
 * root on tablets. Each section is its own stack object, so screens pushed in one section stay out
 * of the others.
 */
package com.belroro.di.navigation

import com.github.terrakok.modo.Screen
import com.belroro.compose.settings.account.SettingsAccountScreen
import com.belroro.compose.settings.bindtv.SettingsBindTvScreen
import com.belroro.compose.settings.devices.SettingsDevicesScreen
import com.belroro.compose.settings.downloads.SettingsDownloadsScreen
import com.belroro.compose.settings.help.SettingsHelpScreen
import com.belroro.compose.settings.profile.profiles.SettingsProfilesScreen
import com.belroro.compose.settings.purchases.SettingsPurchasesScreen
import com.belroro.navigation.stack.SettingsNestedNavStack
import com.belroro.router.NavigationConst
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.asStackModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/**
 * The tablet settings tabs: one nested stack per section, gathered into the settings multi-tab
 * model. `instance` is passed to the factory's provider and ignored.
 */
@Module
@InstallIn(SingletonComponent::class)
@Suppress("unused")
public class SettingsNavigationModule {

    /**
     * Section positions come from the list, not the parameter order: bind TV sits at index 4,
     * ahead of account at 5 and help at 6, although its parameter comes last. The state is built
     * directly with a selected index of 0, so the profiles section is selected at start. Unlike
     * the bottom-tab models, this one uses NavModel with an explicit MultiScreenState instead of
     * MultiScreenNavModel.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.MULTI_SETTINGS_MODEL)
    fun provideSettingsMultiTabNavigation(
        @Named(NavigationConst.SETTINGS_PROFILES_TAB_NAVIGATION_KEY) settingsProfilesTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_PURCHASES_TAB_NAVIGATION_KEY) settingsPurchasesTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_DOWNLOADS_TAB_NAVIGATION_KEY) settingsDownloadsTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_DEVICES_TAB_NAVIGATION_KEY) settingsDevicesTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_ACCOUNT_TAB_NAVIGATION_KEY) settingsAccountTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_HELP_TAB_NAVIGATION_KEY) settingsHelpTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_BIND_TV_TAB_NAVIGATION_KEY) settingsBindTvNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> =
        NavModel(
            MultiScreenState(
                listOf<Screen>(
                    settingsProfilesTabNavStack,
                    settingsPurchasesTabNavStack,
                    settingsDownloadsTabNavStack,
                    settingsDevicesTabNavStack,
                    settingsBindTvNavStack,
                    settingsAccountTabNavStack,
                    settingsHelpTabNavStack,
                ),
                0,
            ),
        )

    /**
     * Sections use SettingsNestedNavStack, a stack type distinct from the bottom tabs'
     * DefaultTabNavStack, each around a fresh root screen instance.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_PROFILES_TAB_NAVIGATION_KEY)
    fun provideSettingsProfilesTabNavStack(): StackScreen = SettingsNestedNavStack(asStackModel(SettingsProfilesScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_PURCHASES_TAB_NAVIGATION_KEY)
    fun provideSettingsPurchasesTabNavStack(): StackScreen = SettingsNestedNavStack(asStackModel(SettingsPurchasesScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_DOWNLOADS_TAB_NAVIGATION_KEY)
    fun provideSettingsDownloadsTabNavStack(): StackScreen = SettingsNestedNavStack(asStackModel(SettingsDownloadsScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_DEVICES_TAB_NAVIGATION_KEY)
    fun provideSettingsDevicesTabNavStack(): StackScreen = SettingsNestedNavStack(asStackModel(SettingsDevicesScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_ACCOUNT_TAB_NAVIGATION_KEY)
    fun provideSettingsAccountTabNavStack(): StackScreen = SettingsNestedNavStack(asStackModel(SettingsAccountScreen()))

    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_HELP_TAB_NAVIGATION_KEY)
    fun provideSettingsHelpTabNavStack(): StackScreen = SettingsNestedNavStack(asStackModel(SettingsHelpScreen()))

    /**
     * Provided last here, but this stack sits fifth in the settings model's list.
     */
    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_BIND_TV_TAB_NAVIGATION_KEY)
    fun provideSettingsBindTvNavStack(): StackScreen = SettingsNestedNavStack(asStackModel(SettingsBindTvScreen()))
}
