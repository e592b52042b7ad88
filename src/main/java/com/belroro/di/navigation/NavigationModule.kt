package com.belroro.di.navigation

import android.content.Context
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

    @Provides
    @Singleton
    fun provideRootNavStack(
        @Named(NavigationConst.MULTI_PROFILE_MODEL) defaultProfileMultiTabNavStack: NavModel<MultiScreenState, MultiScreenAction>,
    ): RootNavStack = NavigationModule_ProvideRootNavStackFactory.provideRootNavStack(this, defaultProfileMultiTabNavStack)

    @Provides
    @Singleton
    @Named(NavigationConst.ROOT_STACK_KEY)
    fun provideRootStackScreen(rootNavStack: RootNavStack): StackScreen = rootNavStack

    @Provides
    @Singleton
    @Named(NavigationConst.MULTI_MODEL)
    fun provideMultiTabNavStack(
        @Named(NavigationConst.GENERAL_TAB_NAVIGATION_KEY) generalTabNavStack: StackScreen,
        @Named(NavigationConst.SEARCH_TAB_NAVIGATION_KEY) searchTabNavStack: StackScreen,
        @Named(NavigationConst.CATALOGUE_TAB_NAVIGATION_KEY) catalogueTabNavStack: StackScreen,
        @Named(NavigationConst.WATCHING_TAB_NAVIGATION_KEY) watchingTabNavStack: StackScreen,
        @Named(NavigationConst.SETTINGS_TAB_NAVIGATION_KEY) settingsTabNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> = NavigationModule_ProvideMultiTabNavStackFactory.provideMultiTabNavStack(
        this, generalTabNavStack, searchTabNavStack, catalogueTabNavStack, watchingTabNavStack, settingsTabNavStack,
    )

    @Provides
    @Singleton
    @Named(NavigationConst.MULTI_PROFILE_MODEL)
    fun provideProfilesMultiTabNavStack(
        @Named(NavigationConst.MULTI_MODEL) defaultProfileTabNavStack: StackScreen,
        @Named(NavigationConst.MULTI_KIDS_MODEL) kidsProfileTabNavStack: StackScreen,
    ): NavModel<MultiScreenState, MultiScreenAction> =
        NavigationModule_ProvideProfilesMultiTabNavStackFactory.provideProfilesMultiTabNavStack(this, defaultProfileTabNavStack, kidsProfileTabNavStack)

    @Provides
    @Singleton
    @Named(NavigationConst.SETTINGS_TAB_NAVIGATION_KEY)
    fun provideDefaultSettingsTabNavStack(
        @ApplicationContext appContext: Context,
        settingsMultiTabScreen: SettingsMultiTabScreen,
    ): StackScreen = provideSettingsTabNavStack(appContext, settingsMultiTabScreen)

    private fun provideSettingsTabNavStack(appContext: Context, settingsMultiTabScreen: SettingsMultiTabScreen): SettingsTabNavStack =
        NavigationModule_ProvideDefaultSettingsTabNavStackFactory.provideDefaultSettingsTabNavStack(this, appContext, settingsMultiTabScreen)
}
