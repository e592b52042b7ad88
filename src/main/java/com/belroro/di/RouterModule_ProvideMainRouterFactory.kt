/*
 * Supplies MainRouterImpl instances to the dependency graph as a Factory. It keeps one Provider
 * for each constructor argument: the Context, an ActivityRouter, three multi-tab NavModels, eleven
 * StackScreen stacks, and the account, catalogue, dialog and device collaborators. No dependency
 * is resolved when the factory is built. Each one is pulled only when get() runs.
 */
package com.belroro.di

import android.content.Context
import com.belroro.compose.catalogue.CatalogueScreensResolver
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.device.DeviceRepository
import com.belroro.router.ActivityRouter
import com.belroro.router.MainRouterImpl
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.multiscreen.MultiScreenAction
import com.github.terrakok.modo.multiscreen.MultiScreenState
import com.github.terrakok.modo.stack.StackScreen
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new MainRouterImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RouterModule_ProvideMainRouterFactory(
  module: RouterModule,
  @JvmField val contextProvider: Provider<Context>,
  @JvmField val activityRouterProvider: Provider<ActivityRouter>,
  @JvmField val rootNavStackProvider: Provider<StackScreen>,
  @JvmField val defaultMultiTabNavigationProvider: Provider<NavModel<MultiScreenState, MultiScreenAction>>,
  @JvmField val kidsMultiTabNavigationProvider: Provider<NavModel<MultiScreenState, MultiScreenAction>>,
  @JvmField val profilesMultiTabNavigationProvider: Provider<NavModel<MultiScreenState, MultiScreenAction>>,
  @JvmField val generalTabNavStackProvider: Provider<StackScreen>,
  @JvmField val catalogueTabNavStackProvider: Provider<StackScreen>,
  @JvmField val searchTabNavStackProvider: Provider<StackScreen>,
  @JvmField val watchingTabNavStackProvider: Provider<StackScreen>,
  @JvmField val settingsTabNavStackProvider: Provider<StackScreen>,
  @JvmField val settingsProfilesTabNavStackProvider: Provider<StackScreen>,
  @JvmField val kidsHomeTabNavStackProvider: Provider<StackScreen>,
  @JvmField val kidsSearchTabNavStackProvider: Provider<StackScreen>,
  @JvmField val kidsWatchingTabNavStackProvider: Provider<StackScreen>,
  @JvmField val kidsSettingsTabNavStackProvider: Provider<StackScreen>,
  @JvmField val accountManagerProvider: Provider<AccountManager>,
  @JvmField val catalogueScreensResolverProvider: Provider<CatalogueScreensResolver>,
  @JvmField val dialogResolverProvider: Provider<DialogResolver>,
  @JvmField val deviceRepositoryProvider: Provider<DeviceRepository>
) : Factory<MainRouterImpl> {
  // Calls each provider's get() in turn and passes the results by position. The three NavModel
  // providers share one type, and so do the eleven StackScreen providers, so two swapped arguments
  // would still compile. The right pairing depends only on this order matching MainRouterImpl's
  // parameter order. Each call builds a new router. Whether two routers share the same stacks
  // depends on how those providers are bound, not on this factory.
  override fun `get`(): MainRouterImpl = MainRouterImpl(
      contextProvider.get(),
      activityRouterProvider.get(),
      rootNavStackProvider.get(),
      defaultMultiTabNavigationProvider.get(),
      kidsMultiTabNavigationProvider.get(),
      profilesMultiTabNavigationProvider.get(),
      generalTabNavStackProvider.get(),
      catalogueTabNavStackProvider.get(),
      searchTabNavStackProvider.get(),
      watchingTabNavStackProvider.get(),
      settingsTabNavStackProvider.get(),
      settingsProfilesTabNavStackProvider.get(),
      kidsHomeTabNavStackProvider.get(),
      kidsSearchTabNavStackProvider.get(),
      kidsWatchingTabNavStackProvider.get(),
      kidsSettingsTabNavStackProvider.get(),
      accountManagerProvider.get(),
      catalogueScreensResolverProvider.get(),
      dialogResolverProvider.get(),
      deviceRepositoryProvider.get())
}
