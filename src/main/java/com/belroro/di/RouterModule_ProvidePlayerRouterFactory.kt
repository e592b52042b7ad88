/*
 * Supplies PlayerRouterImpl instances from an ActivityRouter and the player's navigation stack,
 * and resolves both only inside get(). @UnstableApi marks that this code opts into Media3 APIs
 * that are not declared stable.
 */
package com.belroro.di

import androidx.media3.common.util.UnstableApi
import com.belroro.router.ActivityRouter
import com.belroro.router.PlayerRouterImpl
import com.github.terrakok.modo.stack.StackScreen
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new PlayerRouterImpl on each get(), in the order of its constructor's parameters.
 */
@UnstableApi
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RouterModule_ProvidePlayerRouterFactory(
  module: RouterModule,
  @JvmField val activityRouterProvider: Provider<ActivityRouter>,
  @JvmField val playerNavStackProvider: Provider<StackScreen>
) : Factory<PlayerRouterImpl> {
  /**
   * The ActivityRouter is fetched before the stack, which matches the constructor's argument
   * order.
   */
  override fun `get`(): PlayerRouterImpl = PlayerRouterImpl(
      activityRouterProvider.get(),
      playerNavStackProvider.get())
}
