package com.belroro.di

import com.belroro.router.AuthRouterImpl
import com.github.terrakok.modo.stack.StackScreen
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Builds a new AuthRouterImpl on each get(), in the order of its constructor's parameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RouterModule_ProvideAuthRouterFactory(
  module: RouterModule,
  @JvmField val rootNavStackProvider: Provider<StackScreen>
) : Factory<AuthRouterImpl> {
  override fun `get`(): AuthRouterImpl = AuthRouterImpl(
      rootNavStackProvider.get())
}
