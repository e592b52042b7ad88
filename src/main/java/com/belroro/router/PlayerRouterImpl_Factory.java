/*
 * Supplies PlayerRouterImpl instances for Dagger from an ActivityRouter and the player's
 * navigation StackScreen. create() keeps both providers. get() resolves the ActivityRouter first,
 * then the stack, and newInstance() hands them to the constructor, so each call builds a new
 * router.
 */
package com.belroro.router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Named is recorded because the player stack is a StackScreen, a type bound several times in this
 * graph and told apart only by qualifier.
 */
@ScopeMetadata
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class PlayerRouterImpl_Factory implements Factory<PlayerRouterImpl> {
  private final Provider<com.belroro.router.ActivityRouter> activityRouterProvider;

  private final Provider<com.github.terrakok.modo.stack.StackScreen> playerNavStackProvider;

  private PlayerRouterImpl_Factory(Provider<com.belroro.router.ActivityRouter> activityRouterProvider, Provider<com.github.terrakok.modo.stack.StackScreen> playerNavStackProvider) {
    this.activityRouterProvider = activityRouterProvider;
    this.playerNavStackProvider = playerNavStackProvider;
  }

  @Override
  public PlayerRouterImpl get() {
    return newInstance(activityRouterProvider.get(), playerNavStackProvider.get());
  }

  public static PlayerRouterImpl_Factory create(Provider<com.belroro.router.ActivityRouter> activityRouterProvider, Provider<com.github.terrakok.modo.stack.StackScreen> playerNavStackProvider) {
    return new PlayerRouterImpl_Factory(activityRouterProvider, playerNavStackProvider);
  }

  // Direct construction from resolved values.
  public static PlayerRouterImpl newInstance(com.belroro.router.ActivityRouter activityRouter, com.github.terrakok.modo.stack.StackScreen playerNavStack) {
    return new PlayerRouterImpl(activityRouter, playerNavStack);
  }
}
