/*
 * Supplies SettingsRouterImpl instances built from the Context, a SettingsBaseRouter, the
 * AccountManager and three StackScreen stacks: the root, the default settings tab and the kids
 * settings tab. Each provider stays unresolved until get() runs.
 */
package com.belroro.di

import android.content.Context
import com.belroro.managers.auth.AccountManager
import com.belroro.router.SettingsBaseRouter
import com.belroro.router.SettingsRouterImpl
import com.github.terrakok.modo.stack.StackScreen
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new SettingsRouterImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RouterModule_ProvideSettingsRouterFactory(
  module: RouterModule,
  @JvmField val contextProvider: Provider<Context>,
  @JvmField val settingsBaseRouterProvider: Provider<SettingsBaseRouter>,
  @JvmField val rootNavStackProvider: Provider<StackScreen>,
  @JvmField val defaultSettingsTabNavStackProvider: Provider<StackScreen>,
  @JvmField val kidsSettingsTabNavStackProvider: Provider<StackScreen>,
  @JvmField val accountManagerProvider: Provider<AccountManager>
) : Factory<SettingsRouterImpl> {
  /**
   * The three StackScreen arguments share a type, so only their position tells the root stack
   * apart from the default and kids settings stacks. Reordering these calls would still compile
   * but would give the router the wrong stacks.
   */
  override fun `get`(): SettingsRouterImpl = SettingsRouterImpl(
      contextProvider.get(),
      settingsBaseRouterProvider.get(),
      rootNavStackProvider.get(),
      defaultSettingsTabNavStackProvider.get(),
      kidsSettingsTabNavStackProvider.get(),
      accountManagerProvider.get())
}
